/*
 * Builds the provider of built-in declarations in two phases. First, each built-ins package name
 * is mapped to a serialized file on the classpath, and a fragment is created from that stream.
 * Then one shared set of deserialization components is assembled around a provider that wraps
 * those fragments. Every fragment is initialized with it last. The components need the fragment
 * list, and the fragments need the components, so fragment creation must come before component
 * assembly, which must come before initialize.
 */
package unnamed

import java.io.InputStream

class BuiltInsLoaderImpl : BuiltInsLoader {
    /**
     * Public cache handed to the resource loader below, so loads made through it go through this
     * one instance per loader object.
     */
    @JvmField
    val classDescriptorCache = CachedSingleKeyClassDescriptorLookup()

    // Loads one package fragment per built-ins package from classpath resources
    // and wires them to a shared set of deserialization components.
    override fun createPackageFragments(
        storageManager: StorageManagerBase,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<Any?>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        flag: Boolean
    ): PackageFragmentProvider {
        val packageFqNames = BuiltInsPackages.packageFqNames
        val loadResource = LoadResourceReference(1, 0, classDescriptorCache)
        val fragments = packageFqNames.map { builtInsPackageFragmentFqName: FqName ->
            val path = BuiltInSerializerProtocol.getBuiltInsFilePath(builtInsPackageFragmentFqName)
            // A missing resource throws IllegalStateException naming the path, so a single absent
            // package file aborts the whole load.
            val stream = loadResource.invoke(path) as InputStream?
                ?: throw IllegalStateException("Resource not found in classpath: $path")
            createPackageFragment(
                builtInsPackageFragmentFqName,
                storageManager,
                builtInsModule,
                stream
            )
        }
        // The provider, the class data finder and the components all wrap this same list, which is
        // why the fragments have to exist before any of them.
        val packageFragmentProvider = PackageFragmentProviderImpl(fragments)
        // One NotFoundClasses instance is shared by the annotation loader and the components.
        val notFoundClasses = NotFoundClasses(storageManager, builtInsModule)
        val classDataFinder = PackageClassDataFinder(packageFragmentProvider)
        val protocol = BuiltInSerializerProtocol
        val annotationLoader = BuiltInsAnnotationLoader(builtInsModule, notFoundClasses, protocol)
        val deserializationComponents = BuiltInsComponents(
            storageManager,
            builtInsModule,
            classDataFinder,
            annotationLoader,
            packageFragmentProvider,
            ErrorReporting.DO_NOTHING,
            DeserializerDefaults.DEFAULT,
            classDescriptorFactories,
            notFoundClasses,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            protocol.extensionRegistry,
            null,
            DeserializationSupport(storageManager, TypeCheckers.DEFAULT),
            null,
            851968
        )
        // Initializing last closes the cycle: each fragment gets components that already reference
        // the provider built from the fragments.
        for (packageFragment in fragments) {
            packageFragment.initialize(deserializationComponents)
        }
        return packageFragmentProvider
    }
}
