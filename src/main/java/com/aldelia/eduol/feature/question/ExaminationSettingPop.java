/*
 * Drop-down settings panel for the question screen, with a night/day theme tab bar, three
 * font-size options and a tv_examination_setting_wrong entry. onCreate binds the views before
 * preparing the tabs, because initTabs colours the font views that bindViews finds. The theme
 * index is read from and written to the "SP_PRIVACY" store, while the font index is only read from
 * the default store here. Each choice dismisses the panel and then tells the SettingListener, and
 * choosing what is already stored does nothing.
 */
package com.aldelia.eduol.feature.question;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.local.TabEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class ExaminationSettingPop extends PartShadowPopupView implements View.OnClickListener {
    public Context context;
    public SettingListener listener;

    public CommonTabLayout tabLayout;
    /**
     * Index 0 is night and 1 is day, matching the stored THEME_NIGHT_OR_DAY value, so tab
     * positions and stored values compare directly.
     */
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    public TextView wrongView;
    public TextView fontSmallView;
    public TextView fontMiddleView;
    public TextView fontBigView;
    /**
     * A click here closes the panel without any listener call.
     */
    public View leftView;

    public ExaminationSettingPop(@NonNull Context context, SettingListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_pop_examination_setting;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        initTabs();
    }

    private void initTabs() {
        tabEntities.add(new TabEntity("夜间", 0, 0));
        tabEntities.add(new TabEntity("日间", 0, 0));
        // FONT_TYPE 0, 1 and 2 mean small, middle and big; the current one is drawn in appBlack
        // and the other two in the unselected colour, while any other value leaves all three as
        // the layout set them.
        int fontType = SPUtils.getInstance().getInt("FONT_TYPE", 0);
        switch (fontType){
            case 0:
                fontSmallView.setTextColor(context.getResources().getColor(R.color.appBlack));
                fontMiddleView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontBigView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                break;
            case 1:
                fontSmallView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontMiddleView.setTextColor(context.getResources().getColor(R.color.appBlack));
                fontBigView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                break;
            case 2:
                fontSmallView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontMiddleView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontBigView.setTextColor(context.getResources().getColor(R.color.appBlack));
                break;
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int position) {
                // Defaults to 1, so with nothing stored the day tab counts as current.
                int themeType = SPUtils.getInstance("SP_PRIVACY").getInt("THEME_NIGHT_OR_DAY", 1);
                // Picking the stored theme again returns before writing or dismissing.
                if (themeType == position) {
                    return;
                }
                // The value is saved before the panel closes, so it is already stored when
                // onThemeChange runs.
                SPUtils.getInstance("SP_PRIVACY").put("THEME_NIGHT_OR_DAY", position);
                ExaminationSettingPop.this.dismissWith(() -> listener.onThemeChange(position));
            }
        });
        // Shows the stored theme, with day as the default when none is saved.
        tabLayout.setCurrentTab(SPUtils.getInstance("SP_PRIVACY").getInt("THEME_NIGHT_OR_DAY", 1));
    }

    private void bindViews() {
        tabLayout = findViewById(R.id.ctl_examination_setting);
        wrongView = findViewById(R.id.tv_examination_setting_wrong);
        fontSmallView = findViewById(R.id.tv_examination_setting_font_small);
        fontMiddleView = findViewById(R.id.tv_examination_setting_font_middle);
        fontBigView = findViewById(R.id.tv_examination_setting_font_big);
        leftView = findViewById(R.id.v_examination_setting_left);

        wrongView.setOnClickListener(this);
        fontSmallView.setOnClickListener(this);
        fontMiddleView.setOnClickListener(this);
        fontBigView.setOnClickListener(this);
        leftView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_examination_setting_wrong:
                dismissWith(() -> listener.onWrongClick());
                break;
            case R.id.tv_examination_setting_font_small:
                // This panel never writes FONT_TYPE; only the index passed to onFontSizeChange
                // carries the new size, and tapping the size already stored returns without
                // dismissing.
                int pre1 = SPUtils.getInstance().getInt("FONT_TYPE", 0);
                if (pre1 == 0) {
                    return;
                }

                // Colours are updated before dismissal, so the highlight matches the choice while
                // the panel closes.
                fontSmallView.setTextColor(context.getResources().getColor(R.color.appBlack));
                fontMiddleView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontBigView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));

                dismissWith(() -> listener.onFontSizeChange(0));
                break;
            case R.id.tv_examination_setting_font_middle:
                int pre2 = SPUtils.getInstance().getInt("FONT_TYPE", 0);
                if (pre2 == 1) {
                    return;
                }

                fontSmallView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontMiddleView.setTextColor(context.getResources().getColor(R.color.appBlack));
                fontBigView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));

                dismissWith(() -> listener.onFontSizeChange(1));
                break;
            case R.id.tv_examination_setting_font_big:
                int pre3 = SPUtils.getInstance().getInt("FONT_TYPE", 0);
                if (pre3 == 2) {
                    return;
                }

                fontSmallView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontMiddleView.setTextColor(context.getResources().getColor(R.color.mainTabUnSelectedColor));
                fontBigView.setTextColor(context.getResources().getColor(R.color.appBlack));

                dismissWith(() -> listener.onFontSizeChange(2));
                break;
            case R.id.v_examination_setting_left:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 设置面板监听
     */
    public interface SettingListener {
        /**
         * Called after the panel has closed when the tv_examination_setting_wrong entry is tapped.
         */
        void onWrongClick();

        /**
         * Receives 0, 1 or 2 for small, middle or big, after the panel has closed.
         */
        void onFontSizeChange(int type);

        /**
         * Receives the tab position, 0 for night or 1 for day, which is already saved under
         * THEME_NIGHT_OR_DAY.
         */
        void onThemeChange(int type);
    }
}
