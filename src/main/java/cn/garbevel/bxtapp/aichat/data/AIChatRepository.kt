/*
 * Gives the chat screen its data calls, passing the Retrofit calls through optionalExtractor and
 * running the streaming send on its own OkHttp request. sendMsgStream posts the request as JSON,
 * enqueues it and hands each non-empty response line, with any data: prefix removed, to a
 * StreamCallBack. The returned Call lets the caller stop the stream, and a cancel while reading
 * ends it without an error callback.
 */
package cn.garbevel.bxtapp.aichat.data

import cn.garbevel.bxtapp.aichat.net.StreamHttpUtil
import cn.garbevel.library.net.Config
import cn.garbevel.library.net.rxjava.optionalExtractor
import com.app.base.data.DataContext
import com.app.base.data.api.ApiHelper
import com.blankj.utilcode.util.GsonUtils
import dagger.hilt.android.scopes.ActivityScoped
import app.log.AppLogger
import java.io.BufferedReader
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

@ActivityScoped
class AIChatRepository @Inject constructor(
    private val chatApi: AIChatApi,
) {

    /**
     * Both methods are invoked from OkHttp's enqueue callback, on a background thread rather than
     * the main thread.
     */
    interface StreamCallBack {
        fun onStreamLine(result: String)
        fun onStreamError(error: String)
    }

    fun sendMsg(request: AIChatSendPostRequest) =
        chatApi.sendMsg(request).optionalExtractor()

    fun sendMsgStream(request: AIChatSendPostRequest, callback: StreamCallBack): Call {
        // The path is appended directly, so baseApiUrl() must end with a slash for the URL to be
        // valid.
        val url = DataContext.baseApiUrl() + "aimoss/chat/create_chat_stream"
        val requestParameters = GsonUtils.toJson(request)
        val requestBody = RequestBody.create(Config.MEDIA_TYPE_TEXT, requestParameters)
        val request = Request.Builder()
            .url(url)
            .addHeader("Cache-control", "no-cache")
            .post(requestBody)
            .build()
        val call = StreamHttpUtil.httpClientBuilder.build().newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AppLogger.log("this===response onFailure:$e")
                callback.onStreamError(e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    AppLogger.log("this===response.isSuccessful")
                    response.body?.let {
                        val streamReader = BufferedReader(it.charStream())
                        try {
                            // readLine blocks until the next line arrives and returns null only
                            // when the server closes the stream, which ends the loop.
                            var line: String? = streamReader.readLine()
                            while (line != null) {
                                if (line.isNotEmpty()) {
                                    // For example, "data: {x}" and "data:{x}" both become "{x}",
                                    // while a line without the prefix, such as "event: end",
                                    // passes through unchanged.
                                    var result = line
                                    // Drop the event-stream "data:" prefix and the one space that
                                    // may follow it
                                    if (result.startsWith("data:")) result =
                                        result.substring(5).removePrefix(" ")
                                    callback.onStreamLine(result)
                                }
                                line = streamReader.readLine()
                            }
                        } catch (e: IOException) {
                            // A dropped connection ends the stream with an error; a cancel by the
                            // caller ends it quietly.
                            if (!call.isCanceled()) callback.onStreamError(e.toString())
                        } finally {
                            // Closing the reader also closes the response body's stream, which
                            // runs on every path, including after an error.
                            streamReader.close()
                        }
                    }
                } else {
                    // An expired-auth response reports nothing to the callback, so the caller gets
                    // neither lines nor an error.
                    if (response.code == ApiHelper.CODE_AUTHENTICATION_EXPIRED) return
                    // Any other non-2xx response reports its status message, falling back to
                    // "error".
                    callback.onStreamError(response.message ?: "error")
                }
            }
        })
        // Cancelling this call makes the pending readLine throw, and that exception is swallowed
        // because isCanceled is true.
        return call
    }

    fun loadMsg(request: AIChatLoadMsgPostRequest) =
        chatApi.loadMsg(request).optionalExtractor()

    fun delMsg(request: AIChatDelMsgPostRequest) =
        chatApi.delMsg(request).optionalExtractor()

    /**
     * Sends the single-entry body {"ty": ty}.
     */
    fun deleteSessionMessages(ty: Int) =
        chatApi.deleteSessionMessages(mapOf("ty" to ty)).optionalExtractor()
}
