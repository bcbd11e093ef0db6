package cn.lanvabex.lib.collect.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class Md5Utils {

    /** Hex MD5 (lower case) of the UTF-8 bytes of text. */
    public static String MD5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
