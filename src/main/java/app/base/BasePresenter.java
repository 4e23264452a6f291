package app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基类Presenter: holds the view and the model given to attachView, and the requests added with
 * addDisposable until detachView.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    public M model;
    public V view;
    public CompositeDisposable disposables;

    /**
     * 绑定View和Model
     */
    public void attachView(V view, M model) {
        this.view = view;
        this.model = model;
    }

    /**
     * 添加订阅. The composite is created on first use.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Called from the screen's onDestroy: pending requests are cancelled and the view is dropped,
     * so no result reaches a destroyed screen.
     */
    public void detachView() {
        if (disposables != null) {
            disposables.clear();
        }
        view = null;
    }
}
