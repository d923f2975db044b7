// Stands in for androidx.compose.material's ExperimentalMaterialApi marker (compose material,
// not served here): the opt-in the pull-refresh members carry.
package androidx.compose.material

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi
