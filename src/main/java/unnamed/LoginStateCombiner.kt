package unnamed

/** The login view model's combiner: email, password and submit result, combined by kind 1. */
@Suppress("UNUSED_PARAMETER")
fun LoginStateCombiner(variant: Int, completion: Resumable?): MultiCaseContinuation = MultiCaseContinuation(4, 1, completion)
