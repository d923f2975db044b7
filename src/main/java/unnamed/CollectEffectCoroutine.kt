/*
 * Collects the effect flow through an IndexingCollector whose counter starts at zero.
 */
package unnamed

private suspend fun EffectCollector.collectEffect(effect: EffectFlow) {
    effect.collect(IndexingCollector(this, MutableCounter(0)))
}
