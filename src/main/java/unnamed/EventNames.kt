package unnamed

// Analytics events under the other names their callers use.

/** The generation type chosen, tracked as the creation flow's action type. */
typealias GenerationTypeEvent = CreationFlowActionTypeSelectedEvent

typealias RcGetCustomerErrorEvent = RCGetCustomerError
