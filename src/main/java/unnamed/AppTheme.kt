/*
 * Holds one fixed dark palette and one set of text styles, and makes them reachable from both
 * compiled-form and source-form screen code. Colours are stored once, as packed Color longs in
 * AppColors. AppColorValues turns them back into Color on each read, and GradientSet and the
 * Material scheme in AppTheme are derived from that same instance. AppTheme builds a fresh
 * AppColors and AppTypography and provides them through the static locals in ThemeLocals, which
 * the alias objects below refer to. Reads outside an AppTheme fall back to the locals' defaults,
 * which hold the same values.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The app's theme: its colours and text styles under the names the screens read them by, the
// composition locals that carry them, and AppTheme, which provides them around the content.
// Compiled-form code reads a colour as the packed Color long; LocalAppColors gives Color values.

private fun argb(v: Long): Long = Color(v.toInt()).value.toLong()

/** The app's colours (packed Color longs). */
class AppColors {
    // The companion holds two colours kept outside the per-instance palette, and gives
    // AppColors.Companion a receiver for the current extension below.
    companion object {
        @JvmField val white: Long = Color.White.value.toLong()
        /**
         * Color(Long) here and Color(Int) in argb both read the low 32 bits as ARGB, so this value
         * is packed the same way as the fields below. Its 0x99 alpha byte makes the black partly
         * transparent.
         */
        @JvmField val scrim: Long = Color(0x99000000).value.toLong()
    }

    // Each field runs its hex through argb. toInt keeps the low 32 bits, alpha FF included,
    // Color(Int) packs them as an sRGB colour, and value.toLong reinterprets the ULong bits.
    // Color(x.toULong()) elsewhere restores the identical colour, so the round trip loses nothing.
    // Several names share one value, for example accent, accentColor and k, or background,
    // backgroundColor and d. Each is still its own field, so a colour change has to be made in
    // every twin.
    @JvmField val a: Long = argb(0xFFFFFFFF)
    @JvmField val accent: Long = argb(0xFFFF5C8A)
    @JvmField val accentColor: Long = argb(0xFFFF5C8A)
    @JvmField val b: Long = argb(0xFFC8C8D0)
    @JvmField val background: Long = argb(0xFF0E0E12)
    @JvmField val backgroundColor: Long = argb(0xFF0E0E12)
    @JvmField val border: Long = argb(0xFF3A3A46)
    @JvmField val borderColor: Long = argb(0xFF3A3A46)
    @JvmField val buttonText: Long = argb(0xFFFFFFFF)
    @JvmField val c: Long = argb(0xFF9A9AA6)
    // cardBackground, container and containerColor carry one value as three separate fields.
    @JvmField val cardBackground: Long = argb(0xFF22222A)
    @JvmField val cardBorder: Long = argb(0xFF34343F)
    @JvmField val container: Long = argb(0xFF22222A)
    @JvmField val containerColor: Long = argb(0xFF22222A)
    @JvmField val content: Long = argb(0xFFFFFFFF)
    @JvmField val contentColor: Long = argb(0xFFFFFFFF)
    @JvmField val d: Long = argb(0xFF0E0E12)
    @JvmField val disabledTextColor: Long = argb(0xFF6E6E7A)
    @JvmField val divider: Long = argb(0xFF2E2E38)
    @JvmField val e: Long = argb(0xFF1F1F27)
    @JvmField val f: Long = argb(0xFF25252E)
    @JvmField val highlight: Long = argb(0xFF9D85FF)
    @JvmField val hintColor: Long = argb(0xFF80808C)
    @JvmField val i: Long = argb(0xFFFFFFFF)
    @JvmField val k: Long = argb(0xFFFF5C8A)
    @JvmField val iconBackground: Long = argb(0xFF2E2E38)
    @JvmField val iconColor: Long = argb(0xFFE6E6EE)
    @JvmField val iconTint: Long = argb(0xFFE6E6EE)
    @JvmField val itemBackground: Long = argb(0xFF1F1F27)
    @JvmField val label: Long = argb(0xFFC8C8D0)
    @JvmField val labelColor: Long = argb(0xFFC8C8D0)
    @JvmField val linkColor: Long = argb(0xFF5CB8FF)
    @JvmField val m: Long = argb(0xFF7C5CFF)
    @JvmField val muted: Long = argb(0xFF6E6E7A)
    @JvmField val n: Long = argb(0xFF3A3A46)
    @JvmField val onBackground: Long = argb(0xFFFFFFFF)
    @JvmField val onPrimary: Long = argb(0xFFFFFFFF)
    @JvmField val onSurface: Long = argb(0xFFF2F2F6)
    @JvmField val outline: Long = argb(0xFF3A3A46)
    // primary feeds the Material primary role and the top of the background gradient.
    // primaryColor, m and buttonBackground hold the same value, but AppTheme does not read them.
    @JvmField val primary: Long = argb(0xFF7C5CFF)
    @JvmField val primaryColor: Long = argb(0xFF7C5CFF)
    @JvmField val primaryText: Long = argb(0xFFFFFFFF)
    @JvmField val secondaryColor: Long = argb(0xFFB4B4BE)
    @JvmField val secondaryText: Long = argb(0xFFB4B4BE)
    @JvmField val standard: Long = argb(0xFFFFFFFF)
    @JvmField val subtitle: Long = argb(0xFFB4B4BE)
    // surface feeds the Material surface role; surfaceColor, sheetBackground and sheetContainer
    // are separate copies of it.
    @JvmField val surface: Long = argb(0xFF1B1B22)
    @JvmField val surfaceColor: Long = argb(0xFF1B1B22)
    @JvmField val surfaceVariant: Long = argb(0xFF26262F)
    @JvmField val text: Long = argb(0xFFFFFFFF)
    @JvmField val textColor: Long = argb(0xFFFFFFFF)
    @JvmField val textPrimary: Long = argb(0xFFFFFFFF)
    @JvmField val textSecondary: Long = argb(0xFFB4B4BE)
    @JvmField val title: Long = argb(0xFFFFFFFF)
    @JvmField val titleColor: Long = argb(0xFFFFFFFF)
    // warningColor and warning below are twins; change both together.
    @JvmField val warningColor: Long = argb(0xFFFFB020)
    @JvmField val accentContainer: Long = argb(0xFF4A1F33)
    @JvmField val buttonBackground: Long = argb(0xFF7C5CFF)
    @JvmField val indicator: Long = argb(0xFF3D2F80)
    @JvmField val sheetBackground: Long = argb(0xFF1B1B22)
    @JvmField val sheetContainer: Long = argb(0xFF1B1B22)
    @JvmField val textTertiary: Long = argb(0xFF80808C)
    @JvmField val warning: Long = argb(0xFFFFB020)
}

/** The app's colours as Color values, for code written in source form. */
class AppColorValues(private val colors: AppColors) {
    /**
     * Each getter builds a new Color from the packed field on every read. The wrapped AppColors is
     * the instance the locals provide, so these values match what compiled-form code reads from
     * that instance.
     */
    val a: Color get() = Color(colors.a.toULong())
    val accent: Color get() = Color(colors.accent.toULong())
    val accentColor: Color get() = Color(colors.accentColor.toULong())
    val b: Color get() = Color(colors.b.toULong())
    val background: Color get() = Color(colors.background.toULong())
    val backgroundColor: Color get() = Color(colors.backgroundColor.toULong())
    val border: Color get() = Color(colors.border.toULong())
    val borderColor: Color get() = Color(colors.borderColor.toULong())
    val buttonText: Color get() = Color(colors.buttonText.toULong())
    val c: Color get() = Color(colors.c.toULong())
    val cardBackground: Color get() = Color(colors.cardBackground.toULong())
    val cardBorder: Color get() = Color(colors.cardBorder.toULong())
    val container: Color get() = Color(colors.container.toULong())
    val containerColor: Color get() = Color(colors.containerColor.toULong())
    val content: Color get() = Color(colors.content.toULong())
    val contentColor: Color get() = Color(colors.contentColor.toULong())
    val d: Color get() = Color(colors.d.toULong())
    val disabledTextColor: Color get() = Color(colors.disabledTextColor.toULong())
    val divider: Color get() = Color(colors.divider.toULong())
    val e: Color get() = Color(colors.e.toULong())
    val f: Color get() = Color(colors.f.toULong())
    val highlight: Color get() = Color(colors.highlight.toULong())
    val hintColor: Color get() = Color(colors.hintColor.toULong())
    val i: Color get() = Color(colors.i.toULong())
    val k: Color get() = Color(colors.k.toULong())
    val iconBackground: Color get() = Color(colors.iconBackground.toULong())
    val iconColor: Color get() = Color(colors.iconColor.toULong())
    val iconTint: Color get() = Color(colors.iconTint.toULong())
    val itemBackground: Color get() = Color(colors.itemBackground.toULong())
    val label: Color get() = Color(colors.label.toULong())
    val labelColor: Color get() = Color(colors.labelColor.toULong())
    val linkColor: Color get() = Color(colors.linkColor.toULong())
    val m: Color get() = Color(colors.m.toULong())
    val muted: Color get() = Color(colors.muted.toULong())
    val n: Color get() = Color(colors.n.toULong())
    val onBackground: Color get() = Color(colors.onBackground.toULong())
    val onPrimary: Color get() = Color(colors.onPrimary.toULong())
    val onSurface: Color get() = Color(colors.onSurface.toULong())
    val outline: Color get() = Color(colors.outline.toULong())
    val primary: Color get() = Color(colors.primary.toULong())
    val primaryColor: Color get() = Color(colors.primaryColor.toULong())
    val primaryText: Color get() = Color(colors.primaryText.toULong())
    val secondaryColor: Color get() = Color(colors.secondaryColor.toULong())
    val secondaryText: Color get() = Color(colors.secondaryText.toULong())
    val standard: Color get() = Color(colors.standard.toULong())
    val subtitle: Color get() = Color(colors.subtitle.toULong())
    val surface: Color get() = Color(colors.surface.toULong())
    val surfaceColor: Color get() = Color(colors.surfaceColor.toULong())
    val surfaceVariant: Color get() = Color(colors.surfaceVariant.toULong())
    val text: Color get() = Color(colors.text.toULong())
    val textColor: Color get() = Color(colors.textColor.toULong())
    val textPrimary: Color get() = Color(colors.textPrimary.toULong())
    val textSecondary: Color get() = Color(colors.textSecondary.toULong())
    val title: Color get() = Color(colors.title.toULong())
    val titleColor: Color get() = Color(colors.titleColor.toULong())
    val warningColor: Color get() = Color(colors.warningColor.toULong())
    val accentContainer: Color get() = Color(colors.accentContainer.toULong())
    val buttonBackground: Color get() = Color(colors.buttonBackground.toULong())
    val indicator: Color get() = Color(colors.indicator.toULong())
    val sheetBackground: Color get() = Color(colors.sheetBackground.toULong())
    val sheetContainer: Color get() = Color(colors.sheetContainer.toULong())
    val textTertiary: Color get() = Color(colors.textTertiary.toULong())
    val warning: Color get() = Color(colors.warning.toULong())
}

/** The app's text styles. */
class AppTypography {
    /**
     * An empty companion that gives AppTypography.Companion a receiver, so the current extension
     * can be declared on it and reached through the aliases.
     */
    companion object
    /**
     * Styles set only size and weight. Colour, font family and line height stay unspecified, so a
     * Material Text takes its colour from the local content colour. As with the colours, equal
     * styles such as b, body, bodyStyle, i and o are separate fields.
     */
    @JvmField val b: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField val body: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    @JvmField val bodyStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField val caption: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField val captionStyle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField val d: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val emptyStateStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    @JvmField val h: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    @JvmField val headerStyle: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    @JvmField val headline: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    @JvmField val i: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField val input: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    @JvmField val j: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    @JvmField val o: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    @JvmField val l: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val label: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    @JvmField val labelLarge: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    @JvmField val labelStyle: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    @JvmField val linkStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    @JvmField val overline: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium)
    @JvmField val p: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val period: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    @JvmField val price: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    @JvmField val q: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
    @JvmField val r: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    @JvmField val s: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal)
    @JvmField val section: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
    @JvmField val titleLargeStyle: TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
    @JvmField val titleStyle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val bodyStrong: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val heading: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    @JvmField val sectionTitle: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    @JvmField val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

/** The current colours as Color values (source-form code reads ColorScheme.current). */
val AppColors.Companion.current: AppColorValues
    /**
     * ReadOnlyComposable lets this read skip generating its own group. A new AppColorValues is
     * built on each call, and it holds only a reference to the provided AppColors.
     */
    @Composable @ReadOnlyComposable get() = AppColorValues(ThemeLocals.colors.current)

/** The current text styles (source-form code reads Typography.current). */
val AppTypography.Companion.current: AppTypography
    /**
     * Returns the provided AppTypography instance itself, whereas the colour getter wraps its
     * value.
     */
    @Composable @ReadOnlyComposable get() = ThemeLocals.typography.current

/**
 * Each alias names the same class, so extensions on AppColors.Companion or AppTypography.Companion
 * are reachable under any of these names. A field added to the class shows up under all of them.
 */
typealias ThemeColors = AppColors
typealias ColorPalette = AppColors
typealias ColorScheme = AppColors
typealias jw3 = AppColors
typealias Typography = AppTypography
typealias TypographySet = AppTypography
typealias ThemeTypography = AppTypography
typealias TypeScale = AppTypography
typealias TextStyles = AppTypography
typealias ky3 = AppTypography

/** The gradients the screens paint with. */
class GradientSet(colors: AppColors) {
    /**
     * Built once, from the colours this GradientSet is given. verticalGradient runs from primary
     * at the top to background at the bottom of the painted area. For example, a 1000 px tall box
     * is an even mix of the two near 500 px.
     */
    @JvmField val background: Brush = Brush.verticalGradient(
        listOf(Color(colors.primary.toULong()), Color(colors.background.toULong()))
    )
}

/** The composition locals of the theme. */
object ThemeLocals {
    /**
     * Static locals do not track individual reads; providing a different value recomposes
     * everything under the provider. The default factories are used only when nothing above the
     * reader provides a value, and they give the same constants AppTheme provides.
     */
    @JvmField val colors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors() }
    @JvmField val typography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
    /**
     * The default gradients are built from their own AppColors, not from the colours local's
     * default. The values still agree because every AppColors is built from the same literals.
     */
    @JvmField val gradients: ProvidableCompositionLocal<GradientSet> = staticCompositionLocalOf { GradientSet(AppColors()) }
    /**
     * These five names refer to the same two local objects as colors and typography; they are not
     * separate locals. A value provided through one is therefore read through all of them.
     */
    @JvmField val LocalColors = colors
    @JvmField val LocalTypography = typography
    @JvmField val LOCAL_TYPOGRAPHY = typography
    @JvmField val LOCAL_COLOR_SCHEME = colors
    @JvmField val colorScheme = colors
}

typealias AppThemeLocals = ThemeLocals

/** The theme locals under their obfuscated names: b typography, c colours. */
object sr7 {
    @JvmField val b = ThemeLocals.typography
    @JvmField val c = ThemeLocals.colors
}

/**
 * Another pair of references to the same two locals, with no value of its own.
 */
object TypographyHolder {
    @JvmField val LocalTypography = ThemeLocals.typography
    @JvmField val LocalColorScheme = ThemeLocals.colors
}

/** The colours as Color values (source-form code). */
object LocalAppColors {
    /**
     * Gives the same result as AppColors.current: the colours local, wrapped as Color values.
     */
    val current: AppColorValues
        @Composable @ReadOnlyComposable get() = AppColorValues(ThemeLocals.colors.current)
}

object LocalAppTypography {
    val current: AppTypography
        @Composable @ReadOnlyComposable get() = ThemeLocals.typography.current
}

object MaterialThemeHolder {
    /**
     * Unlike its sibling fields, this holds the LocalAppColors object, whose current getter yields
     * AppColorValues, rather than a composition local yielding AppColors.
     */
    @JvmField val LocalColors = LocalAppColors
    @JvmField val localColorScheme = ThemeLocals.colors
    @JvmField val c = ThemeLocals.colors
    @JvmField val localTypography = ThemeLocals.typography
}

/** Provides the app's colours, text styles and a matching Material 3 scheme around the content. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // A single instance is used for the provided colours, the gradients and the Material roles
    // below, so the background brush and the scheme agree with what screens read.
    val colors = AppColors()
    CompositionLocalProvider(
        ThemeLocals.colors provides colors,
        ThemeLocals.typography provides AppTypography(),
        ThemeLocals.gradients provides GradientSet(colors),
    ) {
        // Material components read the roles set here, and secondary comes from accent. Roles not
        // passed keep the darkColorScheme defaults. For example, a Material Button takes primary
        // as its container colour and onPrimary for its label.
        MaterialTheme(
            colorScheme = darkColorScheme(
                primary = Color(colors.primary.toULong()),
                onPrimary = Color(colors.onPrimary.toULong()),
                secondary = Color(colors.accent.toULong()),
                background = Color(colors.background.toULong()),
                onBackground = Color(colors.onBackground.toULong()),
                surface = Color(colors.surface.toULong()),
                onSurface = Color(colors.onSurface.toULong()),
                surfaceVariant = Color(colors.surfaceVariant.toULong()),
                outline = Color(colors.outline.toULong()),
            ),
            content = content
        )
    }
}

/**
 * This object shares its name with the composable function. A call with a trailing lambda reaches
 * the function, while AppTheme.colors and the other members reach this object.
 */
object AppTheme {
    /**
     * These fields are the locals themselves, while colors(composer) and typography(composer)
     * below read their current values. A field and a method share each name but differ in type.
     */
    @JvmField val colors = ThemeLocals.colors
    @JvmField val typography = ThemeLocals.typography

    /**
     * Reads the provided instance inside composer.composeCall and returns AppColors, not
     * AppColorValues.
     */
    @JvmStatic fun colors(composer: Composer): AppColors = composer.composeCall { ThemeLocals.colors.current }
    @JvmStatic fun typography(composer: Composer): AppTypography = composer.composeCall { ThemeLocals.typography.current }

    /** Compiled form of AppTheme { content }. */
    @JvmStatic fun Content(changed: Int, content: Any, composer: Composer, darkTheme: Boolean) {
        // Runs the composable AppTheme around content passed through composableContent, so
        // compiled-form callers get the same locals and Material scheme.
        composer.composeCall { AppTheme { composableContent(content) } }
    }
}

/** Fixed colours of the tag chips and the drawing mask (Color values). */
object Palette {
    /**
     * These are plain Color constants, not packed longs, and are not read from the theme locals.
     * chipBackground equals surfaceVariant and chipBorder equals border in AppColors, but a change
     * there does not reach these. text is the same white as AppColors.white.
     */
    val text: Color = Color(0xFFFFFFFF)
    val chipBackground: Color = Color(0xFF26262F)
    val chipBorder: Color = Color(0xFF3A3A46)
    /**
     * Opaque black, with alpha FF.
     */
    val maskFill: Color = Color(0xFF000000)
}
