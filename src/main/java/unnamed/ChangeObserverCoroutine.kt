package unnamed

/**
 * ChangeObserverCoroutine — suspends on the reload of the owner's loader.
 */
class ChangeObserverCoroutine(val owner: ContentOwner) {
    suspend operator fun invoke() {
        // The caller stays suspended until the owner's loader finishes reloading.
        owner.source.loader.reload()
    }
}
