/*
 * Suspend lambda that fetches the given uri through the user metadata's data store repository and
 * wraps the outcome in a ResultBox. invoke() runs a copy made by create() through invokeSuspend,
 * which switches on label: 0 starts the fetch and 1 resumes with its result.
 */
package unnamed

import kotlin.coroutines.Continuation

import android.net.Uri

class UriFetchCoroutine(
    @JvmField val uri: Uri?,
    @JvmField val userMetadata: UserMetadata,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = p1 as Unit
        @Suppress("UNCHECKED_CAST")
        return (create(p2 as Continuation<Any?>, unit) as UriFetchCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return UriFetchCoroutine(this.uri, this.userMetadata, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label
        val value: Any?
        if (label != 0) {
            // Resumed after the fetch: unwrap its result.
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            // On resume, the fetched Result is unwrapped to its raw value before boxing.
            value = (result as Result<*>).value
        } else {
            ResultKt.throwOnFailure(result)
            val uri = this.uri
            // A null uri skips the fetch entirely and boxes Unit instead.
            if (uri != null) {
                val repository = this.userMetadata.repository as DataStoreRepository
                // label is set before the call so that a later resume takes the label 1 branch.
                this.label = 1
                value = repository.fetch(uri, this)
                if (value == suspended) {
                    return suspended
                }
            } else {
                value = Unit
            }
        }
        return ResultBox<Any?>(value)
    }
}
