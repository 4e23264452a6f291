/*
 * Shows a centered wheel picker filled from AppHelper.getProvinceInfoList. onCreate loads the list
 * and then builds the wheel, which preselects the second entry and updates selectedCity as the
 * wheel scrolls. Confirm passes selectedCity to CitySelectListener and dismisses, and cancel only
 * dismisses.
 */
package com.aldelia.eduol.feature.user;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.aldelia.eduol.R;
import com.aldelia.eduol.data.model.user.UserInfoLocalBean;
import com.lxj.xpopup.core.CenterPopupView;

import app.ui.adapter2.UserNameAdapter;
import app.util.AppHelper;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 用户城市选择弹窗
 */
public class UserCityPop extends CenterPopupView implements View.OnClickListener {

    public Context context;

    /**
     * The list is loaded in onCreate() before initWheel, which reads it right away. Swapping those two
     * calls would leave this null.
     */
    public List<UserInfoLocalBean> cities;

    public String initialCity;
    /**
     * Starts as the entry at index 1, so confirming without scrolling returns the second entry.
     * The list therefore needs at least two entries, or initWheel throws
     * IndexOutOfBoundsException.
     */
    public UserInfoLocalBean selectedCity;

    public CitySelectListener listener;

    public UserCityPop(Context context, String city, CitySelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initialCity = city;
    }

    private void loadCities() {
        cities = AppHelper.getProvinceInfoList();
    }

    private void initWheel() {
        TextView tv_enter = findViewById(R.id.tv_user_city_enter);
        TextView tv_cancle = findViewById(R.id.tv_user_city_cancle);

        tv_enter.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);

        WheelView wv_city = findViewById(R.id.wv_user_city);
        wv_city.setTextSize(15);
        wv_city.setLineSpacingMultiplier(2);
        // The wheel position and selectedCity are both set to index 1 here, so the highlighted row
        // and the value sent on confirm match before any scroll.
        wv_city.setCurrentItem(1);
        selectedCity = cities.get(1);
        wv_city.setTextColorCenter(Color.RED);
        wv_city.setCyclic(false);

        wv_city.setAdapter(new UserNameAdapter(cities));
        // Each selection replaces selectedCity with the item at the reported index. The listener
        // outside is not told until confirm.
        wv_city.setOnItemSelectedListener(index -> {
            if (index <= cities.size())
                selectedCity = cities.get(index);
        });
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
        loadCities();
        initWheel();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.user_city_pop;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_city_enter:
                // Passes whatever selectedCity holds at tap time, which is the preselected entry
                // if the wheel was never moved.
                listener.onCitySelected(selectedCity);
                dismiss();
                break;
            case R.id.tv_user_city_cancle:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface CitySelectListener {
        void onCitySelected(UserInfoLocalBean city);
    }
}
