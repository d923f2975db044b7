// Library pieces (Retrofit) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.net.URLEncoder
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** From ComposeHelpers2.kt. */
object ComposeHelpers2RetrofitPieces {
        // Replaces type variables in toResolveIn with the arguments bound by the context type's supertypes.
        @JvmStatic
        fun resolveType(context: Type, contextRawType: Class<*>, toResolveIn: Type?): Type? {
            // Each pass swaps a type variable for the argument its declaring class receives as
            // seen from context, and loops because that argument can itself be another variable; a
            // variable that finds no replacement is returned as it is.
            var toResolve = toResolveIn

            while (toResolve is TypeVariable<*>) {
                val variable = toResolve as TypeVariable<*>
                // Only variables declared by a class can be resolved, so a variable declared by a
                // method or constructor keeps resolved equal to the variable and leaves at the
                // identity check below.
                val genericDeclaration: GenericDeclaration = variable.genericDeclaration
                val declaredBy: Class<*>? =
                    if (genericDeclaration is Class<*>) genericDeclaration else null
                var resolved: Type = variable
                if (declaredBy != null) {
                    // When the declaring class's supertype comes back parameterized, the
                    // variable's index in declaredBy.typeParameters picks the matching actual
                    // argument; for example, with declaredBy Map<K, V> and supertype Map<String,
                    // Integer>, V has index 1, so resolved becomes Integer.
                    val declaredBySupertype = findGenericSupertype(context, contextRawType, declaredBy)
                    if (declaredBySupertype is ParameterizedType) {
                        val typeParameters = declaredBy.typeParameters
                        var found = false

                        for (index in typeParameters.indices) {
                            if (variable == typeParameters[index]) {
                                resolved = declaredBySupertype.actualTypeArguments[index]
                                found = true
                                break
                            }
                        }

                        // A parameterized supertype whose declaring class does not list this
                        // variable throws NoSuchElementException instead of returning it
                        // unresolved.
                        if (!found) {
                            throw NoSuchElementException()
                        }
                    }
                }

                // This identity test ends the loop for a variable nothing could replace; without
                // it the while loop would keep seeing the same variable and never finish.
                if (resolved === variable) {
                    return resolved
                }

                toResolve = resolved
            }

            if (toResolve is Class<*>) {
                val original: Class<*> = toResolve
                // Only array classes are rebuilt, and only when the component type resolved to a
                // different object; any other class passes down to the final return unchanged.
                if (original.isArray) {
                    val componentType = original.componentType
                    val newComponentType = resolveType(context, contextRawType, componentType)
                    return if (componentType !== newComponentType) ResolvedArrayType(newComponentType) else original
                }
            }

            if (toResolve is GenericArrayType) {
                val original: GenericArrayType = toResolve
                val componentType = original.genericComponentType
                val newComponentType = resolveType(context, contextRawType, componentType)
                return if (componentType !== newComponentType) ResolvedArrayType(newComponentType) else original
            }

            if (toResolve is ParameterizedType) {
                val original: ParameterizedType = toResolve
                val ownerType = original.ownerType
                val newOwnerType = resolveType(context, contextRawType, ownerType)
                // Every rebuild below is decided by identity (!==), so returning the original
                // object whenever nothing changed is what lets callers, and this method's own
                // recursion, detect that no resolution happened.
                var changed = newOwnerType !== ownerType
                var actualTypeArguments = original.actualTypeArguments

                for (index in actualTypeArguments.indices) {
                    val resolvedArgument = resolveType(context, contextRawType, actualTypeArguments[index])
                    if (resolvedArgument !== actualTypeArguments[index]) {
                        if (!changed) {
                            // The argument array is cloned before its first write, so nothing is
                            // ever written into the array read from original, and no copy is made
                            // when every argument comes back unchanged.
                            actualTypeArguments = actualTypeArguments.clone()
                            changed = true
                        }

                        actualTypeArguments[index] = resolvedArgument
                    }
                }

                return if (changed) ResolvedParameterizedType(newOwnerType, original.rawType, actualTypeArguments) else original
            }

            if (toResolve is WildcardType) {
                val original: WildcardType = toResolve
                val lowerBounds = original.lowerBounds
                val upperBounds = original.upperBounds
                // A wildcard with one lower bound (? super X) is rebuilt with Object as its upper
                // bound; otherwise a single upper bound (? extends X) is resolved; a new wildcard
                // is built only if that bound changed.
                if (lowerBounds.size == 1) {
                    val lowerBound = resolveType(context, contextRawType, lowerBounds[0])
                    if (lowerBound !== lowerBounds[0]) {
                        return ResolvedWildcardType(arrayOf<Type>(Any::class.java), arrayOf(lowerBound))
                    }
                } else if (upperBounds.size == 1) {
                    val upperBound = resolveType(context, contextRawType, upperBounds[0])
                    if (upperBound !== upperBounds[0]) {
                        return ResolvedWildcardType(arrayOf(upperBound), emptyTypes)
                    }
                }
            }

            // Types of other kinds, and wildcards whose bound did not change, are returned as the
            // same object.
            return toResolve
        }

        @JvmStatic
        fun bufferPayload(payload: ResponsePayload): BufferedPayload {
            // Reads the payload's source fully into a new DataBuffer before taking content type
            // and length, so the returned BufferedPayload carries the whole body in memory.
            val buffer = DataBuffer()
            payload.source().readAll(buffer)
            val contentType = payload.contentType()
            val contentLength = payload.contentLength()
            return BufferedPayload(contentType, contentLength, buffer)
        }
}

/** From LibraryComposables.kt. */
object LibraryComposablesRetrofitPieces {
        /**
         * Hands [error] to the shared dispatcher and never resumes normally.
         */
        @JvmStatic
        suspend fun dispatchThrow(error: Throwable): Nothing =
            suspendCoroutineUninterceptedOrReturn { continuation ->
                AppDispatchers.dispatcher.dispatch(continuation.context, ThrowingTask(continuation, 4, error))
                // Returning COROUTINE_SUSPENDED reports that this call suspended; the continuation
                // is not resumed here but handed, with the error, to the ThrowingTask dispatched
                // on continuation.context.
                SuspendState.COROUTINE_SUSPENDED
            }
}
