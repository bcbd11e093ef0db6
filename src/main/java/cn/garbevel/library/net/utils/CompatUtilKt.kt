/*
 * Rebuilds a multipart request before sending it. Each part loses its Content-Transfer-Encoding
 * header, and parts whose content type does not contain text/plain are wrapped so they report no
 * length. The request is then posted with longer timeouts.
 */
@file:JvmName("CompatUtilKt")

package cn.garbevel.library.net.utils

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import java.util.concurrent.TimeUnit

/**
 * The wrapper forwards the type and the bytes but keeps RequestBody's default contentLength() of
 * -1 (unknown), so the delegate's length is never reported.
 */
fun stripLength(delegate: RequestBody): RequestBody {
    return object : RequestBody() {
        override fun contentType(): MediaType? {
            return delegate.contentType()
        }

        override fun writeTo(sink: BufferedSink) {
            delegate.writeTo(sink)
        }
    }
}

fun handMultiPart(
    body: MultipartBody,

    chain: Interceptor.Chain,
    newBuilder: Request.Builder
): Response {
    // A fresh builder makes its own boundary, and only the parts and the multipart type are
    // carried over.
    val builder = MultipartBody.Builder()
    body.parts.forEach { request ->
        if (request.body.contentType()?.toString()?.contains("text/plain") == true) {
            builder.addPart(
                MultipartBody.Part.create(
                    request.headers?.newBuilder()?.removeAll("Content-Transfer-Encoding")?.build(),
                    request.body
                )
            )
        } else {
            builder.addPart(
                MultipartBody.Part.create(
                    request.headers?.newBuilder()?.removeAll("Content-Transfer-Encoding")?.build(),
                    stripLength(request.body)
                )
            )
        }
    }
    builder.setType(body.type)
    // These timeouts apply to this call only: 30 s to connect, and 2 min each to read and write.
    return chain.withConnectTimeout(30, TimeUnit.SECONDS)
        .withReadTimeout(2, TimeUnit.MINUTES).withWriteTimeout(2, TimeUnit.MINUTES)
        .proceed(newBuilder.post(builder.build()).build())
}
