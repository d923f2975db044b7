/*
 * Packs many small callbacks into one Function1: dispatchIndex picks the body that invoke runs,
 * and the three captures are cast to whatever that body needs. The bodies pass row or grid content
 * to scopes, register the two login routes, grab a video frame, route action events or Google
 * login statuses, or push values into states and view models. Each index must come with captures
 * of the matching types, because every body casts them and a mismatch throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ComposeLambdaAdapter private constructor(
    val dispatchIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?
) : Function1<Any?, Any?> {

    constructor(first: Any?, second: Any?, third: Any?, dispatchIndex: Int) : this(dispatchIndex, first, second, third)

    /**
     * Argument order differs from field order here: the function becomes secondCapture and the
     * second parameter becomes thirdCapture.
     */
    constructor(first: Any?, third: Any?, function: Function1<*, *>?, dispatchIndex: Int) : this(dispatchIndex, first, function, third)

    /**
     * Fixes the index at 10 and swaps the first two arguments, so the first argument handles
     * PrimaryAction and the second handles SecondaryAction.
     */
    constructor(second: Function1<*, *>?, first: Function1<*, *>?, third: Function1<*, *>?) : this(10, first, second, third)

    // Each dispatch index stands for one lambda body; the captures are read according to it.
    override fun invoke(p: Any?): Any? {
        val third = thirdCapture
        val first = firstCapture
        val second = secondCapture
        when (dispatchIndex) {
            0 -> {
                val listScope = p as a64
                val items = (first as RowItemsState).items
                val keyLambda = ItemPropertyLambda(6)
                val contentTypeLambda = ItemPropertyLambda(7)
                val size = items.size
                val key = ListItemLambda(keyLambda, 20, items)
                val contentType = ListItemLambda(contentTypeLambda, 21, items)
                val itemLambda = third as ix0
                val function = second as Function1<*, *>
                val content = RowItemContent(items, function, itemLambda)
                // The count and the key and content-type lambdas are built from the same items
                // list as the row content.
                listScope.L(size, key, contentType, ix0(-632812321, content, true))
                return Unit
            }
            1 -> {
                val featuredMemory = p as FeaturedMemory
                val handler = third as FeaturedMemoryHandler
                val function = second as Function1<*, *>
                val openLambda = OpenFeaturedMemoryLambda(handler, function, featuredMemory, null)
                // The z71 from firstCapture goes to py8.w together with a lambda that holds the
                // handler, the callback and the memory.
                py8.w(first as z71, null, null, openLambda, 3)
                return Unit
            }
            2 -> {
                val retriever = p as MediaMetadataRetriever
                // The data source must be set before any frame is requested.
                retriever.setDataSource(first as Context, second as Uri)
                val size = third as Size
                // Option 2 is OPTION_CLOSEST_SYNC, which asks for the sync frame nearest to 1
                // microsecond, scaled to fit within the captured Size.
                val scaledFrameAtTime: Bitmap? = retriever.getScaledFrameAtTime(1L, 2, size.width, size.height)
                // A null scaled frame falls back to the unscaled frame at the same time, and that
                // frame may itself be null.
                return scaledFrameAtTime ?: retriever.getFrameAtTime(1L)
            }
            3 -> {
                (p as Boolean)
                // The Boolean argument is only cast. A false or null flag skips both callbacks;
                // otherwise second runs before third.
                if ((first as FlagState).enabled == true) {
                    (second as Function0<*>).invoke()
                    (third as Function0<*>).invoke()
                }
                return Unit
            }
            4 -> {
                val gridScope = p as m24
                val gridState = first as GridItemsState
                val size = gridState.items.size
                val function = second as Function1<*, *>
                val state = third as m15
                val content = ComposableContentLambda(gridState, function, state, 6)
                gridScope.L(size, ix0(670807416, content, true))
                return Unit
            }
            5 -> {
                val builder = p as s45
                val navController = first as u45
                // Each route gets its own popBackStack reference over the same controller, and the
                // email screen also gets a reference that calls navigateToLoginPassword.
                val navigateBack = NavFunctionReference(0, navController, u45::class.java, "popBackStack", "popBackStack()Z", 8, 14)
                val navigateToEnterPassword = NavFunctionReference(0, navController, LoginNavigation::class.java, "navigateToLoginPassword", "navigateToLoginPassword(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 15)
                val emailNavEntry = NavEntryProvider(navController, 0)
                val emailContent = ComposableContentLambda(navigateBack, navigateToEnterPassword, emailNavEntry, 4)
                // The email route is registered before the password route.
                go0.l(builder, "login_email", null, null, null, null, ix0(602537386, emailContent, true), 254)
                val passwordNavigateBack = NavFunctionReference(0, navController, u45::class.java, "popBackStack", "popBackStack()Z", 8, 16)
                val passwordNavEntry = NavEntryProvider(navController, 1)
                val navigateToApp = second as Function0<*>
                val navigateToRecoverPassword = third as RecoverPasswordNavigator
                // The password screen takes navigateToApp from secondCapture and the
                // recover-password navigator from thirdCapture.
                val passwordContent = ComposableScreenLambda(passwordNavigateBack, navigateToApp, navigateToRecoverPassword, passwordNavEntry, 3)
                go0.l(builder, "login_password", null, null, null, null, ix0(1166616218, passwordContent, true), 254)
                return Unit
            }
            6 -> {
                val gridScope = p as m24
                val gridState = first as GridContentState
                val size = gridState.items.size
                val function = second as Function1<*, *>
                val state = third as m15
                val content = ComposableContentLambda(gridState, function, state, 8)
                gridScope.L(size, ix0(-827064562, content, true))
                // Unlike body 4, one extra item follows the counted grid items.
                gridScope.K(GridComposableSingletons.extraItem)
                return Unit
            }
            7 -> {
                val value = p as Float
                // Both m15 values are read at call time. With true in first, 0.5f goes to sj5.k;
                // otherwise it goes to whatever function third holds at that moment.
                if ((first as m15).value as Boolean) {
                    (second as sj5).k(value)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    ((third as m15).value as Function1<Any?, *>).invoke(value)
                }
                return Unit
            }
            8 -> {
                if (p as Boolean) {
                    // A false argument does nothing. A true argument always logs the camera uri,
                    // but only a non-null uri reaches uriState and then onUriSelected.
                    val viewModel = first as MediaPickerViewModel
                    val uri = second as Uri?
                    if (uri != null) {
                        val uriState = viewModel.uriState
                        uriState.k(null, uri)
                        viewModel.onUriSelected(uri)
                    }
                    ts7.a.b("***** cameraUri = " + ((third as m15).value as Uri?))
                }
                return Unit
            }
            9 -> {
                val uri = p as Uri?
                ts7.a.b("Obtained audio uri: $uri")
                // A null uri is only logged. Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, and
                // takePersistableUriPermission throws SecurityException when no persistable grant
                // exists. After the grant, third runs before second receives the uri.
                if (uri != null) {
                    (first as Context).contentResolver.takePersistableUriPermission(uri, 1)
                    (third as Function0<*>).invoke()
                    @Suppress("UNCHECKED_CAST")
                    (second as Function1<Any?, *>).invoke(uri)
                }
                return Unit
            }
            10 -> {
                // PrimaryAction goes to secondCapture, SecondaryAction to firstCapture and
                // TertiaryAction to thirdCapture. A null handler drops the event, NoAction is
                // ignored, and any other subtype throws f85(0).
                when (val event = p as ActionEvent) {
                    is PrimaryAction -> {
                        @Suppress("UNCHECKED_CAST")
                        (second as Function1<PrimaryAction, *>?)?.invoke(event)
                    }
                    is SecondaryAction -> {
                        @Suppress("UNCHECKED_CAST")
                        (first as Function1<SecondaryAction, *>?)?.invoke(event)
                    }
                    is TertiaryAction -> {
                        @Suppress("UNCHECKED_CAST")
                        (third as Function1<TertiaryAction, *>?)?.invoke(event)
                    }
                    !is NoAction -> throw f85(0)
                }
                return Unit
            }
            else -> {
                // This branch is reached by every index outside 0 to 10. None is ignored, and a
                // signed-in status passes its account to the function currently held in second's
                // m15. Error, cancelled and unavailable each give py8.w their own lambda together
                // with the o57 host state, and any other status throws f85(0).
                val status = p as GoogleLoginStatus
                when {
                    status == GoogleLoginNone -> Unit
                    status is GoogleLoginSignedIn -> {
                        @Suppress("UNCHECKED_CAST")
                        val function = (second as m15).value as Function1<Any?, *>
                        function.invoke(status.account)
                    }
                    else -> {
                        val scope = first as z71
                        val hostState = third as o57
                        when {
                            status is GoogleLoginError -> py8.w(scope, null, null, ShowLoginErrorLambda(hostState, null), 3)
                            status is GoogleLoginCancelled -> py8.w(scope, null, null, ShowLoginCancelledLambda(hostState, null), 3)
                            status == GoogleLoginUnavailable -> py8.w(scope, null, null, ShowLoginUnavailableLambda(hostState, null), 3)
                            else -> throw f85(0)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
