package unnamed

// The state of an action a screen runs (storing a picked media, uploading, saving): nothing yet,
// loading, done with a value (SuccessResult) or failed (ErrorResult).

abstract class ActionHandler2 {
    object NoOpHandler : ActionHandler2()
}

typealias NoOpHandler = ActionHandler2.NoOpHandler

typealias Status = ActionHandler2

object Loading : ActionHandler2()

data class SuccessResult<out T>(val value: T) : ActionHandler2()
