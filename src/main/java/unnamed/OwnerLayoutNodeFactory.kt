/*
 * Wraps seven values as a no-argument function whose work depends on variant. Variant 0 builds a
 * LayoutNodeFactory from them and returns its layout node. Any other value loads through the
 * repository found in the source's scope and wraps the result. Fields are cast only when invoked.
 */
package unnamed

import android.content.Context
import android.view.View

class OwnerLayoutNodeFactory(
  val source: Any?,
  val factory: Any?,
  val parent: Any?,
  val registry: Any?,
  val key: Int,
  val target: Any?,
  val variant: Int,
) : Function0<Any?> {
  public override operator fun invoke(): Any? {
    return when (variant) {
      0 -> {
        // target must be a View that also implements Owner, or this double cast throws.
        val owner = target as View as Owner
        val compositionParent = parent as CompositionParent
        val context = source as Context
        val viewFactory = factory as Function1<*, *>
        val saveableRegistry = registry as SaveableRegistry
        LayoutNodeFactory(
          context,
          viewFactory,
          compositionParent,
          saveableRegistry,
          key,
          owner
        ).layoutNode
      }

      else -> {
        val repository = ((source as ServiceHolder).scope.instance as RepositoryProvider).repository
        val options = registry as RequestOptions
        val spec = factory as RequestSpec
        val listener = target as RequestListener
        ResultUtils.wrap(repository.load(spec, parent as RequestKey, options, key, listener))
      }
    }
  }
}
