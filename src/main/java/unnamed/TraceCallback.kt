/*
 * Runs one of two behaviours chosen by variant. Variant 0 draws a layer for a scope when the
 * subject lambda returns true, mirrored when enabled. Any other variant takes a throwable, stores
 * a uo8 code into the subject, and, when enabled with a method name, ends an async trace section.
 */
package unnamed

import android.os.Build
import android.os.Trace

class TraceCallback(
    private val variant: Int,
    private val subject: Any?,
    private val argument: Any?,
    private val owner: Any?,
    private val enabled: Boolean
) : (Any?) -> Unit {

    /**
     * Each cast assumes the types the chosen variant expects and throws ClassCastException
     * otherwise.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val scope = value as i14
                scope.b()
                if ((subject as () -> Boolean)()) {
                    val painterState = owner as j90
                    val layer = argument as zg
                    if (enabled) {
                        // Draw mirrored horizontally around the center.
                        val drawScope = scope.d
                        val center = drawScope.X()
                        val drawContext = drawScope.e
                        // The size read here is restored in the finally block, so the transform is
                        // undone even if drawing throws.
                        val previousSize = drawContext.G()
                        drawContext.x().o()
                        try {
                            (drawContext.e as gs8).O(-1.0f, 1.0f, center)
                            w12.L(scope, layer, painterState)
                        } finally {
                            g35.t(drawContext, previousSize)
                        }
                    } else {
                        w12.L(scope, layer, painterState)
                    }
                }
            }
            else -> {
                val throwable = value as Throwable
                // compareAndSet only changes c while it still holds -0x100, so once one uo8 code
                // is stored, later ones are dropped.
                if (throwable is uo8) {
                    (subject as ec4).c.compareAndSet(
                        -0x100,
                        throwable.d
                    )
                }
                if (enabled) {
                    val methodName = argument as String?
                    if (methodName != null) {
                        val wrapper = owner as ep8
                        // The cookie comes from wrapper.a's hash code, so the same wrapped object
                        // always yields the same cookie.
                        val cookie = wrapper.a.hashCode()

                        if (Build.VERSION.SDK_INT >= 29) {
                            yu7.b(cookie, id4.B(methodName))
                        } else {
                            val tag = id4.B(methodName)
                            try {
                                if (id4.e == null) {
                                    // Below API 29, Trace.asyncTraceEnd(long, String, int) is
                                    // looked up by reflection once and cached in id4.e for later
                                    // calls.
                                    id4.e = Trace::class.java.getMethod(
                                        "asyncTraceEnd", *arrayOf<Class<*>>(
                                            Long::class.javaPrimitiveType!!,
                                            String::class.java,
                                            Int::class.javaPrimitiveType!!
                                        )
                                    )
                                }
                                id4.e.invoke(
                                    null,
                                    id4.b,
                                    tag,
                                    cookie
                                )
                            } catch (exception: java.lang.Exception) {
                                // Any lookup or invoke failure is passed to id4.s rather than
                                // thrown, so the callback still completes.
                                id4.s("asyncTraceEnd", exception)
                            }
                        }
                    }
                }
            }
        }
    }
}
