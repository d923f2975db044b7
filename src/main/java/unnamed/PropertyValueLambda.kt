/*
 * Supplies a property's constant value on demand, with caseIndex choosing the work. Case 0 loads
 * the constant and case 2 loads the default constant from the resolved proto container. Case 1,
 * and any other index, wraps a new case-0 or case-2 instance in a LazyStorageValue built on the
 * storage manager.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PropertyValueLambda(
    val container: PropertyContainer,
    val index: PropertyProto,
    val property: DeserializedPropertyDescriptor2,
    val caseIndex: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The !! throws NullPointerException when the class id resolves to no container.
                val protoContainer = container.resolve(container.source.classId)!!
                container.source.components.constantLoader.loadConstant(protoContainer, index, property.returnType)
            }
            1 -> LazyStorageValue(
                container.source.components.storageManager as LockingStorageManager,
                PropertyValueLambda(container, index, property, 0)
            )
            2 -> {
                val protoContainer = container.resolve(container.source.classId)!!
                container.source.components.constantLoader.loadDefaultConstant(protoContainer, index, property.returnType)
            }
            else -> LazyStorageValue(
                container.source.components.storageManager as LockingStorageManager,
                PropertyValueLambda(container, index, property, 2)
            )
        }
    }
}
