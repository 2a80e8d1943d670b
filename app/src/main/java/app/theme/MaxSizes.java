/*
 * Compile-time constant maxHeight, 128, inlined into callers at compile time.
 */
package app.theme;

public abstract class MaxSizes {
    public static final float maxHeight = 128;
}
