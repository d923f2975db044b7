package unnamed

// The glue dispatchers (one function reference or lambda serving many app callbacks, picked by
// kind) under the base their constructors name.

/** kotlin.jvm.internal function reference: arity, flags, owner, receiver, name, signature. */
typealias FunctionReferenceBase2 = FunctionReferenceBase
typealias gw2 = FunctionReferenceBase

/** The API request [widx] on [u] with [v] (runApiRequest), as a call RequestExecutor runs. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ApiRequestContinuation(u: Any?, v: Any?, completion: Any?, widx: Int): suspend () -> ResultWrapper<Any?> =
    { runApiRequest(widx, u, v) as ResultWrapper<Any?> }
