/*
 * Shows a completion notice with a title and a credit amount in a centered popup. Callers set the
 * title and credit before the popup is created. onCreate then paints the title with a vertical
 * two-colour gradient and shows both values. It also makes the close icon and the task button both
 * simply dismiss.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

public class QuestionsCompletePop extends CenterPopupView {

    public QuestionsCompletePop(@NonNull Context context) {
        super(context);
    }

    public TextView tvTitle, tvCredit;
    public String title;
    public int credit;

    public int getCredit() {
        return credit;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.questionscomplete_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.sign_popup_title);
        tvCredit = findViewById(R.id.popup_credit);

        // The gradient runs from the top of the title down one text-size height, between the two
        // parsed colours. CLAMP extends the end colours beyond that span.
        LinearGradient linearGradient = new LinearGradient(0,
                0,
                0,
                tvTitle.getPaint().getTextSize(),
                Color.parseColor("#FF7400"),
                Color.parseColor("#FF4D00"),
                Shader.TileMode.CLAMP);
        tvTitle.getPaint().setShader(linearGradient);
        // Redraws the title so the new shader takes effect.
        tvTitle.invalidate();

        // The int becomes text by concatenation; a credit that was never set shows 0.
        tvCredit.setText("" + credit);
        // A null title keeps the layout's default text.
        if (title != null) {
            tvTitle.setText(title);
        }


        findViewById(R.id.sign_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.pop_make_task).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Values set after onCreate are not shown, because onCreate reads them only once.
     */
    public void setTitle(String title) {
        this.title = title;
    }


    public void setCredit(int credit) {
        this.credit = credit;
    }
}
