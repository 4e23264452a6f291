// Stand-in for WheelView (com.contrarywind, the wheel of Android-PickerView), which no registry serves: the item
// source of a WheelView, written from this app's callers.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
