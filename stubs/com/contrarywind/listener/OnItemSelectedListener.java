// Stand-in for WheelView (com.contrarywind, the wheel of Android-PickerView), which no registry serves: told the
// index the wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
