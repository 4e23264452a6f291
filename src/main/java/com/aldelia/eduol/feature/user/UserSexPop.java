/*
 * Shows a centered popup for choosing between "男" and "女", with the chosen option in red and the
 * other in black. The constructor only stores the starting value and the listener. The views are
 * looked up and wired in initViews, which runs from onCreate once the layout from getImplLayoutId
 * exists. Tapping an option changes only the local sex field and the colors. The listener hears
 * the choice only when the confirm view is tapped; cancel dismisses without calling it.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldelia.eduol.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.util.XPopupUtils;

public class UserSexPop extends CenterPopupView implements View.OnClickListener {
    public Context context;
    public TextView tvMan;
    public TextView tvWoman;
    public String sex;
    public SexSelectListener listener;

    public UserSexPop(@NonNull Context context, String sex, SexSelectListener listener) {
        super(context);
        this.context = context;
        this.sex = sex;
        this.listener = listener;
    }

    private void initViews() {
        tvMan = findViewById(R.id.tv_man);
        tvWoman = findViewById(R.id.tv_woman);
        // 传入的不是女时默认为男
        if (!"女".equals(sex)) {
            sex = "男";
        }
        // After the normalization above, sex is always one of the two cases, so exactly one branch
        // runs. For example, a null input becomes "男" and highlights tvMan.
        switch (sex) {
            case "男":
                tvMan.setTextColor(Color.RED);
                tvWoman.setTextColor(Color.BLACK);
                break;
            case "女":
                tvMan.setTextColor(Color.BLACK);
                tvWoman.setTextColor(Color.RED);
                break;
        }
        tvMan.setOnClickListener(this);
        tvWoman.setOnClickListener(this);
        findViewById(R.id.tv_user_sex_enter).setOnClickListener(this);
        findViewById(R.id.tv_user_sex_cancle).setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.user_sex_pop;
    }

    /**
     * Both size limits are the full window size, so the popup's own layout decides its size up to
     * filling the window.
     */
    @Override
    public int getMaxHeight() {
        return XPopupUtils.getWindowHeight(context);
    }

    @Override
    public int getMaxWidth() {
        return XPopupUtils.getWindowWidth(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
    }

    public interface SexSelectListener {
        void onSexSelected(String sex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_man:
                tvMan.setTextColor(Color.RED);
                tvWoman.setTextColor(Color.BLACK);
                sex = "男";
                break;
            case R.id.tv_woman:
                tvMan.setTextColor(Color.BLACK);
                tvWoman.setTextColor(Color.RED);
                sex = "女";
                break;
            case R.id.tv_user_sex_enter:
                // Passes the last option tapped, or the normalized starting value if none was
                // tapped. The listener must be non-null here.
                listener.onSexSelected(sex);
                dismiss();
                break;
            case R.id.tv_user_sex_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }
}
