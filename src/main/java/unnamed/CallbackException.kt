/*
 * RuntimeException pairing a mu2 callbackName with the wrapped cause.
 */
package unnamed

public class CallbackException(
    public val callbackName: mu2,
    override val cause: Throwable,
) : RuntimeException(cause)
