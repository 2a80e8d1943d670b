/*
 * Tab size constants; tabMinWidth copies tabHeight, so both equal 40.
 */
package app.theme;

public abstract class TabSizes {
    public static final float tabHeight = 40;
    public static final float tabMinWidth = tabHeight;
}
