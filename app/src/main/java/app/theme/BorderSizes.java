/*
 * Theme constant holding a border width of 2, as a float.
 */
package app.theme;

public abstract class BorderSizes {
    public static final float borderWidth = 2;
}
