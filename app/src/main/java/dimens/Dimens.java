/*
 * Float constants for marker size and padding, reachable without an instance.
 */
package dimens;

public abstract class Dimens {

    public static final float markerSize = 40;

    public static final float markerPadding = 20;

}
