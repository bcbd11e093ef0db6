/*
 * Checked exception that carries an API error code, an optional message type and the message text.
 */
package cn.garbevel.library.net.exception;

/**
 * API 错误异常。
 */
public class ApiErrorException extends Exception {

    private final int mCode;

    /**
     * Keeps -1 when the two-argument constructor is used, since only the three-argument
     * constructor sets it.
     */
    private int mMsgType = -1;

    public ApiErrorException(int mCode, String message) {
        super(message);
        this.mCode = mCode;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public int getMsgType() {
        return mMsgType;
    }

    public ApiErrorException(int mCode, int mMsgType, String message) {
        super(message);
        this.mCode = mCode;
        this.mMsgType = mMsgType;
    }
}
