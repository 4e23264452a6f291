/*
 * Shows a bottom popup with one wheel of education entries and hands the chosen EducationBean to a
 * listener. onCreate binds the views, hides the second wheel and calls bindData. bindData either
 * uses a list already set on educationList or fetches one from the employment API, then builds the
 * wheel in setupWheel. Wheel listeners keep currentText and currentIndex in step with the wheel,
 * and onClick uses currentIndex to pick the bean it reports. setupWheel reads currentText only
 * once, so setCurrentText must be called before the popup is created to preselect a row.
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
import com.aldelia.eduol.feature.employment.bean.EducationBean;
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

public class SelectEducationPopupWindow extends BottomPopupView implements View.OnClickListener {
    public EducationSelectListener listener;
    public TextView titleView;
    public View  okView, closeView;
    public WheelView leftWheel, rightWheel;
    public LoadService loadService;
    public LinearLayout loadingLayout;
    public EducationAdapter adapter;
    public Context context;
    public List<EducationBean> educationList = new ArrayList<>();
    /**
     * Used both as the popup title and inside the prompt shown when nothing is chosen.
     */
    public String titleText = "学历";
    public int selectedTextSize = 24, normalTextSize = 14;
    public String currentText = "";
    /**
     * -1 means no row chosen yet, which makes onClick skip the listener; setupWheel sets it to a
     * real index.
     */
    public int currentIndex = -1;

    public SelectEducationPopupWindow(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        okView = findViewById(R.id.iv_ok);
        closeView = findViewById(R.id.iv_close);
        leftWheel = findViewById(R.id.wv_left_select);
        rightWheel = findViewById(R.id.wv_right_select);
        loadingLayout = findViewById(R.id.ll_loading);
        // Only one column is needed here, so the shared layout's right wheel stays hidden.
        rightWheel.setVisibility(GONE);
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
        titleView.setText(titleText);
        // A null or empty list triggers a network load, and the wheel is built only after the
        // result arrives.
        if (educationList == null || educationList.isEmpty()) {
            loadEducations();
        } else {
            setupWheel();
        }
    }

    private void setupWheel() {
        // The adapter gets the index of the preset text so that row starts styled as selected;
        // indexOfName gives 0 for an empty or unmatched name.
        adapter = new EducationAdapter(context, educationList, indexOfName(currentText), selectedTextSize, normalTextSize);
        leftWheel.setViewAdapter(adapter);
        leftWheel.setVisibleItems(5);
        // Example: with currentText empty, the wheel goes to row 0 and currentText takes that
        // row's name, so pressing OK without scrolling selects the first entry.
        if (TextUtils.isEmpty(currentText)) {
            leftWheel.setCurrentItem(0);
            currentText = educationList.get(0).getName();
            currentIndex = 0;
        } else {
            leftWheel.setCurrentItem(indexOfName(currentText));
            currentIndex = indexOfName(currentText);
        }

        // Fires as the wheel moves, so the tracked text, the index and the highlight follow every
        // change.
        leftWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String name = (String) adapter.getItemText(wheel.getCurrentItem());
                currentText = name;
                currentIndex = wheel.getCurrentItem();
                highlightItem(name, adapter);
            }
        });

        // Applies the highlight again once scrolling stops, to the item views the adapter holds at
        // that moment.
        leftWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String name = (String) adapter.getItemText(wheel.getCurrentItem());
                highlightItem(name, adapter);
            }
        });


    }

    private void loadEducations() {
        ApiFactory.employmentApi()
                .getEducationList()
                .compose(ResponseHelper.<List<EducationBean>>defaultResultTransformer())
                .subscribeWith(new ApiObserver<List<EducationBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<EducationBean> result) {
                        // loadingLayout is the last view assigned in onCreate, so a non-null value
                        // means the wheel is bound before setupWheel touches it.
                        if (loadingLayout != null) {
                            educationList = result;
                            setupWheel();
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code, boolean canRetry) {
                        // On failure the message and code are shown joined together, and the wheel
                        // is left unbuilt.
                        ToastUtils.showShort(msg + code);
                    }
                });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ok) {
            // If the tracked text equals this placeholder, the popup stays open and prompts with
            // titleText instead of reporting.
            if (!currentText.equals("请选择")) {
                if (listener != null) {
                    // Guards the list lookup against the initial index of -1.
                    if (educationList != null && currentIndex >= 0) {
                        listener.onSelected(educationList.get(currentIndex));
                    }
                }//可以把实体类返回
                dismiss();
            } else {
                ToastUtils.showShort("请选择" + titleText);
            }


        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public interface EducationSelectListener {
        void onSelected(EducationBean educationBean);
    }

    /**
     * Takes effect only if called before onCreate, because setupWheel reads the value once; the
     * text must equal a bean's name exactly.
     */
    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public void setOnSelectedListener(EducationSelectListener listener) {
        this.listener = listener;

    }


    /**
     * 高亮item
     */
    public void highlightItem(String selectText, EducationAdapter adapters) {
        // Each item view's text is compared with the selected name; a match gets the large size in
        // black, and all others get the normal size in gray, so duplicate names are all
        // highlighted.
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
     * Shows each EducationBean's name in the tempValue text view of the shared item layout.
     */
    public static class EducationAdapter extends AbstractWheelAdapter {
        public List<EducationBean> items;

        public EducationAdapter(Context context, List<EducationBean> items, int currentItem, int selectedTextSize, int normalTextSize) {
            super(context, R.layout.select_popup_item, 0, currentItem, selectedTextSize, normalTextSize);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index).getName();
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
     * Returns the last index whose name equals the argument, for example 2 for "A" in [A, B, A];
     * an empty name, an empty list or no match all give 0.
     */
    private int indexOfName(String name) {
        int m = 0;
        if (TextUtils.isEmpty(name))
            return 0;
        if (educationList.isEmpty() || educationList == null)
            return m;
        for (int i = 0; i < educationList.size(); i++) {
            if (educationList.get(i).getName().equals(name)) {
                m = i;
            }
        }

        return m;
    }
}
