/*
 * Lazily computes one of two values for a package facade class, chosen by variant. Variant 0 reads
 * the class header's data and string arrays into a name resolver and package proto, and returns
 * package metadata or null. Any other variant builds a member scope. It looks up a concurrent
 * cache in the module data by class id. On a miss it collects the part classes, which are every
 * named part for a multifile facade and otherwise the class itself. It creates one package-part
 * scope per part under an empty package fragment, chains them, and stores the chain with
 * putIfAbsent so that concurrent callers share one scope.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Computes the package metadata when [variant] is 0, otherwise the member scope of the package.
 */
class FileFacadeScopeProvider(val data: PackageData, val variant: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // A missing class file yields null metadata rather than an error.
                val kotlinClass = data.kotlinClassValue.invoke() as ReflectClassFile?
                var metadata: PackageMetadata? = null
                if (kotlinClass != null) {
                    val header = kotlinClass.header
                    // Both the data and string arrays must be present; if either is null, the
                    // metadata stays null.
                    val dataStrings = header.data as Array<String>?
                    if (dataStrings != null) {
                        val strings = header.strings as Array<String>?
                        if (strings != null) {
                            // The pair is unpacked as (name resolver, package proto); the casts
                            // throw if it holds other types.
                            val pair: Pair<*, *> = readPackageData(dataStrings, strings)
                            val nameResolver = pair.first as StringTableResolver
                            val packageProto = pair.second as PackageProto
                            metadata = PackageMetadata(
                                nameResolver,
                                packageProto,
                                header.metadataVersion as MetadataVersion,
                            )
                        }
                    }
                }
                return metadata
            }
            else -> {
                val kotlinClass = data.kotlinClassValue.invoke() as ReflectClassFile?
                val scope: MemberScopeApi
                if (kotlinClass != null) {
                    val moduleData = data.moduleDataValue.invoke()
                    val scopeCache = (moduleData as RuntimeModuleData).packagePartScopes
                    val cache = scopeCache.cache as ConcurrentHashMap<Any?, Any?>
                    val jClass = kotlinClass.jClass
                    val classId = classIdOf(jClass)
                    // The cache is keyed by the class id of the facade's Java class.
                    var cached = cache[classId]
                    if (cached == null) {
                        val packageFqName = classIdOf(jClass).packageFqName()
                        val header = kotlinClass.header
                        val multifileKind = HeaderKind.MULTIFILE_CLASS
                        val resolver = scopeCache.resolver as DescriptorResolver
                        val kind = header.kind as HeaderKind?
                        val parts: List<*>
                        // Only a multifile facade lists its parts in the header data; each entry
                        // is an internal name such as a/b/C, which becomes the top-level class id
                        // a.b.C.
                        if (kind == multifileKind) {
                            var partNames: Iterable<*>? = null
                            val names: Array<String>? = if (kind == multifileKind) {
                                header.data as Array<String>?
                            } else {
                                null
                            }
                            if (names != null) {
                                partNames = arrayAsList(names)
                            }
                            val namesOrEmpty = partNames ?: EmptyListObject
                            val found = ArrayList<ReflectClassFile>()
                            parts = found
                            for (name in namesOrEmpty as Iterable<String>) {
                                val className = InternalClassName.byInternalName(name)
                                val partClassId = ClassIdentifier.topLevel(
                                    QualifiedName(className.internalName.replace('/', '.')),
                                )
                                val version = metadataVersionOrDefault(resolver.components().configuration)
                                val partClass = findKotlinClass(
                                    scopeCache.classFinder as KotlinClassFinder,
                                    partClassId,
                                    version,
                                )
                                // Parts the class finder cannot locate are skipped silently, so
                                // the chain may hold fewer scopes than there are names.
                                if (partClass != null) {
                                    found.add(partClass)
                                }
                            }
                        } else {
                            parts = listOfSingle(kotlinClass)
                        }
                        val fragment = EmptyPackageFragment(resolver.components().module, packageFqName, 0)
                        val scopes = ArrayList<PackagePartScope>()
                        val iterator = parts.iterator()
                        while (iterator.hasNext()) {
                            val partScope = resolver.createPackagePartScope(
                                fragment,
                                iterator.next() as ReflectClassFile,
                            )
                            // Parts for which no scope is created are dropped as well.
                            if (partScope != null) {
                                scopes.add(partScope)
                            }
                        }
                        val scopeList = copyToList(scopes)
                        val chained = ChainedScope.create("package $packageFqName ($kotlinClass)", scopeList)
                        // If another thread cached a scope first, putIfAbsent returns that scope
                        // and the chain just built is discarded.
                        cached = cache.putIfAbsent(classId, chained)
                        if (cached == null) {
                            cached = chained
                        }
                    }
                    scope = cached as MemberScopeApi
                } else {
                    // With no class file the result is an empty scope, never null.
                    scope = EmptyMemberScope
                }
                return scope
            }
        }
    }
}
