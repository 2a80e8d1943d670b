/*
 * Grid-distance clustering over the unit world square. Items are wrapped as SingleItemCluster,
 * kept in an insertion-ordered set and indexed in a ClusterIndex spanning 0 to 1 on both axes.
 * Every method that changes or reads them synchronizes on the index, so the set and the index
 * change together. getClusters groups each unprocessed item with its neighbours inside a square
 * whose side halves with each zoom level.
 */
package cluster;

import algorithm.ClusterAlgorithm;

import cz.mitalor.feature.map.domain.model.MapLocation;

import geometry.Bounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import point.WorldPoint;

import quadtree.ClusterIndex;

public final class GridClusterAlgorithm extends ClusterAlgorithm {

    public final int cellSize;
    public final LinkedHashSet items;
    public final ClusterIndex index;

    public GridClusterAlgorithm() {
        super(4);
        this.cellSize = 100;
        this.items = new LinkedHashSet();
        this.index = new ClusterIndex(new Bounds(0, 1, 0, 1), 0);
    }

    @Override
    public final int getCellSize() {
        return cellSize;
    }

    @Override
    public final boolean addItems(Collection items) {
        boolean test = false;
        Iterator iter = items.iterator();
        while(iter.hasNext()) {
            MapLocation location = (MapLocation) iter.next();
            SingleItemCluster item = new SingleItemCluster(location);
            ClusterIndex condition3 = index;
            synchronized(condition3) {
                // The set compares by location, so a location already present is skipped and not
                // indexed twice. Only points inside the unit bounds enter the index.
                boolean condition1 = this.items.add(item);
                if(condition1) {
                    WorldPoint point = item.worldPoint;
                    if(index.bounds.contains(point.x, point.y)) {
                        index.insert(point.x, point.y, item);
                    }
                }
                // Returns true if at least one item was new; an empty collection returns false.
                test = condition1 ? true : test;
            }
        }
        return test;
    }

    @Override
    public final void clearItems() {
        synchronized(index) {
            items.clear();
            index.children = null;
            Set indexItems = index.items;
            if(indexItems != null) indexItems.clear();
        }
    }

    @Override
    public final Set getClusters(float zoom) {
        // Square side in world units: with a cell size of 100 at zoom 10, 100 / 1024 / 256 ≈
        // 0.00038 of the world width.
        double pixels = cellSize / Math.pow(2, (int)zoom) / 256d;
        HashSet clusters = new HashSet();
        HashSet processed = new HashSet();
        HashMap distances = new HashMap();
        HashMap parents = new HashMap();
        ClusterIndex condition3 = index;
        synchronized(condition3) {
            Iterator items = this.items.iterator();
            while(items.hasNext()) {
                SingleItemCluster item = (SingleItemCluster) items.next();
                if(processed.contains(item)) continue;
                WorldPoint point = item.worldPoint;
                Bounds range = new Bounds(point.x - pixels/2, point.x + pixels/2, point.y - pixels/2, point.y + pixels/2);
                ArrayList found = new ArrayList();
                index.search(range, found);
                // A lone hit keeps the item as its own cluster, recorded at distance 0 so that
                // later clusters leave it in place.
                if(found.size() == 1) {
                    clusters.add(item);
                    processed.add(item);
                    distances.put(item, 0d);
                    continue;
                }
                // Otherwise a new cluster is centred on this item, and each hit is measured by its
                // squared world distance to that centre.
                StaticCluster cluster = new StaticCluster(item.location.getPosition());
                clusters.add(cluster);
                Iterator iter = found.iterator();
                while(iter.hasNext()) {
                    SingleItemCluster node = (SingleItemCluster) iter.next();
                    Double dist = (Double) distances.get(node);
                    WorldPoint p1 = node.worldPoint;
                    WorldPoint p2 = item.worldPoint;
                    double dist2 = (p1.x-p2.x)*(p1.x-p2.x) + (p1.y-p2.y)*(p1.y-p2.y);
                    if(dist != null) {
                        // A hit already claimed at a strictly smaller distance stays where it is.
                        // A hit whose old distance is equal or larger moves here, for example one
                        // at 0.0002 from its old centre and 0.0001 from this one.
                        if(dist < dist2) continue;
                        StaticCluster parent = (StaticCluster) parents.get(node);
                        parent.items.remove(node.location);
                    }
                    distances.put(node, dist2);
                    cluster.items.add(node.location);
                    parents.put(node, cluster);
                }
                // Every hit is marked processed, so none of them starts a cluster of its own
                // later.
                processed.addAll(found);
            }
        }
        return clusters;
    }

}
