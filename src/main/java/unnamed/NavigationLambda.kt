/*
 * One function object serves several navigation callbacks, and the index fixed at construction
 * picks which body runs. Indices 1 and 3 and any index not matched build a 500-millisecond enter
 * transition with the standard easing. Indices 2 and 4 build the matching exit transition. Index 0
 * and index 5 only cast their argument and return Unit, while 6 sets a deep-link URI pattern.
 */
package unnamed

public class NavigationLambda(val index: Int) : Function1<Any?, Any?> {
    /**
     * A fresh tween spec is built on each call; nothing is cached between invocations.
     */
    override fun invoke(value: Any?): Any? = when (index) {
        0 -> {
            // A wrong argument type throws ClassCastException here; otherwise nothing happens.
            value as NavEvent
            Unit
        }
        1 -> (value as TransitionScope<*>).enterTransition(
            ComposeUtils.newTweenSpec(
                duration = 500,
                easing = Easings.standard
            )
        )
        2 -> (value as TransitionScope<*>).exitTransition(
            ComposeUtils.newTweenSpec(
                duration = 500,
                easing = Easings.standard
            )
        )
        3 -> (value as TransitionScope<*>).enterTransition(
            ComposeUtils.newTweenSpec(
                duration = 500,
                easing = Easings.standard
            )
        )
        4 -> (value as TransitionScope<*>).exitTransition(
            ComposeUtils.newTweenSpec(
                duration = 500,
                easing = Easings.standard
            )
        )
        5 -> {
            value as NavEntry
            Unit
        }
        6 -> {
            (value as DeepLinkSpec).uriPattern = "https://deeplink.example/email/verify/{token}"
            Unit
        }
        else -> (value as TransitionScope<*>).enterTransition(
            ComposeUtils.newTweenSpec(
                duration = 500,
                easing = Easings.standard
            )
        )
    }
}
