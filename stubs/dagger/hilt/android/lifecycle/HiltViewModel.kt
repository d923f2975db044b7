// Stands in for Hilt's @HiltViewModel marker (com.google.dagger:hilt-android, not on the build's
// class path). The app's generated component builds its view models itself.
package dagger.hilt.android.lifecycle

@Target(AnnotationTarget.CLASS)
annotation class HiltViewModel
