package app.base;

/**
 * Marker type for the screens a BasePresenter talks to. BaseActivity, BaseFragment and the
 * employment *View interfaces carry it.
 */
public interface BaseView {

}
