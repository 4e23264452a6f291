// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: only the members this
// app calls, written from its callers. A bottom dialog with the app's custom layout on top and, built in code,
// one WheelView for each date field asked for, kept inside the builder's date range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Clamps the builder's date into its start and end dates, keeps each field in values, and builds
 * one wheel for each true flag in type after handing the inflated custom layout to customListener.
 * A pick on a wheel writes that field and calls refresh, which bounds every field in order: years
 * span the range, or 100 either side of the current year without one; days follow the chosen
 * month; and a range bound narrows year, month or day only while the fields before it match it.
 * Hours, minutes and seconds take no range limit. returnData builds the Date from values, so a
 * field without a wheel keeps its starting value, clamped by refresh.
 */
public class TimePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Dialog dialog;
    private final View root;
    private final WheelView[] wheels = new WheelView[6];
    /** The value each field stands on, month 1-based. */
    private final int[] values = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (start != null && date.before(start)) date = (Calendar) start.clone();
        if (end != null && date.after(end)) date = (Calendar) end.clone();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }

        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, content, false);
            content.addView(custom);
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        }
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 6; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) continue;
            final int field = i;
            WheelView wheel = new WheelView(builder.context);
            wheel.setCyclic(builder.cyclic);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setLabel(LABELS[i]);
            wheel.isCenterLabel(builder.centerLabel);
            wheel.setOnItemSelectedListener(index -> {
                values[field] = ((NumberAdapter) wheels[field].getAdapter()).min + index;
                refresh();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        refresh();
        root = content;

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Bounds each wheel by the range and the fields before it, and keeps each value inside its wheel. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int min = i == 1 || i == 2 ? 1 : 0;
            int max;
            if (i == 0) {
                min = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : values[0] - 100;
                max = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : values[0] + 100;
            } else if (i == 1) {
                max = 12;
            } else if (i == 2) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                max = i == 3 ? 23 : 59;
            }
            if (i <= 2 && sameUpTo(builder.startDate, i)) min = Math.max(min, builder.startDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i <= 2 && sameUpTo(builder.endDate, i)) max = Math.min(max, builder.endDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            values[i] = Math.max(min, Math.min(max, values[i]));
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            NumberAdapter adapter = (NumberAdapter) wheel.getAdapter();
            if (adapter == null || adapter.min != min || adapter.max != max) {
                wheel.setAdapter(new NumberAdapter(min, max));
            }
            if (wheel.getCurrentItem() != values[i] - min) wheel.setCurrentItem(values[i] - min);
        }
    }

    /** Whether the range bound has the same fields as the chosen date before field i. */
    private boolean sameUpTo(Calendar bound, int field) {
        if (bound == null) return false;
        for (int i = 0; i < field; i++) {
            if (bound.get(FIELDS[i]) + (i == 1 ? 1 : 0) != values[i]) return false;
        }
        return true;
    }

    /** Hands the date on the wheels to the builder's listener. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        if (builder.timeSelectListener != null) builder.timeSelectListener.onTimeSelect(calendar.getTime(), root);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private static final class NumberAdapter implements WheelAdapter<Integer> {
        final int min;
        final int max;

        NumberAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
