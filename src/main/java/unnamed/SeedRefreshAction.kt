/*
 * Applies a seed update to the owner's state, then refreshes the subscription data.
 */
package unnamed

suspend fun refreshSeed(owner: CreateViewModel, seed: String) {
    owner.stateStore.update(ActionHandler3(seed, 3))
    owner.subscriptionApi.refresh()
}
