/*
 * Holds a theme palette: a BaseColors set plus one state holder for each named color role. The
 * constructor takes every role as a long and builds its state under a single StatePolicy, and the
 * getters cast each state's current value to ColorValue and return its long. The color fields are
 * final, so each role keeps the same state object for the life of the instance, and
 * ColorsKt.defaultColors fills the constructor purely by argument position.
 */
package app.theme;

import app.graphics.ColorValue;
import app.swipe.BaseColors;
import app.util.HashUtil;

import state.ChangedBits;
import state.MutableState3;
import state.StatePolicy;

public final class ThemeColors {
    /**
     * The only field that is not final, so typography can be reassigned on an existing instance
     * while the color states cannot.
     */
    public BaseColors typography;
    /**
     * The fields from here down follow the constructor's parameter order, which is the order
     * ColorsKt relies on when passing values by position.
     */
    public final MutableState3 background;
    public final MutableState3 surface;
    public final MutableState3 primary;
    public final MutableState3 secondary;
    public final MutableState3 tertiary;
    public final MutableState3 error;
    public final MutableState3 onPrimary;
    public final MutableState3 onSecondary;
    public final MutableState3 onBackground;
    public final MutableState3 onSurface;
    public final MutableState3 outline;
    public final MutableState3 container;
    public final MutableState3 containerHigh;
    public final MutableState3 textPrimary;
    public final MutableState3 textSecondary;
    public final MutableState3 accent;
    public final MutableState3 divider;
    public final MutableState3 shadow;
    public final MutableState3 overlay;
    public final MutableState3 highlight;
    public final MutableState3 disabled;
    public final MutableState3 success;
    public final MutableState3 warning;
    public final MutableState3 info;
    public final MutableState3 link;
    public final MutableState3 hint;
    public final MutableState3 placeholder;
    public final MutableState3 border;
    public final MutableState3 focus;
    public final MutableState3 ripple;
    public final MutableState3 selected;
    public final MutableState3 hover;
    public final MutableState3 pressed;
    public final MutableState3 iconTint;
    public final MutableState3 badge;
    public final MutableState3 chip;
    public final MutableState3 card;
    public final MutableState3 sheet;
    public final MutableState3 tab;
    public final MutableState3 bottomBar;
    public final MutableState3 drawer;
    public final MutableState3 snackbar;
    public final MutableState3 toolbar;

    /**
     * All 43 colors are longs bound by position, so swapping two same-typed arguments at a call
     * site compiles silently and exchanges those roles.
     */
    public ThemeColors(
            BaseColors typography,
            long background,
            long surface,
            long primary,
            long secondary,
            long tertiary,
            long error,
            long onPrimary,
            long onSecondary,
            long onBackground,
            long onSurface,
            long outline,
            long container,
            long containerHigh,
            long textPrimary,
            long textSecondary,
            long accent,
            long divider,
            long shadow,
            long overlay,
            long highlight,
            long disabled,
            long success,
            long warning,
            long info,
            long link,
            long hint,
            long placeholder,
            long border,
            long focus,
            long ripple,
            long selected,
            long hover,
            long pressed,
            long iconTint,
            long badge,
            long chip,
            long card,
            long sheet,
            long tab,
            long bottomBar,
            long drawer,
            long snackbar,
            long toolbar) {
        this.typography = typography;
        // One policy instance is handed to every state built below, so all roles get
        // StatePolicy.DEFAULT.
        StatePolicy policy = StatePolicy.DEFAULT;
        // background is built directly with ChangedBits.mutableStateOf around a new ColorValue,
        // while the neighbouring roles go through HashUtil.colorState; the getters assume every
        // state yields a ColorValue either way.
        this.background = ChangedBits.mutableStateOf(new ColorValue(background), policy);
        this.surface = HashUtil.colorState(surface, policy);
        this.primary = HashUtil.colorState(primary, policy);
        this.secondary = HashUtil.colorState(secondary, policy);
        this.tertiary = HashUtil.colorState(tertiary, policy);
        this.error = HashUtil.colorState(error, policy);
        this.onPrimary = HashUtil.colorState(onPrimary, policy);
        this.onSecondary = HashUtil.colorState(onSecondary, policy);
        this.onBackground = HashUtil.colorState(onBackground, policy);
        this.onSurface = HashUtil.colorState(onSurface, policy);
        this.outline = HashUtil.colorState(outline, policy);
        this.container = HashUtil.colorState(container, policy);
        this.containerHigh = HashUtil.colorState(containerHigh, policy);
        // textPrimary is the second role built the direct way, like background.
        this.textPrimary = ChangedBits.mutableStateOf(new ColorValue(textPrimary), policy);
        this.textSecondary = HashUtil.colorState(textSecondary, policy);
        this.accent = HashUtil.colorState(accent, policy);
        this.divider = HashUtil.colorState(divider, policy);
        this.shadow = HashUtil.colorState(shadow, policy);
        this.overlay = HashUtil.colorState(overlay, policy);
        this.highlight = HashUtil.colorState(highlight, policy);
        this.disabled = HashUtil.colorState(disabled, policy);
        this.success = HashUtil.colorState(success, policy);
        this.warning = HashUtil.colorState(warning, policy);
        this.info = HashUtil.colorState(info, policy);
        this.link = HashUtil.colorState(link, policy);
        this.hint = HashUtil.colorState(hint, policy);
        this.placeholder = HashUtil.colorState(placeholder, policy);
        this.border = HashUtil.colorState(border, policy);
        this.focus = HashUtil.colorState(focus, policy);
        this.ripple = HashUtil.colorState(ripple, policy);
        this.selected = HashUtil.colorState(selected, policy);
        this.hover = HashUtil.colorState(hover, policy);
        this.pressed = HashUtil.colorState(pressed, policy);
        this.iconTint = HashUtil.colorState(iconTint, policy);
        this.badge = HashUtil.colorState(badge, policy);
        this.chip = HashUtil.colorState(chip, policy);
        this.card = HashUtil.colorState(card, policy);
        this.sheet = HashUtil.colorState(sheet, policy);
        this.tab = HashUtil.colorState(tab, policy);
        this.bottomBar = HashUtil.colorState(bottomBar, policy);
        this.drawer = HashUtil.colorState(drawer, policy);
        this.snackbar = HashUtil.colorState(snackbar, policy);
        this.toolbar = HashUtil.colorState(toolbar, policy);
    }

    /**
     * Reads the state's current value on each call, so a later change to the state shows up on the
     * next read; a value that is not a ColorValue throws ClassCastException here.
     */
    public long getOnBackground() {
        return ((ColorValue) onBackground.getValue()).value;
    }

    public long getOnSurface() {
        return ((ColorValue) onSurface.getValue()).value;
    }

    public long getContainer() {
        return ((ColorValue) container.getValue()).value;
    }

    public long getAccent() {
        return ((ColorValue) accent.getValue()).value;
    }

    public long getTextSecondary() {
        return ((ColorValue) textSecondary.getValue()).value;
    }

    public long getTertiary() {
        return ((ColorValue) tertiary.getValue()).value;
    }

    public long getInfo() {
        return ((ColorValue) info.getValue()).value;
    }

    public long getTextPrimary() {
        return ((ColorValue) textPrimary.getValue()).value;
    }

    public long getContainerHigh() {
        return ((ColorValue) containerHigh.getValue()).value;
    }

    /**
     * Same unwrapping for surface, whose state comes from HashUtil.colorState rather than the
     * direct construction used for textPrimary.
     */
    public long getSurface() {
        return ((ColorValue) surface.getValue()).value;
    }
}
