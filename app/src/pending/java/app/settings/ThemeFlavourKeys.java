/*
 * Holds two composable blocks built from fixed keys, one around the subtitle section content and
 * one around the version section content.
 */
package app.settings;

import composition.ComposableBlock;

public abstract class ThemeFlavourKeys {

    public static final ComposableBlock themeFlavourDefault = new ComposableBlock(282480676, false, SettingsSectionContent.subtitleSection);
    public static final ComposableBlock themeFlavourAlternate = new ComposableBlock(-202464573, false, SettingsSectionContent.versionSection);
}
