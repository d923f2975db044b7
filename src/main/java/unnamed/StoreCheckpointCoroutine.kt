/*
 * Runs as a suspend lambda state machine that stores a model checkpoint by name through the view
 * model's StoreModelCheckpointUseCase and logs the outcome. State 0 starts the call and may return
 * COROUTINE_SUSPENDED. On resume, state 1 unwraps the result from the hh6 passed in. hh6.a then
 * picks the success or the error log line.
 */
package unnamed

class StoreCheckpointCoroutine(
    val viewModel: ModelCheckpointViewModel,
    val checkpointName: String,
    completion: b81?
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {

    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as fa1?
        return (p(p2 as b81?, scope) as StoreCheckpointCoroutine).t(Unit)
    }

    override fun p(completion: b81?, value: Any?): b81 {
        return StoreCheckpointCoroutine(this.viewModel, this.checkpointName, completion)
    }

    override fun t(o: Any?): Any? {
        val coroutineSuspended = ga1.COROUTINE_SUSPENDED
        val checkpointName = this.checkpointName
        val result: Any?
        when (this.label) {
            0 -> {
                kh6.b(o)
                val useCase: StoreModelCheckpointUseCase = viewModel.storeModelCheckpointUseCase
                // The label is set before the call so that a resume enters the label 1 branch.
                this.label = 1
                result = useCase.execute(checkpointName, this)
                if (result === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            else -> if (this.label == 1) {
                kh6.b(o)
                result = (o as hh6).d
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Success is logged for any result that is not a failure.
        if (hh6.a(result) == null) {
            AppLogger.instance.log("storeModelCheckpointUseCase successfully: " + checkpointName)
        }
        // The error line does not include checkpointName.
        if (hh6.a(result) != null) {
            AppLogger.instance.log("Error storing the model checkpoint for k2")
        }
        // Unit is returned for success and failure alike; the outcome only reaches the log.
        return Unit
    }
}
