/*
 * Reports an authentication challenge to the registered ApiHandler as an expired login and tells
 * OkHttp to give up on the request.
 */
package cn.garbevel.library.net;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * 认证失败时通知登录过期，不重试请求
 */
final public class LoginAuthenticator implements Authenticator {
  public final static LoginAuthenticator INSTANCE = new LoginAuthenticator();

  private LoginAuthenticator() {
    super();
  }

  @Override
  public final Request authenticate(Route route, Response response) {
    if(HttpClientUtil.ZERO_VALUE==0) {
      NetLibary.getInstance().getApiHandler().isLoginExpired();
    }
    // Returning null makes OkHttp stop and hand the challenge response to the caller without
    // retrying.
    return null;
  }
}
