package cn.garbevel.library.net.callbacks;

/** The app's handling of API errors (a Result's code and msg type) and of an expired login. */
public interface ApiHandler {

    void handleApiError(int code, int msgType, String message);

    void isLoginExpired();
}
