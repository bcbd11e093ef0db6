package cn.garbevel.library.net.bean;

/** The server's answer envelope: a code, a message type, a message and the data. */
public interface Result<T> {

    int getCode();

    String getMessage();

    int getMsgType();

    T getData();

    boolean isSuccess();
}
