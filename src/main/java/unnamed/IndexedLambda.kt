/*
 * Packs many one-argument callbacks into one function class: each instance carries a fixed kind,
 * and invoke branches on that kind to run the matching body on its argument. The companion creates
 * one shared instance per kind from 0 to 29, and callers pass those objects wherever a Function1
 * is expected. Each branch casts its argument to the type it needs, so an argument of the wrong
 * type throws ClassCastException. Depending on kind, a branch returns Unit, a Boolean, a nullable
 * value or a message string.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import kotlin.jvm.internal.Lambda

class IndexedLambda(arity: Int, val kind: Int): Lambda<Any?>(arity), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // Kinds 0 through 28 have their own branches; 29 and any other value, negative ones included,
    // fall into the final else branch, which expects a g14.
    return when(kind) {
      0 -> {
        // The bare cast only checks the argument's type; its value is dropped and the branch
        // returns Unit.
        p1 as List<*>
        Unit
      }
      1 -> {
        (p1 as hb3).a
        Unit
      }
      2 -> {
        val node = p1 as vo5
        // x0 runs only while z() reports true; otherwise the call does nothing.
        if (node.z()) {
          node.e.x0(node)
        }
        Unit
      }
      3 -> {
        (p1 as Number).toLong()
        Unit
      }
      4 -> {
        p1 as o35
        true
      }
      5 -> {
        fv6.f(p1 as uu6)
        Unit
      }
      6 -> {
        p1 as i17
        true
      }
      7 -> {
        (p1 as uu6).q(dv6.r, Unit)
        Unit
      }
      8 -> {
        val entry = p1 as Map.Entry<*, *>
        val value = entry.value
        // A byte array is listed element by element, so an entry whose key has a of "k" and whose
        // value is byteArrayOf(1, 2) renders as "  k = [1, 2]"; any other value uses toString.
        val text = if (value is ByteArray) value.joinToString(separator = ", ", prefix = "[", postfix = "]")
          else entry.value.toString()
        "  " + (entry.key as eu5).a + " = " + text
      }
      9 -> {
        val context = p1 as Context
        // Unwraps one layer only: a wrapper yields its base context, which may itself be a
        // wrapper, and any other context yields null.
        if (context is ContextWrapper) context.baseContext else null
      }
      10 -> {
        (p1 as g55).c = true
        Unit
      }
      11 -> {
        val destination = p1 as p45
        val parent = destination.e
        // The parent is returned only when its y equals this destination's t; a null parent or a
        // mismatch gives null.
        if (parent != null && parent.y == destination.t) parent else null
      }
      12 -> {
        val destination = p1 as p45
        val parent = destination.e
        if (parent != null && parent.y == destination.t) parent else null
      }
      13 -> {
        val anim = p1 as ck
        anim.a = 0
        anim.b = 0
        Unit
      }
      14 -> {
        (p1 as et5).a = true
        Unit
      }
      15 -> (p1 as p45).t
      16 -> (p1 as p45).e
      17 -> {
        val destination = p1 as p45
        // Only an r45 gets x called with its own y; any other destination gives null.
        if (destination is r45) destination.x(destination.y, destination, false) else null
      }
      18 -> (p1 as a45).t
      19 -> {
        p1 as uu6
        Unit
      }
      20 -> {
        (p1 as g55).b = true
        Unit
      }
      21 -> {
        (p1 as m85).R?.invalidate()
        Unit
      }
      22 -> {
        val coordinator = p1 as m85
        if (coordinator.z()) {
          val params = coordinator.N
          if (params == null) {
            coordinator.p1(true)
          } else {
            // Snapshot the parameters to detect whether the update changed them
            val previous = m85.T
            // m85.T is one object reached through the class, not per instance, so each call
            // overwrites it; the copy must be finished before p1 changes params.
            previous.a = params.a
            previous.b = params.b
            previous.c = params.c
            previous.d = params.d
            previous.e = params.e
            previous.f = params.f
            previous.g = params.g
            previous.h = params.h
            previous.i = params.i
            coordinator.p1(true)
            // A single changed field is enough, e.g. if only h differs after p1(true), the block
            // runs; i is compared through aw7.a rather than with !=.
            if (previous.a != params.a || previous.b != params.b || previous.c != params.c || previous.d != params.d
              || previous.e != params.e || previous.f != params.f || previous.g != params.g || previous.h != params.h
              || !aw7.a(previous.i, params.i)) {
              val layoutNode = coordinator.z
              val layoutDelegate = layoutNode.L
              // The delegate work runs only when n is above zero, and S(false) runs only if m or l
              // is also set.
              if (layoutDelegate.n > 0) {
                if (layoutDelegate.m || layoutDelegate.l) {
                  layoutNode.S(false)
                }
                layoutDelegate.r.z0()
              }
              val owner = layoutNode.w
              // With no owner the detected change is not reported, and T stays unset.
              if (owner != null) {
                (owner.V.e.e as s15).b(layoutNode)
                layoutNode.T = true
                owner.A(null)
              }
            }
          }
        }
        Unit
      }
      23 -> {
        val node = p1 as ib5
        if (node.z()) {
          node.d.K()
        }
        Unit
      }
      24 -> {
        val function = p1 as bw2
        val lastParameter = function.valueParameters.lastOrNull() as o98?
        val isValid = lastParameter != null && !wu1.a(lastParameter) && lastParameter.x == null
        if (!isValid) "last parameter should not have a default value or be a vararg" else null
      }
      25 -> {
        val function = p1 as bw2
        val container = function.containingDeclaration
        val isAnyMember = container is zp0 && lz3.b(container, na7.a)
        // A function whose container passes lz3.b against na7.a is accepted at once.
        if (isAnyMember) {
          null
        } else {
          val overridesAnyMember = function.overriddenDescriptors.any {
            val overriddenContainer = (it as bw2).containingDeclaration
            overriddenContainer is zp0 && lz3.b(overriddenContainer, na7.a)
          }
          if (overridesAnyMember) {
            // This return leaves invoke itself, so the result is null rather than a message.
            return null
          }
          val ownClass = (function.containingDeclaration as? zp0)?.takeIf { pd3.e(it) }
          val ownType = ownClass?.defaultType?.let { ri7.O(it) }
          if (ownType != null) {
            val returnType = function.returnType
            if (returnType != null && function.name == gf5.d
              && (lz3.A(returnType, na7.h) || lz3.D(returnType))
              && function.valueParameters.size == 1) {
              val parameterType = (function.valueParameters[0] as q98).type
              // The second exemption needs exactly one parameter whose type, after ri7.O, matches
              // the class's own type, an empty X() list and no M().
              if (ri7.O(parameterType) == ownType && function.X().isEmpty() && function.M() == null) {
                return null
              }
            }
          }
          buildString {
            append("must override ''equals()'' in Any")
            // The suggestion about a typed equals is added only when pd3.e accepts the containing
            // declaration.
            if (pd3.e(function.containingDeclaration)) {
              val renderer = ou1.d
              val defaultType = (function.containingDeclaration as zp0).defaultType
              append(" or define ''equals(other: " + renderer.Z(ri7.O(defaultType)) + "): Boolean''")
            }
          }
        }
      }
      26 -> {
        val function = p1 as bw2
        // D() is tried first and M() only when D() is null; with neither, the check fails.
        val receiver = function.D() ?: function.M()
        var isValid = false
        if (receiver != null) {
          val returnType = function.returnType
          val isSubtype = returnType != null && ri7.E(returnType, receiver.type)
          if (isSubtype) {
            isValid = true
          } else {
            val receiverValue = receiver.value
            // When the direct subtype test fails, a cc3 receiver whose class passes c0() can still
            // be accepted through the xv1 alias looked up with bz6.u.
            if (receiverValue is cc3) {
              val receiverClass = receiverValue.d
              if (receiverClass.c0()) {
                val classId = wu1.f(receiverClass)
                if (classId != null) {
                  val alias = bz6.u(wu1.j(receiverClass), classId) as? xv1
                  if (alias != null) {
                    val aliasReturnType = function.returnType
                    if (aliasReturnType != null && ri7.E(aliasReturnType, alias.o1())) {
                      isValid = true
                    }
                  }
                }
              }
            }
          }
        }
        if (!isValid) "receiver must be a supertype of the return type" else null
      }
      27 -> {
        p1 as uu6
        Unit
      }
      // Inverts z(), so this returns true exactly when z() is false.
      28 -> !(p1 as tg5).z()
      else -> {
        val node = p1 as g14
        if (node.E()) {
          node.S(false)
        }
        Unit
      }
    }
  }

  companion object {
    /**
     * Every instance is built with arity 1 and its kind, once, so each caller shares the same
     * object.
     */
    val ignoreList: IndexedLambda = IndexedLambda(1, 0)
    val ignoreIntValue: IndexedLambda = IndexedLambda(1, 1)
    val notifyIfAttached: IndexedLambda = IndexedLambda(1, 2)
    val ignoreLong: IndexedLambda = IndexedLambda(1, 3)
    val alwaysTrue: IndexedLambda = IndexedLambda(1, 4)
    val applySemanticsFlag: IndexedLambda = IndexedLambda(1, 5)
    val acceptAll: IndexedLambda = IndexedLambda(1, 6)
    val setUnitSemantics: IndexedLambda = IndexedLambda(1, 7)
    val formatEntry: IndexedLambda = IndexedLambda(1, 8)
    val unwrapBaseContext: IndexedLambda = IndexedLambda(1, 9)
    val enableNavOptionsFlag: IndexedLambda = IndexedLambda(1, 10)
    val parentIfStart: IndexedLambda = IndexedLambda(1, 11)
    val parentIfStartSecond: IndexedLambda = IndexedLambda(1, 12)
    val noAnimation: IndexedLambda = IndexedLambda(1, 13)
    val enablePopUpToFlag: IndexedLambda = IndexedLambda(1, 14)
    val destinationKey: IndexedLambda = IndexedLambda(1, 15)
    val parentOf: IndexedLambda = IndexedLambda(1, 16)
    val startDestinationOf: IndexedLambda = IndexedLambda(1, 17)
    val entryValueOf: IndexedLambda = IndexedLambda(1, 18)
    val emptySemantics: IndexedLambda = IndexedLambda(1, 19)
    val enableOtherNavOptionsFlag: IndexedLambda = IndexedLambda(1, 20)
    val invalidateLayer: IndexedLambda = IndexedLambda(1, 21)
    val updateLayerParameters: IndexedLambda = IndexedLambda(1, 22)
    val notifyIfAttachedOther: IndexedLambda = IndexedLambda(1, 23)
    val lastParameterCheck: IndexedLambda = IndexedLambda(1, 24)
    val equalsOverrideCheck: IndexedLambda = IndexedLambda(1, 25)
    val receiverSupertypeCheck: IndexedLambda = IndexedLambda(1, 26)
    val emptySemanticsOther: IndexedLambda = IndexedLambda(1, 27)
    val isInvalidScope: IndexedLambda = IndexedLambda(1, 28)
    val updateNodeIfFlagged: IndexedLambda = IndexedLambda(1, 29)
  }
}
