/*
 * Default modifier factory that opens and closes an empty replaceable group and then returns
 * EmptyModifier.
 */
package unnamed;

public interface ModifierSource {
    default Modifier createModifier(ModifierScope nestedScope, Composer composer) {
        composer.startReplaceableGroup(1257603829);
        composer.setInserting(false);
        composer.endReplaceableGroup();
        return EmptyModifier.INSTANCE;
    }
}
