/*
 * Wraps the block in a scoped coroutine tied to the owner, then runs it under the owner's lock and
 * target.
 */
package unnamed

suspend fun dispatchedBlockCoroutine(
  owner: DispatchScope,
  lockMode: t15,
  block: Function2<*, *, *>,
) {
  val lock = owner.lock
  val target = owner.target
  val scopedBlock = ScopedBlockCoroutine(owner, block, null)
  PurchaseCreditsRouteTarget.runScoped(LockBlockCoroutine(lockMode, lock, scopedBlock, target, null))
}
