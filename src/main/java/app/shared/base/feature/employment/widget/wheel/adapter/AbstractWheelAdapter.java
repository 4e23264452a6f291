/*
 * The wheel view's WheelAdapter calls getItemCount, getItemView and getEmptyView, which forward to
 * getItemsCount, getItem and getEmptyItem, and subclasses supply the rows' text through
 * getItemText. A row layout is inflated only when the wheel passes no view to reuse. Inside it,
 * the text view is looked up by id, with the row itself as the fallback. Observers are only kept
 * in a list and are told of changes only when notifyDataChangedEvent is called.
 */
package app.shared.base.feature.employment.widget.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ui.wheelview.listener.WheelAdapter;

/**
 * 滚轮文字适配器: each row is itemResource with the text of getItemText in its itemTextResource
 * view. The row at currentIndex starts with the large text size, the others with the small one.
 * Every text view handed out is kept in getItemViews(), so a picker can restyle the rows later.
 */
public abstract class AbstractWheelAdapter implements WheelAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int itemResourceId;
    public int itemTextResourceId;
    /**
     * Read each time a row is bound, so changing it restyles only rows bound afterwards.
     */
    public int currentIndex;
    /**
     * Both sizes are passed to setTextSize(float), so they count as scaled pixels.
     */
    public int maxTextSize;
    public int minTextSize;
    /**
     * Grows by each text view not seen before and is never cleared here; a reused row's text view
     * is not added twice.
     */
    public final ArrayList<View> itemViews = new ArrayList<>();
    public final List<DataSetObserver> observers = new ArrayList<>();

    public AbstractWheelAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
                                int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        // With 5 items only indices 0 to 4 are bound; 5 or -1 return null without inflating
        // anything.
        if (index < 0 || index >= getItemsCount()) return null;
        if (convertView == null) convertView = inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(convertView);
        if (textView != null) {
            if (!itemViews.contains(textView)) itemViews.add(textView);
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // The size is set on every bind, so a reused view that last showed the current row
            // goes back to the small size when it shows another index.
            textView.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
        }
        return convertView;
    }

    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(convertView);
        // Only the text is blanked; the text size stays whatever the reused view last had.
        if (textView != null) textView.setText("");
        return convertView;
    }

    private TextView getTextView(View view) {
        // An id of 0 means the row layout is itself the TextView. If the child is missing or not a
        // TextView, the row is used instead, and null means no text is set.
        if (itemTextResourceId != 0) {
            View text = view.findViewById(itemTextResourceId);
            if (text instanceof TextView) return (TextView) text;
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    @Override
    public int getItemCount() {
        return getItemsCount();
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        return getItem(index, convertView, parent);
    }

    @Override
    public View getEmptyView(View convertView, ViewGroup parent) {
        return getEmptyItem(convertView, parent);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataChangedEvent() {
        // Loops over a copy, so an observer may unregister itself inside onChanged without a
        // ConcurrentModificationException.
        for (DataSetObserver observer : new ArrayList<>(observers)) {
            observer.onChanged();
        }
    }
}
