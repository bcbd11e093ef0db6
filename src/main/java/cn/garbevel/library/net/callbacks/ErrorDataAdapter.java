/*
 * Callback that builds placeholder data when a response body cannot be converted, plus a test for
 * telling such placeholder objects apart.
 */
package cn.garbevel.library.net.callbacks;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public interface ErrorDataAdapter {

    boolean isErrorDataStub(Object data);

    /**
     * 创建ErrorData
     */
    Object createErrorDataStub(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit,
            ResponseBody e);
}
