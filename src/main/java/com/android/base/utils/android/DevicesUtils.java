/*
 * Static helpers that read android.os.Build. One returns the device model with its whitespace
 * removed. The other gathers build and version fields into a timestamped multi-line report,
 * grouped under API-level headings, and logs it under the DEVICES tag.
 */
package com.android.base.utils.android;

import android.annotation.SuppressLint;
import android.os.Build;

import app.log.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DevicesUtils {

    /**
     * Throws, so even reflective construction fails and the class is used only through its static
     * methods.
     */
    private DevicesUtils() {
        throw new UnsupportedOperationException("no need instantiation");
    }

    public static String getModel() {
        String model = Build.MODEL;
        // The regex removes every whitespace run, so " A B 2 " becomes "AB2". A null model yields
        // an empty string.
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void printSystemInfo() {
        Date date = new Date(System.currentTimeMillis());
        // Formats with the default locale and time zone. A new formatter is made on each call
        // because SimpleDateFormat is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = simpleDateFormat.format(date);

        final StringBuilder builder = new StringBuilder();

        builder.append("_______  系统信息  ").append(currentTime).append(" ______________");
        builder.append("\nID                 :").append(Build.ID);    //修订版本列表
        builder.append("\nBRAND              :").append(Build.BRAND);    //厂商
        builder.append("\nMODEL              :").append(Build.MODEL);
        builder.append("\nRELEASE            :").append(Build.VERSION.RELEASE);  //android系统版本号
        builder.append("\nSDK                :").append(Build.VERSION.SDK);

        builder.append("\n_______ OTHER _______");
        builder.append("\nBOARD              :").append(Build.BOARD);
        builder.append("\nPRODUCT            :").append(Build.PRODUCT);
        builder.append("\nDEVICE             :").append(Build.DEVICE);
        builder.append("\nFINGERPRINT        :").append(Build.FINGERPRINT);
        builder.append("\nHOST               :").append(Build.HOST);
        builder.append("\nTAGS               :").append(Build.TAGS);
        builder.append("\nTYPE               :").append(Build.TYPE);
        builder.append("\nTIME               :").append(Build.TIME);
        builder.append("\nINCREMENTAL        :").append(Build.VERSION.INCREMENTAL);

        builder.append("\n_______ CUPCAKE-3 _______");
        // Read here and printed later under the DONUT heading.
        int betaInt = Build.VERSION.SDK_INT;
        builder.append("\nDISPLAY            :").append(Build.DISPLAY);    //修订版本列表

        //以下为1.6 新增
        builder.append("\n_______ DONUT-4 _______");
        builder.append("\nSDK_INT            :").append(betaInt);
        builder.append("\nMANUFACTURER       :").append(Build.MANUFACTURER);
        builder.append("\nBOOTLOADER         :").append(Build.BOOTLOADER);
        builder.append("\nCPU_ABI            :").append(Build.CPU_ABI);
        builder.append("\nCPU_ABI2           :").append(Build.CPU_ABI2);
        builder.append("\nHARDWARE           :").append(Build.HARDWARE);
        builder.append("\nUNKNOWN            :").append(Build.UNKNOWN);
        builder.append("\nCODENAME           :").append(Build.VERSION.CODENAME);

        //2.3
        builder.append("\n_______ GINGERBREAD-9 _______");
        // Guarded so that any exception only prints a stack trace and the rest of the report is
        // still logged.
        try {
            builder.append("\nSERIAL             :").append(Build.SERIAL);   //硬件序列号
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The whole report goes out in one log call, so its lines stay together.
        AppLogger.tag("DEVICES").log(builder.toString());
    }
}
