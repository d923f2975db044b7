package unnamed

/** State of a one-shot task the screens start (send, store, generate). */
abstract class RecoverTaskState

/** The task has been sent and is running; the screens disable their input meanwhile. */
object RecoverTaskSent : RecoverTaskState() {
    val INSTANCE: RecoverTaskSent get() = this
    val initial: RecoverTaskSent get() = this
}
