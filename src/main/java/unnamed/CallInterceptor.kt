package unnamed

import okhttp3.Call
import okhttp3.Request

/** An OkHttp call factory that hands each request to intercept. */
interface CallInterceptor : Call.Factory {
    fun intercept(request: HttpRequest): HttpCall

    override fun newCall(request: Request): Call = intercept(request)
}
