package app.widget;

import com.aldelia.eduol.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表加载更多: loading and failure rows from layout_custom_load_more. It has no end row, so the list
 * just stops when everything is loaded.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return 0;
    }
}
