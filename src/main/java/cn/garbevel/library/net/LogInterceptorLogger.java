/*
 * Forwards each OkHttp logging line to both Android Log and xLog under one tag, choosing the level
 * and a REQUEST or RESPONSE prefix from the shape of the line.
 */
package cn.garbevel.library.net;

import android.util.Log;

import cn.garbevel.common.xlog.xLog;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * okhttp3打印日志时，转调 Log 和 xLog 打印
 */
final public class LogInterceptorLogger implements HttpLoggingInterceptor.Logger {
  public final static LogInterceptorLogger INSTANCE = new LogInterceptorLogger();

  private static final String DEFAULT_TAG = "===OkHttp===";

  private LogInterceptorLogger() {
    super();
  }

  @Override
  public final void log(String message) {
    if(HttpClientUtil.ZERO_VALUE==0) {
      // HttpLoggingInterceptor starts its request and response header lines with these arrows;
      // they are logged as warnings.
      if (message.startsWith("-->") || message.startsWith("<--")) {
        Log.w(DEFAULT_TAG, message);
        xLog.w(DEFAULT_TAG, message);
      } else if (message.startsWith("{") && message.endsWith("}")){
        // Plain substring checks on brace-wrapped lines: {"ret":1} is logged as RESPONSE at warn
        // level, while {"name":"a"} is logged as REQUEST at info level.
        if (message.contains("ErrorCode") || message.contains("ret")) {
          Log.w(DEFAULT_TAG, String.format(">>>>RESPONSE:%s", message));
          xLog.w(DEFAULT_TAG, String.format(">>>>RESPONSE:%s", message));
        } else {
          Log.i(DEFAULT_TAG, String.format(">>>>REQUEST:%s", message));
          xLog.i(DEFAULT_TAG, String.format(">>>>REQUEST:%s", message));
        }
      } else {
        Log.v(DEFAULT_TAG, message);
        xLog.v(DEFAULT_TAG, message);
      }
    }
  }
}
