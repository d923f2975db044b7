package unnamed

/** Reads a string from the owner's source and posts it, wrapped in [qb], to the owner's target. */
class FetchAndPostTask(val owner: sz6) : suspend (fa1) -> Unit {
  override suspend fun invoke(scope: fa1) {
    // The value is read first and posted only after c() returns.
    val value = owner.c.c()
    owner.f.b(qb(value))
  }
}
