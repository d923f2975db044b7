/*
 * Annotation owner with no annotations: lookup returns null and the collection is empty. Equality
 * and hash depend only on fqName.
 */
package unnamed

class EmptyAnnotationOwner(val fqName: FqName) : ReflectJavaElement(), JavaAnnotationOwner {
    override fun findAnnotation(fqName: FqName): ReflectJavaAnnotation? = null
    override fun getAnnotations(): Collection<ReflectJavaAnnotation> = EmptyCollections.empty

    override fun equals(other: Any?) = other is EmptyAnnotationOwner && this.fqName == other.fqName
    override fun hashCode() = fqName.hashCode()
    override fun toString() = "${EmptyAnnotationOwner::class.java.name}: $fqName"
}
