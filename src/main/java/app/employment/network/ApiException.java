package app.employment.network;

/**
 * A response whose code is not the success code, with the server's code and message
 * (ResponseHelper.errorResult); ApiObserver hands both to onFailure.
 */
public class ApiException extends RuntimeException {
    private int code;
    private String message;

    public ApiException() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
