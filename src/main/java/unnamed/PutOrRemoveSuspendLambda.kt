/*
 * A two-argument suspend lambda that edits one preference. invoke makes a copy through p with the
 * z05 attached, then t writes valueToStore under key, or removes key when the value is null, and
 * passes the store to PreferenceStore.applyChanges.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function2

class PutOrRemoveSuspendLambda(
    val valueToStore: Any?,
    val key: eu5,
    val owner: PreferenceStore,
    completion: b81
) : vj7(2, completion), Function2<Any?, Any?, Any?> {

    var mutableStore: Any? = null

    override fun invoke(store: Any?, completion: Any?): Any? {
        val preferences = store as z05
        // Each call works on a fresh copy, so invoke never sets mutableStore on this instance.
        val lambda = p(completion as b81, preferences) as PutOrRemoveSuspendLambda
        return lambda.t(Unit)
    }

    override fun p(completion: b81, store: Any?): b81 {
        val lambda = PutOrRemoveSuspendLambda(valueToStore, key, owner, completion)
        lambda.mutableStore = store
        return lambda
    }

    override fun t(result: Any?): Any? {
        kh6.b(result)
        val preferences = mutableStore as z05
        // A null value removes the key
        if (valueToStore != null) {
            preferences.d(key, valueToStore)
        } else {
            preferences.b()
            preferences.a.remove(key)
        }
        PreferenceStore.applyChanges(owner, preferences)
        return Unit
    }
}
