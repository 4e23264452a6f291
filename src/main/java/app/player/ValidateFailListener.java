/*
 * Callback for validation failures, given an int error code, such as the constants below, and a
 * message.
 */
package app.player;

public interface ValidateFailListener {
    int ERROR_TOKEN_INVALID = 10001;
    int ERROR_TOKEN_EXPIRED = 10002;
    int ERROR_SIGN_INVALID = 10003;
    int ERROR_PARAM_INVALID = 1004;
    void onValidateFail(int errorCode, String errorMessage);
}
