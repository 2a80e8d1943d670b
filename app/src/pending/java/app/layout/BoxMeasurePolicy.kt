/*
 * Sizes a box from its children: children that do not ask to match the parent size are measured
 * first and set the box size, and children that do are then measured to exactly that size. The
 * alignment decides where each child is placed, and propagateMinConstraints decides whether
 * children receive the parent's minimum size. Equality, hashing and toString use only these two
 * fields, so two policies built with equal values compare equal.
 */
package app.layout

import app.constraints.constraintsOf
import app.geometry.fixedConstraints
import app.measure.Measurable
import app.measure.MeasurePolicy
import app.measure.MeasureResult
import app.measure.MeasureScope
import app.measure.Placeable
import app.ui.Alignment
import app.unit.Constraints

/**
 * Measures the children of a box. Children that match the parent size are measured
 * against the box size that the other children produce.
 */
class BoxMeasurePolicy(
    @JvmField val alignment: Alignment,
    @JvmField val propagateMinConstraints: Boolean,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // With no children, the box takes the smallest size the parent allows and places nothing.
        if (measurables.isEmpty()) return layout(
            constraints.minWidth,
            constraints.minHeight,
            emptyMap(),
        ) {}

        val contentConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                // Without propagation, children may end up smaller than the box's minimum, but the
                // box itself still honours that minimum.
                constraints.copy(minWidth = 0, minHeight = 0)
            }

        // A single child is handled without the array and without the second pass.
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? BoxChildData
            val boxWidth: Int
            val boxHeight: Int
            val placeable: Placeable
            // A lone match-parent child is fixed to the parent's minimum size, because there is no
            // sibling to size the box.
            if (boxChildData != null && boxChildData.matchParentSize) {
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                placeable =
                    measurable.measure(
                        fixedConstraints(
                            constraints.minWidth,
                            constraints.minHeight,
                        ),
                    )
            } else {
                placeable = measurable.measure(contentConstraints)
                // Example: minWidth 50 and a child 30 wide give a box 50 wide.
                boxWidth = maxOf(constraints.minWidth, placeable.width)
                boxHeight = maxOf(constraints.minHeight, placeable.height)
            }

            return layout(boxWidth, boxHeight, emptyMap()) {
                placeInBox(
                    placeable,
                    measurable,
                    layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment,
                )
            }
        }

        // Slots for match-parent children stay null until the second pass fills them.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        var boxWidth = constraints.minWidth
        var boxHeight = constraints.minHeight

        var hasMatch = false
        for (k in 0 until measurables.size) {
            val measurable = measurables[k]
            val boxChildData = measurable.parentData as? BoxChildData
            if (boxChildData != null && boxChildData.matchParentSize) {
                hasMatch = true
            } else {
                val placeable = measurable.measure(contentConstraints)
                placeables[k] = placeable
                // Example: minWidth 0 and children 40 and 60 wide give boxWidth 60.
                boxWidth = maxOf(boxWidth, placeable.width)
                boxHeight = maxOf(boxHeight, placeable.height)
            }
        }
        if (hasMatch) {
            // An unbounded size stays the maximum but becomes 0 as the minimum. For a 60-wide box,
            // the child's width range is 60..60, so a match-parent child comes out exactly 60
            // wide.
            val intW = if (boxWidth != Int.MAX_VALUE) boxWidth else 0
            val intH = if (boxHeight != Int.MAX_VALUE) boxHeight else 0
            val matchParentSizeConstraints = constraintsOf(intW, boxWidth, intH, boxHeight)
            for (i in measurables.indices) {
                val measurable = measurables[i]
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData != null && boxChildData.matchParentSize) {
                    placeables[i] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }

        return layout(boxWidth, boxHeight, emptyMap()) {
            // Every slot is non-null here, because each index was measured in one of the two
            // passes. Children are placed in list order.
            for (i in placeables.indices) {
                placeInBox(
                    placeables[i] as Placeable,
                    measurables[i],
                    layoutDirection,
                    boxWidth,
                    boxHeight,
                    alignment,
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val otherModifierElement = other as? BoxMeasurePolicy ?: return false

        if (alignment != otherModifierElement.alignment) return false

        return propagateMinConstraints == otherModifierElement.propagateMinConstraints
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        // Combines the same two fields that equals compares, so equal policies give equal hashes.
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"
    }
}
