// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: only the members this app calls, written from its callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the date on the wheels when TimePickerView.returnData() is called. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
