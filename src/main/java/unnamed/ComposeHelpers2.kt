/*
 * Holds two groups of static helpers. The first group works on java.lang.reflect.Type values: it
 * compares them, finds their raw class, finds a generic supertype and builds error messages. The
 * second group is composable functions for the idea, media-detail, rating, feedback and
 * audio-picker screens. The Type helpers handle Class, ParameterizedType, GenericArrayType,
 * WildcardType and TypeVariable, recursing into nested arguments and components. Every composable
 * opens a restart group and merges the caller's changed bitmask with its own comparisons into a
 * dirty mask. It skips its body when every slot reports unchanged and the composer is skipping,
 * and it ends by storing a restarter that holds its arguments. Screens fetch a view model, collect
 * its state flows, remember callbacks that are rebuilt only when the model instance changes, and
 * pass precomputed bitmasks down to their content functions. The route-registration and navigation
 * helpers must agree on the same featured_memory route pattern.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.TextView

import androidx.compose.ui.platform.LocalContext

import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Objects
import unnamed.MediaScreenViewModel as MediaDetailViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

abstract class ComposeHelpers2 {

    /**
     * Subclasses return the View for the given id; this declaration has no body.
     */
    abstract fun findView(id: Int): View

    /**
     * Subclasses report availability here; no shown code calls it.
     */
    abstract fun isAvailable(): Boolean

    /**
     * Shared, stateless helpers plus one mutable flag. None of them depend on a ComposeHelpers2
     * instance.
     */
    companion object {

        /**
         * A process-wide switch read by isUnit on every call. Setting it to false makes isUnit
         * return false even for Unit::class.java, and the change is seen by all threads that read
         * the field afterwards, with no synchronization.
         */
        @JvmField
        var kotlinUnitCheckEnabled: Boolean = true

        /**
         * A single shared zero-length Type array, so callers can pass an empty array without
         * allocating one each time.
         */
        @JvmField
        val emptyTypes: Array<Type> = arrayOf()

        @JvmStatic
        fun roundAwayFromZeroNegated(f: Float): Int {
            return (if (f >= 0.0f) Math.ceil(f.toDouble()) else Math.floor(f.toDouble())).toFloat().toInt() * -1
        }

        @JvmStatic
        fun toPlainTextBody(s: String?): TextBody {
            return if (s != null) {
                RequestBodies.create(s, MediaTypes.parse("text/plain"))
            } else {
                // The null branch passes a literal string and no media type, so the receiver gets
                // the word null rather than an empty body.
                RequestBodies.create("null", null)
            }
        }

        @JvmStatic
        fun typesEqual(first: Type?, second: Type?): Boolean {
            // Always true; the branches return it when all of their component checks pass.
            val equal = true
            // Identity shortcut: the same reference, including both null, falls through to the
            // final return true.
            if (first !== second) {
                // A Class compares with equals. A Class never equals a ParameterizedType wrapping
                // it, so String and List<String> differ here.
                if (first is Class<*>) {
                    return first == second
                } else if (first is ParameterizedType) {
                    if (second !is ParameterizedType) {
                        return false
                    }
                    val firstParameterized: ParameterizedType = first
                    val secondParameterized: ParameterizedType = second
                    val ownerType = firstParameterized.ownerType
                    val otherOwnerType = secondParameterized.ownerType

                    // Owners match when both are the same reference (this covers both null) or
                    // when they are equal. A null owner against a non-null owner gives 0.
                    val ownersEqual = if (ownerType === otherOwnerType || ownerType != null && ownerType == otherOwnerType) 1 else 0
                    val rawTypesEqual = firstParameterized.rawType == secondParameterized.rawType
                    // Arrays.equals compares the type arguments with each element's own equals,
                    // not by recursing through typesEqual. Nested generic arguments therefore rely
                    // on how the reflection implementation defines equality.
                    val argumentsEqual = Arrays.equals(firstParameterized.actualTypeArguments, secondParameterized.actualTypeArguments)

                    return if (ownersEqual != 0 && rawTypesEqual && argumentsEqual) {
                        equal
                    } else {
                        false
                    }
                } else if (first is GenericArrayType) {
                    if (second !is GenericArrayType) {
                        return false
                    }
                    // Generic arrays are equal when their component types are, checked
                    // recursively, so List<String>[] against List<String>[] recurses once into the
                    // two List<String> types.
                    return typesEqual(
                        first.genericComponentType,
                        second.genericComponentType
                    )
                } else if (first is WildcardType) {
                    if (second !is WildcardType) {
                        return false
                    }
                    // A wildcard matches only if both the upper and the lower bound arrays match
                    // element by element. ? extends Number and ? super Number differ because their
                    // lower bounds differ.
                    return if (!Arrays.equals(
                            first.upperBounds,
                            second.upperBounds
                        ) || !Arrays.equals(first.lowerBounds, second.lowerBounds)
                    ) {
                        false
                    } else {
                        equal
                    }
                } else if (first !is TypeVariable<*>) {
                    return false
                } else {
                    if (second !is TypeVariable<*>) {
                        return false
                    }
                    // Type variables must come from the same declaring class or method (compared
                    // by identity) and have the same name. T on class A and T on class B are
                    // therefore different.
                    return if (first.genericDeclaration !== second.genericDeclaration || first.name != second.name) {
                        false
                    } else {
                        equal
                    }
                }
            }

            // Reached only when first and second are the same reference.
            return true
        }

        @JvmStatic
        fun addFeaturedMemoryRoute(graph: NavGraphScope, navController: NavigationController, featuredMemory: ComposableBlock) {
            val transition = RouteTransition(true, 2)
            // Lists.single wraps the one argument definition; featured_id here must match the
            // placeholder inside the route string.
            val arguments = Lists.single(SharedFunctions.navArgument("featured_id", NavArgumentSetup(14)))
            val content = FeaturedMemoryRouteContent(featuredMemory, graph, navController, 4)

            // The content is wrapped in a ComposableBlock together with
            // FeaturedMemoryRouteContent, which captures the featured memory block, the graph and
            // the nav controller.
            NavBuilders.composable(
                graph,
                "featured_memory?featured_id={featured_id}",
                arguments,
                null,
                transition,
                ComposableBlock(1857566564, content, true),
                4
            )
        }

        @JvmStatic
        fun findGenericSupertype(type: Type, subclass: Class<*>, target: Class<*>): Type {
            var current = subclass
            // If target is the starting class itself, the caller's type is already the answer.
            if (target == current) {
                return type
            } else {
                // Interfaces are searched only when the target is an interface, since a class
                // target can never appear among interfaces.
                if (target.isInterface) {
                    val interfaces = current.interfaces
                    val length = interfaces.size

                    for (index in 0 until length) {
                        if (interfaces[index] == target) {
                            // genericInterfaces lines up index by index with interfaces, so the
                            // same index gives the parameterized form, such as List<E> instead of
                            // List.
                            return current.genericInterfaces[index]
                        }

                        // Only the first assignable interface is followed. When several branches
                        // lead to target, the earliest one in declaration order wins.
                        if (target.isAssignableFrom(interfaces[index])) {
                            return findGenericSupertype(current.genericInterfaces[index], interfaces[index], target)
                        }
                    }
                }

                // An interface has no useful superclass chain, so the search stops here for
                // interface starting points.
                if (!current.isInterface) {
                    while (current != Any::class.java) {
                        val superclass = current.superclass

                        if (superclass == target) {
                            return current.genericSuperclass
                        }

                        if (target.isAssignableFrom(superclass)) {
                            // Recursion continues from the superclass with its generic form, so
                            // that type arguments written at this level stay visible to the deeper
                            // lookup.
                            return findGenericSupertype(current.genericSuperclass, superclass, target)
                        }

                        current = superclass
                    }
                }

                // Fallback when no declaration path was found: the raw target Class is returned,
                // so the result is always non-null.
                return target

            }
        }

        @JvmStatic
        fun rawTypeOf(type: Type?): Class<*> {
            // Checked before any branch, so the later type!! cannot be the first thing to fail on
            // null.
            Objects.requireNonNull(type, "type == null")
            return if (type is Class<*>) {
                type
            } else {
                if (type is ParameterizedType) {
                    val rawType = type.rawType
                    if (rawType !is Class<*>) {
                        // A parameterized type whose raw type is not a Class is rejected with no
                        // message.
                        throw IllegalArgumentException()
                    } else return rawType
                } else if (type is GenericArrayType) {
                    // No Class object stands for a generic array directly, so a zero-length array
                    // of the raw component is created and its class is taken. Nested arrays
                    // recurse one level per dimension.
                    val componentType = rawTypeOf(type.genericComponentType)
                    java.lang.reflect.Array.newInstance(componentType, 0).javaClass
                } else if (type is TypeVariable<*>) {
                    // Type variables are not resolved; they erase to Object, even when they have a
                    // narrower bound.
                    Any::class.java
                } else if (type !is WildcardType) {
                    val typeName = type!!.javaClass.name
                    throw IllegalArgumentException(
                        "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + typeName
                    )
                } else {
                    // Reflection always gives a wildcard at least one upper bound (Object when
                    // none is written), so index 0 exists. ? super Integer erases to Object here.
                    rawTypeOf(type.upperBounds[0])
                }
            }
        }

        @JvmStatic
        fun hasUnresolvableType(type: Type?): Boolean {
            if (type is Class<*>) {
                return false
            } else {
                // Only the type arguments are inspected; the owner type of a nested parameterized
                // type is not checked.
                if (type is ParameterizedType) {
                    val actualTypeArguments = type.actualTypeArguments
                    for (argument in actualTypeArguments) {
                        if (hasUnresolvableType(argument)) {
                            return true
                        }
                    }
                } else if (type is GenericArrayType) {
                    return hasUnresolvableType(type.genericComponentType)
                } else {
                    // A bare type variable can never be resolved here, so it short-circuits to
                    // true.
                    if (type is TypeVariable<*>) {
                        return true
                    }

                    // Null reaches this check because null is not an instance of any of the
                    // earlier kinds, and its message reports the type name as null.
                    if (type !is WildcardType) {
                        val typeName = if (type == null) "null" else type.javaClass.name
                        throw IllegalArgumentException(
                            "Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + typeName
                        )
                    }

                    // Wildcards count as unresolvable whatever their bounds, so even ? extends
                    // String gives true.
                    return true
                }

                // Reached only for parameterized types whose arguments are all concrete.
                return false
            }
        }

        @JvmStatic
        fun isAnnotationPresent(annotations: Array<Annotation>, annotationClass: Class<*>): Boolean {
            for (annotation in annotations) {
                if (annotationClass.isInstance(annotation)) {
                    return true
                }
            }

            return false
        }

        @JvmStatic
        fun isProcessCanceledException(e: Throwable): Boolean {
            var current: Class<*>? = e.javaClass

            do {
                // The first iteration is always non-null because it starts from e.javaClass.
                // Anonymous or local classes have a null canonical name, which compares unequal
                // and lets the walk continue.
                if (current!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") {
                    return true
                }

                // Ends after Throwable's superclass, Object, whose superclass is null.
                current = current.superclass
            } while (current != null)

            return false
        }

        @JvmStatic
        fun isUnit(type: Type?): Boolean {
            return kotlinUnitCheckEnabled && type === Unit::class.java
        }

        @JvmStatic
        fun methodError(method: Method, e: Exception?, s: String, vararg args: Any?): IllegalArgumentException {
            val message = String.format(s, *args)
            // String.format runs first, so a pattern whose placeholders do not match args fails
            // here with a format exception instead of producing this error.
            val error = IllegalArgumentException(
                message + "\n    for method " + method.declaringClass.simpleName + "." + method.name, e as Throwable?
            )
            return error
        }

        @JvmStatic
        fun navigateToFeaturedMemory(navController: NavigationController, memoryId: String) {
            val destination = navController.currentDestination()
            if (destination != null) {
                val route = destination.route
                // Tests the route pattern prefix rather than the full pattern, so a registered
                // pattern with a different argument list would not be detected.
                if (route != null && StringUtils.startsWith(route, "featured_memory?featured_id", false)) {
                    navController.popBackStack()
                }
            }

            // memoryId is put into the query string as given, without encoding. An id of 42 yields
            // featured_memory?featured_id=42.
            NavigationController.navigate(navController, "featured_memory?featured_id=$memoryId", null)
        }

        @JvmStatic
        fun IconLabel(icon: IconImage, text: String, onClick: Function0<*>, composer: UiComposer, changed: Int) {
            var dirty: Int
            val flags: Int
            composer.startRestartGroup(-1136012821)
            // Mask 6 holds the caller's two state bits for icon; only when both are clear does
            // this function compare the value itself.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(icon)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }

            // onClick uses changedInstance (instance identity) while icon and text use changed. A
            // new lambda instance therefore counts as changed even when it behaves the same.
            if ((changed and 384) == 0) {
                flags = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            } else {
                flags = dirty
            }

            // The body is skipped only when each slot reports unchanged (2+16+128 = 146) and bit
            // 0, the force flag, is clear. Example: with changed 0 and only text different, flags
            // = 2|32|128 = 162, and 162 and 147 = 130, which is not 146, so the body runs.
            if ((flags and 147) != 146 || !composer.isSkipping()) {
                val alignment = UiConstants.columnCenter
                val base = BaseModifier.INSTANCE
                val modifier = androidx.compose.foundation.a.e(
                    androidx.compose.foundation.layout.a.k(base, 8f),
                    false,
                    null,
                    onClick,
                    7
                )
                // Node setup must follow a fixed order: measure policy and key hash, then
                // startReusableNode, then create or reuse the node, then set the properties, then
                // the children, then end(true). Reordering this sequence would misalign the
                // composer's node and slot bookkeeping.
                val policy = ColumnPolicies.measurePolicy(Arrangements.columnTop, alignment, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = UiFunctions.materializeModifier(composer, modifier)
                val factory = NodeSetters.create
                // On first insertion a new layout node is created from the factory; on later
                // passes the existing node is reused and only the setters below update it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                SharedFunctions.setProperty(composer, policy, NodeSetters.setMeasurePolicy)
                SharedFunctions.setProperty(composer, locals, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when the stored value differs,
                // which avoids rewriting an unchanged hash on every pass.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }

                SharedFunctions.setProperty(composer, materialized, NodeSetters.setModifier)
                // The flags give the icon slot 0 and text slot 1 straight from this function's
                // mask, while the constant 3456 (2048|1024|384) marks slots 2 and 3 (the size
                // modifier and tint) as already settled.
                IconViews.icon(
                    icon,
                    text,
                    androidx.compose.foundation.layout.c.j(base, 32f),
                    ColorValue.iconTint,
                    composer,
                    (flags and 14) or 3456 or (flags and 112),
                    0
                )
                // A spacer sits between the icon and the label; its size argument is 4f.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(base, 4f))
                val style = (composer.consume(ThemeLocals.typography) as AppTypography).labelStyle
                // (flags shr 3) and 14 moves text's slot 1 bits into slot 0, because text is the
                // first argument of TextViews.text.
                TextViews.text(
                    text,
                    null,
                    (composer.consume(ThemeLocals.colors) as AppColors).label,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    (flags shr 3) and 14,
                    0,
                    65530
                )
                composer.end(true)
            } else {
                // When skipped, the previously emitted column stays as it was and none of the
                // calls above run.
                composer.skipToGroupEnd()
            }

            // A non-null scope means this call can be recomposed on its own. The restarter stores
            // the original arguments and changed value so that the call can be replayed later.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedGroupRestarter(icon, text, onClick, changed, 19)
            }
        }

        @JvmStatic
        fun throwIfFatal(e: Throwable) {
            if (e is VirtualMachineError) {
                throw e
            } else if (e is ThreadDeath) {
                throw e
            } else if (e is LinkageError) {
                throw e
            }
        }

        @JvmStatic
        fun DescribeIdeaScreen(
            navigateNext: NavigationAction,
            onChangeMediaClick: NavigationAction,
            saveDraft: Function0<*>,
            viewModelIn: DescribeIdeaViewModel?,
            composer: UiComposer,
            changed: Int
        ) {
            var viewModel: DescribeIdeaViewModel? = viewModelIn
            var dirty: Int
            composer.startRestartGroup(-1413038718)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(navigateNext)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(onChangeMediaClick)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedInstance(saveDraft)) 256 else 128)
            }

            // The view model slot is never compared: bit 10 (1024) marks it unchanged, so a
            // different viewModel argument by itself does not force recomposition.
            if ((changed and 3072) == 0) {
                dirty = dirty or 1024
            }

            // 1171 is the force bit plus the unchanged bit of slots 0-3; 1170 means all four are
            // unchanged, and only then may the call be skipped.
            if ((dirty and 1171) != 1170 || !composer.isSkipping()) {
                composer.startDefaults()
                val defaultsDirty: Int
                // Defaults are recomputed unless the caller set bit 0 of changed and the composer
                // still considers the defaults valid. In the recomputing branch the view model
                // always comes from the store, so viewModelIn is used only when this group is
                // skipped.
                if ((changed and 1) == 0 || composer.isDefaultsInvalid()) {
                    composer.startReplaceableGroup(1890788296)
                    // Fails with IllegalStateException when composed outside any
                    // ViewModelStoreOwner; there is no fallback.
                    val owner = ViewModelLocals.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                    val factory = ViewModelFactories.create(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    // Owners that expose default creation extras pass them to the factory; others
                    // get the shared empty holder.
                    val extras = if (owner is DefaultExtrasOwner) owner.defaultCreationExtras() else CreationExtrasHolder.empty
                    val created = ViewModels.get(DescribeIdeaViewModel::class.java, owner, factory, extras, composer)
                    composer.end(false)
                    composer.end(false)
                    viewModel = created as DescribeIdeaViewModel
                    // Clears slot 3 (mask 7168) so the view model's bits are not forwarded as if
                    // they described a caller-supplied value.
                    defaultsDirty = dirty and 7168.inv()
                } else {
                    composer.skipToGroupEnd()
                    defaultsDirty = dirty and 7168.inv()
                }

                composer.endDefaults()
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceGroup(-1459290662)
                // SlotSentinels.EMPTY marks a slot that has never been written. The SnackbarState
                // is therefore created once per position in the composition and kept across
                // recompositions.
                var rememberedSnackbar = composer.rememberedValue()
                val empty = SlotSentinels.EMPTY
                if (rememberedSnackbar === empty) {
                    rememberedSnackbar = SnackbarState()
                    composer.updateRememberedValue(rememberedSnackbar)
                }

                val snackbarState = rememberedSnackbar as SnackbarState
                composer.end(false)
                val model = viewModel!!
                // Reading uiState.value subscribes this scope to the flow's state, so a new state
                // recomposes this function.
                val uiState = StateAndDialogs.collectAsState(model.uiState, composer)
                val state = uiState.value as DescribeIdeaUiState
                // The media-based text is only a starting value. When the state is not loading, it
                // is replaced by one of two other strings, depending on whether the description is
                // empty. The hasMedia choice is therefore shown only while isLoading is true.
                var buttonText = if (state.hasMedia) {
                    context.getString(2131886182)
                } else {
                    context.getString(2131886181)
                }

                val ideaDescription = state.ideaDescription
                val length = ideaDescription.length
                val loading = state.isLoading
                // Example: an empty description and isLoading false pick the first replacement;
                // text such as hi with isLoading false picks the second; any description with
                // isLoading true keeps the hasMedia text.
                if (length == 0 && !loading) {
                    buttonText = context.getString(2131886371)
                } else if (ideaDescription.length > 0 && !loading) {
                    buttonText = context.getString(2131886185)
                }

                val contentState = uiState.value as DescribeIdeaUiState
                composer.startReplaceGroup(-1459282794)
                // Each callback sits in its own replace group and is rebuilt only when the model
                // instance changes. The same reference object is reused otherwise, so
                // DescribeIdeaContent's changedInstance checks see no change.
                val continueChanged = composer.changedInstance(model)
                var rememberedContinue = composer.rememberedValue()
                if (continueChanged || rememberedContinue === empty) {
                    // NoArgMethodRef and OneArgMethodRef carry the target model, its class, the
                    // method name and its JVM signature; that signature must match the real method
                    // on DescribeIdeaViewModel.
                    rememberedContinue = NoArgMethodRef(0, model, DescribeIdeaViewModel::class.java, "onContinueClicked", "onContinueClicked()V", 0, 18)
                    composer.updateRememberedValue(rememberedContinue)
                }

                val onContinueClicked = rememberedContinue as MethodReference
                composer.end(false)
                composer.startReplaceGroup(-1459281057)
                val ideaChanged = composer.changedInstance(model)
                var rememberedIdea = composer.rememberedValue()
                if (ideaChanged || rememberedIdea === empty) {
                    rememberedIdea = OneArgMethodRef(
                        1,
                        model,
                        DescribeIdeaViewModel::class.java,
                        "onDescribeIdeaInputChanged",
                        "onDescribeIdeaInputChanged(Ljava/lang/String;)V",
                        0,
                        11
                    )
                    composer.updateRememberedValue(rememberedIdea)
                }

                val onIdeaChanged = rememberedIdea as MethodReference
                composer.end(false)
                composer.startReplaceGroup(-1459278062)
                val mediaChanged = composer.changedInstance(model)
                var rememberedMedia = composer.rememberedValue()
                if (mediaChanged || rememberedMedia === empty) {
                    rememberedMedia = OneArgMethodRef(1, model, DescribeIdeaViewModel::class.java, "storeMediaUri", "storeMediaUri(Landroid/net/Uri;)V", 0, 12)
                    composer.updateRememberedValue(rememberedMedia)
                }

                val storeMediaUri = rememberedMedia as MethodReference
                composer.end(false)
                composer.startReplaceGroup(-1459276363)
                val wandChanged = composer.changedInstance(model)
                var rememberedWand = composer.rememberedValue()
                if (wandChanged || rememberedWand === empty) {
                    rememberedWand = NoArgMethodRef(0, model, DescribeIdeaViewModel::class.java, "onMagicWandClick", "onMagicWandClick()V", 0, 19)
                    composer.updateRememberedValue(rememberedWand)
                }

                val onMagicWandClick = rememberedWand as MethodReference
                composer.end(false)
                composer.startReplaceGroup(-1459272906)
                val suggestionChanged = composer.changedInstance(model)
                var rememberedSuggestion = composer.rememberedValue()
                if (suggestionChanged || rememberedSuggestion === empty) {
                    rememberedSuggestion = OneArgMethodRef(
                        1,
                        model,
                        DescribeIdeaViewModel::class.java,
                        "onSuggestionClick",
                        "onSuggestionClick(Lai/brarazo/mobile/core/suggestions/domain/model/IdeaSuggestion;)V",
                        0,
                        13
                    )
                    composer.updateRememberedValue(rememberedSuggestion)
                }

                val onSuggestionClick = rememberedSuggestion as MethodReference
                composer.end(false)
                // The flag word moves caller slots into the callee's positions. saveDraft's slot 2
                // (bits 7-9) shifted left by 3 lands on slot 3 (mask 7168). onChangeMediaClick's
                // slot 1 shifted left by 21 lands on slot 8 (mask 234881024). 805306368 marks slot
                // 9, the snackbar state, as already settled, so the callee skips its own
                // comparison for it.
                DescribeIdeaContent(
                    contentState,
                    storeMediaUri as Function1<*, *>,
                    onContinueClicked as Function0<*>,
                    saveDraft,
                    onIdeaChanged as Function1<*, *>,
                    onMagicWandClick as Function0<*>,
                    buttonText,
                    onSuggestionClick as Function1<*, *>,
                    onChangeMediaClick,
                    snackbarState,
                    composer,
                    (defaultsDirty shl 3 and 7168)
                            or 805306368
                            or (defaultsDirty shl 21 and 234881024)
                )
                // A fresh read of uiState.value feeds the effects. It is taken in the same
                // composition pass as the content's read, so both see the same state unless it
                // changes mid-pass.
                val effectsState = uiState.value as DescribeIdeaUiState
                composer.startReplaceGroup(-1459266336)
                val consumeIdeaChanged = composer.changedInstance(model)
                var rememberedConsumeIdea = composer.rememberedValue()
                if (consumeIdeaChanged || rememberedConsumeIdea === empty) {
                    rememberedConsumeIdea = NoArgMethodRef(
                        0,
                        model,
                        DescribeIdeaViewModel::class.java,
                        "consumeStoreIdeaDescription",
                        "consumeStoreIdeaDescription()V",
                        0,
                        20
                    )
                    composer.updateRememberedValue(rememberedConsumeIdea)
                }

                val consumeIdeaReference = rememberedConsumeIdea as MethodReference
                composer.end(false)
                val consumeStoreIdeaDescription = consumeIdeaReference as Function0<*>
                composer.startReplaceGroup(-1459263906)
                val consumeMediaChanged = composer.changedInstance(model)
                var rememberedConsumeMedia = composer.rememberedValue()
                if (consumeMediaChanged || rememberedConsumeMedia === empty) {
                    rememberedConsumeMedia = NoArgMethodRef(
                        0,
                        model,
                        DescribeIdeaViewModel::class.java,
                        "consumeStoreMediaUriState",
                        "consumeStoreMediaUriState()V",
                        0,
                        21
                    )
                    composer.updateRememberedValue(rememberedConsumeMedia)
                }

                val consumeMediaReference = rememberedConsumeMedia as MethodReference
                composer.end(false)
                val consumeStoreMediaUriState = consumeMediaReference as Function0<*>
                composer.startReplaceGroup(-1459261604)
                val consumeUploadChanged = composer.changedInstance(model)
                var rememberedConsumeUpload = composer.rememberedValue()
                if (consumeUploadChanged || rememberedConsumeUpload === empty) {
                    rememberedConsumeUpload = NoArgMethodRef(
                        0,
                        model,
                        DescribeIdeaViewModel::class.java,
                        "consumeUploadMediaState",
                        "consumeUploadMediaState()V",
                        0,
                        22
                    )
                    composer.updateRememberedValue(rememberedConsumeUpload)
                }

                val consumeUploadReference = rememberedConsumeUpload as MethodReference
                composer.end(false)
                // navigateNext's slot 0 shifted left by 15 becomes the callee's slot 5 (mask
                // 458752), and 24576 marks slot 4, the snackbar state, as settled.
                DescribeIdeaEffects(
                    effectsState,
                    consumeStoreIdeaDescription,
                    consumeStoreMediaUriState,
                    consumeUploadReference as Function0<*>,
                    snackbarState,
                    navigateNext,
                    composer,
                    (defaultsDirty shl 15 and 458752) or 24576
                )
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter stores viewModel as it stands after the defaults step, not
                // viewModelIn.
                scope.updateBlock = IndexedScreenRestarter(navigateNext, onChangeMediaClick, saveDraft, viewModel, changed, 3)
            }
        }

        @JvmStatic
        fun typeToString(type: Type): String {
            return if (type is Class<*>) type.name else type.toString()
        }

        @JvmStatic
        fun DescribeIdeaContent(
            state: DescribeIdeaUiState,
            onMediaSelected: Function1<*, *>,
            onContinueClick: Function0<*>,
            saveDraft: Function0<*>,
            onIdeaChanged: Function1<*, *>,
            onMagicWandClick: Function0<*>,
            buttonText: String,
            onSuggestionClick: Function1<*, *>,
            onChangeMediaClick: NavigationAction,
            snackbarState: SnackbarState,
            composer: UiComposer,
            changed: Int
        ) {
            var dirty: Int
            composer.startRestartGroup(-1711444350)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMediaSelected)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedInstance(onContinueClick)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.changedInstance(saveDraft)) 2048 else 1024)
            }

            if ((changed and 24576) == 0) {
                dirty = dirty or (if (composer.changedInstance(onIdeaChanged)) 16384 else 8192)
            }

            if ((changed and 196608) == 0) {
                dirty = dirty or (if (composer.changedInstance(onMagicWandClick)) 131072 else 65536)
            }

            if ((changed and 1572864) == 0) {
                dirty = dirty or (if (composer.changed(buttonText)) 1048576 else 524288)
            }

            if ((changed and 12582912) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSuggestionClick)) 8388608 else 4194304)
            }

            if ((changed and 100663296) == 0) {
                dirty = dirty or (if (composer.changedInstance(onChangeMediaClick)) 67108864 else 33554432)
            }

            // Ten parameters fill slots 0-9, so the snackbar slot uses bits 28-30 (mask
            // 805306368), which fit within an Int.
            val finalDirty = if ((changed and 805306368) == 0) {
                dirty or (if (composer.changed(snackbarState)) 536870912 else 268435456)
            } else {
                dirty
            }

            // 306783379 is the force bit plus the unchanged bit of all ten slots, and 306783378 is
            // that value without the force bit.
            if ((finalDirty and 306783379) != 306783378 || !composer.isSkipping()) {
                val modifier = androidx.compose.ui.platform.a.a(
                    BaseModifier.INSTANCE,
                    StringResources.stringResource(2131886824, composer)
                )
                // The lambda is remembered under a fixed key, and the DescribeIdeaBody instance
                // passed in captures all ten values, so the scaffold content reflects this pass's
                // arguments.
                val content = LambdaMemo.rememberLambda(
                    -1300559114,
                    DescribeIdeaBody(snackbarState, saveDraft, state, onSuggestionClick, buttonText, onMagicWandClick, onMediaSelected, onChangeMediaClick, onContinueClick, onIdeaChanged),
                    composer
                )
                val contentFlags = 3072
                // 3072 marks the content argument's slot as settled for the scaffold; the trailing
                // 6 is passed through unchanged.
                Scaffolds.scaffold(modifier, null, null, content, composer, contentFlags, 6)
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DescribeIdeaContentRestarter(state, onMediaSelected, onContinueClick, saveDraft, onIdeaChanged, onMagicWandClick, buttonText, onSuggestionClick, onChangeMediaClick, snackbarState, changed)
            }
        }

        @JvmStatic
        fun FeaturedMemoryHost(changed: Int, featuredMemory: ComposableBlock, composer: UiComposer, modifierIn: UiModifier?) {
            var modifier: UiModifier? = modifierIn
            composer.startRestartGroup(-969553232)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(featuredMemory)) 4 else 2) or changed
            } else {
                changed
            }

            // Forcing 48 into the modifier slot leaves only featuredMemory (slot 0) and the force
            // bit to decide whether to skip.
            if (((dirty or 48) and 19) != 18 || !composer.isSkipping()) {
                modifier = BaseModifier.INSTANCE
                composer.startReplaceGroup(-76919980)
                var remembered = composer.rememberedValue()
                // The SheetNavigator is created only on first composition, so the nav controller
                // receives the same navigator on later passes.
                if (remembered === SlotSentinels.EMPTY) {
                    remembered = SheetNavigator()
                    composer.updateRememberedValue(remembered)
                }

                val sheetNavigator = remembered as SheetNavigator
                composer.end(false)
                // The navigator array passed here contains only sheetNavigator.
                val navController = AppComposables.rememberNavController(arrayOf<Navigator>(sheetNavigator), composer)
                // modifier has already been replaced with BaseModifier.INSTANCE at this point, so
                // the caller's modifierIn never reaches ComposableContent.
                val content = LambdaMemo.rememberLambda(-2121704576, ComposableContent(navController, modifier, featuredMemory, sheetNavigator, 2), composer)
                AppComposables.theme(content, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FeaturedMemoryHostRestarter(featuredMemory, modifier, changed)
            }
        }

        @JvmStatic
        fun DescribeIdeaEffects(
            state: DescribeIdeaUiState,
            consumeStoreIdeaDescription: Function0<*>,
            consumeStoreMediaUriState: Function0<*>,
            consumeUploadMediaState: Function0<*>,
            snackbarState: SnackbarState,
            navigateNext: NavigationAction,
            composer: UiComposer,
            changed: Int
        ) {
            var dirty: Int

            composer.startRestartGroup(-1656621451)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(consumeStoreIdeaDescription)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedInstance(consumeStoreMediaUriState)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.changedInstance(consumeUploadMediaState)) 2048 else 1024)
            }

            if ((changed and 24576) == 0) {
                dirty = dirty or (if (composer.changed(snackbarState)) 16384 else 8192)
            }

            if ((changed and 196608) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateNext)) 131072 else 65536)
            }

            // 74899 covers the force bit and the unchanged bits of slots 0-5.
            if ((dirty and 74899) != 74898 || !composer.isSkipping()) {
                // Each rememberUpdated holder always gives the newest callback, so a running
                // effect can call the current lambda without being restarted when the caller
                // passes a new one.
                val latestUploadConsumer = StateHelpers.rememberUpdated(consumeUploadMediaState, composer)
                val latestMediaConsumer = StateHelpers.rememberUpdated(consumeStoreMediaUriState, composer)
                val latestNavigateNext = StateHelpers.rememberUpdated(navigateNext, composer)
                val latestIdeaConsumer = StateHelpers.rememberUpdated(consumeStoreIdeaDescription, composer)
                val ideaDescriptionState = state.storeIdeaDescriptionState
                composer.startReplaceGroup(-928790691)
                // stateFlags == 4 means the state argument is known to have changed in this pass;
                // snackbarFlags == 16384 means the same for the snackbar state.
                val stateFlags = dirty and 14
                val ideaInputsChanged = (stateFlags == 4) or composer.changed(latestIdeaConsumer) or composer.changed(latestNavigateNext)
                val snackbarFlags = dirty and 57344
                val ideaKeysChanged = ideaInputsChanged or (snackbarFlags == 16384)
                var rememberedIdeaEffect = composer.rememberedValue()
                val empty = SlotSentinels.EMPTY
                // The effect block is rebuilt when state, the snackbar state or either updated
                // holder differs. A new block only takes effect if Effects.launched starts it
                // again, which depends on the key ideaDescriptionState.
                if (ideaKeysChanged || rememberedIdeaEffect === empty) {
                    rememberedIdeaEffect = IdeaDescriptionEffect(state, snackbarState, latestIdeaConsumer, latestNavigateNext, null)
                    composer.updateRememberedValue(rememberedIdeaEffect)
                }

                val ideaEffect = rememberedIdeaEffect as Function2<*, *, *>
                composer.end(false)
                // ideaDescriptionState is the key passed to Effects.launched, so a different value
                // of that field is what selects a new run of the block.
                Effects.launched(composer, ideaDescriptionState, ideaEffect)
                composer.startReplaceGroup(-928774529)
                // The media effect does not depend on navigateNext, so only state, the snackbar
                // state and the media consumer holder can trigger a rebuild.
                val mediaKeysChanged = (snackbarFlags == 16384) or (stateFlags == 4) or composer.changed(latestMediaConsumer)
                var rememberedMediaEffect = composer.rememberedValue()
                if (mediaKeysChanged || rememberedMediaEffect === empty) {
                    rememberedMediaEffect = MediaUriEffect(state, snackbarState, latestMediaConsumer, null)
                    composer.updateRememberedValue(rememberedMediaEffect)
                }

                val mediaEffect = rememberedMediaEffect as Function2<*, *, *>
                composer.end(false)
                Effects.launched(composer, state.storeMediaUriState, mediaEffect)
                composer.startReplaceGroup(-928763316)
                // The upload effect follows the same rebuild rule as the media effect, with its
                // own consumer holder and uploadMediaState as its key.
                val uploadKeysChanged = (stateFlags == 4) or (snackbarFlags == 16384) or composer.changed(latestUploadConsumer)
                var rememberedUploadEffect = composer.rememberedValue()
                if (uploadKeysChanged || rememberedUploadEffect === empty) {
                    rememberedUploadEffect = UploadMediaEffect(state, snackbarState, latestUploadConsumer, null)
                    composer.updateRememberedValue(rememberedUploadEffect)
                }

                val uploadEffect = rememberedUploadEffect as Function2<*, *, *>
                composer.end(false)
                Effects.launched(composer, state.uploadMediaState, uploadEffect)
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DescribeIdeaEffectsRestarter(state, consumeStoreIdeaDescription, consumeStoreMediaUriState, consumeUploadMediaState, snackbarState, navigateNext, changed)
            }
        }

        @JvmStatic
        fun TextActionButton(
            text: String,
            onClick: Function0<*>,
            modifier: UiModifier?,
            colors: ButtonColorSet?,
            enabledIn: Boolean,
            filledIn: Boolean,
            interactionTracker: InteractionTracker?,
            size: ButtonSize?,
            trailing: Function2<*, *, *>?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            var dirty: Int
            var enabled = enabledIn
            var filled = filledIn
            var actualModifier: UiModifier? = modifier
            var actualColors: ButtonColorSet? = colors
            var actualTrailing: Function2<*, *, *>? = trailing
            val actualTracker: InteractionTracker?
            val actualSize: ButtonSize?

            composer.startRestartGroup(213926667)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }

            // A defaulted modifier marks its slot settled (384) instead of comparing the
            // placeholder value the caller passed.
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = dirty or 384
            } else if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                val colorsBits: Int
                // A defaulted colors parameter is reported as unchanged (1024) here, and its bits
                // are cleared later once the real default has been computed.
                if ((defaults and 8) == 0) {
                    colorsBits = if (composer.changed(colors)) 2048 else 1024
                } else {
                    colorsBits = 1024
                }
                dirty = dirty or colorsBits
            }

            // A defaulted enabled flag takes the settled bits 24576; otherwise changedBoolean
            // compares the passed value.
            val enabledDefault = defaults and 16
            if (enabledDefault != 0) {
                dirty = dirty or 24576
            } else if ((changed and 24576) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 16384 else 8192)
            }

            // 1769472 is 196608 plus 1572864: it marks slot 5 (filled) and slot 6
            // (interactionTracker) as settled, so neither parameter is ever compared.
            var allDirty = 1769472 or dirty
            val sizeDefault = defaults and 128
            // 14352384 is 1769472 plus 12582912, which also settles the size slot when size is
            // defaulted.
            if (sizeDefault != 0) {
                allDirty = 14352384 or dirty
            } else if ((changed and 12582912) == 0) {
                allDirty = allDirty or (if (composer.changed(size)) 8388608 else 4194304)
            }

            val trailingDefault = defaults and 256
            if (trailingDefault != 0) {
                allDirty = allDirty or 100663296
            } else if ((changed and 100663296) == 0) {
                allDirty = allDirty or (if (composer.changedInstance(trailing)) 67108864 else 33554432)
            }

            // 38347923 covers the force bit and slots 0-8, so only all nine reporting unchanged
            // allows a skip.
            if ((allDirty and 38347923) != 38347922 || !composer.isSkipping()) {
                composer.startDefaults()
                // Defaults are recomputed unless bit 0 of changed is set and the composer still
                // considers them valid. In the skip branch, previously computed values are kept
                // and the passed tracker and size are used.
                if ((changed and 1) == 0 || composer.isDefaultsInvalid()) {
                    if (modifierDefault != 0) {
                        actualModifier = BaseModifier.INSTANCE
                    }

                    if ((defaults and 8) != 0) {
                        actualColors = AppComposables.defaultButtonColors(composer)
                        allDirty = allDirty and 7168.inv()
                    }

                    if (enabledDefault != 0) {
                        enabled = true
                    }

                    composer.startReplaceGroup(1983336087)
                    val remembered = composer.rememberedValue()
                    // Takes the tracker stored in this group's slot, or asks
                    // SharedHelpers.newInteractionTracker for one when the slot is still EMPTY.
                    actualTracker = (if (remembered === SlotSentinels.EMPTY) SharedHelpers.newInteractionTracker(composer) else remembered) as InteractionTracker
                    composer.end(false)
                    // A defaulted size becomes ButtonSize.Large; otherwise the passed size is
                    // used, even if it is null.
                    if (sizeDefault != 0) {
                        actualSize = ButtonSize.Large
                    } else {
                        actualSize = size
                    }

                    // Both branches set filled to true, so the filled argument a caller passes is
                    // replaced whenever the defaults run. A defaulted trailing slot also becomes
                    // null.
                    if (trailingDefault != 0) {
                        actualTrailing = null
                        filled = true
                    } else {
                        filled = true
                    }
                } else {
                    // This branch keeps the parameters as passed, apart from clearing the colors
                    // bits when colors was defaulted.
                    composer.skipToGroupEnd()
                    if ((defaults and 8) != 0) {
                        allDirty = allDirty and 7168.inv()
                    }

                    actualTracker = interactionTracker
                    actualSize = size
                }

                composer.endDefaults()
                // actualColors!! throws if colors was passed as null without the defaults bit 8.
                // The stroke colour is the border colour for the current enabled value.
                val stroke = Strokes.create(1, (actualColors!!.borderColor(enabled, composer).value as ColorValue).value)
                val shifted = allDirty shl 3
                // The first flag word shifts each slot to the button's parameter order. Colors
                // moves from slot 3 to 1 (shr 6). onClick moves from 1 to 2 and modifier from 2 to
                // 3 (shl 3). enabled, filled and the tracker move to slots 5-7, and size moves to
                // slot 9 (shl 6). The second word places trailing, from slot 8, into slot 0 of the
                // button's second parameter block.
                UiFunctions.button(
                    text,
                    actualColors,
                    onClick,
                    actualModifier,
                    null,
                    enabled,
                    filled,
                    actualTracker,
                    stroke,
                    actualSize,
                    actualTrailing,
                    null,
                    composer,
                    (allDirty and 14)
                            or (allDirty shr 6 and 112)
                            or (shifted and 896)
                            or (shifted and 7168)
                            or (shifted and 458752)
                            or (shifted and 3670016)
                            or (shifted and 29360128)
                            or (allDirty shl 6 and 1879048192),
                    allDirty shr 24 and 14,
                    2064
                )
            } else {
                composer.skipToGroupEnd()
                actualTracker = interactionTracker
                actualSize = size
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextActionButtonRestarter(text, onClick, actualModifier, actualColors, enabled, filled, actualTracker, actualSize, actualTrailing, changed, defaults)
            }
        }

        @JvmStatic
        fun MediaDetailScreen(
            navigateBack: PromptNavigator,
            navigateBackWithAutomaticGeneration: GenerationNavigator,
            navigateToHome: Function0<*>,
            onPlayFullScreenClick: FullScreenHandler,
            viewModelIn: MediaDetailViewModel?,
            composer: UiComposer,
            changed: Int
        ) {
            var dirty: Int
            var viewModel: MediaDetailViewModel? = viewModelIn
            composer.startRestartGroup(87722990)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(navigateBack)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateBackWithAutomaticGeneration)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateToHome)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlayFullScreenClick)) 2048 else 1024)
            }

            // The view model slot (bits 13-15) is set to unchanged without comparing, as in
            // DescribeIdeaScreen.
            if ((changed and 24576) == 0) {
                dirty = dirty or 8192
            }

            // 9363 covers the force bit and slots 0-4; every one of the five slots must report
            // unchanged for a skip.
            if ((dirty and 9363) != 9362 || !composer.isSkipping()) {
                composer.startDefaults()
                val defaultsDirty: Int
                if ((changed and 1) == 0 || composer.isDefaultsInvalid()) {
                    composer.startReplaceableGroup(1890788296)
                    val owner = ViewModelLocals.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

                    val factory = ViewModelFactories.create(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    val extras = if (owner is DefaultExtrasOwner) owner.defaultCreationExtras() else CreationExtrasHolder.empty
                    val created = ViewModels.get(MediaDetailViewModel::class.java, owner, factory, extras, composer)
                    composer.end(false)
                    composer.end(false)
                    viewModel = created as MediaDetailViewModel
                    defaultsDirty = dirty and 57344.inv()
                } else {
                    composer.skipToGroupEnd()
                    defaultsDirty = dirty and 57344.inv()
                }

                composer.endDefaults()
                val context = composer.consume(LocalContext) as Context
                // The coroutine scope holder is created only when the slot is EMPTY. The later
                // sheet actions launch work in this one scope, which stays the same across
                // recompositions.
                val rememberedScope = composer.rememberedValue()
                val empty = SlotSentinels.EMPTY
                val coroutineScope = ((if (rememberedScope === empty) {
                    ComposeSupport.rememberScopeHolder(Effects.createScope(kotlin.coroutines.EmptyCoroutineContext, composer), composer)
                } else {
                    rememberedScope
                }) as ScopeHolder).scope
                val optionsSheet = SheetStates.rememberOptionsSheet(composer)
                val confirmSheet = ConfirmSheets.rememberConfirmSheet(composer)

                // The hide-confirm action is used inside the confirm options further down, so it
                // is created before them and rebuilt only when confirmSheet changes.
                composer.startReplaceGroup(-1694539719)
                val confirmChanged = composer.changed(confirmSheet)
                var rememberedHideConfirm = composer.rememberedValue()
                if (confirmChanged || rememberedHideConfirm === empty) {
                    rememberedHideConfirm = ConfirmSheetAction(coroutineScope, confirmSheet, 0)
                    composer.updateRememberedValue(rememberedHideConfirm)
                }

                val hideConfirmSheet = rememberedHideConfirm as Function0<*>
                composer.end(false)
                val snackbarState = UiUtils.rememberSnackbarState(composer)
                val model = viewModel!!
                // Two state flows are collected, and a new value of either recomposes the screen.
                // Their values are read further down, each just before its effect.
                val saveState = StateAndDialogs.collectAsState(model.saveImageState, composer)
                val deleteState = StateAndDialogs.collectAsState(model.deleteMediaState, composer)
                composer.startReplaceGroup(-1694528589)
                val modelChanged = composer.changedInstance(model)
                val backFlags = defaultsDirty and 14
                // The back callback is rebuilt when navigateToHome's slot (bits 7-9 equal to 256),
                // navigateBack's slot (4) or the model instance changed.
                val backChanged = ((defaultsDirty and 896) == 256) or ((backFlags == 4) or modelChanged)
                var rememberedBack = composer.rememberedValue()
                if (backChanged || rememberedBack === empty) {
                    rememberedBack = CapturedAction(model, navigateBack, navigateToHome, 11)
                    composer.updateRememberedValue(rememberedBack)
                }

                val onBack = rememberedBack as Function0<*>
                composer.end(false)
                // BackHandlers.handle receives onBack; the numeric arguments and the false flag
                // are passed through as given.
                BackHandlers.handle(0, 1, composer, onBack, false)
                val saveValue = saveState.value as ActionState
                composer.startReplaceGroup(-1694520121)
                // The save effect block is rebuilt when the collected state object, the snackbar
                // state, the context or the model changes.
                val saveKeysChanged = composer.changed(saveState) or composer.changed(snackbarState) or composer.changedInstance(context) or composer.changedInstance(model)
                var rememberedSaveEffect = composer.rememberedValue()
                if (saveKeysChanged || rememberedSaveEffect === empty) {
                    rememberedSaveEffect = SaveImageEffect(snackbarState, context, model, saveState, null)
                    composer.updateRememberedValue(rememberedSaveEffect)
                }

                val saveEffect = rememberedSaveEffect as Function2<*, *, *>
                composer.end(false)
                // launchedWithKeys receives the current save value, the model and the context
                // together with the block, so a new ActionState value is among its keys.
                Effects.launchedWithKeys(saveValue, model, context, saveEffect, composer)
                val deleteValue = deleteState.value as ActionState
                composer.startReplaceGroup(-1694494936)
                val deleteKeysChanged = composer.changed(deleteState) or composer.changed(snackbarState) or composer.changedInstance(context) or composer.changedInstance(model)
                var rememberedDeleteEffect = composer.rememberedValue()
                if (deleteKeysChanged || rememberedDeleteEffect === empty) {
                    rememberedDeleteEffect = DeleteMediaEffect(snackbarState, context, model, deleteState, null)
                    composer.updateRememberedValue(rememberedDeleteEffect)
                }

                val deleteEffect = rememberedDeleteEffect as Function2<*, *, *>
                composer.end(false)
                Effects.launchedWithKeys(deleteValue, model, context, deleteEffect, composer)
                // This replace group wraps the visibility branch, so the slots used when the sheet
                // is shown stay apart from the code that follows and their positions do not shift
                // between passes.
                composer.startReplaceGroup(-1694463217)
                // While the options sheet is hidden, its three method references and the
                // show-confirm action are not created. Their remembered slots exist only during
                // passes where the sheet is visible.
                if (optionsSheet.isVisible()) {
                    composer.startReplaceGroup(-1694457194)
                    val saveChanged = composer.changedInstance(model)
                    var rememberedSave = composer.rememberedValue()
                    if (saveChanged || rememberedSave === empty) {
                        rememberedSave = MediaMethodRef(0, model, MediaDetailViewModel::class.java, "saveImageLocally", "saveImageLocally()V", 0, 10)
                        composer.updateRememberedValue(rememberedSave)
                    }

                    val saveReference = rememberedSave as MethodReference
                    composer.end(false)
                    composer.startReplaceGroup(-1694454946)
                    val profileChanged = composer.changedInstance(model)
                    var rememberedProfile = composer.rememberedValue()
                    if (profileChanged || rememberedProfile === empty) {
                        rememberedProfile = MediaMethodRef(
                            0,
                            model,
                            MediaDetailViewModel::class.java,
                            "useImageAsProfilePicture",
                            "useImageAsProfilePicture()V",
                            0,
                            11
                        )
                        composer.updateRememberedValue(rememberedProfile)
                    }

                    val profileReference = rememberedProfile as MethodReference
                    composer.end(false)
                    composer.startReplaceGroup(-1694452879)
                    val deleteChanged = composer.changedInstance(model)
                    var rememberedDelete = composer.rememberedValue()
                    if (deleteChanged || rememberedDelete === empty) {
                        rememberedDelete = MediaMethodRef(0, model, MediaDetailViewModel::class.java, "deleteMedia", "deleteMedia()V", 0, 12)
                        composer.updateRememberedValue(rememberedDelete)
                    }

                    val deleteReference = rememberedDelete as MethodReference
                    composer.end(false)
                    val saveImage = saveReference as Function0<*>
                    // The show-confirm action shares ConfirmSheetAction with the hide action; the
                    // trailing 1 versus 0 selects which behaviour the instance has.
                    composer.startReplaceGroup(-1694459857)
                    val showConfirmChanged = composer.changedInstance(coroutineScope) or composer.changed(confirmSheet)
                    var rememberedShowConfirm = composer.rememberedValue()
                    if (showConfirmChanged || rememberedShowConfirm === empty) {
                        rememberedShowConfirm = ConfirmSheetAction(coroutineScope, confirmSheet, 1)
                        composer.updateRememberedValue(rememberedShowConfirm)
                    }

                    val showConfirmSheet = rememberedShowConfirm as Function0<*>
                    composer.end(false)
                    SheetComposables.optionsSheet(
                        optionsSheet,
                        saveImage,
                        showConfirmSheet,
                        profileReference as Function0<*>,
                        deleteReference as Function0<*>,
                        composer,
                        0
                    )
                }

                composer.end(false)
                composer.startReplaceGroup(-1694450658)
                // The confirmation sheet reads its own visible state value, so showing or hiding
                // it recomposes this scope.
                if (confirmSheet.visible.value as Boolean) {
                    composer.startReplaceGroup(-1694447215)
                    val firstChanged = composer.changedInstance(model) or composer.changed(hideConfirmSheet)
                    var rememberedFirst = composer.rememberedValue()
                    if (firstChanged || rememberedFirst === empty) {
                        // Five ConfirmOptionAction instances differ only in their index, 0 to 4.
                        // Each is rebuilt when the model or hideConfirmSheet changes, so every
                        // option sees the current hide action.
                        rememberedFirst = ConfirmOptionAction(model, hideConfirmSheet, 0)
                        composer.updateRememberedValue(rememberedFirst)
                    }

                    val firstOption = rememberedFirst as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(-1694443145)
                    val secondChanged = composer.changedInstance(model) or composer.changed(hideConfirmSheet)
                    var rememberedSecond = composer.rememberedValue()
                    if (secondChanged || rememberedSecond === empty) {
                        rememberedSecond = ConfirmOptionAction(model, hideConfirmSheet, 1)
                        composer.updateRememberedValue(rememberedSecond)
                    }

                    val secondOption = rememberedSecond as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(-1694437963)
                    val thirdChanged = composer.changedInstance(model) or composer.changed(hideConfirmSheet)
                    var rememberedThird = composer.rememberedValue()
                    if (thirdChanged || rememberedThird === empty) {
                        rememberedThird = ConfirmOptionAction(model, hideConfirmSheet, 2)
                        composer.updateRememberedValue(rememberedThird)
                    }

                    val thirdOption = rememberedThird as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(-1694432876)
                    val fourthChanged = composer.changedInstance(model) or composer.changed(hideConfirmSheet)
                    var rememberedFourth = composer.rememberedValue()
                    if (fourthChanged || rememberedFourth === empty) {
                        rememberedFourth = ConfirmOptionAction(model, hideConfirmSheet, 3)
                        composer.updateRememberedValue(rememberedFourth)
                    }

                    val fourthOption = rememberedFourth as Function0<*>
                    composer.end(false)
                    composer.startReplaceGroup(-1694427983)
                    val fifthChanged = composer.changedInstance(model) or composer.changed(hideConfirmSheet)
                    var rememberedFifth = composer.rememberedValue()
                    if (fifthChanged || rememberedFifth === empty) {
                        rememberedFifth = ConfirmOptionAction(model, hideConfirmSheet, 4)
                        composer.updateRememberedValue(rememberedFifth)
                    }

                    val fifthOption = rememberedFifth as Function0<*>
                    composer.end(false)
                    // The five options are passed in index order. A null slot follows them, and 0
                    // says no argument is known to be unchanged.
                    ConfirmSheets.confirmSheet(
                        confirmSheet,
                        firstOption,
                        secondOption,
                        thirdOption,
                        fourthOption,
                        fifthOption,
                        null,
                        composer,
                        0
                    )
                }

                composer.end(false)
                composer.startReplaceGroup(-1694419473)
                // The back action depends only on the model and navigateBack; backFlags == 4 means
                // navigateBack changed.
                val backActionChanged = composer.changedInstance(model) or (backFlags == 4)
                var rememberedBackAction = composer.rememberedValue()
                if (backActionChanged || rememberedBackAction === empty) {
                    rememberedBackAction = BackWithModelAction(model, 16, navigateBack)
                    composer.updateRememberedValue(rememberedBackAction)
                }

                val backAction = rememberedBackAction as Function0<*>
                composer.end(false)
                composer.startReplaceGroup(-1694412682)
                val saveChanged = composer.changedInstance(model)
                var rememberedSave = composer.rememberedValue()
                if (saveChanged || rememberedSave === empty) {
                    // This saveImageLocally reference sits in its own group, separate from the one
                    // inside the options sheet, so it exists whether or not the sheet is visible.
                    rememberedSave = MediaMethodRef(0, model, MediaDetailViewModel::class.java, "saveImageLocally", "saveImageLocally()V", 0, 9)
                    composer.updateRememberedValue(rememberedSave)
                }

                val saveReference = rememberedSave as MethodReference
                composer.end(false)
                val onSaveImage = saveReference as Function0<*>
                composer.startReplaceGroup(-1694405515)
                val optionsChanged = composer.changed(optionsSheet)
                var rememberedShowOptions = composer.rememberedValue()
                if (optionsChanged || rememberedShowOptions === empty) {
                    // The show-options action is rebuilt only when the options sheet state object
                    // changes.
                    rememberedShowOptions = SheetShowAction(optionsSheet, 6)
                    composer.updateRememberedValue(rememberedShowOptions)
                }

                val showOptions = rememberedShowOptions as Function0<*>
                composer.end(false)
                val encodedMediaSource = model.encodedMediaSource
                val isVariationEnabled = model.isVariationEnabled
                // navigateBack's slot shifted left by 18 becomes slot 6 (reusePromptClick), and
                // the generation navigator's slot becomes slot 7, both inside mask 33030144.
                // onPlayFullScreenClick shifted left by 15 becomes slot 8.
                MediaDetailContent(
                    snackbarState,
                    model.isImage,
                    backAction,
                    encodedMediaSource,
                    isVariationEnabled,
                    onSaveImage,
                    navigateBack,
                    navigateBackWithAutomaticGeneration,
                    onPlayFullScreenClick,
                    showOptions,
                    composer,
                    (defaultsDirty shl 18 and 33030144) or (defaultsDirty shl 15 and 234881024)
                )
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedMediaRestarter(navigateBack, navigateBackWithAutomaticGeneration, navigateToHome, onPlayFullScreenClick, viewModel, changed, 11)
            }
        }

        @JvmStatic
        fun MediaDetailContent(
            snackbarHostState: SnackbarState,
            isImage: Boolean,
            navigateBack: Function0<*>,
            encodedMediaSource: String,
            isVariationEnabled: Boolean,
            onSaveImage: Function0<*>,
            reusePromptClick: PromptNavigator,
            makeVariationClick: GenerationNavigator,
            onPlayFullScreenClick: FullScreenHandler,
            onShowMoreOptionsClick: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            var dirty: Int

            composer.startRestartGroup(1550522976)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(snackbarHostState)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isImage)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateBack)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.changed(encodedMediaSource)) 2048 else 1024)
            }

            if ((changed and 24576) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isVariationEnabled)) 16384 else 8192)
            }

            if ((changed and 196608) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSaveImage)) 131072 else 65536)
            }

            if ((changed and 1572864) == 0) {
                dirty = dirty or (if (composer.changedInstance(reusePromptClick)) 1048576 else 524288)
            }

            if ((changed and 12582912) == 0) {
                dirty = dirty or (if (composer.changedInstance(makeVariationClick)) 8388608 else 4194304)
            }

            if ((changed and 100663296) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlayFullScreenClick)) 67108864 else 33554432)
            }

            val finalDirty = if ((changed and 805306368) == 0) {
                dirty or (if (composer.changedInstance(onShowMoreOptionsClick)) 536870912 else 268435456)
            } else {
                dirty
            }

            // Same ten-slot skip test as DescribeIdeaContent: the force bit plus the unchanged bit
            // of every slot.
            if ((finalDirty and 306783379) != 306783378 || !composer.isSkipping()) {
                // Decoding happens on every pass that is not skipped and is not remembered. a%20b
                // becomes a b, a plus sign becomes a space, and a malformed sequence such as %G1
                // throws IllegalArgumentException.
                val decodedMediaSource = URLDecoder.decode(encodedMediaSource, StandardCharsets.UTF_8.toString())
                val content = LambdaMemo.rememberLambda(
                    1990269804,
                    MediaDetailBody(navigateBack, snackbarHostState, onSaveImage, isImage, reusePromptClick, makeVariationClick, onShowMoreOptionsClick, isVariationEnabled, decodedMediaSource, onPlayFullScreenClick),
                    composer
                )
                // 3072 marks the content argument as settled; the remaining scaffold arguments are
                // left at their defaults.
                Scaffolds.scaffold(null, null, null, content, composer, 3072, 7)
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MediaDetailContentRestarter(snackbarHostState, isImage, navigateBack, encodedMediaSource, isVariationEnabled, onSaveImage, reusePromptClick, makeVariationClick, onPlayFullScreenClick, onShowMoreOptionsClick, changed)
            }
        }

        @JvmStatic
        fun FeedbackDialog(onCloseClick: Function0<*>, onRatingSubmit: Function2<*, *, *>, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            val dirty: Int
            val actualModifier: UiModifier?
            composer.startRestartGroup(-1535096265)
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changedInstance(onCloseClick)) 4 else 2)
            } else {
                dirty = changed
            }

            // OR-ing 384 marks the modifier slot as settled, so a different modifier alone never
            // forces recomposition.
            val allDirty = (if ((changed and 48) == 0) {
                dirty or (if (composer.changedInstance(onRatingSubmit)) 32 else 16)
            } else {
                dirty
            }) or 384

            // 147 checks the force bit and slots 0-2; because slot 2 is forced to 384, only the
            // two callbacks can trigger recomposition.
            if ((allDirty and 147) != 146 || !composer.isSkipping()) {
                val base = BaseModifier.INSTANCE
                val keyboard = composer.consume(UiLocals.keyboard) as KeyboardController
                composer.startReplaceGroup(-665353181)
                var rememberedText = composer.rememberedValue()
                val empty = SlotSentinels.EMPTY
                val policy = UiConstants.equalityPolicy
                // The feedback text starts as an empty string, and its policy treats equal values
                // as no change.
                if (rememberedText === empty) {
                    rememberedText = StateHelpers.mutableStateOf("", policy)
                    composer.updateRememberedValue(rememberedText)
                }

                val feedbackText = rememberedText as MutableValue
                // The value returned by GroupHelpers.restartGroup is handled like a remembered
                // slot: EMPTY means first composition, and the empty-list state is stored then.
                var rememberedSelection = GroupHelpers.restartGroup(composer, false, -665350869)
                if (rememberedSelection === empty) {
                    rememberedSelection = StateHelpers.mutableStateOf(EmptyListValue.INSTANCE, policy)
                    composer.updateRememberedValue(rememberedSelection)
                }

                val selection = rememberedSelection as MutableValue
                composer.end(false)
                // The lambda captures both mutable states. Edits made inside the dialog update
                // them without rebuilding this function's arguments.
                val content = LambdaMemo.rememberLambda(-2130869440, ComposableContent(keyboard, onRatingSubmit, selection, feedbackText, 5), composer)
                // onCloseClick's slot 0 shifted left by 3 becomes the dialog's slot 1. The
                // modifier slot stays at bits 7-9, and 3072 settles the content slot.
                StateAndDialogs.dialog(
                    StringResources.stringResource(2131886399, composer),
                    onCloseClick,
                    base,
                    content,
                    composer,
                    (allDirty shl 3 and 112) or 3072 or (allDirty and 896),
                    0
                )
                actualModifier = base
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedGroupRestarter(onCloseClick, onRatingSubmit, actualModifier, changed, 26)
            }
        }

        @JvmStatic
        fun StarRatingDialog(title: String, onCloseClick: Function0<*>, rating: Int, onStarSelect: Function1<*, *>, composer: UiComposer, changed: Int) {
            var dirty: Int
            composer.startRestartGroup(-1966494496)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCloseClick)) 32 else 16)
            }

            // changedInt(5) compares a fixed value, so on later passes this slot sets 128
            // (unchanged).
            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedInt(5)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.changedInt(rating)) 2048 else 1024)
            }

            if ((changed and 24576) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStarSelect)) 16384 else 8192)
            }

            // 9363 is the force bit plus the unchanged bits of the five slots, including the
            // constant one.
            if ((dirty and 9363) != 9362 || !composer.isSkipping()) {
                // The title and onCloseClick bits pass through in place (masks 14 and 112), 3072
                // settles content, and the modifier argument is null.
                StateAndDialogs.dialog(
                    title,
                    onCloseClick,
                    null,
                    LambdaMemo.rememberLambda(1959803689, StarRatingContent(rating, onStarSelect), composer),
                    composer,
                    (dirty and 14) or 3072 or (dirty and 112),
                    4
                )
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StarRatingDialogRestarter(title, onCloseClick, rating, onStarSelect, changed)
            }
        }

        @JvmStatic
        fun RatingSheet(
            sheetState: FeedbackSheetState,
            title: String,
            onRatingClick: RatingClickHandler,
            onFeedbackSubmit: Function2<*, *, *>,
            onCloseClick: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            var dirty: Int
            composer.startRestartGroup(-807823528)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(sheetState)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }

            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRatingClick)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFeedbackSubmit)) 2048 else 1024)
            }

            if ((changed and 24576) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCloseClick)) 16384 else 8192)
            }

            if ((dirty and 9363) != 9362 || !composer.isSkipping()) {
                // Wrapping onCloseClick keeps the effect and the content lambda calling the latest
                // close callback without rebuilding them when the caller passes a new one.
                val latestOnClose = StateHelpers.rememberUpdated(onCloseClick, composer)
                val rememberedScope = composer.rememberedValue()
                val empty = SlotSentinels.EMPTY
                val coroutineScope = ((if (rememberedScope === empty) {
                    ComposeSupport.rememberScopeHolder(Effects.createScope(kotlin.coroutines.EmptyCoroutineContext, composer), composer)
                } else {
                    rememberedScope
                }) as ScopeHolder).scope
                composer.startReplaceGroup(-571890452)
                var rememberedRating = composer.rememberedValue()
                if (rememberedRating === empty) {
                    // The rating is created once with value 0, and later changes come from the
                    // content, which receives the same IntState.
                    rememberedRating = IntStates.mutableIntState(0)
                    composer.updateRememberedValue(rememberedRating)
                }

                val rating = rememberedRating as IntState
                // As in FeedbackDialog, EMPTY from restartGroup means the visibility state has not
                // been stored yet.
                var rememberedVisible = GroupHelpers.restartGroup(composer, false, -571888179)
                if (rememberedVisible === empty) {
                    rememberedVisible = StateHelpers.mutableStateOf(false, UiConstants.equalityPolicy)
                    composer.updateRememberedValue(rememberedVisible)
                }

                val feedbackVisible = rememberedVisible as MutableValue
                composer.end(false)
                val currentRating = rating.currentValue()
                composer.startReplaceGroup(-571885700)
                val onCloseChanged = composer.changed(latestOnClose)
                var rememberedEffect = composer.rememberedValue()
                if (onCloseChanged || rememberedEffect === empty) {
                    // The rating effect block is rebuilt only when the updated close holder
                    // changes; it receives the rating, the visibility state and that holder.
                    rememberedEffect = RatingEffect(rating, feedbackVisible, latestOnClose, null)
                    composer.updateRememberedValue(rememberedEffect)
                }

                val ratingEffect = rememberedEffect as Function2<*, *, *>
                composer.end(false)
                // Passing currentRating as the key ties a new run to a new rating value; a rating
                // that has not changed does not select a new run.
                Effects.launched(composer, currentRating, ratingEffect)
                val containerColor = (composer.consume(ThemeLocals.colors) as AppColors).surfaceVariant
                val scrimColor = ColorValue.scrim
                composer.startReplaceGroup(-571870790)
                // (dirty and 14) == 4 means sheetState changed. The hide action is then rebuilt so
                // that it targets the new sheet state.
                val hideChanged = ((dirty and 14) == 4) or composer.changedInstance(coroutineScope)
                var rememberedHide = composer.rememberedValue()
                if (hideChanged || rememberedHide === empty) {
                    rememberedHide = SheetHideAction(coroutineScope, 2, sheetState)
                    composer.updateRememberedValue(rememberedHide)
                }

                val onDismiss = rememberedHide as Function0<*>
                composer.end(false)
                val content = LambdaMemo.rememberLambda(-1230917966, FeedbackSheetContent(onFeedbackSubmit, title, onRatingClick, feedbackVisible, latestOnClose, rating, 1), composer)
                // The inner sheetState.sheetState is what the modal sheet receives. 12779520 marks
                // several of its argument slots as settled, and 70 is passed through.
                Scaffolds.modalSheet(onDismiss, null, null, sheetState.sheetState, containerColor, scrimColor, null, content, composer, 12779520, 70)
            } else {
                composer.skipToGroupEnd()
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedMediaRestarter(sheetState, title, onRatingClick, onFeedbackSubmit, onCloseClick, changed)
            }
        }

        @JvmStatic
        fun AudioPickerRow(
            onSelect: Function0<*>,
            onUnselect: Function0<*>,
            storeAudioUri: Function1<*, *>,
            modifier: UiModifier?,
            composer: UiComposer,
            changed: Int
        ) {
            var dirty: Int
            val actualModifier: UiModifier?
            composer.startRestartGroup(-794736449)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(onSelect)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(onUnselect)) 32 else 16)
            }

            // Constant comparisons: after the first pass, slots 2 and 3 report unchanged.
            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 256 else 128)
            }

            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
            }

            // OR-ing 196608 settles the modifier slot, so only onSelect, onUnselect and
            // storeAudioUri can force the body to run.
            val allDirty = (if ((changed and 24576) == 0) {
                dirty or (if (composer.changedInstance(storeAudioUri)) 16384 else 8192)
            } else {
                dirty
            }) or 196608

            if ((allDirty and 74899) != 74898 || !composer.isSkipping()) {
                val base = BaseModifier.INSTANCE
                val context = composer.consume(LocalContext) as Context
                val registryOwner = composer.consume(ActivityLocals.registryOwner) as ActivityRegistryOwner
                val contract = PickContract(1)
                composer.startReplaceGroup(-755840537)
                val contextChanged = composer.changedInstance(context)
                val selectFlags = allDirty and 14
                // The result callback is rebuilt when the context, onSelect (selectFlags == 4) or
                // storeAudioUri (slot 4, bits 13-15 equal to 16384) changed.
                val resultChanged = contextChanged or (selectFlags == 4) or ((allDirty and 57344) == 16384)
                var rememberedResult = composer.rememberedValue()
                val empty = SlotSentinels.EMPTY
                if (resultChanged || rememberedResult === empty) {
                    rememberedResult = AudioResultCallback(context, onSelect, storeAudioUri, 9)
                    composer.updateRememberedValue(rememberedResult)
                }

                val onResult = rememberedResult as Function1<*, *>
                composer.end(false)
                // rememberLauncher is called with the remembered onResult, so picker results go to
                // the callback built in this pass.
                val launcher = MediaComposables.rememberLauncher(contract, onResult, composer, 0)
                val clipped = UiUtils.clip(base, CornerShapes.rounded(6))
                val colorsLocal = ThemeLocals.colors
                val rowColor = (composer.consume(colorsLocal) as AppColors).surface
                val rectangle = ShapeConstants.rectangle
                val background = androidx.compose.foundation.a.b(clipped, rowColor, rectangle)
                composer.startReplaceGroup(-755825363)
                // The click action is rebuilt when the constant slot 2 reports changed, or when
                // registryOwner, onSelect or the launcher instance changes.
                val clickChanged = ((allDirty and 896) == 256) or composer.changedInstance(registryOwner) or (selectFlags == 4) or composer.changedInstance(launcher)
                var rememberedClick = composer.rememberedValue()
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = CapturedAction(registryOwner, onSelect, launcher, 21)
                    composer.updateRememberedValue(rememberedClick)
                }

                val onClick = rememberedClick as Function0<*>
                composer.end(false)
                val clickable = androidx.compose.foundation.a.e(background, false, null, onClick, 7)
                val spacing = 12f
                val rowModifier = androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.a.l(clickable, spacing, 16f), 1.0f)
                val verticalAlignment = UiConstants.verticalCenter
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowStart, verticalAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = UiFunctions.materializeModifier(composer, rowModifier)
                val factory = NodeSetters.create
                // Three nodes are nested: a row, then a box holding the image, then a column
                // holding two texts. Each one repeats the create-or-reuse and property sequence,
                // and they must be closed in the reverse order of opening.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                SharedFunctions.setProperty(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeSetters.setLocalMap
                SharedFunctions.setProperty(composer, rowLocals, setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // Same conditional key-hash write as in IconLabel, reusing the setters read once
                // above for the row, box and column.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    ComposeSupport.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }

                val setModifier = NodeSetters.setModifier
                SharedFunctions.setProperty(composer, rowMaterialized, setModifier)
                val boxModifier = androidx.compose.foundation.a.b(
                    UiUtils.clip(androidx.compose.foundation.layout.c.j(base, 40f), CornerShapes.rounded(4)),
                    (composer.consume(colorsLocal) as AppColors).surfaceVariant,
                    rectangle
                )
                // The box's policy takes UiConstants.boxCenter and false; it is computed here, not
                // remembered.
                val boxPolicy = BoxPolicies.measurePolicy(UiConstants.boxCenter, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val boxMaterialized = UiFunctions.materializeModifier(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                SharedFunctions.setProperty(composer, boxPolicy, setMeasurePolicy)
                SharedFunctions.setProperty(composer, boxLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposeSupport.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }

                SharedFunctions.setProperty(composer, boxMaterialized, setModifier)
                val iconModifier = androidx.compose.foundation.layout.c.j(base, 24f)
                StateHelpers.image(
                    Painters.painterResource(2131230971, composer, 6),
                    null,
                    iconModifier,
                    null,
                    null,
                    composer,
                    432,
                    120
                )
                // Closes the box node before the spacer, so the spacer becomes a sibling of the
                // box inside the row.
                composer.end(true)
                // The value 12f is shared by the row modifier and this spacer.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.j(base, spacing))
                composer.startReplaceGroup(1926870227)
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnTop, UiConstants.columnStart, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = UiFunctions.materializeModifier(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                SharedFunctions.setProperty(composer, columnPolicy, setMeasurePolicy)
                SharedFunctions.setProperty(composer, columnLocals, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    ComposeSupport.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }

                SharedFunctions.setProperty(composer, columnMaterialized, setModifier)
                // Title and subtitle come from two string resources, drawn with the title style
                // and primary colour and then the body style and secondary colour.
                val title = StringResources.stringResource(2131886150, composer)
                val typographyLocal = ThemeLocals.typography
                val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleStyle
                TextViews.text(
                    title,
                    null,
                    (composer.consume(colorsLocal) as AppColors).primaryText,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composer,
                    0,
                    0,
                    65530
                )
                val subtitle = StringResources.stringResource(2131886153, composer)
                val bodyStyle = (composer.consume(typographyLocal) as AppTypography).bodyStyle
                TextViews.text(
                    subtitle,
                    null,
                    (composer.consume(colorsLocal) as AppColors).secondaryText,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    bodyStyle,
                    composer,
                    0,
                    0,
                    65530
                )
                // Closing order: the column node, then replace group 1926870227, then the row
                // node. This mirrors the opening order.
                composer.end(true)
                composer.end(false)
                composer.end(true)
                actualModifier = base
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedScreenRestarter(onSelect, onUnselect, storeAudioUri, actualModifier, changed, 21)
            }
        }

        @JvmStatic
        fun StarRatingBar(rating: Int, onStarSelect: Function1<*, *>, modifier: UiModifier?, composer: UiComposer, changed: Int) {
            var dirty: Int
            var actualModifier: UiModifier? = modifier
            composer.startRestartGroup(-629059836)
            if ((changed and 6) == 0) {
                // Constant comparison: slot 0 reports unchanged after the first pass.
                dirty = (if (composer.changedInt(5)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInt(rating)) 32 else 16)
            }

            // 3072 settles the modifier slot, leaving rating and onStarSelect to decide whether to
            // skip under mask 1171.
            val allDirty = (if ((changed and 384) == 0) {
                dirty or (if (composer.changedInstance(onStarSelect)) 256 else 128)
            } else {
                dirty
            }) or 3072

            if ((allDirty and 1171) != 1170 || !composer.isSkipping()) {
                val base = BaseModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.layout.c.c(base, 1f),
                    16f
                )
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowSpaced, UiConstants.verticalTop, composer, 6)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalMap()
                val materialized = UiFunctions.materializeModifier(composer, rowModifier)
                val factory = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }

                SharedFunctions.setProperty(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                SharedFunctions.setProperty(composer, locals, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeSupport.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }

                SharedFunctions.setProperty(composer, materialized, NodeSetters.setModifier)
                composer.startReplaceGroup(-1617959754)

                // Five stars; the ones up to the current rating use the filled icon.
                var star = 1
                // The loop runs star from 1 to 5 and leaves only through the break below, after
                // closing the groups. Example: rating 3 gives stars 1-3 the first painter and
                // stars 4-5 the second. Rating 0 or any negative value gives every star the second
                // painter; a rating above 5 gives every star the first.
                while (true) {
                    val painter =
                        VectorPainters.painterResource(if (star <= rating) 2131231052 else 2131231053, composer, 0)
                    val tint = (composer.consume(ThemeLocals.colors) as AppColors).accent
                    composer.startReplaceGroup(-1617945368)
                    // Each star's click is rebuilt when onStarSelect changed (slot 2 equal to 256)
                    // or when changedInt(star) reports a different number at this position, which
                    // happens only on the first pass.
                    val clickChanged = ((allDirty and 896) == 256) or composer.changedInt(star)
                    var rememberedClick = composer.rememberedValue()
                    if (clickChanged || rememberedClick === SlotSentinels.EMPTY) {
                        rememberedClick = StarClick(star, onStarSelect)
                        composer.updateRememberedValue(rememberedClick)
                    }

                    val onClick = rememberedClick as Function0<*>
                    composer.end(false)
                    IconViews.painterIcon(
                        painter,
                        null,
                        androidx.compose.foundation.layout.a.k(
                            androidx.compose.foundation.a.e(base, false, null, onClick, 7),
                            4f
                        ), tint, composer, 48, 0
                    )
                    // After the fifth icon the replace group is closed, then the row node.
                    // Skipping these two ends would leave the composer's groups unbalanced.
                    if (star == 5) {
                        composer.end(false)
                        composer.end(true)
                        actualModifier = base
                        break
                    }

                    ++star
                }
            } else {
                composer.skipToGroupEnd()
                actualModifier = modifier
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StarRatingBarRestarter(rating, onStarSelect, actualModifier, changed)
            }
        }

        @JvmStatic
        fun FullScreenPreview(decodedMediaSource: String, onPlayFullScreenClick: FullScreenHandler, composer: UiComposer, changed: Int) {
            var dirty: Int
            composer.startRestartGroup(-1730251811)
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(decodedMediaSource)) 4 else 2) or changed
            } else {
                dirty = changed
            }

            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlayFullScreenClick)) 32 else 16)
            }

            // The same skip rule as elsewhere, written inverted: skip only when both slots are
            // unchanged and the composer allows skipping.
            if ((dirty and 19) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val windowSize = AppComposables.windowSize(SheetComposables.windowInfo(composer), composer)
                // Width class 0 picks ZOOM; every other width class picks FIT.
                val scaleMode = if (WidthClasses.matches(windowSize.widthClass, 0)) {
                    ScaleMode.ZOOM
                } else {
                    ScaleMode.FIT
                }

                // (dirty shl 3 and 896) moves onPlayFullScreenClick's slot 1 bits to bits 7-9 of
                // the player's flags, and 27696 sets fixed settled bits for the constant
                // arguments.
                MediaComposables.mediaPlayer(
                    MediaSource(decodedMediaSource),
                    onPlayFullScreenClick,
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.a.d(
                                BaseModifier.INSTANCE,
                                1f
                            ), ColorValue.backdrop, ShapeConstants.rectangle
                        ), 0f, 20f, 0f, 0f, 13
                    ), false, scaleMode, composer, (dirty shl 3 and 896) or 27696
                )
            }

            val scope = composer.endRestartGroup()
            if (scope != null) {
                // IndexedRestarter stores changed first and the two arguments last, unlike the
                // parameter order of this function.
                scope.updateBlock = IndexedRestarter(changed, 14, decodedMediaSource, onPlayFullScreenClick)
            }
        }

        @JvmStatic
        fun checkNotPrimitive(type: Type?) {
            if (type is Class<*> && type.isPrimitive) {
                throw IllegalArgumentException()
            }
        }

    }
}
