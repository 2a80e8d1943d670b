/*
 * Lookup table built once at class initialization; index it with a ThemeFlavour's ordinal() to get
 * that flavour's number.
 */
package app.theme;

import cz.mitalor.core.common.domain.model.ThemeFlavour;

// maps each flavour's ordinal to its case number, starting at 1
public abstract class ThemeFlavourMap {

    public static final int[] themeFlavourCases;

    static {
        // Unassigned slots stay 0; each store is guarded so a constant absent at run time leaves 0
        // instead of failing class initialization.
        int[] cases = new int[ThemeFlavour.values().length];
        try {
            cases[ThemeFlavour.ISIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ThemeFlavour.ITIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[ThemeFlavour.IYTC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        themeFlavourCases = cases;
    }

}
