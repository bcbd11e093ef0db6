/*
 * Static helpers that gather device, app and session details for network requests and keep them in
 * static fields. getPublicParam combines many of these helpers into one shared JSON object of
 * common request parameters. packUserAgent combines others into a user-agent string limited to
 * printable ASCII. Both keep their result until it is rebuilt or refreshed. Several lookups read
 * the context held by NetLibary.getInstance(), so that context must be set before they return real
 * values. Many failures are logged or swallowed and turned into fallbacks such as empty strings,
 * null or fixed defaults.
 */
package cn.garbevel.library.net.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.NetLibary;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONObject;

public class Util {
   /**
    * Lazy caches in which an empty string means not yet computed; once set, no method here clears
    * them.
    */
   private static String SESSIONID = "";
   private static String DEVICEID = "";
   private static String USERAGENT = "";
   private static String resolution = "";

   /**
    * Shared request-parameter object built by getPublicParam; needRefreshParam forces the next
    * call to rebuild it.
    */
   private static JSONObject PUBLIC_PARAM;
   private static boolean needRefreshParam;

   /**
    * The one-argument URLEncoder.encode turns spaces into '+' and leaves '*' alone, so '*' is
    * escaped here; for example "a b*" becomes "a+b%2A".
    */
   public static String URLEncode(final String s) {
      return URLEncoder.encode(s).replace("*", "%2A");
   }

   /**
    * Hex of a random 64-bit value without leading zeros, so its length varies; a negative value
    * such as -1 prints in two's-complement form as "ffffffffffffffff".
    */
   public static String get64Long() {
      try {
         return Long.toHexString(new Random().nextLong());
      } catch (Exception e) {
         return "";
      }
   }

   public static String getAndroidId(Context context) {
      return Settings.System.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

   }

   /**
    * Falls back to 1 when the package lookup throws, including when NetLibary has no context yet.
    */
   public static int getAppVersionCode() {
      try {
         Context context = NetLibary.getInstance().getContext();
         return context.getPackageManager().getPackageInfo(NetLibary.getInstance().getContext().getPackageName(), 0).versionCode;
      } catch (Exception e) {
         xLog.e("xng_net", e.toString());
      }

      return 1;
   }

   /**
    * Falls back to "1.0.0" on any failure of the lookup.
    */
   public static String getAppVersionName() {
      try {
         Context context = NetLibary.getInstance().getContext();
         return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (Exception e) {
         xLog.e("xng_net", e.toString());
      }

      return "1.0.0";
   }

   /**
    * Whole seconds since the epoch, truncated; for example 5999 ms gives 5. getCurrentTimeStamp
    * returns the decimal string of the same value.
    */
   public static synchronized int getCurrentTimeSecond() {
      return (int) (System.currentTimeMillis() / 1000L);
   }

   public static synchronized String getCurrentTimeStamp() {
      return String.valueOf(getCurrentTimeSecond());
   }


   /**
    * Walks every interface and address in enumeration order and returns the first IPv4 address
    * that is neither loopback nor link-local; returns null when none is found or the enumeration
    * throws.
    */
   public static String getDeviceIpAddress() {

      try {
         List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
         for (NetworkInterface intf : interfaces) {
            List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
            for (InetAddress addr : addrs) {
               if (!addr.isLinkLocalAddress() && !addr.isLoopbackAddress()) {
                  if (addr instanceof Inet4Address) {
                     return addr.getHostAddress();
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   /**
    * Returns the Wi-Fi MAC only when ACCESS_FINE_LOCATION is granted; otherwise, or on any
    * exception, returns null.
    */
   public static String getDeviceMacAddress(Context mContext) {
      try {
         WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
         WifiInfo wifiInfo = wifiManager.getConnectionInfo();
         if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return wifiInfo.getMacAddress();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }

   @SuppressLint("MissingPermission")
   public static String getDevicesId() {
      // Once resolved, the id is served from memory without touching preferences.
      if (!TextUtils.isEmpty(DEVICEID)) {
         return DEVICEID;
      }

      try {
         Context context = NetLibary.getInstance().getContext();
         if (context != null) {
            // The id is stored under DEVICEID in the private xng_net preferences so it stays the
            // same across restarts.
            SharedPreferences preferences = NetLibary.getInstance().getContext().getSharedPreferences("xng_net", Context.MODE_PRIVATE);

            DEVICEID = preferences.getString("DEVICEID", "");

            // First use only: reads the system ANDROID_ID, falls back to a random id from getUUId
            // when that comes back empty, then stores the result.
            if (TextUtils.isEmpty(DEVICEID)) {
               if (((TextUtils.isEmpty(DEVICEID = Settings.System.getString(NetLibary.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID))) || DEVICEID.equals("9774d56d682e549c")) && TextUtils.isEmpty(DEVICEID)) {
                  DEVICEID = getUUId();
               }

               preferences.edit().putString("DEVICEID", DEVICEID).apply();
            }
         }
      } catch (Exception e) {
         xLog.e("xng_net", e.toString());
      }

      // Empty when NetLibary has no context yet; an empty result is not cached, so a later call
      // tries again.
      return DEVICEID;
   }

   /**
    * URL-encoded Build.MODEL, so a model "Model X1" yields "Model+X1".
    */
   public static String getDevicesModel() {
      return URLEncode(getDevicesName());
   }

   public static String getDevicesName() {
      try {
         return Build.MODEL;
      } catch (Exception e) {
         return "unknown";
      }
   }

   public static String getDevicesOS() {
      try {
         return Build.DISPLAY;
      } catch (Exception e) {
         return "unknown";
      }
   }

   /**
    * Returns "" when the device id is null or the call throws; any exception is logged.
    */
   public static String getIMEI(Context context) {
      try {
         @SuppressLint("MissingPermission") String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
         return imei != null ? imei : "";

      } catch (Exception e) {
         xLog.e("xng_net", e.toString());
         return "";
      }
   }


   /**
    * Matches Process.myPid() against the running-process list; null if the list is null or has no
    * match.
    */
   private static String getProcessName(Context context) {
      ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
      if (processInfoList == null) {
         return null;
      }
      for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
         if (processInfo.pid == Process.myPid() && processInfo.processName != null) {
            return processInfo.processName;
         }
      }
      return null;
   }

   /**
    * Builds the object only when it is missing or a refresh was requested, so later calls return
    * the same instance with its first values; for example the network type stays unchanged until
    * setNeedRefreshParam(true).
    */
   public static JSONObject getPublicParam() {
      try {
         if (needRefreshParam || PUBLIC_PARAM == null) {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("app_version", getAppVersionName());
            jSONObject.put("channel", NetLibary.getChannel());
            jSONObject.put("device", getDevicesModel().toLowerCase());
            jSONObject.put("brand", Build.BRAND);
            jSONObject.put("net", NetworkUtil.getNetworkType());
            jSONObject.put("os_version", Build.VERSION.RELEASE);
            jSONObject.put("resolution", getScreenSize());
            jSONObject.put("pf", "5");
            jSONObject.put("uid", getDevicesId());
            jSONObject.put("imei", getIMEI(NetLibary.getInstance().getContext()));
            jSONObject.put("android_id", getAndroidId(NetLibary.getInstance().getContext()));
            jSONObject.put("oa_id", NetLibary.getOaid());
            jSONObject.put("session_id", getSessiId());
            jSONObject.put("product", NetLibary.getProduct());
            PUBLIC_PARAM = jSONObject;
            needRefreshParam = false;
         }
         // Runs on every call, so any "ext" or "page" key put into the shared object is removed
         // before the object is returned again.
         PUBLIC_PARAM.remove("ext");
         PUBLIC_PARAM.remove("page");
      } catch (Exception e) {
         // If building fails partway, PUBLIC_PARAM keeps its earlier value, which is null on the
         // first attempt.
         xLog.e("xng_net", e.toString());
      }

      return PUBLIC_PARAM;
   }

   /**
    * Current UTC time in the RFC 1123 form used by HTTP Date headers, with English day and month
    * names; "" if formatting throws.
    */
   public static String getRFC1123() {
      String format = "";

      try {
         DateTimeFormatter formatter = DateTimeFormat.forPattern("E, dd MMM yyyy HH:mm:ss 'GMT'").withLocale(Locale.US);
         DateTime dateTime = new DateTime(DateTimeZone.UTC);
         format = formatter.print(dateTime);
         return format;
      } catch (Exception e) {
         return format;
      }
   }

   /**
    * Caches "width*height" in pixels of the default display, for example "1080*2340"; returns ""
    * without caching when NetLibary has no context.
    */
   public static String getScreenSize() {
      if (!TextUtils.isEmpty(resolution)) {
         return resolution;
      }

      if (NetLibary.getInstance().getContext() == null) {
         return "";
      }

      WindowManager windowManager = (WindowManager) NetLibary.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE);
      DisplayMetrics displayMetrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(displayMetrics);
      return resolution = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
   }

   /**
    * One random id per process lifetime, created on the first call.
    */
   public static String getSessiId() {
      if (!TextUtils.isEmpty(SESSIONID)) {
         return SESSIONID;
      }

      return SESSIONID = getUUId();
   }

   /**
    * Language and country joined with '-', for example "en-US"; an empty country gives "en-".
    */
   public static String getSystemLanguage() {
      try {
         return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
      } catch (Exception e) {
         return "unknown";
      }
   }

   /**
    * 32 lowercase hex characters from a random UUID with its dashes removed; URLEncode leaves them
    * unchanged.
    */
   public static String getUUId() {
      return URLEncode(UUID.randomUUID().toString().replaceAll("-", "").toLowerCase());
   }

   /**
    * True when this process's name equals the package name, and also when there is no application
    * context or the check throws; false when the process name cannot be found.
    */
   public static boolean isMainProcess(Context context) {
      try {
         Context application = context.getApplicationContext();
         if (application != null) {
            return application.getPackageName().equals(getProcessName(application));
         }
      } catch (Exception e) {
         xLog.e("xng_net", e.toString());
      }

      return true;
   }

   /**
    * Returns "" for a null or empty map or when conversion throws; otherwise returns the map's
    * JSON text.
    */
   public static <T> String mapToJson(Map<String, T> map) {
      String str = "";
      if (map != null) {
         try {
            if (!map.isEmpty()) {
               return new JSONObject(map).toString();
            }
         } catch (Exception e) {
            return str;
         }
      }

      return str;
   }

   /**
    * Built once and then cached, in the form "product/version (android: release ; brand:model;
    * display; lang-COUNTRY)".
    */
   public static String packUserAgent() {
      String release;
      String brand = "";

      if (!TextUtils.isEmpty(USERAGENT)) {
         return USERAGENT;
      }

      try {
         brand = Build.BRAND;
         release = Build.VERSION.RELEASE;
      } catch (Exception e) {
         release = "";
         xLog.e("xng_net", e.toString());
      }

      StringBuffer stringBuffer = new StringBuffer("");
      stringBuffer.append(NetLibary.getProduct());
      stringBuffer.append("/");
      stringBuffer.append(getAppVersionName());
      stringBuffer.append(" (android: ");
      stringBuffer.append(release);
      stringBuffer.append(" ; ");
      stringBuffer.append(brand);
      stringBuffer.append(":");
      stringBuffer.append(getDevicesModel());
      stringBuffer.append("; ");
      stringBuffer.append(getDevicesOS());
      stringBuffer.append("; ");
      stringBuffer.append(getSystemLanguage());
      stringBuffer.append(")");

      // The result holds only printable ASCII plus tab: CJK ideographs, then control characters
      // other than tab and every character from 0x7F up, become '0'. replace(char, char) keeps the
      // length, so the loop bound stays valid; for example "a\nb" becomes "a0b".
      String replaceCn = replaceCn(stringBuffer.toString());
      int length = replaceCn.length();
      for (int i = 0; i < length; i++) {
         char ch = replaceCn.charAt(i);
         if ((ch <= 31 && ch != 9) || ch >= '\u007f') {
            replaceCn = replaceCn.replace(ch, '0');
         }
      }
      USERAGENT = replaceCn;

      return replaceCn;
   }

   /**
    * Replaces each character in the range U+4E00 to U+9FA5 with '0'.
    */
   public static String replaceCn(String str) {
      return str.replaceAll("[一-龥]", "0");
   }

   /**
    * Only sets the flag; getPublicParam rebuilds on its next call.
    */
   public static void setNeedRefreshParam(boolean refresh) {
      needRefreshParam = refresh;
   }
}
