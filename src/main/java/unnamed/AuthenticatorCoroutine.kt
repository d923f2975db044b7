/*
 * Turns an authentication challenge into a retried request that carries a bearer token. It runs as
 * a suspending state machine, and the label field records where it resumes. A request whose
 * Requires-Auth header holds anything but true, in any case, is skipped. Otherwise it logs the
 * challenges parsed from WWW-Authenticate on a 401 or Proxy-Authenticate on a 407, then takes the
 * authenticator's mutex. While holding the mutex it awaits the authenticator's initialization and
 * then a token read from the token store. It then unlocks and returns a copy of the request with
 * an Authorization header, or null when no token is found.
 */
package unnamed

import java.io.EOFException
import java.util.ArrayList

import kotlin.Unit

class AuthenticatorCoroutine(
    @JvmField val request: hg6,
    @JvmField val authenticatorSource: TokenAuthenticator,
    completion: b81?
) : vj7(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Mutex kept across suspensions so every resumed state can unlock it; it is saved before each
     * suspension point.
     */
    @JvmField
    var lock: b25? = null

    /**
     * Authenticator kept across suspensions; it is cleared before the token wait because states
     * after 2 no longer read it.
     */
    @JvmField
    var authenticator: TokenAuthenticator? = null

    /**
     * Resume point: 0 starts, 1 follows taking the mutex, 2 follows initialization, 3 follows the
     * token wait; any other value throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds a fresh instance for the given completion and runs it from state 0; the scope
     * argument is only cast.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as fa1
        return (p(o1 as b81, scope) as AuthenticatorCoroutine).t(Unit)
    }

    override fun p(completion: b81, value: Any?): b81 =
        AuthenticatorCoroutine(request, authenticatorSource, completion)

    override fun t(o: Any?): Any? {
        val suspended = ga1.COROUTINE_SUSPENDED
        val state = label
        val response = request
        val held: b25?
        var owner: TokenAuthenticator? = null
        var result: Any? = null
        when (state) {
            0 -> {
                kh6.b(o)
                val requiresAuth = response.d.b("Requires-Auth")
                // A missing header lets authentication go ahead; only a present value that is not
                // true stops it.
                if (requiresAuth != null && !requiresAuth.toBoolean()) {
                    return null
                }
                val tree = ts7.a
                tree.g("Authenticating for response: $response")
                val headers = response.t
                // Only 401 and 407 have a challenge header; any other code gives an empty
                // challenge list.
                val headerName = when (response.r) {
                    401 -> "WWW-Authenticate"
                    407 -> "Proxy-Authenticate"
                    else -> null
                }
                val challenges: List<Any?> = if (headerName == null) {
                    emptyList()
                } else {
                    val list = ArrayList<Any?>()
                    val size = headers.size()
                    for (index in 0 until size) {
                        // Header names match ignoring case, and every matching header is parsed
                        // into the same list.
                        if (headerName.equals(headers.i(index), ignoreCase = true)) {
                            val buffer = tc0()
                            buffer.h0(headers.u(index))
                            try {
                                a73.b(buffer, list)
                            } catch (e: EOFException) {
                                np5.i(5, "Unable to parse challenge", e)
                            }
                        }
                    }
                    list
                }
                tree.g("Challenges: $challenges")
                val source = authenticatorSource
                val mutex = source.mutex
                // Fields are saved before trying the lock because a suspension here resumes in
                // state 1, which reads them back.
                lock = mutex
                authenticator = source
                label = 1
                if (mutex.d(null, this) === suspended) {
                    return suspended
                }
                held = mutex
                owner = source
            }
            // Resumed after the mutex was acquired; the saved fields restore the locals lost at
            // suspension.
            1 -> {
                owner = authenticator
                held = lock
                kh6.b(o)
            }
            2 -> {
                owner = authenticator
                held = lock
                // From state 2 on the mutex is held, so a failed resumption unlocks it before
                // rethrowing.
                try {
                    kh6.b(o)
                } catch (e: Throwable) {
                    (held as e25).f(null)
                    throw e
                }
            }
            3 -> {
                held = lock
                try {
                    kh6.b(o)
                    result = o
                } catch (e: Throwable) {
                    (held as e25).f(null)
                    throw e
                }
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // The lock is held from here on and released on every way out
        if (state <= 1) {
            try {
                // Initialization is awaited while holding the mutex, so other callers wait until
                // it finishes.
                val initialization = owner!!.initialization
                lock = held
                authenticator = owner
                label = 2
                if (initialization.z(this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                (held as e25).f(null)
                throw e
            }
        }
        if (state <= 2) {
            try {
                val tokens = ab0.y(owner!!.tokenStore.tokens, v78.c)
                val tokenFlow = a78(tokens, 0)
                lock = held
                authenticator = null
                label = 3
                result = i58.C(tokenFlow, this)
                if (result === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                (held as e25).f(null)
                throw e
            }
        }
        val token: String? = try {
            (result as AuthToken?)?.accessToken
        } catch (e: Throwable) {
            (held as e25).f(null)
            throw e
        }
        (held as e25).f(null)
        if (token != null) {
            val builder = response.d.c()
            // Example: token abc gives the header Authorization: Bearer abc on a copy of the
            // original request.
            builder.I("Authorization", "Bearer " + token)
            return builder.t()
        }
        return null
    }

}
