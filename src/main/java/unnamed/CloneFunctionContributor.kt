/*
 * Adds one synthetic function named clone to the containing class when function descriptors are
 * requested. The function is an open declaration with no source element. It uses the class
 * instance as its dispatch receiver and the class's built-in Any type as its return type.
 */
package unnamed

class CloneFunctionContributor(storageManager: StorageManager, containingClass: ClassDescriptor) :
  SyntheticFunctionContributor(storageManager, containingClass) {

  companion object {
    val CLONE_NAME: Name = Name.identifier("clone")
  }

  override fun createFunctions(): List<FunctionDescriptor> {
    val kind = CallableMemberDescriptor.Kind.DECLARATION
    val visibility = DescriptorVisibilities.c

    val cloneFunc = SimpleFunctionDescriptorImpl.create(
      containingClass,
      CLONE_NAME,
      kind,
      SourceElement.NO_SOURCE
    )

    // The null first argument means there is no extension receiver, and the empty lists give no
    // further receivers, type parameters or value parameters.
    cloneFunc.initialize(
      null,
      containingClass.thisAsReceiverParameter,
      emptyList(),
      emptyList(),
      emptyList(),
      containingClass.builtIns.anyType,
      Modality.OPEN,
      visibility
    )

    return listOf(cloneFunc)
  }

}
