/*
 * Holds keyboard options with value equality. equals compares each field, using yy3,
 * KeyboardTypeMapper and ImeActionMapper for the int codes. hashCode mixes the same fields, and
 * toString prints them through the same helpers. DEFAULT holds the baseline values.
 */
package unnamed

class ImeOptions(val singleLine: Boolean, val capitalization: Int, val autoCorrect: Boolean, val keyboardType: Int, val imeAction: Int, val hintLocales: od4) {

    companion object {
        @JvmField
        val DEFAULT: ImeOptions = ImeOptions(false, 0, true, 1, 1, od4.i)
    }

    override fun equals(l: Any?): Boolean {
        if (this === l) {
            return true
        }
        // Any argument that is not an ImeOptions, including null, is unequal.
        l as? ImeOptions ?: return false
        l as ImeOptions
        if (singleLine != l.singleLine) {
            return false
        }
        if (!yy3.a(capitalization, l.capitalization)) {
            return false
        }
        if (autoCorrect != l.autoCorrect) {
            return false
        }
        if (!KeyboardTypeMapper.isEqual(keyboardType, l.keyboardType)) {
            return false
        }
        if (!ImeActionMapper.isEqual(imeAction, l.imeAction)) {
            return false
        }
        // A platform options slot that is null on both sides, so this check never returns false.
        val f = null as? String
        val x = null as? String
        if (f != x) {
            return false
        }
        if (hintLocales != l.hintLocales) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val bool = singleLine.hashCode()
        val i = capitalization.hashCode()
        val bool2 = autoCorrect.hashCode()
        val i2 = keyboardType.hashCode()
        val i3 = imeAction.hashCode()
        // Combines fields with the usual 31 multiplier in the same order equals checks them.
        var result3: Int = ((bool * 31 + i) * 31 + bool2) * 31 + i2
        result3 = result3 * 31 + i3
        // platformImeOptions is always null and adds a zero hash, hence 31 * 31
        return result3 * 961 + hintLocales.d.hashCode()
    }

    override fun toString(): String {
        var sb = "ImeOptions(singleLine=" + singleLine + ", capitalization=" + yy3.b(capitalization)
        sb += ", autoCorrect=" + autoCorrect + ", keyboardType=" + KeyboardTypeMapper.describe(keyboardType)
        // platformImeOptions is printed as a fixed null, matching the null slot in equals.
        sb += ", imeAction=" + ImeActionMapper.describe(imeAction) + ", platformImeOptions=null" + ", hintLocales=" + hintLocales
        sb += ")"
        return sb
    }
}
