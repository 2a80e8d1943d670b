/*
 * Fills a table once, at class load, sized to AsyncProcess.values(). It puts NotStarted at 1,
 * InProgress at 2, Failed at 3 and Successful at 4, each at that constant's ordinal, and any other
 * ordinal stays 0.
 */
package app.discounts3;

import cz.mitalor.core.network.domain.model.AsyncProcess;

public abstract class AsyncProcessSwitchMap {
	// Maps process state ordinals to switch case labels.
	public static final int[] $SwitchMap$cz$mitalor$core$network$domain$model$AsyncProcess;

	static {
		int[] mapping = new int[AsyncProcess.values().length];
		// Each constant has its own try, so a NoSuchFieldError for one leaves only its slot at 0
		// and the rest still fill.
		try {
			mapping[AsyncProcess.NotStarted.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[AsyncProcess.InProgress.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[AsyncProcess.Failed.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[AsyncProcess.Successful.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$cz$mitalor$core$network$domain$model$AsyncProcess = mapping;
	}
}
