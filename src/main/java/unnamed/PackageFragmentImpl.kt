/*
 * Package fragment that reports no source element and carries an integer variant.
 */
package unnamed

class PackageFragmentImpl(module: ModuleDescriptor, fqName: FqName, @JvmField val variant: Int) :
  PackageFragmentBase(module, fqName) {

  override fun getSource(): SourceElement = NoSourceElement.INSTANCE
}
