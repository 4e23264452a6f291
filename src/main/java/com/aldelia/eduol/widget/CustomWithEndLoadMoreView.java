package com.aldelia.eduol.widget;

import com.aldelia.eduol.R;

import app.widget.CustomLoadMoreView;

/**
 * CustomLoadMoreView that also shows the end row ("没有更多了") once everything is loaded.
 */
public class CustomWithEndLoadMoreView extends CustomLoadMoreView {

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
