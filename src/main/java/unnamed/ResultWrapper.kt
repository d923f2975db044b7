/*
 * Lets ApiService methods declared as returning Call<ResultWrapper<T>> hand back failures as
 * values. ResultCallAdapterFactory recognises that return type and gives Retrofit the inner body
 * type to decode. ResultCall then wraps the real call and turns each reply into Success or Failure
 * through wrap. Every result reaches the caller as a successful Response that carries the wrapper.
 * toResult and getOrThrow turn the wrapper into Kotlin's Result or into a thrown exception.
 */
package unnamed

import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Outcome of an ApiService call: the decoded body, or the failure. A non-2xx reply fails with an
 * ApiException; a transport error fails with its own exception.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val value: T) : ResultWrapper<T>()

    data class Failure(val exception: Throwable) : ResultWrapper<Nothing>()

    fun toResult(): Result<T> = when (this) {
        is Success -> Result.success(value)
        is Failure -> Result.failure(exception)
    }

    fun getOrThrow(): T = toResult().getOrThrow()
}

/** A non-2xx reply: its status code and error body text; its message is the body's own, as ApiErrorParser reads it. */
class ApiException(
    val code: Int,
    val errorBody: String?,
) : IOException(ApiErrorParser(Moshi.Builder().build()).message(errorBody))

/** Lets ApiService methods return ResultWrapper<T>: the call never throws, it answers a Failure. */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for any return type that is
        // not a parameterized Call.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val wrapperType = getParameterUpperBound(0, returnType)
        if (getRawType(wrapperType) != ResultWrapper::class.java || wrapperType !is ParameterizedType) return null
        // For Call<ResultWrapper<User>>, bodyType is User; responseType hands User to the
        // converter, so the body is decoded as the bare type.
        val bodyType = getParameterUpperBound(0, wrapperType)
        return object : CallAdapter<Any, Call<ResultWrapper<Any>>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<ResultWrapper<Any>> = ResultCall(call, bodyType)
        }
    }
}

class ResultCall<T : Any>(
    private val delegate: Call<T>,
    private val bodyType: Type,
) : Call<ResultWrapper<T>> {
    @Suppress("UNCHECKED_CAST")
    private fun wrap(response: Response<T>): ResultWrapper<T> {
        // A non-2xx reply reads the error body text here, so the ApiException keeps both the
        // status code and the body.
        if (!response.isSuccessful) {
            return ResultWrapper.Failure(ApiException(response.code(), response.errorBody()?.string()))
        }
        // An empty reply (204) stands for Unit.
        val body = response.body() ?: (if (bodyType == Unit::class.java) Unit as T else null)
        // Take a 204 for Call<ResultWrapper<Unit>>: it becomes Success(Unit). A null body for any
        // other type becomes a Failure with "Empty body".
        return if (body != null) ResultWrapper.Success(body) else ResultWrapper.Failure(IOException("Empty body"))
    }

    override fun enqueue(callback: Callback<ResultWrapper<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The wrapped value always goes through onResponse inside Response.success, so
                // callers never receive onFailure.
                callback.onResponse(this@ResultCall, Response.success(wrap(response)))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A transport error is reported as a Failure through onResponse rather than as a
                // callback failure.
                callback.onResponse(this@ResultCall, Response.success(ResultWrapper.Failure(t)))
            }
        })
    }

    /**
     * Only IOException from the synchronous call becomes a Failure; other throwables propagate to
     * the caller.
     */
    override fun execute(): Response<ResultWrapper<T>> =
        Response.success(try { wrap(delegate.execute()) } catch (e: IOException) { ResultWrapper.Failure(e) })

    /**
     * A clone wraps the delegate's clone and keeps bodyType, so the copy still maps an empty Unit
     * reply.
     */
    override fun clone(): Call<ResultWrapper<T>> = ResultCall(delegate.clone(), bodyType)
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
