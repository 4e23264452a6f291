/*
 * Shows a bottom popup with one or two text wheels built from string lists the caller supplies,
 * and returns the chosen values and indices to OnTwoSelectedListener. Callers set starting values
 * with setCurrentText and may append the present-time option with addPresentOption before the
 * popup is created. onCreate then binds the views, and initData builds the first wheel and, when a
 * second list exists, the second one. Wheel listeners keep firstValue/firstIndex and
 * secondValue/secondIndex in step with the wheels and restyle the items. When the first wheel
 * settles, it also decides whether the second wheel is shown. The OK button passes all four values
 * to the listener.
 */
package com.aldelia.eduol.feature.employment.ui.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.aldelia.eduol.R;
import com.aldelia.eduol.feature.employment.widget.wheelview.WheelView;
import com.lxj.xpopup.core.BottomPopupView;

import ui.wheelview.listener.OnWheelChangedListener;
import ui.wheelview.listener.OnWheelScrollListener;
import app.shared.base.feature.employment.widget.wheel.adapter.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTwoPopupWindow extends BottomPopupView
        implements View.OnClickListener {
    private Context context;
    /** 标题 */
    private TextView titleView;
    /** 关闭,确定 */
    private View closeView, okView;
    /** 左边滚轮,右边滚轮 */
    private WheelView leftWheel, rightWheel;
    /** 选中的文字大小(sp) */
    private int selectedTextSize = 24;
    /** 未选中的文字大小(sp) */
    private int normalTextSize = 14;
    /** 第一列的值 */
    private String firstValue = "";
    /** 第二列的值 */
    private String secondValue = "";
    /** 第一列当前的索引 */
    private int firstIndex = -1;
    /** 第二列当前的索引 */
    private int secondIndex = -1;
    /** 标题 */
    private String title;
    /** 监听回调 */
    private OnTwoSelectedListener selectedListener;
    /** adapter */
    private TextAdapter firstAdapter, secondAdapter;
    /** 第一列的值集合 */
    private List<String> firstList;
    /** 第二列的值集合 */
    private List<String> secondList;

    /**
     * firstList must hold at least one entry, because setupFirstWheel reads its first item.
     * secondList may be null or empty, which gives a single wheel.
     */
    public SelectTwoPopupWindow(@NonNull Context context, @NonNull String title, @NonNull List<String> firstList, List<String> secondList) {
        super(context);
        this.context = context;
        this.firstList = firstList;
        this.secondList = secondList;
        this.title = title;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        okView = findViewById(R.id.iv_ok);
        closeView = findViewById(R.id.iv_close);
        leftWheel = findViewById(R.id.wv_left_select);
        rightWheel = findViewById(R.id.wv_right_select);

        titleView.setOnClickListener(this);
        okView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        initData();

    }


    private void initData() {
        titleView.setText(title);
        // Runs before the visibility check so that firstValue already holds the starting entry. A
        // start of "至今" leaves the right wheel built but invisible.
        setupFirstWheel();
        if (null != secondList && !secondList.isEmpty()) {
            // INVISIBLE keeps the right wheel's space so the layout does not shift, while GONE
            // below removes the wheel when there is no second column.
            if (firstValue.equals(TIMEUNITS)){
                rightWheel.setVisibility(View.INVISIBLE);
            }else {
                rightWheel.setVisibility(View.VISIBLE);
            }
            setupSecondWheel();
        } else {
            rightWheel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置第一个滚轮滚动效果
     */
    private void setupFirstWheel() {
        // The adapter and setCurrentItem both use indexInFirst(firstValue). A firstValue that is
        // not in the list starts the wheel at item 0 while firstValue keeps the unmatched text.
        leftWheel.setViewAdapter((firstAdapter = new TextAdapter(context, firstList,
                indexInFirst(firstValue), this.selectedTextSize, this.normalTextSize)));
        leftWheel.setVisibleItems(5);
        // 设置当前选中项
        if (TextUtils.isEmpty(firstValue)) {
            leftWheel.setCurrentItem(0);
            firstValue=firstList.get(0);
            firstIndex=0;
        } else {
            leftWheel.setCurrentItem(indexInFirst(firstValue));
            firstIndex=indexInFirst(firstValue);
        }

        // Updates the value and index on every step of a scroll. Whether the second wheel is
        // visible is decided only when scrolling finishes.
        leftWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentPro = firstAdapter
                        .getItemText(wheel.getCurrentItem()).toString();
                firstValue = currentPro;
                firstIndex = wheel.getCurrentItem();
                // 改变文字样式
                highlightSelected(currentPro, firstAdapter);
            }
        });
        leftWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentPro = firstAdapter
                        .getItemText(wheel.getCurrentItem()).toString();

                // A null or empty secondList hides the right wheel. A non-empty list shows it
                // unless the settled item is TIMEUNITS.
                if (null != secondList && !secondList.isEmpty()){
                    if (currentPro.equals(TIMEUNITS)){
                        rightWheel.setVisibility(View.INVISIBLE);
                    }else {
                        rightWheel.setVisibility(View.VISIBLE);
                    }
                }else {
                    rightWheel.setVisibility(View.GONE);
                }

                // 改变文字样式
                highlightSelected(currentPro, firstAdapter);
            }
        });
    }

    /**
     * 设置第二个滚轮的滚动效果
     */
    private void setupSecondWheel() {
        // Mirrors setupFirstWheel for the second column and needs secondList to be non-empty,
        // which initData checks before calling it.
        rightWheel.setViewAdapter((secondAdapter = new TextAdapter(context, secondList,
                indexInSecond(secondValue), this.selectedTextSize, this.normalTextSize)));
        rightWheel.setVisibleItems(5);
        // 设置当前选中项
        if (TextUtils.isEmpty(secondValue)) {
            rightWheel.setCurrentItem(0);
            secondValue = secondList.get(0);
            secondIndex = 0;
        } else {
            rightWheel.setCurrentItem(indexInSecond(secondValue));
            secondIndex = indexInSecond(secondValue);
        }
        rightWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentCity = secondAdapter
                        .getItemText(wheel.getCurrentItem()).toString();
                secondValue = currentCity;
                secondIndex = wheel.getCurrentItem();

                // 改变文字样式
                highlightSelected(currentCity, secondAdapter);
            }
        });

        rightWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentCity = secondAdapter
                        .getItemText(wheel.getCurrentItem()).toString();
                // 改变文字样式
                highlightSelected(currentCity, secondAdapter);
            }
        });
    }


    // 给文本添加选中效果
    public void highlightSelected(String text, TextAdapter adapter) {
        // Styles each item view the adapter holds. Views whose text equals text get
        // selectedTextSize in black, and all others get normalTextSize in gray. Every item view
        // must be a TextView for the cast to succeed.
        ArrayList<View> secAll = adapter.getItemViews();
        int size = secAll.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView tx = (TextView) secAll.get(i);
            currentText = tx.getText().toString();
            if (text.equals(currentText)) {
                // 设置选中的样式(大文字)
                tx.setTextSize(selectedTextSize);
                tx.setTextColor(context.getResources().getColor(R.color.black, null));
            } else {
                // 设置文字正常
                tx.setTextColor(context.getResources().getColor(R.color.gray, null));
                tx.setTextSize(normalTextSize);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ok) {
            // Only the first column is checked against the "请选择" prompt; the second value is
            // passed on whatever it holds.
            if (firstValue.equals("请选择")) {
                ToastUtils.showShort("请选择" + title);
                return;
            }
            if (selectedListener != null) {
                selectedListener.onTwoSelected(firstValue, firstIndex, secondValue, secondIndex);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }


    /**
     * 回调接口
     */
    public interface OnTwoSelectedListener {
        void onTwoSelected(String firstValue, int firstIndex, String secondValue, int secondIndex);
    }

    /**
     * 设置初始值
     */
    public void setCurrentText(String... values) {
        // The first argument seeds the first column and the second argument seeds the second
        // column; any further arguments are ignored. Call it before onCreate, because the wheels
        // read these values only during setup.
        if (values.length > 0) {
            firstValue = values[0];
        }
        if (values.length > 1) {
            secondValue = values[1];
        }
    }


    /**
     * Both constants hold the same literal. PRESENT_TIME is what addPresentOption appends and
     * TIMEUNITS is what the visibility checks compare against, so choosing the appended option
     * hides the second wheel.
     */
    private static final String PRESENT_TIME = "至今";
    public static final String TIMEUNITS = "至今";

    /**
     * 设置监听回调
     */
    public void setOnSelectedListener(OnTwoSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * 增加至今选项
     */
    public void addPresentOption() {
        // Appends to the caller's own list, so firstList must be mutable. Calling this twice adds
        // the option twice.
        this.firstList.add(PRESENT_TIME);
    }

    public static class TextAdapter extends AbstractWheelAdapter {
        private List<String> items;

        /**
         * @param current 当前条目
         */
        public TextAdapter(Context context, List<String> items, int current, int selected, int normal) {
            super(context, R.layout.select_popup_item, 0, current, selected, normal);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            View view = super.getItem(index, convertView, parent);
            return view;
        }

        @Override
        public CharSequence getItemText(int index) {
            // Each label is the list string itself, so the values the listener receives are
            // exactly the list entries.
            return items.get(index);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.select_popup;
    }

    // 找到索引
    private int indexInFirst(String value) {
        // Returns the last index whose entry equals value, or 0 when value is empty or absent. For
        // example, "b" in [a, b, b] gives 2.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }else{
            int index = 0;
            if(!firstList.isEmpty() && null != firstList) {
                for (int i = 0; i < firstList.size(); i++) {
                    if (firstList.get(i).equals(value)) {
                        index = i;
                    }
                }
            }
            return index;
        }
    }

    // 找到索引
    private int indexInSecond(String value) {
        // Follows the same rule as indexInFirst, applied to secondList.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }else{
            int index = 0;
            if(!secondList.isEmpty() && null != secondList) {
                for (int i = 0; i < secondList.size(); i++) {
                    if (secondList.get(i).equals(value)) {
                        index = i;
                    }
                }
            }
            return index;
        }

    }
}
