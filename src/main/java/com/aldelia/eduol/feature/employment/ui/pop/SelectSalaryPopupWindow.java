/*
 * Shows a bottom popup with one wheel of salary ranges and reports the chosen SalaryBean to a
 * listener. onCreate binds the views, hides the right wheel and calls initData. initData either
 * builds the wheel from salaries already held or fetches them from the employment API and builds
 * it in the success callback. setupWheels installs SalaryAdapter, picks the starting item from
 * currentText, and adds listeners that keep currentText and currentIndex in step with the wheel
 * and restyle the visible items. The OK button hands salaries.get(currentIndex) to the listener
 * and closes the popup.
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
import com.aldelia.eduol.feature.employment.bean.SalaryBean;
import com.aldelia.eduol.feature.employment.widget.wheelview.WheelView;
import com.kingja.loadsir.core.LoadService;
import com.lxj.xpopup.core.BottomPopupView;

import app.employment.network.ApiFactory;
import app.employment.network.ApiObserver;
import app.employment.network.ResponseHelper;
import ui.wheelview.listener.OnWheelChangedListener;
import ui.wheelview.listener.OnWheelScrollListener;
import app.shared.base.feature.employment.widget.wheel.adapter.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectSalaryPopupWindow extends BottomPopupView
        implements View.OnClickListener {
    private View closeView;
    private View okView;
    private TextView titleView;
    private WheelView leftWheel, rightWheel;
    private Context context;
    /**
     * These two sizes go both to SalaryAdapter and to highlightSelected, so the selected item and
     * the others keep the same two sizes whichever path styles them.
     */
    private int selectedTextSize = 24;
    private int normalTextSize = 14;
    /**
     * Holds either the "start-end" form that indexOfSalary matches (set by setCurrentText or
     * seeded by setupWheels) or the display label of the item the wheel last moved to.
     */
    private String currentText = "";
    /**
     * Stays -1 until setupWheels picks an item, and onClick forwards a salary only when it is 0 or
     * more.
     */
    private int currentIndex = -1;
    // 标题
    private String title = "期望薪资";
    // adapter
    private SalaryAdapter salaryAdapter;
    //薪资集合
    private List<SalaryBean> salaries = new ArrayList<>();
    // 选择监听回调
    private OnSalarySelectedListener selectedListener;

    public SelectSalaryPopupWindow(@NonNull Context context) {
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
        // Salaries use a single column, so the second wheel of the shared layout is removed from
        // layout.
        rightWheel.setVisibility(View.GONE);

        titleView.setOnClickListener(this);
        okView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        initData();
    }

    private void initData() {
        titleView.setText(title);

        // salaries starts as an empty list, so a fresh popup always goes to the network, and the
        // wheel stays empty until the response arrives.
        if (salaries == null || salaries.isEmpty()) {
            fetchSalaries();
        } else {
            setupWheels();
        }
    }


    /**
     * Needs at least one salary when currentText is empty, because it reads salaries.get(0).
     */
    private void setupWheels() {

        // The adapter's start index and the later setCurrentItem and currentIndex values all come
        // from indexOfSalary(currentText), so they agree as long as currentText is not changed in
        // between.
        leftWheel.setViewAdapter(salaryAdapter = new SalaryAdapter(context, salaries,
                indexOfSalary(currentText), selectedTextSize, normalTextSize));
        leftWheel.setVisibleItems(5);

        // Set the current position of the wheel
        if (TextUtils.isEmpty(currentText)) {
            leftWheel.setCurrentItem(0);

            // Seeds currentText in the start-end form, so a first bean of 5 and 8 gives "5-8".
            // Pressing OK without scrolling therefore returns item 0.
            currentText = salaries.get(0).getStartSalary() + "-" + salaries.get(0).getEndSalary();
            currentIndex = 0;
        } else {
            leftWheel.setCurrentItem(indexOfSalary(currentText));
            currentIndex = indexOfSalary(currentText);
        }

        // Fires on every index change while scrolling. It stores the display label, for example
        // "5K\t-\t8K", and the index; onClick uses only the index to pick the bean.
        leftWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentEducation = salaryAdapter
                        .getItemText(wheel.getCurrentItem()).toString();
                currentText = currentEducation;
                currentIndex = wheel.getCurrentItem();
                // Change selected text style
                highlightSelected(currentEducation, salaryAdapter);
            }
        });
        // Restyles again once scrolling stops, so the item that finally settles is the one drawn
        // large.
        leftWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentEducation = salaryAdapter
                        .getItemText(wheel.getCurrentItem()).toString();
                //改变选中样式
                highlightSelected(currentEducation, salaryAdapter);
            }
        });
    }

    // Highlight the selected salary
    public void highlightSelected(String currentSalary, SalaryAdapter adapter) {
        // Walks every item view the adapter holds and casts each one to TextView. An item whose
        // text equals currentSalary gets selectedTextSize in black, and every other item gets
        // normalTextSize in gray. Two items with the same label would both be styled as selected.
        ArrayList<View> uiEduViews = adapter.getItemViews();
        int size = uiEduViews.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView educationItem = (TextView) uiEduViews.get(i);
            currentText = educationItem.getText().toString();
            if (currentSalary.equals(currentText)) {
                educationItem.setTextSize(selectedTextSize);
                // Select Salary Style
                educationItem.setTextColor(context.getResources().getColor(R.color.black, null));
            } else {
                // Default salary style
                educationItem.setTextColor(context.getResources().getColor(R.color.gray, null));
                educationItem.setTextSize(normalTextSize);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_ok) {
            // A currentText equal to the prompt literal "请选择" blocks confirmation and shows a
            // toast built from the title.
            if (currentText.equals("请选择")) {
                ToastUtils.showShort("请选择" + title);
                return;
            }
            if (selectedListener != null && currentIndex >= 0) {
                selectedListener.onSalarySelected(salaries.get(currentIndex));
            }
            dismiss();
        } else if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public void setCurrentText(String text) {
        currentText = text;
    }

    public void setSelectedListener(OnSalarySelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    // interface SalarySelectedListener
    public interface OnSalarySelectedListener {
        public void onSalarySelected(SalaryBean salaryBean);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.select_popup;
    }

    private LinearLayout loadingLayout;
    private LoadService loadService;

    /**
     * Requests the salary ranges and passes them through the default result transformer. A failure
     * only shows a toast with the message followed by the code, and the wheel stays empty.
     */
    private void fetchSalaries() {
        ApiFactory
                .employmentApi()
                .getSalaryRanges()
                .compose(ResponseHelper.defaultResultTransformer())
                .subscribeWith(new ApiObserver<List<SalaryBean>>() {
                    @Override
                    public void onFailure(String msg, int code, boolean isNetworkError) {
                        ToastUtils.showShort(msg + code);
                    }

                    @Override
                    public void onSuccess(@NonNull List<SalaryBean> results) {
                        // Replaces the list and builds the wheel only when loadingLayout was found
                        // in onCreate.
                        if (null != loadingLayout) {
                            salaries = results;
                            setupWheels();
                        }
                    }
                });
    }


    // Salary list
    public static class SalaryAdapter extends AbstractWheelAdapter {
        private List<SalaryBean> salaries;

        public SalaryAdapter(Context context, List<SalaryBean> salaries, int currentItem, int selectedTextSize,
                                int normalTextSize) {
            super(context, R.layout.select_popup_item, 0, currentItem, selectedTextSize, normalTextSize);
            this.salaries = salaries;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            return view;
        }

        @Override
        public CharSequence getItemText(int index) {

            // Picks the label from which bound is zero. 0/0 gives "不限", 0/5 gives "5K以下", 8/0
            // gives "8K以上", and 5/8 gives "5K\t-\t8K".
            if (salaries.get(index).getStartSalary() == 0 && salaries.get(index).getEndSalary() == 0) {
                return "不限";
            } else if (salaries.get(index).getStartSalary() == 0 && salaries.get(index).getEndSalary() != 0) {
                return salaries.get(index).getEndSalary() + "K以下";
            } else if (salaries.get(index).getStartSalary() != 0 && salaries.get(index).getEndSalary() == 0) {
                return salaries.get(index).getStartSalary() + "K以上";
            } else {
                return salaries.get(index).getStartSalary() + "K\t-\t" + salaries.get(index).getEndSalary() + "K";
            }
        }

        @Override
        public int getItemsCount() {
            return salaries.size();
        }
    }

    // Find the index of the salary
    private int indexOfSalary(String salay) {
        // Compares the argument with "start-end" strings built from the beans, not with the
        // adapter labels. The scan keeps the last match, and an empty string or no match gives 0.
        // For example, "8-12" against beans 5/8 and 8/12 gives 1.
        if (TextUtils.isEmpty(salay)) {
            return 0;
        }
        if (!salaries.isEmpty() && null != salaries) {
            int index = 0;
            for (int i = 0; i < salaries.size(); i++) {
                if ((salaries.get(i).getStartSalary() + "-" + salaries.get(i).getEndSalary()).equals(salay)) {
                    index = i;
                }
            }
            return index;
        } else {
            return 0;
        }
    }
}
