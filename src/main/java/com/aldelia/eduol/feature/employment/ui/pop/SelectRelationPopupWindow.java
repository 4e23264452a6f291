/*
 * Shows a bottom popup with two linked wheels, provinces on the left and their areas on the right,
 * and hands the chosen ProvinceAndCityBean and ListBean pair to a listener. Provinces come from
 * the constructor or, when that list is null or empty, from the employment API. setupWheels builds
 * both adapters from selectedProvinceName and selectedAreaName, so setSelectedNames must be called
 * before creation to preselect rows. Turning the province wheel swaps areaList and rebuilds the
 * area adapter. Listeners on both wheels keep the selected names and beans current, and onClick
 * reads those beans.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.bean.ProvinceAndCityBean;
import com.aldelia.eduol.feature.employment.widget.wheelview.WheelView;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.core.BottomPopupView;

import app.employment.network.ApiFactory;
import app.employment.network.ApiObserver;
import app.employment.network.ResponseHelper;
import app.shared.base.feature.employment.widget.wheel.adapter.AbstractWheelAdapter;
import ui.wheelview.listener.OnWheelChangedListener;
import ui.wheelview.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SelectRelationPopupWindow extends BottomPopupView implements View.OnClickListener {
    public RelationSelectListener listener;
    public TextView titleView;
    public View okView, closeView;
    public WheelView provinceWheel, areaWheel;
    public LinearLayout loadingLayout;
    public ProvinceAdapter provinceAdapter;
    public Context context;
    public List<ProvinceAndCityBean> provinceList;//省的数据源
    public String titleText;
    public String selectedProvinceName, selectedAreaName;//判断当前要显示的省份或者城市
    public int selectedTextSize = 24, normalTextSize = 14;
    /**
     * Always holds the areas of the current province; indexOfArea searches this field, so it must
     * be reassigned before any area lookup for a new province.
     */
    public List<ProvinceAndCityBean.ListBean> areaList = new ArrayList<>();
    public ProvinceAndCityBean selectedProvince;//记录选中的省份
    public ProvinceAndCityBean.ListBean selectedArea;//记录选中的区域
    public AreaAdapter areaAdapter;
    public LoadService loadService;

    public SelectRelationPopupWindow(@NonNull Context context, @NonNull String titleText, List<ProvinceAndCityBean> provinceList) {
        super(context);
        this.context = context;
        this.titleText = titleText;
        this.provinceList = provinceList;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        okView = findViewById(R.id.iv_ok);
        closeView = findViewById(R.id.iv_close);
        provinceWheel = findViewById(R.id.wv_left_select);
        areaWheel = findViewById(R.id.wv_right_select);
        loadingLayout = findViewById(R.id.ll_loading);
        titleView.setText(titleText);
        titleView.setOnClickListener(this);
        okView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        bindData();

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.select_popup;
    }

    private void bindData() {

        if (provinceList == null || provinceList.isEmpty()) {
            loadProvinces();
        } else {
            setupWheels();
        }

    }

    private void setupWheels() {
        // The preset province's index is passed in so that row starts styled as selected; an empty
        // or unmatched name maps to 0.
        provinceAdapter = new ProvinceAdapter(context, provinceList, indexOfProvince(selectedProvinceName), selectedTextSize, normalTextSize);
        provinceWheel.setVisibleItems(5);
        provinceWheel.setViewAdapter(provinceAdapter);
        if (TextUtils.isEmpty(selectedProvinceName)) {
            provinceWheel.setCurrentItem(0);
            selectedProvinceName = provinceList.get(0).getAreaName();
            selectedProvince = provinceList.get(0);
        } else {
            provinceWheel.setCurrentItem(indexOfProvince(selectedProvinceName));
            selectedProvince = provinceList.get(indexOfProvince(selectedProvinceName));
        }
        // Areas are taken only after the province index is resolved, so the area lookups below
        // search the correct province.
        areaList = provinceList.get(indexOfProvince(selectedProvinceName)).getList();
        areaAdapter = new AreaAdapter(context, areaList, indexOfArea(selectedAreaName), selectedTextSize, normalTextSize);
        areaWheel.setVisibleItems(5);
        areaWheel.setViewAdapter(areaAdapter);
        // Example: with both names empty, both wheels go to row 0, and the names and beans are
        // taken from the first province and its first area.
        if (TextUtils.isEmpty(selectedAreaName)) {
            areaWheel.setCurrentItem(0);
            selectedAreaName = areaList.get(0).getAreaName();
            selectedArea = areaList.get(0);
        } else {
            areaWheel.setCurrentItem(indexOfArea(selectedAreaName));
            selectedArea = areaList.get(indexOfArea(selectedAreaName));
        }
        // On a province change the area wheel gets a fresh adapter over the new province's areas.
        // The previous selectedAreaName is kept, so an area of the same name stays selected;
        // otherwise indexOfArea returns 0.
        provinceWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                selectedProvinceName = currentText;
                selectedProvince = provinceList.get(wheel.getCurrentItem());
                highlightItem(currentText,provinceAdapter);
                areaList = provinceList.get(wheel.getCurrentItem()).getList();
                areaAdapter = new AreaAdapter(context, areaList, indexOfArea(selectedAreaName), selectedTextSize, normalTextSize);
                areaWheel.setVisibleItems(5);
                areaWheel.setViewAdapter(areaAdapter);
                if (TextUtils.isEmpty(selectedAreaName)) {
                    areaWheel.setCurrentItem(0);
                    selectedAreaName = areaList.get(0).getAreaName();
                } else {
                    areaWheel.setCurrentItem(indexOfArea(selectedAreaName));
                    // Reading the name back from the list turns a missing name into row 0's name.
                    // Example: a previous area absent from the new province gives index 0, so
                    // selectedAreaName becomes that province's first area.
                    selectedAreaName = areaList.get(indexOfArea(selectedAreaName)).getAreaName();
                }
                // Looked up after the name is resolved, so the bean always matches the name now
                // shown as selected.
                selectedArea = areaList.get(indexOfArea(selectedAreaName));
            }
        });

        provinceWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(name, provinceAdapter);
            }
        });
        // Reads from areaList, which the province listener replaces together with areaAdapter, so
        // the index and the list stay in step.
        areaWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String name = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                selectedAreaName = name;
                selectedArea = areaList.get(wheel.getCurrentItem());
                highlightItem(name, areaAdapter);
            }
        });

        areaWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(name, areaAdapter);
            }
        });

    }

    private void loadProvinces() {
        ApiFactory.employmentApi()
                .getProvinceCities()
                .compose(ResponseHelper .<List<ProvinceAndCityBean>>defaultResultTransformer())
                .subscribeWith(new ApiObserver<List<ProvinceAndCityBean>>() {
                       @Override
                       public void onSuccess(@NonNull List<ProvinceAndCityBean> result) {
                           // loadingLayout is the last view assigned in onCreate, so a non-null
                           // value means the wheels are bound before setupWheels runs.
                           if (loadingLayout != null) {
                               // Drops at most the first entry whose id is 47730. The break right
                               // after remove stops the for-each before its iterator advances over
                               // the changed list, avoiding a ConcurrentModificationException.
                               for (ProvinceAndCityBean provinceAndCityBean :  result) {
                                   if (provinceAndCityBean.getId() == 47730)//去掉不需要的数据
                                   {
                                       result.remove(provinceAndCityBean);
                                       break;
                                   }
                               }
                               // Replaced before setupWheels, which reads provinceList and indexes
                               // into it.
                               provinceList=result;
                               setupWheels();
                           }
                       }

                    @Override
                    public void onFailure(String msg, int code, boolean canRetry) {
                        // Shows the message and code joined together; the wheels stay unbuilt.
                        ToastUtils.showShort(msg+code);
                    }
                });


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ok) {

            // Unlike the education popup there is no placeholder check: the listener runs only
            // when both beans are set, and the popup closes either way.
            if (listener != null) {
                if (selectedProvince != null && selectedArea != null) {
                    listener.onSelected(selectedProvince, selectedArea);
                }
            }//可以把实体类返回
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public interface RelationSelectListener {
        void onSelected(ProvinceAndCityBean provinceBean, ProvinceAndCityBean.ListBean areaBean);
    }

    public void setOnSelectedListener(RelationSelectListener listener) {
        this.listener = listener;

    }

    /**
     * Takes effect only before onCreate, because setupWheels reads the names when it builds the
     * wheels; they are matched against area names by exact text.
     */
    public void setSelectedNames(String selectedProvinceName, String selectedAreaName) {
        this.selectedProvinceName = selectedProvinceName;
        this.selectedAreaName = selectedAreaName;
    }


    /**
     * 高亮item
     */
    public void highlightItem(String selectText, AbstractWheelAdapter adapters) {
        ArrayList<View> textViews = adapters.getItemViews();
        int count = textViews.size();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) textViews.get(i);
            String curText = textView.getText().toString();
            if (selectText.equals(curText)) {
                textView.setTextSize(selectedTextSize);
                textView.setTextColor(context.getResources().getColor(R.color.black, null));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.gray, null));
                textView.setTextSize(normalTextSize);
            }
        }
    }

    /**
     * Shows each province's area name in the tempValue text view of the shared item layout.
     */
    public static class ProvinceAdapter extends AbstractWheelAdapter {
        public List<ProvinceAndCityBean> items;

        public ProvinceAdapter(Context context, List<ProvinceAndCityBean> items, int currentItem, int selectedTextSize, int normalTextSize) {
            super(context, R.layout.select_popup_item, 0, currentItem, selectedTextSize, normalTextSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index).getAreaName();
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Same item layout as ProvinceAdapter, showing each area's name for the province the wheel
     * currently holds.
     */
    public static class AreaAdapter extends AbstractWheelAdapter {
        public List<ProvinceAndCityBean.ListBean> items;

        public AreaAdapter(Context context, List<ProvinceAndCityBean.ListBean> items, int currentItem, int selectedTextSize, int normalTextSize) {
            super(context, R.layout.select_popup_item, 0, currentItem, selectedTextSize, normalTextSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index).getAreaName();
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Returns the last province whose name equals the argument; an empty name, an empty list or no
     * match give 0, which is the first province.
     */
    private int indexOfProvince(String name) {
        int m = 0;
        if (TextUtils.isEmpty(name))//如果省为空或者市为空
            return 0;
        if (provinceList.isEmpty())
            return m;
        for (int i = 0; i < provinceList.size(); i++) {
            if (provinceList.get(i).getAreaName().equals(name)) {
                m = i;
            }
        }
        return m;
    }

    /**
     * Searches only the current areaList, so after a province change it finds names from the new
     * province alone; an empty name, an empty list or no match give 0.
     */
    private int indexOfArea(String name) {
        int m = 0;
        if (TextUtils.isEmpty(name))//如果省为空或者市为空
            return 0;
        if (areaList.isEmpty() || areaList == null)
            return m;
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getAreaName().equals(name)) {
                m = i;
            }
        }
        return m;
    }
}
