package app.discounts3;

/**
 * Two distinct instances with no fields of their own, so only the reference tells them apart.
 */
public final class ObservableSentinel extends Sentinel {

	public static final ObservableSentinel first = new ObservableSentinel();
	public static final ObservableSentinel second = new ObservableSentinel();
}
