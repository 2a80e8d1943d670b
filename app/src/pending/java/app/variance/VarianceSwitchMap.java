package app.variance;

import Zc.A_2;

/**
 * Labels 1, 2 and 3 go to array slots 0, 1 and 2 by position; any further slot stays 0.
 */
public abstract class VarianceSwitchMap {
	// Maps variance ordinals to switch case labels.
	public static final int[] $SwitchMap$Zc$A_2;

	static {
		int[] mapping = new int[A_2.values().length];
		try {
			A_2 variance = A_2.INVARIANT;
			mapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			A_2 variance = A_2.INVARIANT;
			mapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			A_2 variance = A_2.INVARIANT;
			mapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$Zc$A_2 = mapping;
	}
}
