package unnamed

import java.util.concurrent.CancellationException

/**
 * Waits on [awaitable] and then sets the state to [newValue], also when the wait is cancelled or fails.
 */
class ValueSetterLambda<T>(
    private val awaitable: Awaitable,
    private val newValue: T
) {
    suspend operator fun invoke(state: MutableState2<T>) {
        try {
            awaitable.await()
        } catch (e: CancellationException) {
        } finally {
            // The value is set whatever the wait does; cancellation is swallowed, while other
            // failures propagate after setting.
            state.setValue(newValue)
        }
    }
}
