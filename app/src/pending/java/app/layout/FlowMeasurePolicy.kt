/*
 * Measures a horizontal flow layout. Children are measured one at a time along the width and a new
 * line starts when the next child plus spacing would overflow the width or the per-line item limit
 * is reached. Each line is then measured through LineMeasureHelper, and the lines are stacked by
 * the vertical arrangement. Placement is deferred to a variant 0 FlowLambda that captures the flow
 * result, helper, line positions and measure scope. Intrinsic heights delegate to FlowLayouts with
 * the configured size functions, while intrinsic widths use the longest-line and binary-search
 * helpers here.
 */
package app.layout

import align.AxisAlignment
import anim.Hashes
import collection.ItemVector
import geometry.ConstraintsMath
import hashing.HashSteps
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import measure.Child
import measure.LayoutPolicy
import measure.LayoutResult
import measure.MeasureContext
import measure.Measured
import names.EnumNames
import node.IntrinsicContext
import orient.OrientedConstraints
import strings.Builders
import ui.PlaceableLambda
import unit.ConstraintParts
import unit.DpMath

/**
 * Measure policy of a horizontal flow layout that wraps its children onto new lines.
 */
@Suppress("UNCHECKED_CAST")
class FlowMeasurePolicy(
    horizontalArrangement: BothArrangement?,
    verticalArrangement: BothArrangement?,
    @JvmField val mainAxisSpacing: Float,
    crossAxisAlignment: LineAlignment,
    @JvmField val crossAxisSpacing: Float,
) : LayoutPolicy {
    @JvmField val horizontalArrangement: HorizontalArrangement? = horizontalArrangement
    @JvmField val verticalArrangement: VerticalArrangement? = verticalArrangement
    @JvmField val crossAxisAlignment: AxisAlignment = crossAxisAlignment
    /**
     * The limit is fixed at Int.MAX_VALUE, so in practice lines break only on width.
     */
    @JvmField val maxItemsInMainAxis: Int = Int.MAX_VALUE
    /**
     * Each size function is invoked as (child, index, size on the other axis) and returns a
     * Number.
     */
    @JvmField val lineSizeFunction: Lambda<*> = FlowSizeFunctions.lineSize
    @JvmField val crossSizeFunction: Lambda<*> = FlowSizeFunctions.crossSize
    @JvmField val mainSizeFunction: Lambda<*> = FlowSizeFunctions.mainSize

    /**
     * Both min and max intrinsic height return the height of the children wrapped into the given
     * width.
     */
    override fun minIntrinsicHeight(scope: IntrinsicContext, measurables: List<*>, width: Int): Int {
        val mainSpacing = scope.roundToPx(mainAxisSpacing)
        val crossSpacing = scope.roundToPx(crossAxisSpacing)
        return FlowLayouts.intrinsicCrossAxisSize(
            measurables,
            mainSizeFunction as Function3<Any?, Any?, Any?, Any?>,
            crossSizeFunction as Function3<Any?, Any?, Any?, Any?>,
            width,
            mainSpacing,
            crossSpacing,
            maxItemsInMainAxis,
        )
    }

    override fun measure(scope: MeasureContext, measurables: List<*>, constraints: Long): LayoutResult {
        val empty = measurables.isEmpty()
        val alignmentLines = emptyMap<Any, Int>()
        // With no children the layout is 0 by 0 and places nothing.
        if (empty) {
            return scope.layout(0, 0, alignmentLines, PlacementLambdas.empty)
        }
        // The same placeables array is handed to the line helper and to the per-child measure
        // lambdas below.
        val placeables = arrayOfNulls<Measured>(measurables.size)
        val helper = LineMeasureHelper(1, horizontalArrangement, verticalArrangement, mainAxisSpacing, crossAxisAlignment, measurables, placeables)
        // Orientation 1 is horizontal, so the main axis is width and the cross axis is height
        // throughout.
        val oriented = OrientedConstraints.fromConstraints(constraints, 1)
        val lines = ItemVector(arrayOfNulls<LineResult>(16))
        val mainAxisMax = ConstraintParts.maxWidth(oriented)
        var mainAxisMin = ConstraintParts.minWidth(oriented)
        val crossAxisMax = ConstraintParts.maxHeight(oriented)
        val spacingPx = ceil(scope.toPx(mainAxisSpacing)).toInt()
        // Each child gets the parent's width range and a height from 0 up to the max height.
        val childConstraints = ConstraintsMath.constraints(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        // The first child is measured before the loop, so each iteration already knows its own
        // size and measures one child ahead.
        val firstChild = measurables.getOrNull(0) as Child?
        var nextSize: Int? = if (firstChild != null) {
            FlowLayouts.measureMainAxis(firstChild, childConstraints, PlaceableLambda(5, placeables))
        } else {
            null
        }
        // Index after the last child of each line.
        val lineBreaks = arrayOfNulls<Int>(measurables.size)
        val size = measurables.size
        var remaining = mainAxisMax
        var lineSize = 0
        var lineStart = 0
        var lineCount = 0
        for (index in 0 until size) {
            // Never null here: it is set for index 0 above, and for each later index by the
            // previous iteration.
            val childSize: Int = nextSize!!
            lineSize += childSize
            remaining -= childSize
            val next = index + 1
            val nextChild = measurables.getOrNull(next) as Child?
            nextSize = if (nextChild != null) {
                // Spacing is added to the look-ahead size, so the fit test below counts the gap
                // before the next child.
                FlowLayouts.measureMainAxis(nextChild, childConstraints, IndexedPlaceableStore(index, 0, placeables)) + spacingPx
            } else {
                null
            }
            // Example with max width 100, spacing 8 and widths 40, 30, 40. After 40, remaining is
            // 60 and the next needs 38, so it fits. After it, remaining is 22 and the next needs
            // 48, so the line breaks at 2 with width 78. The last child forms a second line.
            if (next >= measurables.size || next - lineStart >= maxItemsInMainAxis || remaining - (nextSize ?: 0) < 0) {
                // The width becomes the widest line so far, capped at the max width. Line widths
                // include the spacing between their children.
                mainAxisMin = min(max(mainAxisMin, lineSize), mainAxisMax)
                lineBreaks[lineCount] = next
                lineCount++
                nextSize = if (nextSize != null) nextSize - spacingPx else null
                remaining = mainAxisMax
                lineStart = next
                lineSize = 0
            }
        }
        // All lines are measured with the same constraints, derived from the child constraints and
        // the widest line width found above.
        val lineConstraints = OrientedConstraints.toConstraints(OrientedConstraints.copy(childConstraints, mainAxisMin, 0, 14), 1)
        var lineEnd = lineBreaks.getOrNull(0)
        var start = 0
        var crossAxisTotal = 0
        var lineIndex = 0
        // lineBreaks is filled from index 0 without gaps, so the first null ends the loop. Each
        // line covers children from start up to, but not including, its break index.
        while (lineEnd != null) {
            val line = helper.measureLine(scope, lineConstraints, start, lineEnd)
            crossAxisTotal += line.crossAxisSize
            mainAxisMin = max(mainAxisMin, line.mainAxisSize)
            lines.add(line)
            start = lineEnd
            lineIndex++
            lineEnd = lineBreaks.getOrNull(lineIndex)
        }
        // The flow result is at least as large as the incoming minimum size in both axes.
        val crossAxisSize = max(crossAxisTotal, ConstraintParts.minHeight(oriented))
        val mainAxisSize = max(mainAxisMin, ConstraintParts.minWidth(oriented))
        val result = FlowResult(mainAxisSize, crossAxisSize, lines)
        val count = lines.size
        val crossAxisSizes = IntArray(count)
        for (index in 0 until count) {
            crossAxisSizes[index] = (lines.content[index] as LineResult).crossAxisSize
        }
        val positions = IntArray(count)
        val crossSpacingPx = scope.roundToPx(crossAxisSpacing)
        // Spacing is counted only between lines. For example, lines of heights 20, 30 and 10 with
        // spacing 8 and min height 0 need 2*8+60 = 76.
        val totalCrossAxisSize = (lines.size - 1) * crossSpacingPx + result.crossAxisTotalSize
        // A null vertical arrangement makes measurement fail with IllegalArgumentException.
        val arrangement = verticalArrangement ?: throw IllegalArgumentException("null verticalArrangement")
        arrangement.arrange(scope, totalCrossAxisSize, crossAxisSizes, positions)
        // The reported size is coerced into the incoming constraints, while the placement lambda
        // keeps the unconstrained result and positions.
        return scope.layout(
            ConstraintsMath.constrainWidth(constraints, result.mainAxisTotalSize),
            ConstraintsMath.constrainHeight(constraints, totalCrossAxisSize),
            alignmentLines,
            FlowLambda(result, helper, positions, scope, 0),
        )
    }

    override fun maxIntrinsicHeight(scope: IntrinsicContext, measurables: List<*>, width: Int): Int {
        val mainSpacing = scope.roundToPx(mainAxisSpacing)
        val crossSpacing = scope.roundToPx(crossAxisSpacing)
        return FlowLayouts.intrinsicCrossAxisSize(
            measurables,
            mainSizeFunction as Function3<Any?, Any?, Any?, Any?>,
            crossSizeFunction as Function3<Any?, Any?, Any?, Any?>,
            width,
            mainSpacing,
            crossSpacing,
            maxItemsInMainAxis,
        )
    }

    override fun minIntrinsicWidth(scope: IntrinsicContext, measurables: List<*>, height: Int): Int {
        return computeCrossAxisSize(measurables, height, scope.roundToPx(mainAxisSpacing), scope.roundToPx(crossAxisSpacing))
    }

    override fun maxIntrinsicWidth(scope: IntrinsicContext, measurables: List<*>, height: Int): Int {
        return computeMaxLineLength(measurables, height, scope.roundToPx(mainAxisSpacing))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FlowMeasurePolicy) {
            return false
        }
        if (horizontalArrangement != other.horizontalArrangement) {
            return false
        }
        if (verticalArrangement != other.verticalArrangement) {
            return false
        }
        // Spacings are compared through DpMath.equal rather than ==.
        if (!DpMath.equal(mainAxisSpacing, other.mainAxisSpacing)) {
            return false
        }
        if (crossAxisAlignment != other.crossAxisAlignment) {
            return false
        }
        if (!DpMath.equal(crossAxisSpacing, other.crossAxisSpacing)) {
            return false
        }
        return maxItemsInMainAxis == other.maxItemsInMainAxis
    }

    /** Length of the longest line when the children are wrapped by [maxItemsInMainAxis]. */
    fun computeMaxLineLength(measurables: List<*>, crossAxisAvailable: Int, spacing: Int): Int {
        // Each child's length is measured for the given height and includes one trailing spacing,
        // which is subtracted once when a line closes.
        val lineSize = lineSizeFunction as Function3<Any?, Any?, Any?, Any?>
        val size = measurables.size
        var maxLine = 0
        var lastBreak = 0
        var currentLine = 0
        for (index in 0 until size) {
            val childSize = (lineSize.invoke(measurables[index] as Child, index, crossAxisAvailable) as Number).toInt() + spacing
            val next = index + 1
            // For example, sizes 40 and 30 with spacing 8 and no item limit: the first adds 48 to
            // the line. The second is last, so the line closes at 48+38-8 = 78.
            if (next - lastBreak != maxItemsInMainAxis && next != measurables.size) {
                currentLine += childSize
            } else {
                maxLine = max(maxLine, currentLine + childSize - spacing)
                currentLine = 0
                lastBreak = index
            }
        }
        return maxLine
    }

    /**
     * Binary search, between the largest child and the sum of all children, for the
     * main axis size whose wrapped lines give the requested cross axis size.
     */
    fun computeCrossAxisSize(measurables: List<*>, crossAxisAvailable: Int, mainSpacing: Int, crossSpacing: Int): Int {
        // Main sizes are measured for the given height, and each cross size for that child's own
        // main size. Both arrays are cached so the search below reads them through SizeLookup
        // instead of measuring again.
        val mainSize = mainSizeFunction as Function3<Any?, Any?, Any?, Any?>
        val crossSize = crossSizeFunction as Function3<Any?, Any?, Any?, Any?>
        val size = measurables.size
        val mainSizes = IntArray(size) { 0 }
        val crossCount = measurables.size
        val crossSizes = IntArray(crossCount) { 0 }
        val childCount = measurables.size
        for (index in 0 until childCount) {
            val child = measurables[index] as Child
            val childMainSize = (mainSize.invoke(child, index, crossAxisAvailable) as Number).toInt()
            mainSizes[index] = childMainSize
            crossSizes[index] = (crossSize.invoke(child, index, childMainSize) as Number).toInt()
        }
        var high = 0
        for (index in 0 until size) {
            high += mainSizes[index]
        }
        // With no children the result is 0, returned before the max searches below.
        if (crossCount == 0) {
            return 0
        }
        var crossAxisSize = crossSizes[0]
        for (index in 1..crossCount - 1) {
            val value = crossSizes[index]
            if (crossAxisSize < value) {
                crossAxisSize = value
            }
        }
        if (size == 0) {
            throw NoSuchElementException()
        }
        // The search starts with low at the widest child and high at the sum of all main sizes,
        // without spacing.
        var low = mainSizes[0]
        for (index in 1..size - 1) {
            val value = mainSizes[index]
            if (low < value) {
                low = value
            }
        }
        // If the loop never runs, because low already reaches high or the tallest child equals the
        // target, the sum of main sizes is returned.
        var mid = high
        // A wrapped height above the target means too many lines, so the width is raised. For
        // example, with low 40 and high 100, mid is 70. If wrapping at 70 is too tall, low becomes
        // 71, otherwise high becomes 69.
        while (low < high && crossAxisSize != crossAxisAvailable) {
            mid = (low + high) / 2
            crossAxisSize = FlowLayouts.intrinsicCrossAxisSize(
                measurables,
                SizeLookup(mainSizes, 0),
                SizeLookup(crossSizes, 1),
                mid,
                mainSpacing,
                crossSpacing,
                maxItemsInMainAxis,
            )
            if (crossAxisSize == crossAxisAvailable) {
                break
            }
            if (crossAxisSize > crossAxisAvailable) {
                low = mid + 1
                continue
            }
            high = mid - 1
        }
        // Returns the last width tried, not low or high.
        return mid
    }

    override fun hashCode(): Int {
        // Combines, in a 31-multiplier chain, the fixed orientation, both arrangements, main
        // spacing, fixed size mode, alignment, cross spacing and item limit. equals compares the
        // same fields except the two fixed values.
        val orientationHash = Hashes.hash(1) * 31
        val withHorizontal = (orientationHash + (horizontalArrangement?.hashCode() ?: 0)) * 31
        val withSpacing = HashSteps.addFloat((withHorizontal + (verticalArrangement?.hashCode() ?: 0)) * 31, mainAxisSpacing, 31)
        val withSizeMode = (Hashes.hash(1) + withSpacing) * 31
        val withCrossSpacing = HashSteps.addFloat((crossAxisAlignment.hashCode() + withSizeMode) * 31, crossAxisSpacing, 31)
        return maxItemsInMainAxis.hashCode() + withCrossSpacing
    }

    override fun toString(): String {
        // The item limit and the closing parenthesis are passed separately to Builders.finish
        // after the builder.
        return Builders.finish(
            StringBuilder("FlowMeasurePolicy(orientation=").append(EnumNames.orientation(1))
                .append(", horizontalArrangement=").append(horizontalArrangement).append(", verticalArrangement=").append(verticalArrangement)
                .append(", mainAxisArrangementSpacing=").append(DpMath.format(mainAxisSpacing)).append(", crossAxisSize=")
                .append(EnumNames.sizeMode(1)).append(", crossAxisAlignment=").append(crossAxisAlignment).append(", crossAxisArrangementSpacing=")
                .append(DpMath.format(crossAxisSpacing)).append(", maxItemsInMainAxis="),
            maxItemsInMainAxis,
            ')',
        )
    }
}
