/*
 * Shows a centered two-option popup that holds the pending answer in sex as "是" or "否". onCreate
 * calls initViews, which normalizes sex, colors the matching option red and sends clicks from four
 * views to onClick. Tapping an option only updates sex and the colors. Confirming hands the
 * current value to SexChoiceListener and dismisses, while cancelling dismisses without notifying
 * anyone.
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

/**
 * 性别选择弹窗
 * <p>
 */
public class UserChoicePop extends CenterPopupView implements View.OnClickListener {


    public Context context;

    public TextView manView;
    public TextView womanView;

    /**
     * Called only from the confirm button, never from the option taps.
     */
    public SexChoiceListener listener;

    /**
     * Holds "是" for the first option or "否" for the second. initViews replaces any other constructor
     * value with "是", so the listener only ever receives one of these two strings.
     */
    public String sex;

    public UserChoicePop(@NonNull Context context, String sex, SexChoiceListener listener) {
        super(context);
        this.context = context;
        this.sex = sex;
        this.listener = listener;
    }

    /**
     * Runs from onCreate after super.onCreate, once the layout from getImplLayoutId is in place,
     * so findViewById can return these views.
     */
    private void initViews() {
        manView = findViewById(R.id.tv_man);
        womanView = findViewById(R.id.tv_woman);
        // The popup opens with the first option selected unless the current value is the second
        if (!"否".equals(sex)) {
            sex = "是";
        }
        switch (sex) {
            case "是":
                manView.setTextColor(Color.RED);
                womanView.setTextColor(Color.BLACK);
                break;
            case "否":
                manView.setTextColor(Color.BLACK);
                womanView.setTextColor(Color.RED);
                break;
            default:
                break;
        }

        manView.setOnClickListener(this);
        womanView.setOnClickListener(this);

        findViewById(R.id.tv_user_sex_enter).setOnClickListener(this);
        findViewById(R.id.tv_user_sex_cancle).setOnClickListener(this);
    }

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

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_user_choice;
    }

    /**
     * Example: the popup opens with "否" and the user taps the first option, then confirm. sex
     * becomes "是" and onSexSelected receives "是". If the user taps cancel instead, the listener is
     * not called and the choice is dropped.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
                manView.setTextColor(Color.RED);
                womanView.setTextColor(Color.BLACK);
                sex = "是";
                break;
            case R.id.tv_woman:
                manView.setTextColor(Color.BLACK);
                womanView.setTextColor(Color.RED);
                sex = "否";
                break;
            case R.id.tv_user_sex_enter:
                // The listener runs before dismiss, so it is called while the popup is still
                // attached.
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

    public interface SexChoiceListener {
        void onSexSelected(String sex);
    }

}
