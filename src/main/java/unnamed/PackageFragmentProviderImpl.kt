/*
 * Answers package queries over a fixed list of fragments by comparing each fragment's fqName, read
 * through a cast to PackageFragmentBase, with the requested name. Every query is a linear scan,
 * and a fragment of any other type fails the cast.
 */
package unnamed

class PackageFragmentProviderImpl(private val packageFragments: ArrayList<PackageFragment>) : PackageFragmentProvider {
    override fun getPackageFragments(fqName: FqName): List<PackageFragment> {
        val list = ArrayList<PackageFragment>()
        for (next in packageFragments) {
            if ((next as PackageFragmentBase).fqName == fqName) {
                list.add(next)
            }
        }
        return list
    }

    // True when no fragment belongs to the given package
    override fun isEmpty(fqName: FqName): Boolean {
        return if (packageFragments.isEmpty()) true else {
            !packageFragments.any {
                (it as PackageFragmentBase).fqName == fqName
            }
        }
    }

    /**
     * The parameter shadows the property, so this. selects the provider's own list, and matches
     * are appended to the caller's list.
     */
    override fun collectPackageFragments(fqName: FqName, packageFragments: ArrayList<PackageFragment>) {
        val iterator = this.packageFragments.iterator()
        while (iterator.hasNext()) {
            val fragment = iterator.next()
            if ((fragment as PackageFragmentBase).fqName == fqName) {
                packageFragments.add(fragment)
            }
        }
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> {
        // A package with several fragments yields its name once per fragment.
        return packageFragments.asSequence().map { (it as PackageFragmentBase).fqName }
            .filter {
                it.parent() == fqName
            }.toList()
    }
}
