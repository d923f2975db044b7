package unnamed

/**
 * Back gesture handler: [kind] 0 starts the gesture on the last enabled callback,
 * any other kind reports the gesture's progress.
 */
class BackEventLambda(
    val owner: BackCallbackRegistry,
    val kind: Int,
) : Function1<r30, Unit> {

    override fun invoke(backEvent: r30) {
        when (kind) {
            0 -> {
                val newActiveCallback = owner.onBackPressedCallbacks.findLast { it.isEnabled }
                // A gesture already holding activeCallback is cancelled before the new one starts,
                // so only one callback follows a gesture at a time.
                if (owner.activeCallback != null) {
                    owner.cancelBackProgress()
                }
                owner.activeCallback = newActiveCallback
                newActiveCallback?.handleOnBackStarted(backEvent)
            }

            else -> {
                // Progress goes to the callback that started the gesture, else to the last enabled
                // one, or nowhere.
                val callback =
                    owner.activeCallback ?: owner.onBackPressedCallbacks.findLast { it.isEnabled }
                callback?.handleOnBackProgressed(backEvent)
            }
        }
    }
}
