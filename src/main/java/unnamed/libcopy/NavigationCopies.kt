// Library pieces (Navigation) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.core.network.dto.ImageSize
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.UUID

/** From AppUtils3.kt. */
object AppUtils3NavigationPieces {
        /**
         * Runs the caller's lambda on a fresh g55, then copies what it set into that builder's
         * inner object builder.a and builds an f55 from the result. The lambda runs before any
         * field is read, so every value it sets is seen by the copies below. The inner object's
         * fields are mapped by position: builder.b goes to a, c to b, d to c, and e to f.
         */
        @JvmStatic
        fun buildNavOptions(optionsBuilder: Function1<g55, Unit>): f55 {
            val builder = g55()
            optionsBuilder.invoke(builder)
            // Locals take the g55 fields after the lambda has run. Reading them before the invoke
            // call would capture the values a fresh g55 starts with.
            val launchSingleTop = builder.b
            val navBuilder = builder.a
            // The inner object is shared with builder, so these writes change builder.a itself and
            // are not made on a copy.
            navBuilder.a = launchSingleTop
            navBuilder.b = builder.c
            val popUpToId = builder.d
            val popUpToInclusive = builder.e
            // Fields c through f of the inner object are overwritten on every call. Any value they
            // held before, including one the lambda set through builder.a, is replaced: d becomes
            // null, e becomes false, and f takes builder.e.
            navBuilder.c = popUpToId
            navBuilder.d = null
            navBuilder.e = false
            navBuilder.f = popUpToInclusive
            val popUpToRoute = navBuilder.d
            val options: f55
            if (popUpToRoute != null) {
                val routeId = ("android-app://androidx.navigation/" + popUpToRoute).hashCode()
                options = f55(navBuilder.a, navBuilder.b, routeId, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
                options.h = popUpToRoute
            } else {
                // The f55 takes a, b, c, e, f, g and h in that order. Fields g and h are not set
                // in this method, so they pass through with whatever value builder.a already held.
                options = f55(navBuilder.a, navBuilder.b, navBuilder.c, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
            }
            return options
        }
}

// From ComposeUiHelpers.kt.
@Composable
fun ProvideViewModelStores(
    viewModelStoreOwner: LocalHolder,
    stateHolder: ViewModelStoreHolder,
    content: @Composable () -> Unit
) {
    // One owner supplies all three locals, so view models, lifecycle and saved state inside
    // content share its scope.
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides viewModelStoreOwner,
        LocalLifecycleOwner provides viewModelStoreOwner,
        LocalSavedStateRegistryOwner provides viewModelStoreOwner,
    ) {
        // This sits inside the provider, so the viewModel() call in ViewModelHost resolves against
        // viewModelStoreOwner.
        ViewModelHost(stateHolder, content)
    }
}


/**
 * Gets a view model from the owner supplied by the nearest LocalViewModelStoreOwner, points it
 * weakly at stateHolder, and runs content through stateHolder under that view model's key. Inside
 * ProvideViewModelStores, that owner is the one it provides.
 */
@Composable
fun ViewModelHost(
    stateHolder: ViewModelStoreHolder,
    content: @Composable () -> Unit
) {
    // viewModel() with no key returns the instance already stored in the owner's store if one
    // exists. Recompositions under the same owner therefore reuse one ImageLabViewModel rather
    // than creating a new one.
    val viewModel: ImageLabViewModel = viewModel()

    // This is reassigned on every recomposition. The weak reference keeps the view model from
    // holding stateHolder alive.
    viewModel.holderRef = WeakReference(stateHolder)

    // The key comes from the view model instance that viewModel() returns. While that instance is
    // reused, content is provided under the key that instance holds.
    stateHolder.Provide(
        viewModel.key,
        content
    )
}

/** From PlatformBridge.kt. */
object PlatformBridgeNavigationPieces {
        /**
         * Builds a NavBackStackEntry by passing every argument straight through. It adds a newly
         * generated id and null as the last constructor argument. A null context, a null arguments
         * Bundle and a null viewModelStoreProvider are all passed on unchanged.
         */
        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: e94,
            viewModelStoreProvider: g45?
        ): NavBackStackEntry {
            // A fresh random id per call, so two entries for the same destination stay distinct.
            val id = UUID.randomUUID().toString()
            // The id goes in the sixth position. Swapping it with the trailing null would give the
            // entry no id.
            return NavBackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }
}
