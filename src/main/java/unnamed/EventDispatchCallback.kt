package unnamed

/**
 * The owner is shared by both kinds: it receives the event, or supplies the scope and the job's
 * input.
 */
class EventDispatchCallback(
  val owner: EventEmitter,
  val kind: Int,
) : kotlin.jvm.functions.Function0<Unit> {
  // kind 0 forwards an event to the owner, any other kind starts a job in the owner's scope
  override fun invoke() {
    when (kind) {
      0 -> {
        val event = UiEvent.PRIMARY
        owner.eventHandler.onEvent(event)
      }
      else -> {
        // The coroutine gets the owner, and the job runs in the owner's view-model scope.
        JobLauncher.launch(ViewModelScope.of(owner), null, null, ShareLogFileCoroutine(owner, null), 3)
      }
    }
  }
}
