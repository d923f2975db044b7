/*
 * Acts as one shared single-argument function whose behaviour is fixed by the integer kind it is
 * built with. Each call casts the argument to the type its branch expects and then does one small
 * job. The jobs include configuring navigation arguments, building fade transitions, deriving list
 * keys, formatting bytes as hex, logging errors and opening the app's store listing. Branches that
 * only have side effects return Unit, and there is no state between calls. Passing an argument of
 * the wrong type for the kind throws ClassCastException at the cast.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PurchasesError

/**
 * The kind is read only inside invoke. Values 0 to 28 pick their own branch, and every other
 * value, negative ones included, falls into the final fade-out branch.
 */
class LambdaSwitch2(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // This is read on every call, even for kinds that never use it.
        val basic = NavTypes.stringType
        when (kind) {
            // Kinds 0, 10 and 23 are identical: the argument gets the string type and is made
            // nullable.
            0 -> {
                val navArgument = p0 as NavArgumentConfig;
                (navArgument.setArgType(basic));
                navArgument.options.nullable = true;
                return Unit
            }
            1 -> return p0 as PassedValue?
            2 -> {
                // Destructures the map entry and renders a quoted key, a colon and the
                // entitlement's toString. For example, key pro gives "pro": followed by that
                // entitlement text.
                val (key, value) = p0 as Map.Entry<*, *>;
                return "\"$key\": ${(value as EntitlementInfo)}"
            }
            3 -> {
                val navArgument = p0 as NavArgumentConfig;
                (navArgument.setArgType(NavTypes.boolType));
                val builder = (navArgument.options);
                // The default value and its is-set flag are assigned together, so the boolean
                // argument defaults to false.
                builder.defaultValue = false;
                builder.defaultValueIsSet = true;
                return Unit
            }
            4 -> {
                p0 as TransitionScope<*>;
                // Kinds 4, 15 and 28 build this same fade-in, and kinds 5, 16 and the fallback
                // build the matching fade-out with the same arguments.
                return Transitions.fadeIn(AnimationSpecs.tween(450, 0, null, 6), 2)
            }
            5 -> {
                p0 as TransitionScope<*>;
                return Transitions.fadeOut(AnimationSpecs.tween(450, 0, null, 6), 2)
            }
            6 -> {
                val listItem = p0 as ListItem;
                // Kinds 6 and 11 return the item's hash code, and kinds 7 and 12 return its
                // runtime class name.
                return listItem.hashCode()
            }
            7 -> {
                val listItem = p0 as ListItem;
                return listItem.javaClass.getName()
            }
            // Formats the byte as two lowercase hex digits, for example 10 gives 0a and -1 gives
            // ff.
            8 -> return "%02x".format(p0 as Byte)
            9 -> return "%02x".format(p0 as Byte)
            10 -> {
                val navArgument = p0 as NavArgumentConfig;
                (navArgument.setArgType(basic));
                navArgument.options.nullable = true;
                return Unit
            }
            11 -> {
                val tutorialState = p0 as TutorialState;
                return tutorialState.hashCode()
            }
            12 -> {
                val tutorialState = p0 as TutorialState;
                return tutorialState.javaClass.getName()
            }
            13 -> {
                // Memory and blog responses map to their items, and any other subtype throws
                // NoWhenBranchMatchedException.
                val item = p0 as FeaturedItemSource;
                return when (item) {
                    is FeaturedItemResponse.FeaturedMemoryResponse -> FeaturedMappers.toMemoryItem(item)
                    is FeaturedItemResponse.FeaturedBlogResponse -> FeaturedBlogItem(item.blog)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            14 -> {
                // Unlike kinds 0, 10 and 23, this sets the string type without making it nullable.
                val route = p0 as NavArgumentConfig;
                (route.setArgType(basic));
                return Unit
            }
            15 -> {
                p0 as TransitionScope<*>;
                return Transitions.fadeIn(AnimationSpecs.tween(450, 0, null, 6), 2)
            }
            16 -> {
                p0 as TransitionScope<*>;
                return Transitions.fadeOut(AnimationSpecs.tween(450, 0, null, 6), 2)
            }
            17 -> {
                val filterChip = p0 as FilterChip;
                // Builds a JSON-like object whose selected field is always true. For example, ns
                // genre and name jazz yield {"ns":"genre","name":"jazz","selected":true}.
                return "{\"ns\":\"${(filterChip.ns)}\",\"name\":\"${(filterChip.name)}\",\"selected\":true}"
            }
            18 -> {
                val i = p0 as Int;
                return i
            }
            19 -> {
                val error = p0 as ErrorResult;
                val log = Logger.tree;
                // A null message is logged as the text null. The stack frames follow in a second
                // entry, one frame per line.
                log.debug(error.result.throwable.message.toString());
                val stacktrace = error.result.throwable.stackTrace;
                log.debug(stacktrace.joinToString("\n"));
                return Unit
            }
            20 -> {
                val uu = p0 as SemanticsScope;
                (uu.set(SemanticsKeys.hideFromAccessibility, Unit));
                return Unit
            }
            21 -> return p0.toString()
            22 -> {
                // Accepts null and ignores the value.
                p0 as IgnoredResult?;
                return Unit
            }
            23 -> {
                val headline = p0 as NavArgumentConfig;
                (headline.setArgType(basic));
                headline.options.nullable = true;
                return Unit
            }
            24 -> {
                val error = p0 as PurchasesError;
                Logger.tree.error("get offerings error: $error");
                return Unit
            }
            25 -> {
                val activity = p0 as Activity;
                try {
                    // Tries the store app through the market scheme first. If no activity handles
                    // it, the catch logs the error and opens the web listing for the same package
                    // name.
                    val url = "market://details?id=" + activity.packageName;
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (e: ActivityNotFoundException) {
                    // no store app installed: fall back to the web page of the listing
                    Logger.tree.errorWithCause(e, "Failed to open Play Store");
                    val url = "https://play.google.com/store/apps/details?id=" + activity.packageName;
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
                return Unit
            }
            26 -> {
                val popUpTo = p0 as PopUpToOptions;
                // Kind 26 makes the pop-up-to target itself be removed as well.
                popUpTo.inclusive = true;
                return Unit
            }
            27 -> {
                p0 as IgnoredItem;
                return Unit
            }
            28 -> {
                p0 as TransitionScope<*>;
                return Transitions.fadeIn(AnimationSpecs.tween(450, 0, null, 6), 2)
            }
            else -> {
                p0 as TransitionScope<*>;
                return Transitions.fadeOut(AnimationSpecs.tween(450, 0, null, 6), 2)
            }
        }
    }
}
