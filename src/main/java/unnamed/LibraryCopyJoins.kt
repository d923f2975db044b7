package unnamed

// The app's names for library classes whose copies stay out of the build (build/stays-out.txt).
typealias ViewModel = androidx.lifecycle.ViewModel

typealias SubcomposeImageScope = coil.compose.SubcomposeAsyncImageScope

typealias LazyValue = dagger.Lazy<*>
