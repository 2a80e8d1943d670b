/*
 * Wraps one MapLocation as a cluster of size one and works out its position and its point on the
 * unit world square once, so grid clustering can index it without projecting again. Equality and
 * hashing use only the location, so two wrappers of equal locations count as one item in a set.
 */
package cluster;

import com.google.maps.android.clustering.Cluster;

import com.google.android.gms.maps.model.LatLng;

import cz.mitalor.feature.map.domain.model.MapLocation;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import com.google.maps.android.geometry.Point;

public final class SingleItemCluster implements Cluster {

    public final MapLocation location;
    public final LatLng position;
    public final Point worldPoint;
    public final Set items;

    public SingleItemCluster(MapLocation location) {
        this.location = location;
        this.position = location.getPosition();
        // Mercator projection of the position onto the unit square
        double x = position.longitude;
        // Longitude from -180 to 180 maps onto 0 to 1. For example, 0 gives 0.5 and 90 gives 0.75.
        x = (x / 360d) + 0.5d;
        double siny = Math.sin(Math.toRadians(position.latitude));
        double y = 0.5 * Math.log((1d + siny) / (1d - siny));
        final double PI = -(2d*Math.PI);
        // Dividing by the negative -2π flips the axis so that north lies toward y = 0. The equator
        // gives 0.5, and y grows without bound as latitude nears ±90.
        y = (y / PI) + 0.5;
        this.worldPoint = new Point(1d * x, 1d * y);
        this.items = Collections.singleton(location);
    }

    @Override
    public final LatLng getPosition() {
        return position;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override public final Collection getItems() {
        return items;
    }

    @Override public final boolean equals(Object other) {
        boolean equals = other instanceof SingleItemCluster;
        if(!equals) return false;
        SingleItemCluster cluster = (SingleItemCluster) other;
        return cluster.location.equals(location);
    }

    @Override public final int hashCode() {
        return location.hashCode();
    }

}
