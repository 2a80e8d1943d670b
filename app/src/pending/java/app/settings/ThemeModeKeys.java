/*
 * Holds two composable blocks built from fixed keys around the title and label section content of
 * SettingsSectionContent.
 */
package app.settings;

import composition.ComposableBlock;

public abstract class ThemeModeKeys {
    public static final ComposableBlock themeModeLight = new ComposableBlock(-1458688208, false, SettingsSectionContent.titleSection);
    public static final ComposableBlock themeModeDark = new ComposableBlock(660362767, false, SettingsSectionContent.labelSection);
}
