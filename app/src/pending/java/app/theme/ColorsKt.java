/*
 * Supplies theme colors to composition: LocalColors is the key whose value getCurrentColors reads
 * back as a ThemeColors, and defaultColors builds a palette from ColorPalette constants. Each
 * defaultColors call allocates new BaseColors and ThemeColors objects, so callers get fresh state
 * holders every time.
 */
package app.theme;

import app.swipe.BaseColors;
import app.swipe.LocalThemeColors;

import state.ComposeComposer;
import state.ComposerContext;
import state.CompositionKey;

public abstract class ColorsKt {
    /**
     * Created with ThemeDefaults.Instance as its constructor argument; getCurrentColors reads
     * through this key.
     */
    public static final CompositionKey LocalColors = new CompositionKey(ThemeDefaults.Instance);

    // default colors
    public static ThemeColors defaultColors() {
        // unused read; it only makes sure the key's holder class is initialized
        CompositionKey baseColorsKey = LocalThemeColors.key;
        // Arguments bind to the ThemeColors constructor by position, not by name: after the
        // BaseColors, the 43 longs fill background, surface, primary and onward in parameter
        // order, so the second value, ColorPalette.error, lands in surface. Several palette
        // entries, such as surface and container, fill more than one role, and BaseColors receives
        // twelve colors followed by true.
        return
                new ThemeColors(
                        new BaseColors(
                                app.theme.ColorPalette.background, app.theme.ColorPalette.background,
                                app.theme.ColorPalette.primary, app.theme.ColorPalette.primary,
                                app.theme.ColorPalette.surface, app.theme.ColorPalette.primary,
                                app.theme.ColorPalette.tertiary, app.theme.ColorPalette.surface,
                                app.theme.ColorPalette.secondary, app.theme.ColorPalette.secondary,
                                app.theme.ColorPalette.secondary, app.theme.ColorPalette.surface, true),
                        app.theme.ColorPalette.background, app.theme.ColorPalette.error,
                        app.theme.ColorPalette.onPrimary, app.theme.ColorPalette.onSecondary,
                                app.theme.ColorPalette.surface, app.theme.ColorPalette.surface,
                        app.theme.ColorPalette.surface, app.theme.ColorPalette.secondary,
                        app.theme.ColorPalette.surface, app.theme.ColorPalette.onBackground,
                                app.theme.ColorPalette.onBackground, app.theme.ColorPalette.onSurface,
                                app.theme.ColorPalette.onSurface, app.theme.ColorPalette.divider,
                                app.theme.ColorPalette.container, app.theme.ColorPalette.container,
                                app.theme.ColorPalette.primary, app.theme.ColorPalette.onBackground,
                                app.theme.ColorPalette.containerHigh, app.theme.ColorPalette.textPrimary,
                                app.theme.ColorPalette.tertiary, app.theme.ColorPalette.textSecondary,
                                app.theme.ColorPalette.accent, app.theme.ColorPalette.shadow,
                                app.theme.ColorPalette.overlay, app.theme.ColorPalette.highlight,
                                app.theme.ColorPalette.textPrimary, app.theme.ColorPalette.containerHigh,
                                app.theme.ColorPalette.disabled, app.theme.ColorPalette.success,
                                app.theme.ColorPalette.warning, app.theme.ColorPalette.info,
                                app.theme.ColorPalette.link, app.theme.ColorPalette.hint,
                                app.theme.ColorPalette.placeholder, app.theme.ColorPalette.border,
                                app.theme.ColorPalette.focus, app.theme.ColorPalette.ripple,
                                app.theme.ColorPalette.outline, app.theme.ColorPalette.divider,
                                app.theme.ColorPalette.container, app.theme.ColorPalette.selected,
                                app.theme.ColorPalette.hover)
                ;
    }


    /**
     * Casts the composer to ComposeComposer and the consumed value to ThemeColors; either cast
     * throws ClassCastException when the runtime type differs.
     */
    public static ThemeColors getCurrentColors(ComposerContext composer) {
        return (ThemeColors)((ComposeComposer)composer).consume(LocalColors);
    }
}
