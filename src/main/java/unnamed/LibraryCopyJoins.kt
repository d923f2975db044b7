package unnamed

// The app's names for library classes whose copies stay out of the build (build/stays-out.txt).
typealias ViewModel = androidx.lifecycle.ViewModel

typealias SubcomposeImageScope = coil.compose.SubcomposeAsyncImageScope

typealias LazyValue = dagger.Lazy<*>

/** kotlin.collections listOf(element), under the name the nav graph calls it by. */
object ListUtils2 {
    @JvmStatic
    fun <T> singletonList2(element: T): List<T> = listOf(element)
}
