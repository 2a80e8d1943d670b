/*
 * Compile-time constant heroHeight, 38, inlined into callers at compile time.
 */
package app.theme;

public abstract class LargeSizes {
    public static final float heroHeight = 38;
}
