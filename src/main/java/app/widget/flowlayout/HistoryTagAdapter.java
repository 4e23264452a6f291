package app.widget.flowlayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tag adapter for the flow layouts of search history, hot forums and teacher tags; each caller
 * builds the tag view in getView.
 */
public abstract class HistoryTagAdapter<T> extends TagAdapter<T> {

    public HistoryTagAdapter(List<T> datas) {
        super(datas);
    }
}
