/*
 * Returns one drawable resource id from this module's R class, the icon for the picker's camera
 * cell.
 */
package com.bilibili.boxing_impl;

import com.bribevan.mediaselector.R;

public class BoxingResHelper {

    private BoxingResHelper() {
    }

    /** 拍照格的图标 */
    public static int getCameraRes() {
        return R.drawable.img_add_photo;
    }
}
