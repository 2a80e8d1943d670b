/*
 * Provides two shared UrlLoadState instances, IDLE and LOADING, which carry no data of their own
 * and differ only by identity.
 */
package app.discounts3;

public final class ObservableSentinel extends UrlLoadState {

	public static final ObservableSentinel IDLE = new ObservableSentinel();
	public static final ObservableSentinel LOADING = new ObservableSentinel();
}
