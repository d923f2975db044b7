/*
 * Adapts lazy content to an item provider. The item count is the number of intervals. Keys come
 * from the index map, with the content's default key as a fallback. Content composes each item
 * inside a pinnable wrapper that uses the scroll state's pinned items. Equality and hashing depend
 * only on lazyContent.
 */
package unnamed

class ItemProviderAdapter(
    val scope: ListScrollState,
    val lazyContent: LazyContent,
    val indexer: KeyIndexMap,
) : ItemProvider {

    override val itemCount: Int
        get() = lazyContent.intervals().size

    override fun getKey(index: Int): Any {
        // If the indexer has no key at an index, such as 5, defaultKey(5) is used instead.
        return indexer.keyAt(index) ?: lazyContent.defaultKey(index)
    }

    override fun getIndex(key: Any): Int = indexer.indexOf(key)

    // Compiled composable form: the dirty bitmask records which arguments changed.
    override fun Content(index: Int, key: Any?, composer: ComposerRef, changed: Int) {
        composer.startRestartGroup(-1201380429)
        var dirty: Int
        // The index bits are only computed when the caller hasn't already supplied them: 4 means
        // changed and 2 means unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInt(index)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedValue(key)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the "unchanged" bit of each argument. 146 is 2+16+128, so skipping
        // happens only when index, key and this are all unchanged and bit 0 is clear.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            PinnableItems.pinnableItem(
                key,
                index,
                scope.pinnedItems,
                ComposableLambdas.remember(1142237095, ContentLambda(index, 11, this), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            // Stores a restart block that re-runs this group with the same index, key and original
            // changed mask.
            restartScope.updateBlock = RestartLambda(this, index, key, changed, 3)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Ignores scope and indexer, so two adapters over equal content are equal.
        return other is ItemProviderAdapter && lazyContent == other.lazyContent
    }

    override fun hashCode(): Int {
        return lazyContent.hashCode()
    }
}
