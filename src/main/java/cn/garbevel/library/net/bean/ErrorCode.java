package cn.garbevel.library.net.bean;

/** The texts of the library's own error codes (the failures HttpTask maps its exceptions to). */
public class ErrorCode {

    public static String getErrorMsg(int code) {
        switch (code) {
            case -990:
                return "数据解析失败";
            case -991:
                return "服务不可用";
            case -992:
                return "安全连接失败";
            case -993:
                return "协议错误";
            case -994:
                return "无法连接到主机";
            case -995:
                return "连接中断";
            case -996:
                return "连接失败";
            case -997:
                return "编码错误";
            case -998:
                return "网络不可用或超时";
            default:
                return "请求失败(" + code + ")";
        }
    }
}
