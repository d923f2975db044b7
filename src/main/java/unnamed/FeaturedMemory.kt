/*
 * Tutorial state holding an index, a featured memory model and a gravity, with equality, hash and
 * string form all built from these three fields.
 */
package unnamed

class FeaturedMemory(val index: Int, val memory: FeaturedMemoryModel, val gravity: MemoryGravity) : TutorialState() {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is FeaturedMemory) return false
        if (index != obj.index) return false
        if (memory != obj.memory) return false
        if (gravity != obj.gravity) return false

        return true
    }
    override fun hashCode(): Int {
        val indexValue = index
        val hash = indexValue.hashCode() * 31
        // Folds the fields in order with multiplier 31: index 2 gives 62, then the memory hash is
        // added, that sum is multiplied by 31, and the gravity hash is added.
        return (hash + memory.hashCode()) * 31 + gravity.hashCode()
    }
    override fun toString(): String = "FeaturedMemory(index=$index, memory=$memory, gravity=$gravity)"
}
