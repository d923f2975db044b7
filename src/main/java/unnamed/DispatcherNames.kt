package unnamed

// The glue dispatchers (one function reference or lambda serving many app callbacks, picked by
// kind) under the base their constructors name.

/** kotlin.jvm.internal function reference: arity, flags, owner, receiver, name, signature. */
typealias FunctionReferenceBase2 = FunctionReferenceBase
typealias gw2 = FunctionReferenceBase
