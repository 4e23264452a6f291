/*
 * Center popup that shows an optional title drawn with an orange vertical gradient and a credit
 * number, with two buttons that both just close it. setTitle and setCredit must be called before
 * the popup is created, because onCreate reads them once. Without setTitle, the title view keeps
 * whatever text the layout gives it.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

public class SignSuccessPop extends CenterPopupView {
    int credit;
    String title;
    TextView titleView;
    TextView creditView;
    public SignSuccessPop(@NonNull Context context) {
        super(context);
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.signsuccess_popup;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.sign_popup_title);
        creditView = findViewById(R.id.popup_credit);
        if (title != null) {
            titleView.setText(title);
        }
        TextPaint paint = titleView.getPaint();
        // The gradient runs from y 0 to the text size in pixels, so it spans about one line of
        // text. CLAMP extends the end colour past that point.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, paint.getTextSize(), Color.parseColor("#FF7400"), Color.parseColor("#FF4D00") , Shader.TileMode.CLAMP);
        titleView.getPaint().setShader(linearGradient);
        // invalidate forces a redraw so the shader now set on the paint is used.
        titleView.invalidate();

        // Concatenating with an empty string turns the int into text; a credit that was never set
        // shows 0.
        creditView.setText(credit + "");
        findViewById(R.id.sign_popup_close).setOnClickListener(new OnClickListener() {
                        @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.pop_make_task).setOnClickListener(new OnClickListener() {
                        @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
