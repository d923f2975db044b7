/*
 * Gives Kotlin's Function0 a name in this package and adds no members.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ZeroArgFunction<R> extends Function0<R> {
}
