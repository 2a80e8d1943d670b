/*
 * Pairs a NavDestination and its optional argument bundle with ranking fields, and orders entries
 * by checking each criterion in turn.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDestination

class RouteEntry(
    val destination: NavDestination,
    val arguments: Bundle?,
    val isDefault: Boolean,
    val priority: Int,
    val isSticky: Boolean,
    val order: Int
) : Comparable<RouteEntry> {

    /**
     * Non-default entries sort after default ones, then by ascending priority, argument count
     * (null before any bundle), non-sticky before sticky, and finally by order.
     */
    override fun compareTo(other: RouteEntry): Int {

        // A default entry sorts after a non-default one.
        if (isDefault && !other.isDefault) return 1
        if (!isDefault && other.isDefault) return -1

        val priorityCompare = priority - other.priority
        if (priorityCompare > 0) return 1
        if (priorityCompare < 0) return -1

        // Ties on priority fall to arguments: null sorts before any bundle, even an empty one.
        val argsA = arguments
        val argsB = other.arguments
        if (argsA != null && argsB == null) return 1
        if (argsA == null && argsB != null) return -1
        // Both bundles are non-null here, so the !! cannot throw.
        if (argsA != null) {
            val argsCompare = argsA.size() - argsB!!.size()
            if (argsCompare > 0) return 1
            if (argsCompare < 0) return -1
        }

        if (isSticky && !other.isSticky) return 1
        if (!isSticky && other.isSticky) return -1

        // The final tie-breaker returns the raw difference, so order 3 against order 5 gives -2.
        return order - other.order
    }
}
