// Stand-in for the QQ open SDK (com.tencent.open.utils), under the name its caller uses:
// j(text) gives the text's UTF-8 bytes (null for null).
package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

public class m {
    public static byte[] j(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }
}
