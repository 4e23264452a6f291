package app.widget;

/**
 * The project's load-more row under the name the comment lists use; the same as CustomLoadMoreView.
 */
public class LoadMoreView extends CustomLoadMoreView {
}
