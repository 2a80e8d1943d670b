/*
 * Forwards all four ClusterAlgorithm calls to the public delegate field. The constructor leaves
 * that field null, so it must be assigned before the first call or every method throws a
 * NullPointerException.
 */
package cluster;

import algorithm.ClusterAlgorithm;

import java.util.Collection;
import java.util.Set;

public final class DelegatingClusterAlgorithm extends ClusterAlgorithm {

	public ClusterAlgorithm delegate;

	public DelegatingClusterAlgorithm(int kind) {
		super(kind);
	}

	@Override
	public final int getCellSize() {
		return delegate.getCellSize();
	}

	@Override
	public final boolean addItems(Collection items) {
		return delegate.addItems(items);
	}

	@Override
	public final void clearItems() {
		delegate.clearItems();
	}

	@Override
	public final Set getClusters(float zoom) {
		return delegate.getClusters(zoom);
	}

}
