/*
 * Predicate reporting whether a reflected Java member is synthetic.
 */
package unnamed

import java.lang.reflect.Member

val syntheticMemberCheck: (Member) -> Boolean = Member::isSynthetic
