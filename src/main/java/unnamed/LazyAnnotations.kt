/*
 * Holds an annotation list that the storage manager's LazyValue computes on first use; isEmpty and
 * iterator read that list, and FqName lookups pass this instance to ComposeHelpers2.
 */
package unnamed

open class LazyAnnotations(storageManager: StorageManagerBase, compute: () -> List<AnnotationDescriptor>) : Annotations {
    /**
     * Throws ClassCastException if the given manager is not a StorageManager.
     */
    private val annotationsLazy = LazyValue(storageManager as StorageManager, compute)

    private val annotations by annotationsLazy

    override fun isEmpty(): Boolean = annotations.isEmpty()

    final override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    final override fun hasAnnotation(fqName: FqName): Boolean = ComposeHelpers2.containsFqName(this, fqName)

    final override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = ComposeHelpers2.findByFqName(this, fqName)
}
