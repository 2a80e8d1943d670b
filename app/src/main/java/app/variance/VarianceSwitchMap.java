/*
 * Builds a table once, at class load, sized to KVariance.values(). It writes case numbers 1, 2 and
 * 3 into slots 0, 1 and 2 by fixed position rather than by ordinal, each write in its own try
 * block.
 */
package app.variance;

import kotlin.reflect.KVariance;

public abstract class VarianceSwitchMap {
	// Maps variance ordinals to switch case labels.
	public static final int[] $SwitchMap$Zc$A_2;

	static {
		int[] mapping = new int[KVariance.values().length];
		try {
			KVariance variance = KVariance.INVARIANT;
			mapping[0] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			KVariance variance = KVariance.INVARIANT;
			mapping[1] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			KVariance variance = KVariance.INVARIANT;
			mapping[2] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$Zc$A_2 = mapping;
	}
}
