package unnamed

class CoroutineActionLambda(val source: MutexLock) {
    suspend fun invoke(state: Any?) {
        // Wait for the pending work to finish before collecting updates.
        (source.refreshUserUseCase.completion as vv0).y()
        // Collection starts only after the completion wait above has resumed.
        i58.l(source.stateSource().flow, -1).a(MultiCaseCollector(2, source))
    }
}
