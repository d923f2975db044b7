package unnamed

/** Failures the use cases return when stored settings or input are missing. */
object ErrorFactory2 {
    fun create(message: String): Throwable = IllegalStateException(message)

    fun <T> failure(message: String): Result<T> = Result.failure(create(message))

    fun <T> failureResult(message: String): Result<T> = failure(message)

    fun <T> failureOf(message: String): Result<T> = failure(message)
}

typealias ErrorFactory = ErrorFactory2

object ResultOf {
    fun <T> error(message: String): Result<T> = ErrorFactory2.failure(message)
}

fun <T> failureResult(message: String): Result<T> = ErrorFactory2.failure(message)
