/*
 * Defines callbacks for HTTP/2 stream events: stream resets, data frames, and request and response
 * headers. NONE is one shared listener that ignores all of these.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface Http2Listener {

    fun rstStream(streamId: Int, errorCode: ErrorCode)

    fun data(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    companion object {
        @JvmField
        val NONE: Http2Listener = NoOpListener()

        // Accepts every stream and discards any data sent on it.
        private class NoOpListener : Http2Listener {

            override fun rstStream(streamId: Int, errorCode: ErrorCode) = Unit

            // Skipping exactly byteCount bytes moves the source past this frame's payload, so the
            // next frame is read from the right position.
            override fun data(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean = true.also { source.skip(byteCount.toLong()) }

            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean = true

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean = true
        }
    }
}
