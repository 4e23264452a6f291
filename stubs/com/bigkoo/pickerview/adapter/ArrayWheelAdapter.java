// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves: only the members this app calls, written from its callers.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** A wheel over a list. */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
