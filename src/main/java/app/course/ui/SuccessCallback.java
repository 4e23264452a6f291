package app.course.ui;

/**
 * Hook called once a request has succeeded. It is also an ActionCallback, whose action is the
 * success.
 */
public interface SuccessCallback extends ActionCallback {
    void onSuccess();

    @Override
    default void onAction() {
        onSuccess();
    }
}
