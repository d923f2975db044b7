/*
 * Forwards each intercepted request to an HttpClient's newCall. For kind 0, 1 or 2 the client is
 * read from a LazyValue target on every call; for any other kind the target itself is the client,
 * and a mismatched target type fails with a ClassCastException only when intercept runs.
 */
package unnamed

class DelegatingInterceptor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : CallInterceptor {

    override fun intercept(request: HttpRequest): HttpCall =
        when (kind) {
            0 -> ((target as LazyValue).get() as HttpClient).newCall(request)
            1 -> ((target as LazyValue).get() as HttpClient).newCall(request)
            2 -> ((target as LazyValue).get() as HttpClient).newCall(request)
            else -> (target as HttpClient).newCall(request)
        }
}
