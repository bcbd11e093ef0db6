/*
 * Wraps a Retrofit response converter so that conversion failures and failed Result responses are
 * handled in one place. convert runs the delegate first. Unless the call carries IgnoreTip, it
 * passes a failed Result's code, message type and message to the registered ApiHandler. On any
 * exception it logs the error and substitutes the ErrorDataAdapter's stub, or null.
 */
package cn.garbevel.library.net.gson;

import android.text.TextUtils;

import app.common.CommonHelpers;

import cn.garbevel.common.xlog.xLog;
import cn.garbevel.library.net.NetLibary;
import cn.garbevel.library.net.bean.IgnoreTip;
import cn.garbevel.library.net.bean.Result;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 将 HTTP 请求返回的内容体 ResponseBody 转化为 Java Object，并自定义失败结果。
 */
public final class ErrorDataResponseConverter implements Converter {

    public final Converter delegate;
    public final Annotation[] annotations;
    public final Type type;
    public final Retrofit retrofit;

    @Override
    public final Object convert(Object value) {
        ResponseBody nvalue = (ResponseBody) value;
        Object response = null;
        try {
            response = delegate.convert(nvalue);
            //  检查是否设置了 @IgnoreTip 注解
            boolean isIgnoreTip = false;
            if (annotations != null && annotations.length > 0) {
                for (Annotation annotation : annotations) {
                    try {
                        // Matching is by simple name only, so an annotation called IgnoreTip from
                        // any package also counts.
                        String annotateName = annotation.annotationType().getSimpleName();
                        if (!TextUtils.isEmpty(annotateName) && IgnoreTip.class.getSimpleName().equals(annotateName)) {
                            isIgnoreTip = true;
                            break;
                        }
                    } catch (Exception exception) {
                        xLog.e("xng_net", "responseBodyConverter error -->" + exception.toString());
                    }
                }
            }
            //  交给 ApiHandler 处理 API 错误
            if (!isIgnoreTip && response instanceof Result && !((Result) response).isSuccess() && NetLibary.getInstance().getApiHandler() != null) {
                // Only failed Result responses reach the ApiHandler, and only when one is registered.
                // IgnoreTip skips this call but still returns the response.
                NetLibary.getInstance().getApiHandler().handleApiError(((Result) response).getCode(), ((Result) response).getMsgType(), ((Result) response).getMessage());
            }
        } catch (Exception e) {
            xLog.e("xng_net", CommonHelpers.newBuilderOf("Json covert error -->").append(e.toString()).toString());
            //  有 ErrorDataAdapter 时由其生成替代数据，否则返回 null
            if (NetLibary.getInstance().getErrorDataAdapter() != null) {
                // The adapter receives the declared type, the annotations, the Retrofit instance
                // and the same response body that was passed to convert.
                response = NetLibary.getInstance().getErrorDataAdapter().createErrorDataStub(type, annotations, retrofit, nvalue);
            } else {
                response = null;
            }
        }
        return response;
    }

    /**
     * Stores the delegate that does the actual parsing, along with the call's declared type,
     * annotations and Retrofit instance, which are used when building a stub.
     */
    public ErrorDataResponseConverter(Converter delegate, Annotation[] annotations, Type type, Retrofit retrofit) {
        this.delegate = delegate;
        this.annotations = annotations;
        this.type = type;
        this.retrofit = retrofit;
    }
}
