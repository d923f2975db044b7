// Library pieces (KotlinReflect) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.R
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Trace
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.util.TreeSet
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import ai.brarazo.mobile.core.create.util.UploadMediaWorker
import android.app.DownloadManager
import android.util.SparseIntArray
import android.view.WindowInsetsAnimation
import android.widget.EditText
import com.appsflyer.AppsFlyerLib
import java.util.ArrayList
import java.util.HashMap
import ai.brarazo.mobile.ui.videoplayer.VideoPlayerActivity
import android.content.res.Configuration
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import android.content.res.TypedArray
import android.os.Parcelable
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.lang.ref.WeakReference
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.revenuecat.purchases.paywalls.events.PaywallStoredEvent
import java.text.Format
import java.util.AbstractList
import java.util.RandomAccess
import android.database.sqlite.SQLiteDatabase
import java.io.File
import java.io.StringReader
import org.xmlpull.v1.XmlPullParserFactory
import ai.brarazo.mobile.core.network.dto.ImageSize
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import org.xmlpull.v1.XmlSerializer
import android.graphics.Canvas
import android.os.BadParcelableException
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flow
import java.lang.reflect.InvocationTargetException
import kotlin.math.sqrt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.graphics.PorterDuffColorFilter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import android.graphics.Bitmap
import android.view.accessibility.AccessibilityNodeInfo
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.net.URLEncoder
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.widget.TextView
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import android.graphics.Paint
import android.graphics.Typeface
import android.net.NetworkRequest
import android.os.Looper
import android.text.Spanned
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.Serializable
import java.text.BreakIterator
import java.text.NumberFormat
import java.util.concurrent.Executors
import java.util.regex.Pattern
import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method
import java.util.BitSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.util.concurrent.ConcurrentHashMap

/** From AppHelpers.kt. */
object AppHelpersReflectPieces {
    /**
     * Finds the FunctionTypeKind by name alone. Only a built-in ClassDescriptor whose fully
     * qualified name is safe and non-empty is looked up, using its short name and parent package;
     * every other case gives null.
     */
    fun getFunctionKind(classifier: ClassifierDescriptor): FunctionTypeKind? {
        if (classifier !is ClassDescriptor) return null
        if (!BuiltIns.isBuiltIn(classifier)) return null
        val functionInfo = DescriptorUtils.fqNameUnsafe(classifier)
        // isSafe must hold before toSafe is called further down. An empty fqName also returns
        // null.
        if (!functionInfo.isSafe() || functionInfo.fqName.isEmpty()) return null
        val className = functionInfo.shortName().asString()
        val packageFqName = functionInfo.toSafe().parent()
        // The kind comes from whatever byClassNamePrefix matches for this package and short name,
        // and a failed match gives null.
        return FunctionTypeKindCompanion.byClassNamePrefix(packageFqName, className)?.kind
    }

    /**
     * True only for the Function and SuspendFunction kinds. Any other kind, an unmatched class, or
     * a type without a declaration descriptor gives false.
     */
    fun isFunctionType(type: ConstantValue2): Boolean {
        val classifier = type.typeConstructor().declarationDescriptor()
        return if (classifier != null) {
            val kind = getFunctionKind(classifier)
            kind == FunctionTypeKind.Function || kind == FunctionTypeKind.SuspendFunction
        } else false
    }

    fun isSuspendFunctionType(type: ConstantValue2): Boolean {
        val classifier = type.typeConstructor().declarationDescriptor()
        // A null classifier makes the let yield null, which never equals SuspendFunction, so the
        // result is false.
        return classifier?.let { getFunctionKind(it) } == FunctionTypeKind.SuspendFunction
    }

    /**
     * Returns the count stored under NameConstants.COUNT in the CONTEXT_FUNCTION_TYPE_PARAMS
     * annotation, or 0 when the annotation is absent. The readers below use it as the number of
     * leading type arguments that are context receivers.
     */
    fun getVarargElementIndex(type: ConstantValue2): Int {
        val index = type.annotations.findAnnotation(FqNames.CONTEXT_FUNCTION_TYPE_PARAMS)
        if (index == null) {
            return 0
        }
        val map = index.allValueArguments()
        val value = MapUtils.getValue(NameConstants.COUNT, map) as ConstantValueBase
        // The stored argument must be an IntValue; any other constant fails the cast with
        // ClassCastException.
        return ((value as IntValue).value as Number).toInt()
    }

    /**
     * Reads the PARAMETER_NAME annotation on the type. Its single value argument must be a
     * StringValue holding a valid identifier to yield a Name.
     */
    fun getJvmClassNameAnnotation(type: ConstantValue2): Name? {
        val annotation = type.annotations.findAnnotation(FqNames.PARAMETER_NAME) ?: return null
        // A missing annotation, a null from singleOrNull, a non-string value or an invalid
        // identifier all give null.
        return CollectionUtils.singleOrNull(annotation.allValueArguments().values)?.let {
            val atom = it as? StringValue
            (atom?.value as String?)?.let { s -> if (Name.isValidIdentifier(s)) Name.identifier(s) else null }
        }
    }

    /**
     * Entry point for non-static members. It checks its arguments with error indices 0 and 2 to 5,
     * then delegates with checkReturnType false. first is forwarded as it is and is checked only
     * inside resolveOverridesInternal, with index 13.
     */
    fun resolveOverridesForNonStaticMembers(
        simpleName: Name?,
        first: AbstractCollection<*>?,
        second: Collection<*>?,
        third: ClassDescriptor?,
        decl: ErrorReporter?,
        overridingUtil: OverridingUtil?,
    ): LinkedHashSet<Any> {
        // throwNullArgumentError returns Nothing, so after each check the compiler treats the
        // argument as non-null, and the last branch of the if-else chain is the value returned.
        if (simpleName == null) throwNullArgumentError(0)
        return if (second == null) throwNullArgumentError(2)
        else if (third == null) throwNullArgumentError(3)
        else if (decl == null) throwNullArgumentError(4)
        else if (overridingUtil == null) throwNullArgumentError(5)
        else resolveOverridesInternal(simpleName, first, second, third, decl, overridingUtil, false)
    }

    /**
     * Static counterpart. Its checks use indices 6, 7 and 9 to 11, so the messages name
     * resolveOverridesForStaticMembers, and it delegates with checkReturnType true. second is
     * forwarded and is checked inside resolveOverridesInternal with index 14.
     */
    fun resolveOverridesForStaticMembers(
        simpleName: Name?,
        first: Collection<*>?,
        second: AbstractCollection<*>?,
        classDescriptor: JavaClassDescriptor?,
        errorReporter: TypeErrorReporter?,
        overridingUtil: OverridingUtil?,
    ): LinkedHashSet<Any> {
        if (simpleName == null) throwNullArgumentError(6)
        return if (first == null) throwNullArgumentError(7)
        else if (classDescriptor == null) throwNullArgumentError(9)
        else if (errorReporter == null) throwNullArgumentError(10)
        else if (overridingUtil == null) throwNullArgumentError(11)
        else resolveOverridesInternal(simpleName, first, second, classDescriptor, errorReporter, overridingUtil, true)
    }

    /**
     * Shared body of both entry points. It checks every argument again with indices 12 to 17,
     * whose messages name resolveOverrides, then lets overridingUtil fill a fresh set through
     * OverridesStrategy.
     */
    fun resolveOverridesInternal(
        simpleName: Name?,
        first: Collection<*>?,
        second: Collection<*>?,
        third: ClassDescriptor?,
        decl: ErrorReporter?,
        overridingUtil: OverridingUtil?,
        checkReturnType: Boolean,
    ): LinkedHashSet<Any> {
        if (simpleName == null) throwNullArgumentError(12)
        if (first == null) throwNullArgumentError(13)
        if (second == null) throwNullArgumentError(14)
        if (third == null) throwNullArgumentError(15)
        if (decl == null) throwNullArgumentError(16)
        if (overridingUtil == null) throwNullArgumentError(17)

        // LinkedHashSet keeps insertion order and drops repeats. The set is handed to
        // OverridesStrategy and returned after generateOverrides finishes, holding whatever it
        // contains at that point.
        val result = LinkedHashSet<Any>()
        overridingUtil.generateOverrides(simpleName, first, second, third, OverridesStrategy(decl, result, checkReturnType))
        return result
    }

    // Builds the @NotNull violation message for the given argument index and throws it.
    fun throwNullArgumentError(idx: Int): Nothing {
        // Index 18 is the only return-value case: its format has two placeholders and it is thrown
        // as IllegalStateException. Every other index has three placeholders and gives
        // IllegalArgumentException.
        val format =
            if (idx == 18) "@NotNull method %s.%s must not return null" else "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        val args = arrayOfNulls<Any?>(if (idx == 18) 2 else 3)

        // The first placeholder is the parameter name. Indices not listed, such as 0 or 19, fall
        // back to "name".
        when (idx) {
            20 -> args[0] = "annotationClass"
            18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            1 -> args[0] = "membersFromSupertypes"
            3 -> args[0] = "classDescriptor"
            5 -> args[0] = "overridingUtil"
            9 -> args[0] = "classDescriptor"
            11 -> args[0] = "overridingUtil"
            2 -> args[0] = "membersFromCurrent"
            7 -> args[0] = "membersFromSupertypes"
            14 -> args[0] = "membersFromCurrent"
            10 -> args[0] = "errorReporter"
            13 -> args[0] = "membersFromSupertypes"
            17 -> args[0] = "overridingUtil"
            4 -> args[0] = "errorReporter"
            16 -> args[0] = "errorReporter"
            8 -> args[0] = "membersFromCurrent"
            12, 6 -> args[0] = "name"
            15 -> args[0] = "classDescriptor"
            else -> args[0] = "name"
        }

        // The second placeholder is the class path for every index except 18, where the method
        // name takes this slot instead.
        when (idx) {
            13, 14, 15, 16, 17, 12 -> args[1] =
                "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"

            18 -> args[1] = "resolveOverrides"

            else -> args[1] =
                "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
        }

        // The third placeholder is the method name; index 18 has no third slot and sets nothing.
        // Indices 19 and 20 name getAnnotationParameterByName, and unlisted ones such as 0 to 5
        // name resolveOverridesForNonStaticMembers.
        when (idx) {
            15, 14, 13, 12, 17, 16 -> args[2] = "resolveOverrides"
            18 -> {}
            20, 19 -> args[2] = "getAnnotationParameterByName"
            8, 7, 6, 11, 10, 9 -> args[2] = "resolveOverridesForStaticMembers"
            else -> args[2] = "resolveOverridesForNonStaticMembers"
        }

        // Example: index 9 gives "Argument for @NotNull parameter 'classDescriptor' of
        // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverridesForStaticMembers
        // must not be null".
        val message = String.format(format, *args)
        throw if (idx == 18) IllegalStateException(message) else IllegalArgumentException(message)
    }

    /**
     * The extension receiver sits right after the context receivers, so its index equals the
     * context-receiver count. This matches the argument order createFunctionType builds.
     */
    fun getExtensionReceiverType(type: ConstantValue2): ConstantValue2? {
        isFunctionType(type)
        if (type.annotations.findAnnotation(FqNames.EXTENSION_FUNCTION_TYPE) != null) {
            // Example: two context receivers put the receiver at argument index 2.
            val index = getVarargElementIndex(type)
            return type.arguments()[index].type()
        }
        return null
    }

    /**
     * Returns the types of the first count type arguments, where count comes from
     * getVarargElementIndex.
     */
    fun getContextReceiverTypes(type: ConstantValue2): List<ConstantValue2> {
        isFunctionType(type)
        val index = getVarargElementIndex(type)
        // A count of 0 returns the shared EmptyList.INSTANCE instead of a new list.
        return if (index == 0) {
            EmptyList.INSTANCE
        } else {
            // With a count of 2 this maps arguments 0 and 1 to their types.
            type.arguments().subList(0, index).map { projection -> projection.type() }
        }
    }

    /**
     * Value parameters lie between the leading receivers and the final return-type argument, which
     * is always left out.
     */
    fun getValueParameterTypes(type: ConstantValue2): List<TypeProjection> {
        isFunctionType(type)
        val allParameters = type.arguments()
        val contextReceiverTypes = getVarargElementIndex(type)
        // Example: one context receiver, an extension receiver and two parameters give [ctx, recv,
        // p1, p2, ret]. The start is 1 + 1 = 2 and the end is 5 - 1 = 4, so p1 and p2 are
        // returned. Without the extension annotation only the context receivers are skipped.
        return allParameters.subList(
            if (isFunctionType(type) && type.annotations.findAnnotation(FqNames.EXTENSION_FUNCTION_TYPE) != null) 1 + contextReceiverTypes else contextReceiverTypes,
            allParameters.size - 1
        )
    }

    /**
     * Builds a function type whose arguments are ordered as context receivers, optional receiver,
     * parameters, then return type. It adds the marker annotations that the readers above rely on
     * to split that list again.
     */
    fun createFunctionType(
        builtIns: BuiltIns,
        annotations: Annotations,
        receiverType: ConstantValue2?,
        contextReceiverTypes: List<ConstantValue2>,
        parameterTypes: ArrayList<ConstantValue2>,
        returnType: ConstantValue2,
        suspendFunction: Boolean,
    ): ConstantValue {
        // The capacity counts every argument, the return type included.
        val fullParameterDescriptors =
            ArrayList<TypeProjection>(parameterTypes.size + contextReceiverTypes.size + (if (receiverType != null) 1 else 0) + 1)
        fullParameterDescriptors.addAll(contextReceiverTypes.map { TypeUtils.asTypeProjection(it) })
        // A null receiverType adds nothing, so the receiver slot exists only when a receiver is
        // given.
        CollectionExtras.addIfNotNull(fullParameterDescriptors, receiverType?.let { TypeUtils.asTypeProjection(it) })
        parameterTypes.forEachIndexed { _, descriptor ->
            fullParameterDescriptors.add(TypeUtils.asTypeProjection(descriptor))
        }
        fullParameterDescriptors.add(TypeUtils.asTypeProjection(returnType))

        // Arity leaves out the return type. One context receiver, a receiver and two parameters
        // give 4, which selects Function4, or the suspend class of arity 4.
        val arity =
            contextReceiverTypes.size + (if (receiverType != null) 1 else 0) + parameterTypes.size
        val functionClass =
            if (suspendFunction) builtIns.getSuspendFunction(arity) else builtIns.getBuiltInClassByName("Function$arity")

        val filteredAnnotations = annotations
        // A receiver is marked with EXTENSION_FUNCTION_TYPE unless that annotation is already
        // present. Without the marker, getValueParameterTypes would read the receiver as a value
        // parameter.
        val finalAnnotations = if (receiverType != null) {
            if (annotations.hasAnnotation(FqNames.EXTENSION_FUNCTION_TYPE)) {
                filteredAnnotations
            } else {
                val annotationList =
                    CollectionUtils.plus(annotations, BuiltInAnnotationDescriptor(
                        builtIns,
                        FqNames.EXTENSION_FUNCTION_TYPE,
                        MapUtils.emptyMap()
                    ))
                if (annotationList.isEmpty()) AnnotationConstants.EMPTY else AnnotationsImpl(0, annotationList)
            }
        } else filteredAnnotations
        // Context receivers are recorded as CONTEXT_FUNCTION_TYPE_PARAMS with their count under
        // NameConstants.COUNT, the value getVarargElementIndex reads back. An annotation that is
        // already present is kept as it stands.
        val annotationManager = if (contextReceiverTypes.isNotEmpty()) {
            val contextReceiverSize = contextReceiverTypes.size
            if (finalAnnotations.hasAnnotation(FqNames.CONTEXT_FUNCTION_TYPE_PARAMS)) {
                finalAnnotations
            } else {
                val arityKey = NameConstants.COUNT
                val arity = IntValue(contextReceiverSize)
                val filter = CollectionUtils.plus(
                    finalAnnotations, BuiltInAnnotationDescriptor(
                        builtIns,
                        FqNames.CONTEXT_FUNCTION_TYPE_PARAMS,
                        MapFactory.mapOf(Pair(arityKey, arity))
                    )
                )
                if (filter.isEmpty()) AnnotationConstants.EMPTY else AnnotationsImpl(0, filter)
            }
        } else finalAnnotations

        // The combined annotations become the default type attributes of the simple type over
        // functionClass, with the full argument list built above.
        return TypeErrorReporter.simpleType(TypeAttributesUtils.toDefaultAttributes(annotationManager), functionClass, fullParameterDescriptors)
    }

    /**
     * Returns the first annotation whose annotation class maps to a ClassId equal to fqName,
     * wrapped in JavaAnnotationWrapper, or null when none matches. Array order decides which match
     * wins when there are several.
     */
    fun findAnnotationByFqName(
        annotations: Array<Annotation>,
        fqName: FqName,
    ): JavaAnnotationWrapper? {
        val foundAnnotation = annotations.firstOrNull { annotation ->
            val annotationFqName =
                ClassIds.classIdOf(InteropUtils.javaClass(InteropUtils.annotationClass(annotation))).asSingleFqName()
            annotationFqName.equals(fqName)
        }
        return foundAnnotation?.let { JavaAnnotationWrapper(it) }
    }

    /**
     * Wraps every annotation in array order, in a list presized to the array length.
     */
    fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<JavaAnnotationWrapper> {
        return ArrayList<JavaAnnotationWrapper>(annotations.size).apply {
            annotations.forEach { add(JavaAnnotationWrapper(it)) }
        }
    }

    /**
     * Finds an annotation-class parameter by name. Null arguments use indices 19 and 20, whose
     * messages name 'name' and 'annotationClass' in getAnnotationParameterByName.
     */
    fun findMemberByName(simpleName: Name?, classDescriptor: ClassDescriptor?): ValueParameterDescriptor? {
        if (simpleName == null) throwNullArgumentError(19)
        if (classDescriptor == null) throwNullArgumentError(20)
        val classifiers = classDescriptor.constructors()
        // Zero constructors or more than one give null.
        if (classifiers.size != 1) return null
        val singleClassifier = classifiers.iterator().next()
        // The single constructor must be both a ClassConstructorDescriptor and a
        // FunctionDescriptorImpl, or the casts throw ClassCastException.
        val simplerClassifier = singleClassifier as ClassConstructorDescriptor
        val simple = simplerClassifier as FunctionDescriptorImpl
        // Returns the first value parameter whose name equals simpleName, or null when none does.
        for (td in simple.valueParameters() as List<ValueParameterDescriptor>) {
            if ((td as DeclarationDescriptorImpl).name == simpleName) {
                return td
            }
        }
        return null
    }

    /**
     * Builds a child holder with the same components and a deferred value over
     * containingDeclaration. It uses either a new LazyTypeParameterResolver for typeParameterOwner
     * or the context's existing resolver.
     */
    fun withContainingDeclaration(
        context: ConstantValue2Holder,
        containingDeclaration: ContainingDeclaration,
        typeParameterOwner: TypeParameterListOwner?,
        mask: Int,
    ): ConstantValue2Holder {
        var typeParameterOwner = typeParameterOwner
        // When the bit with value 2 is set in mask, the passed typeParameterOwner is ignored, so
        // the context's resolver is reused.
        if (((mask) and (2)) != 0) {
            typeParameterOwner = null
        }
        val d = LazyFactory.lazy(
            LazyMode.NONE,
            DeferredLambda(
                context,
                11,
                containingDeclaration
            )
        )
        // components and, when no owner is left, the type parameter resolver are taken from
        // context through casts, which throw if they have other types.
        return ConstantValue2Holder(
            context.components as ResolverComponents,
            if (typeParameterOwner != null)
                LazyTypeParameterResolver(
                    context,
                    containingDeclaration,
                    typeParameterOwner,
                    0
                )
            else
                context.typeParameterResolver as TypeParameterResolver,
            d
        )
    }

    /**
     * Empty additional annotations return the very same holder. Otherwise a new holder shares the
     * components and resolver and gets a deferred value over the extra annotations.
     */
    fun withAdditionalAnnotations(
        outerTypeAnnotations: ConstantValue2Holder,
        additionalAnnotations: Annotations,
    ): ConstantValue2Holder {
        if (additionalAnnotations.isEmpty()) {
            return outerTypeAnnotations
        }
        val components = outerTypeAnnotations.components as ResolverComponents
        val lazyAnnotations = LazyFactory.lazy(
            LazyMode.NONE,
            DeferredLambda(
                outerTypeAnnotations,
                12,
                additionalAnnotations
            )
        )
        val resolver = outerTypeAnnotations.typeParameterResolver as TypeParameterResolver
        return ConstantValue2Holder(components, resolver, lazyAnnotations)
    }
}

/** From UiHelpers.kt. */
object UiHelpersReflectPieces {
    /**
     * Always throws IllegalArgumentException, with the index picking the parameter and method
     * names. Example: 22 gives 'current' in doDfs, 7 gives 'nodes' in ifAny, and 4 falls through
     * both chains to 'nodes' in dfs.
     */
    @JvmStatic
    fun throwNullArgument(i: Int) {
        val objArr = arrayOfNulls<Any>(3)
        // Indices that match none of the listed values fall back to "nodes".
        val name =
            if (i == 1 || i == 5 || i == 8 || i == 11 || i == 15 || i == 18 || i == 21 || i == 23) "neighbors" else if (i == 2 || i == 12 || i == 16 || i == 19 || i == 24) "visited" else if (i == 3 || i == 6 || i == 13 || i == 25) "handler" else if (i == 9) "predicate" else if (i == 10 || i == 14) "node" else if (i == 22) "current" else "nodes"
        objArr[0] = name
        objArr[1] = "kotlin/reflect/jvm/internal/impl/utils/DFS"
        val name2 =
            if (i == 7 || i == 8 || i == 9) "ifAny" else if (i == 10 || i == 11 || i == 12 || i == 13 || i == 14 || i == 15 || i == 16) "dfsFromNode" else if (i == 17 || i == 18 || i == 19 || i == 20 || i == 21) "topologicalOrder" else if (i == 22 || i == 23 || i == 24 || i == 25) "doDfs" else "dfs"
        objArr[2] = name2
        val format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *objArr)
        throw IllegalArgumentException(format)
    }

    @JvmStatic
    fun dfs(nodes: List<*>?, provider: NeighborsProvider, handler: VisitHandler): Any? {
        if (nodes == null) {
            // throwNullArgument always throws but is declared to return Unit, so the following
            // throw is what lets the compiler treat the argument as non-null afterwards.
            throwNullArgument(4)
            throw NullPointerException()
        }
        val visited = VisitedSet(1)
        val iterator = nodes.iterator()
        while (iterator.hasNext()) {
            doDfs(iterator.next(), provider, visited, handler)
        }
        return handler.result()
    }

    @JvmStatic
    fun doDfs(current: Any?, provider: NeighborsProvider, visited: VisitedSet, handler: VisitHandler) {
        if (current == null) {
            throwNullArgument(22)
            throw NullPointerException()
        }
        // add returns false for a node seen before, which ends cycles. The node is marked before
        // its children, so a back edge to it returns here.
        if (!visited.items.add(current)) {
            return
        }
        // beforeChildren returning false skips both the node's neighbors and its afterChildren
        // call, but the node stays marked as visited.
        if (!handler.beforeChildren(current)) {
            return
        }
        // Recursion depth grows by one frame per node along the longest path of unvisited nodes.
        for (neighbor in provider.neighbors(current)) {
            doDfs(neighbor, provider, visited, handler)
        }
        // Runs only after every neighbor has been handled, giving post-order.
        handler.afterChildren(current)
    }

    @JvmStatic
    fun findBinaryClass(finder: ClassFinder, classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): BinaryClass? {
        // A null lookup result gives null; otherwise its kotlinClass is cast to BinaryClass.
        val result = finder.findClass(classId, jvmMetadataVersion)
        return if (result != null) result.kotlinClass as BinaryClass? else null
    }

    @JvmStatic
    fun ifAny(nodes: List<*>?, provider: NeighborsProvider, predicate: Function1<*, *>): Boolean? {
        if (nodes == null) {
            throwNullArgument(7)
            throw NullPointerException()
        }
        val found = BooleanArray(1)
        // found is a one-element array the handler can write through. The answer is whatever the
        // handler's result is after the traversal, cast to Boolean?.
        return dfs(nodes, provider, AnyMatchHandler(predicate, found, 0)) as Boolean?
    }
}

/** From ComposeHelpers.kt. */
object ComposeHelpersReflectPieces {
        @JvmStatic
        fun checkAccessVisibility(
            pe: Visibility,
            from: UsageLocation,
            scopeOwner: ScopeOwner,
            name: Name
        ) {
            if (pe == Visibility.NONE) {
                return
            }
        }

        @JvmStatic
        fun checkAccessVisibilityByFqName(
            pe: Visibility,
            from: UsageLocation,
            scopeOwner: PackageScopeOwner,
            name: Name
        ) {
            val packageFqName = (scopeOwner as PackageScope).fqName.asString()
            val nameString = name.asString()
            if (pe == Visibility.NONE) {
                return
            }
        }
}

/** From ComposeHelpers2.kt. */
object ComposeHelpers2ReflectPieces {
        @JvmStatic
        fun findAnnotation(annotations: AnnotationList, fqName: QualifiedName): AnnotationEntry? {
            // Linear scan that returns the first entry whose getFqName equals fqName. The loop
            // repeats only on a mismatch, and an exhausted iterator returns the null candidate.
            val iterator = annotations.iterator()
            while (true) {
                val candidate: Any?
                if (iterator.hasNext()) {
                    candidate = iterator.next()
                    if ((candidate as AnnotationEntry).getFqName() != fqName) {
                        continue
                    }
                } else {
                    candidate = null
                }
                return candidate as AnnotationEntry?
            }
        }

        @JvmStatic
        fun hasAnnotation(annotations: AnnotationList, fqName: QualifiedName): Boolean {
            // Goes through annotations.find rather than findAnnotation, and is true when that
            // lookup returns non-null.
            return annotations.find(fqName) != null
        }
}

/** From LibraryComposables.kt. */
object LibraryComposablesReflectPieces {
        /**
         * Whether every reflective member behind [callable] is accessible.
         */
        @JvmStatic
        fun isAccessible(callable: ReflectCallable): Boolean {
            // Each branch checks the JVM members behind the reference and returns false at the
            // first one that exists and is not accessible. Members that come back null are
            // skipped, so a reference with none of them counts as accessible.
            val isMutableProperty = callable is MutablePropertyRef
            val inaccessible = false
            // Mutable properties are tested first because they need the setter check in addition
            // to the field and getter checks.
            if (isMutableProperty) {
                val property = callable as PropertyRef
                val field: AccessibleObject? = ReflectJvm.javaField(property)
                if (field != null && !field.isAccessible) {
                    return inaccessible
                }
                val getter: AccessibleObject? = ReflectJvm.javaMethod(property.getter())
                if (getter != null && !getter.isAccessible) {
                    return inaccessible
                }
                val mutable = callable as MutablePropertyRef
                val setter: AccessibleObject? = ReflectJvm.javaMethod(mutable.setter())
                if (setter != null && !setter.isAccessible) {
                    return inaccessible
                }
            } else if (callable is PropertyRef) {
                val field: AccessibleObject? = ReflectJvm.javaField(callable)
                if (field != null && !field.isAccessible) {
                    return inaccessible
                }
                val getter: AccessibleObject? = ReflectJvm.javaMethod(callable.getter())
                if (getter != null && !getter.isAccessible) {
                    return inaccessible
                }
            } else if (callable is GetterRef) {
                val field: AccessibleObject? = ReflectJvm.javaField(callable.property())
                if (field != null && !field.isAccessible) {
                    return inaccessible
                }
                val method: AccessibleObject? = ReflectJvm.javaMethod(callable as CallableRef)
                if (method != null && !method.isAccessible) {
                    return inaccessible
                }
            } else if (callable is SetterRef) {
                val field: AccessibleObject? = ReflectJvm.javaField(callable.property())
                if (field != null && !field.isAccessible) {
                    return inaccessible
                }
                val method: AccessibleObject? = ReflectJvm.javaMethod(callable as CallableRef)
                if (method != null && !method.isAccessible) {
                    return inaccessible
                }
            } else {
                // Anything that is none of the property, accessor or callable kinds above throws
                // UnsupportedOperationException naming the object and its class.
                if (callable !is CallableRef) {
                    throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass.toString() + ")")
                }
                val function = callable
                val method: AccessibleObject? = ReflectJvm.javaMethod(function)
                if (method != null && !method.isAccessible) {
                    return inaccessible
                }
                val impl = CallableImpls.asImpl(callable)
                var constructor: AccessibleObject? = null
                // The default caller's member counts only when it is an AccessibleObject.
                val defaultMember: Member? = impl?.defaultCaller()?.member()
                val defaultObject: AccessibleObject? = if (defaultMember is AccessibleObject) defaultMember else null
                if (defaultObject != null && !defaultObject.isAccessible) {
                    return inaccessible
                }
                val functionImpl = CallableImpls.asImpl(function)
                val callerMember: Member? = functionImpl?.caller()?.member()
                // Only a Constructor member of the caller is checked; any other member type here
                // leaves the result unchanged.
                if (callerMember is Constructor<*>) {
                    constructor = callerMember
                }
                if (constructor != null && !constructor.isAccessible) {
                    return inaccessible
                }
            }
            // Reached only when every member found in the chosen branch is accessible.
            return true
        }
}

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsReflectPieces {
        @JvmStatic
        fun projectTypeArgument(typeProjection: d18, typeParameter: y08?): d18 {
            // Returns typeProjection unchanged when typeParameter is null or a() equals
            // r98.INVARIANT. Otherwise the result is always a qa7.
            if (typeParameter != null && typeProjection.a() != r98.INVARIANT) {
                // When f0() equals a(), the qa7 wraps the projection's own type, either lazily or
                // from b().
                if (typeParameter.f0() == typeProjection.a()) {
                    val projection: qa7
                    // When c() is true, the qa7 wraps an a84 built from de4.e and a v computation,
                    // and b() is not read here.
                    if (typeProjection.c()) {
                        val storageManager = de4.e
                        val computation = v(10, typeProjection)
                        val lazyType = a84(storageManager, computation)
                        projection = qa7(lazyType)
                    } else {
                        val type = typeProjection.b()
                        projection = qa7(type)
                    }
                    return projection
                }
                // When f0() and a() differ, the qa7 wraps an ok0 built from the projection, an rk0
                // of it, false and zz7.i.
                val capturedArgument = rk0(typeProjection)
                val attributes = zz7.i
                val capturedType = ok0(typeProjection, capturedArgument, false, attributes)
                return qa7(capturedType)
            }
            return typeProjection
        }

        // Wraps the substitution so that projected arguments become captured types.
        @JvmStatic
        fun makeFlexibleType(substitution: j18): j18 {
            val wrapped: j18
            // For a qc3, each argument in c is paired with the parameter at the same index in b
            // and passed through projectTypeArgument. zip stops at the shorter of the two, so
            // extra entries on either side are dropped.
            if (substitution is qc3) {
                val parameters = substitution.b
                val arguments = substitution.c.zip(parameters).map { (argument, parameter) ->
                    projectTypeArgument(argument, parameter)
                }
                wrapped = qc3(parameters, arguments.toTypedArray(), true)
            } else {
                // Any other substitution is wrapped whole in sk0 with true.
                wrapped = sk0(substitution, true)
            }
            return wrapped
        }
}

/** From AppUtils2.kt. */
object AppUtils2ReflectPieces {
    fun lazySoft(initialValue: ReflectValue?, initializer: (() -> Any?)?): LazySoftValue {
        // A null initializer fails at once with the same message format used by the other @NotNull
        // checks. initialValue may be null and is passed on as it is.
        if (initializer == null) {
            val message = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                "initializer", "kotlin/reflect/jvm/internal/ReflectProperties", "lazySoft"
            )
            throw IllegalArgumentException(message)
        }
        return LazySoftValue(initialValue, initializer)
    }
}

/** From AppUtils3.kt. */
object AppUtils3ReflectPieces {
        @JvmStatic
        fun abbreviate(type: k27, abbreviatedType: k27): k27 {
            // Returns type itself when py8.v is true for it; otherwise i combines type with
            // abbreviatedType.
            return if (py8.v(type)) {
                type
            } else {
                i(type, abbreviatedType)
            }
        }

        /**
         * Tries three sources in order and stops at the first non-null: u50.A, then
         * approximateIntersection, then type.y(false) as the fallback.
         */
        @JvmStatic
        fun approximate(type: f58, topLevelType: Boolean): f58 =
            u50.A(type, topLevelType) ?: approximateIntersection(type) ?: type.y(false)

        @JvmStatic
        fun approximateIntersection(type: f58): k27? {
            val constructor = type.p()
            // Applies only when the constructor is an rh3; any other constructor gives null.
            val intersection = (if (constructor is rh3) constructor else null) ?: return null
            val intersected: Iterable<zz3> = intersection.b
            val approximateTypes = ArrayList<zz3>(bt0.n(intersected, 10))
            var changed = false
            // Members for which o18.e is true are replaced by approximate of their w(), called
            // recursively with topLevelType false, and mark the set as changed. Other members are
            // kept, and the list follows the original member order.
            for (member in intersected) {
                var approximated: zz3 = member
                if (o18.e(approximated)) {
                    approximated = approximate(approximated.w(), false)
                    changed = true
                }
                approximateTypes.add(approximated)
            }
            val newConstructor: rh3?
            if (!changed) {
                newConstructor = null
            } else {
                // The rh3's a value is approximated the same way and carried over to the new
                // constructor.
                var alternative = intersection.a
                if (alternative != null && o18.e(alternative)) {
                    alternative = approximate(alternative.w(), false)
                }
                approximateTypes.isEmpty()
                // LinkedHashSet keeps first-seen order and merges members that became equal after
                // approximation.
                val set = LinkedHashSet(approximateTypes)
                set.hashCode()
                newConstructor = rh3(set)
                newConstructor.a = alternative
            }
            return newConstructor?.e()
        }

        @JvmStatic
        fun wrapAnnotations(context: g7, annotationsOwner: lj3): o34 {
            return o34(context, annotationsOwner, false)
        }
}

/** From XmpMotionPhotoParser.kt. */
object XmpMotionPhotoParserReflectPieces {
        @JvmStatic
        fun checkArgumentCount(callable: Invocable, args: Array<Any?>) {
            // Example: a callable of arity 2 given 3 arguments throws "Callable expects 2
            // arguments, but 3 were provided."
            if (SupportCalls.arity(callable) != args.size) {
                throw IllegalArgumentException(
                    "Callable expects ${SupportCalls.arity(callable)} arguments, but ${args.size} were provided."
                )
            }
        }
}

/** From AudioComposeUtils.kt. */
object AudioComposeUtilsReflectPieces {
        @JvmStatic
        fun buildInnerTypeChain(type: TypeRef, classifier: ParameterizedClassifier?, index: Int): InnerTypeChain? {
            // A null or error classifier ends the chain with null.
            if (classifier != null && !ErrorChecks.isError(classifier)) {
                val end = classifier.declaredTypeParameters().size + index
                if (!classifier.isInner()) {
                    // The first classifier that is not inner takes every remaining argument. A
                    // count mismatch is reported, but the link is still built.
                    if (end != type.arguments().size) {
                        DescriptorChecks.reportArgumentMismatch(classifier)
                    }
                    return InnerTypeChain(classifier, type.arguments().subList(index, type.arguments().size), null)
                }
                // Example: for Outer<A>.Inner<B, C> with arguments [B, C, A], Inner takes [B, C]
                // from 0 to 2, then Outer takes [A] from 2 to 3.
                val arguments = type.arguments().subList(index, end)
                val container = classifier.containingDeclaration()
                return InnerTypeChain(
                    classifier, arguments,
                    buildInnerTypeChain(type, if (container is ParameterizedClassifier) container else null, end),
                )
            }
            return null
        }

        /** Declared type parameters plus those captured from enclosing functions and classes. */
        @JvmStatic
        fun computeConstructorTypeParameters(owner: ParameterizedClassifier): List<*> {
            val declared = owner.declaredTypeParameters()
            // Owners that are neither inner nor declared inside a callable see only their own
            // declared parameters.
            if (!owner.isInner() && owner.containingDeclaration() !is CallableDeclaration) {
                return declared
            }
            val step = DescriptorSteps.containingDeclaration
            // drop skips the owner itself, so the walk starts at its container.
            val parents = SequenceOps.drop(SequenceBuilders.generate(owner, step), 1)
            val isCallable = DescriptorPredicates.isCallable
            // Collects type parameters of enclosing callables, innermost outward. The walk stops
            // at the first container that is not callable, and constructors are skipped.
            val fromFunctions = SequenceOps.toList(
                SequenceOps.flatMap(
                    SequenceOps.filter(TakeWhileSeq(parents, isCallable), DescriptorPredicates.isNotConstructor),
                    DescriptorPredicates.typeParametersOf,
                ),
            )
            // A second walk finds the nearest enclosing ClassDeclaration. Its type constructor's
            // parameters join the captured list, or none when there is no such class or its type
            // constructor is null.
            val iterator = SequenceOps.drop(SequenceBuilders.generate(owner, step), 1).iterator()
            var found: Any? = null
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is ClassDeclaration) {
                    found = next
                    break
                }
            }
            val enclosingClass = found as ClassDeclaration?
            var classParameters: List<*>? = null
            if (enclosingClass != null) {
                val typeConstructor = enclosingClass.typeConstructor()
                if (typeConstructor != null) {
                    classParameters = typeConstructor.getParameters()
                }
            }
            if (classParameters == null) {
                classParameters = EmptyLists.instance
            }
            // With nothing captured, the declared parameters are returned without any wrapping.
            if (fromFunctions.isEmpty() && classParameters.isEmpty()) {
                return owner.declaredTypeParameters()
            }
            val combined = CollectionOps.plus(fromFunctions, classParameters)
            val captured = ArrayList<Any?>(CollectionSizes.sizeOrDefault(combined, 10))
            // Each captured parameter is wrapped with the owner and declared.size and appended
            // after the declared ones. Example: one declared parameter inside a function with two
            // type parameters and no enclosing class gives three entries, the last two wrapped
            // with 1.
            for (parameter in combined) {
                captured.add(CapturedTypeParameter(parameter as TypeParameterRef, owner, declared.size))
            }
            return CollectionOps.plus(declared, captured)
        }
}

// From ComposeUiHelpers.kt.

// Drops null entries and the shared empty scope
fun nonEmptyScopes(scopes: ArrayList<*>): CompactList {
    val result = CompactList()
    // Kept entries stay in input order. The empty scope is matched by identity, so another scope
    // object that holds nothing is kept.
    for (element in scopes) {
        val scope = element as Scope?
        if (scope != null && scope !== EmptyScope.INSTANCE) {
            result.add(element)
        }
    }
    return result
}

fun toMemberOrigin(kind: ProtoMemberKind?): MemberOrigin {
    // Null, or any kind not listed, maps to DECLARATION.
    return when (kind) {
        ProtoMemberKind.DECLARATION -> MemberOrigin.DECLARATION
        ProtoMemberKind.FAKE_OVERRIDE -> MemberOrigin.FAKE_OVERRIDE
        ProtoMemberKind.DELEGATION -> MemberOrigin.DELEGATION
        ProtoMemberKind.SYNTHESIZED -> MemberOrigin.SYNTHESIZED
        else -> MemberOrigin.DECLARATION
    }
}

fun toVisibility(visibility: ProtoVisibility?): Visibility {
    // A null or unlisted visibility maps to Visibilities.PRIVATE.
    return when (visibility) {
        ProtoVisibility.INTERNAL -> Visibilities.INTERNAL
        ProtoVisibility.PRIVATE -> Visibilities.PRIVATE
        ProtoVisibility.PRIVATE_TO_THIS -> Visibilities.PRIVATE_TO_THIS
        ProtoVisibility.PROTECTED -> Visibilities.PROTECTED
        ProtoVisibility.PUBLIC -> Visibilities.PUBLIC
        ProtoVisibility.LOCAL -> Visibilities.LOCAL
        else -> Visibilities.PRIVATE
    }
}

/** From UiHelpers2.kt. */
object UiHelpers2ReflectPieces {
        // Drops empty scopes and flattens nested groups
        fun mergeScopes(debugName: String, scopes: List<Scope>): Scope {
        val result = mutableListOf<Scope>()
        for (scope in scopes) {
            when {
                scope === EmptyScope.INSTANCE -> continue
                // Flattening goes one level only: a group's scopes are added as they are, so an
                // empty scope or a group nested inside it is kept.
                scope is ScopeGroup -> result.addAll(scope.scopes)
                else -> result.add(scope)
            }
        }
        // No remaining scopes give EmptyScope.INSTANCE, and a single one is returned unwrapped.
        // Example: [EmptyScope.INSTANCE, A, a group of B and C] becomes a ScopeGroup over [A, B,
        // C].
        return when (result.size) {
            0 -> EmptyScope.INSTANCE
            1 -> result[0]
            else -> ScopeGroup(debugName, result.toTypedArray())
        }
    }
}

/** From TaggedHolder.kt. */
object TaggedHolderReflectPieces {
    /**
     * Resolves the annotation class from proto.id, then fills the arguments map by matching each
     * serialized argument to the constructor parameter of the same name.
     */
    fun deserializeAnnotation(proto: AnnotationProto, nameResolver: NameTable): AnnotationInfo {
        val classId = KtUtils.classIdOf(nameResolver, proto.id)
        val annotationClass = ClassLookup.findOrCreate(primary as ModuleInfo, classId, secondary as MissingClasses)
        var arguments = MapUtil.emptyMap()
        // Arguments are read only for a non-error annotation class that has arguments; otherwise
        // the map stays empty.
        if (proto.arguments.size != 0 && !ErrorTypes.isError(annotationClass) &&
            ClassKinds.isKind(annotationClass, DescKind.ANNOTATION_CLASS)
        ) {
            val constructors = annotationClass.constructors()
            // A class whose singleOrNull constructor lookup gives null also keeps the empty map.
            val constructor = CollectionUtil.singleOrNull(constructors as Iterable<*>) as ConstructorInfo?
            if (constructor != null) {
                val parameters = (constructor as FunctionInfo).valueParameters() as Iterable<*>
                val capacity = MapSizing.mapCapacity(CollectionSizing.sizeOrDefault(parameters, 10))
                // The map capacity is raised to at least 16.
                val parametersByName = LinkedHashMap<Any?, Any?>(if (capacity < 16) 16 else capacity)
                for (parameter in parameters) {
                    parametersByName[((parameter as ValueParameterInfo) as DeclarationInfo).getName()] = parameter
                }
                val list = ArrayList<Any?>()
                for (argument in proto.arguments as Iterable<ArgumentProto>) {
                    // Arguments that name no constructor parameter are dropped without an error.
                    val parameter = parametersByName[KtUtils.nameOf(nameResolver, argument.nameId)] as ValueParameterInfo?
                    var pair: Any? = null
                    if (parameter != null) {
                        val name = KtUtils.nameOf(nameResolver, argument.nameId)
                        val type = (parameter as VariableInfo).getType()
                        val value = argument.value
                        val resolved = resolveValue(type, value, nameResolver)
                        var checked: Any? = null
                        // A value whose type does not conform is replaced by an ErrorConstValue
                        // naming both types, so the annotation is still built.
                        if (conformsTo(resolved, type, value)) {
                            checked = resolved
                        }
                        if (checked == null) {
                            checked = ErrorConstValue(
                                "Unexpected argument value: actual type " + value.type + " != expected type " + type
                            )
                        }
                        pair = Pair(name, checked)
                    }
                    if (pair != null) {
                        list.add(pair)
                    }
                }
                arguments = MapUtil.toMap(list)
            }
        }
        // The result always uses the class's default type and SourceElements.NONE, whether or not
        // any arguments were resolved.
        return AnnotationInfo(annotationClass.defaultType(), arguments, SourceElements.NONE)
    }

    /**
     * Checks a resolved constant against the declared parameter type, chosen by the serialized
     * value's kind.
     */
    fun conformsTo(constant: ConstValue, expectedType: TypeInfo, proto: ValueProto): Boolean {
        when (proto.type) {
            ValueKind.CLASS -> {
                // A class literal passes when the expected type has no ClassInfo declaration, or
                // when that class is named kClass.
                val classInfo = expectedType.typeConstructor().declaration() as? ClassInfo ?: return true
                return BuiltInChecks.isClassNamed(classInfo, KnownNames.kClass)
            }
            ValueKind.ARRAY -> {
                val module = primary as ModuleInfo
                // A non-array constant or a length mismatch throws IllegalStateException instead
                // of returning false.
                if (constant is ArrayConst && (constant.value as List<*>).size == proto.arrayElements.size) {
                    val elementType = module.builtIns().arrayElementType(expectedType)
                    val elements = constant.value as List<*>
                    // Each element is checked recursively against the array's element type, and
                    // all stops at the first element that fails.
                    return elements.indices.all { index ->
                        conformsTo(elements[index] as ConstValue, elementType, proto.arrayElements[index] as ValueProto)
                    }
                }
                throw IllegalStateException(
                    "Deserialized ArrayValue should have the same number of elements as the original array value: $constant"
                )
            }
            else -> {
                val module = primary as ModuleInfo
                // Every other kind needs the constant's type to equal the expected type exactly.
                return constant.getType(module) == expectedType
            }
        }
    }

    fun resolveValue(expectedType: TypeInfo, value: ValueProto, nameResolver: NameTable): ConstValue {
        // Only the byte, short, int and long kinds honour the unsigned flag.
        val isUnsigned = FlagReader.read(ProtoFlags.IS_UNSIGNED, value.flags, "IS_UNSIGNED.get(value.flags)")
        val result: ConstValue
        when (value.type) {
            ValueKind.BYTE -> {
                // intValue is narrowed with wrap-around, so 300 becomes the byte 44.
                val byteValue = value.intValue.toInt().toByte()
                result = if (isUnsigned) UnsignedConst(byteValue) else ByteConst(byteValue)
            }
            ValueKind.CHAR -> {
                val charValue = value.intValue.toInt().toChar()
                result = CharConst(charValue)
            }
            ValueKind.SHORT -> {
                // Same narrowing for short: 65537 becomes 1.
                val shortValue = value.intValue.toInt().toShort()
                result = if (isUnsigned) UnsignedConst(shortValue) else ShortConst(shortValue)
            }
            ValueKind.INT -> {
                // An intValue outside the Int range keeps only its low 32 bits.
                val intValue = value.intValue.toInt()
                result = if (isUnsigned) UnsignedConst(intValue) else IntConst(intValue)
            }
            ValueKind.LONG -> {
                val longValue = value.intValue
                result = if (isUnsigned) UnsignedConst(longValue) else LongConst(longValue)
            }
            ValueKind.FLOAT -> {
                val floatValue = value.floatValue
                result = PrimitiveConst(floatValue)
            }
            ValueKind.DOUBLE -> {
                val doubleValue = value.doubleValue
                result = PrimitiveConst(doubleValue)
            }
            ValueKind.BOOLEAN -> {
                // Any non-zero intValue reads as true.
                val booleanValue: Boolean = value.intValue != 0L
                result = PrimitiveConst(booleanValue)
            }
            ValueKind.STRING -> {
                // Strings are stored as indexes that nameResolver turns into text.
                val text = nameResolver.getString(value.stringValue)
                result = StringConst(text)
            }
            ValueKind.CLASS -> {
                val classId = KtUtils.classIdOf(nameResolver, value.classId)
                // arrayDimensionCount is kept along with the class id.
                result = ClassConst(classId, value.arrayDimensionCount)
            }
            ValueKind.ENUM -> {
                val classId = KtUtils.classIdOf(nameResolver, value.classId)
                val entryName = KtUtils.nameOf(nameResolver, value.enumValueId)
                result = EnumConst(classId, entryName)
            }
            ValueKind.ANNOTATION -> {
                // Nested annotations recurse through deserializeAnnotation with the same
                // nameResolver.
                val annotation = deserializeAnnotation(value.annotation, nameResolver)
                result = AnnotationConst(annotation as Any)
            }
            ValueKind.ARRAY -> {
                val elements = value.arrayElements
                val list = ArrayList<ConstValue>(CollectionSizing.sizeOrDefault(elements, 10))
                // Elements are resolved against the built-in Any type whatever expectedType is;
                // only the array as a whole carries expectedType.
                for (element in elements as Iterable<ValueProto>) {
                    val anyType = (primary as ModuleInfo).builtIns().anyType()
                    list.add(resolveValue(anyType, element, nameResolver))
                }
                result = TypedArrayConst(list, expectedType)
            }
            else -> throw IllegalStateException(
                "Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")"
            )
        }
        return result
    }
}

// From ComposeUtils.kt.

fun isPlainClass(zz: zz3): Boolean {
    val yq =
        zz.p().c()
    var hasError: Boolean
    // Returns true at once when zz.p().c() is non-null, pd3.b accepts it, and wu1.g of it differs
    // from oa7.g.
    if (yq != null && pd3.b(yq)) {
        if (wu1.g(yq as zp0) != oa7.g) {
            hasError = true
        } else {
            hasError = false
        }
    } else {
        hasError = false
    }
    if (hasError)
        return true

    val yq2 =
        zz.p().c()
    val typeParam: y08?
    if (yq2 is y08) {
        typeParam = yq2 as y08
    } else {
        typeParam = null
    }
    // Otherwise only a y08 result goes on: it is passed through ri7.w and checked again
    // recursively, and anything else gives false.
    if (typeParam == null) {
        return false
    }
    return isPlainClass(ri7.w(typeParam)) || false
}

/** From CodecShapeUtils.kt: the Kotlin compiler diagnostic reporter and type holder (kind 25). */
class CodecShapeUtilsKotlinReflectPieces(val kind: Int) : DiagnosticReporter {

    /**
     * Sets kind to 25. storageManager must be a LockingStorageProvider, or the cast throws
     * ClassCastException.
     */
    constructor(storageManager: StorageProvider, samWithReceiverResolvers: ReceiverResolvers) : this(25) {
        storageManager as LockingStorageProvider
        // The cache map is created but not kept
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Both report methods ignore their arguments and do nothing.
     */
    override fun reportCannotInferVisibility(descriptor: CallableDescriptorRef) {}

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptorRef, unresolvedSuperClasses: ArrayList<*>) {}

    /**
     * getType always throws IllegalStateException.
     */
    override fun getType(): TypeRef = throw IllegalStateException("This method should not be called")
}

/** From PlatformBridge.kt. */
object PlatformBridgeReflectPieces {
        @JvmStatic
        fun isNotClassFile(path: pk5): Boolean {
            val root: pk5 = vf6.e_2
            return !sf7.i(path.b(), ".class", true)
        }

        @JvmStatic
        fun jvmMemberSignature(internalName: String, name: String, parameters: String, returnType: String): n87 {
            val signatures = q87.a
            val identifier = o35.e(name)
            val jvmDescriptor = name + "(" + parameters + ")" + returnType
            return n87(identifier, internalName + "." + jvmDescriptor)
        }
}
