/*
 * Cluster with a centre fixed at construction and an insertion-ordered item set that callers fill
 * and prune directly. Its size is the current item count.
 */
package cluster;

import com.google.maps.android.clustering.Cluster;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.LinkedHashSet;

public final class StaticCluster implements Cluster {

    public final LatLng center;
    public final LinkedHashSet items;

    public StaticCluster(LatLng center) {
        this.items = new LinkedHashSet();
        this.center = center;
    }

    @Override
    public final LatLng getPosition() {
        return center;
    }

    @Override
    public final int getSize() {
        return items.size();
    }

    @Override
    public final Collection getItems() {
        return items;
    }

    @Override public final boolean equals(Object item) {
        boolean equals = item instanceof StaticCluster;
        if(!equals) return false;
        StaticCluster cluster = (StaticCluster) item;
        // Two clusters are equal only when they have the same centre and the same items. hashCode
        // sums both hashes, so it agrees with equals, but because items can change, the hash can
        // change too.
        return cluster.center.equals(center) && cluster.items.equals(items);
    }

    @Override public final int hashCode() {
        int centerHash = center.hashCode();
        int itemsHash = items.hashCode();
        return centerHash + itemsHash;
    }

    @Override
    public final String toString() {
        int size = items.size();
        return "StaticCluster{mCenter=" + center + ", mItems.size=" + size + "}";
    }

}
