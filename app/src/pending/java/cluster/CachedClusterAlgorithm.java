/*
 * Wraps a GridClusterAlgorithm and pairs it with a k0_2 object built with 5, which is read through
 * h and written through l, keyed by integer zoom and guarded by a read-write lock. Adding or
 * clearing items runs under the write lock and calls p(-1) on that object. getClusters computes
 * the requested level on the caller's thread and passes the levels one above and one below to a
 * cached thread pool whenever h returns null for them.
 */
package cluster;

import algorithm.ClusterAlgorithm;

import androidx.recyclerview.widget.k0_2;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import tasks.IndexedRunnable;

public final class CachedClusterAlgorithm extends ClusterAlgorithm {

    public final ClusterAlgorithm delegate;
    public final k0_2 cache;
    public final ReentrantReadWriteLock lock;
    public final ExecutorService executor;

    public CachedClusterAlgorithm(GridClusterAlgorithm delegate) {
        super(4);
        this.delegate = delegate;
        this.cache = new k0_2(5);
        this.lock = new ReentrantReadWriteLock();
        this.executor = Executors.newCachedThreadPool();
    }

    @Override
    public final int getCellSize() {
        return delegate.getCellSize();
    }

    @Override
    public final boolean addItems(Collection items) {
        // The write lock keeps item changes from interleaving with the lookups and delegate
        // computation in getCachedClusters.
        lock.writeLock().lock();
        try {
            boolean added = delegate.addItems(items);
            if(added) cache.p(-1);
            return added;
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public final void clearItems() {
        lock.writeLock().lock();
        try {
            delegate.clearItems();
            cache.p(-1);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public final Set getClusters(float zoom) {
        // Zoom is truncated, so both 12.7 and 12.2 use level 12 and check levels 13 and 11.
        int a = (int) zoom;
        Set result = getCachedClusters(a);
        // schedule the neighbouring zoom levels in the background
        if(cache.h(a+1) == null) executor.execute(new IndexedRunnable(a + 1, 4, this));
        if(cache.h(a-1) == null) executor.execute(new IndexedRunnable(a - 1, 4, this));
        return result;
    }

    /**
     * Checks h under the read lock first. On null it takes the write lock and checks again before
     * asking the delegate, so threads that miss at the same zoom at the same time compute the
     * delegate result only once.
     */
    public final Set getCachedClusters(int zoom) {
        lock.readLock().lock();
        Set clusters = (Set)cache.h(zoom);
        lock.readLock().unlock();
        if(clusters != null) return clusters;
        lock.writeLock().lock();
        clusters = (Set)cache.h(zoom);
        if(clusters == null) {
            clusters = delegate.getClusters(zoom);
            cache.l(zoom, clusters);
        }
        lock.writeLock().unlock();
        return clusters;
    }

}
