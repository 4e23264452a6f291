// Stand-in for WilliamChart 2.x (com.db.chart), which no registry serves in this API: only the members this app calls, written from its callers.
package com.db.chart.model;

import java.util.ArrayList;
import java.util.List;

/** A series of labelled values. */
public abstract class ChartSet {

    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    protected ChartSet(List<String> labels, List<Float> values) {
        int n = Math.min(labels.size(), values.size());
        for (int i = 0; i < n; i++) {
            this.labels.add(labels.get(i));
            this.values.add(values.get(i) == null ? 0f : values.get(i));
        }
    }

    public int size() {
        return values.size();
    }

    public String getLabel(int index) {
        return labels.get(index);
    }

    public float getValue(int index) {
        return values.get(index);
    }
}
