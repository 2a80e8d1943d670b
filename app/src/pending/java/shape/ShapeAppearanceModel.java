/*
 * Describes a shape outline as four corner treatments, each with a corner size, plus four edge
 * treatments. Styles are read from a theme or from view attributes into a ShapeAppearanceBuilder,
 * and per-corner values fall back to shared ones. toBuilder goes the other way and copies the
 * current parts into a builder for editing. isRoundRect checks whether the shape reduces to plain
 * edges with equal corners for given bounds.
 */
package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import corner.CornerTreatment;

import app.ui.helpers.UiHelpers;

import res.Styleables;

public final class ShapeAppearanceModel {

    public CornerTreatment topLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerTreatment topRightCorner;
    public CornerSize topRightCornerSize;
    public CornerTreatment bottomRightCorner;
    public CornerSize bottomRightCornerSize;
    public CornerTreatment bottomLeftCorner;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;

    /**
     * Defaults use default corner treatments, absolute corner sizes of zero and edges built with
     * 0.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new DefaultCornerTreatment();
        this.topRightCorner = new DefaultCornerTreatment();
        this.bottomRightCorner = new DefaultCornerTreatment();
        this.bottomLeftCorner = new DefaultCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0f);
        this.topEdge = new EdgeTreatment(0);
        this.rightEdge = new EdgeTreatment(0);
        this.bottomEdge = new EdgeTreatment(0);
        this.leftEdge = new EdgeTreatment(0);
    }

    /**
     * Wraps context in style i, then in overlay i2 when it is non-zero, so overlay values are
     * applied over the base style before the shapeAppearance attributes are read.
     */
    public static ShapeAppearanceBuilder createFromStyle(
            Context context, int i, int i2, AbsoluteCornerSize absoluteCornerSize) {

        Context contextThemeWrapper = new ContextThemeWrapper(context, i);
        if (i2 != 0) {
            contextThemeWrapper = new ContextThemeWrapper(contextThemeWrapper, i2);
        }
        TypedArray obtainStyledAttributes =
                contextThemeWrapper.obtainStyledAttributes(Styleables.shapeAppearance);
        try {
            // Index 0 is the shared corner type, 0 when absent. Indices 3, 4, 2 and 1 override it
            // for top-left, top-right, bottom-right and bottom-left.
            int i3 = obtainStyledAttributes.getInt(0, 0);
            int i4 = obtainStyledAttributes.getInt(3, i3);
            int i5 = obtainStyledAttributes.getInt(4, i3);
            int i6 = obtainStyledAttributes.getInt(2, i3);
            int i7 = obtainStyledAttributes.getInt(1, i3);
            // Sizes cascade the same way: index 5 falls back to the caller's size, and 8, 9, 7 and
            // 6 fall back to index 5. With only index 5 set to a dimension, all four corners share
            // that one pixel size object.
            CornerSize cornerSize = readCornerSize(obtainStyledAttributes, 5, absoluteCornerSize);
            CornerSize cornerSize2 = readCornerSize(obtainStyledAttributes, 8, cornerSize);
            CornerSize cornerSize3 = readCornerSize(obtainStyledAttributes, 9, cornerSize);
            CornerSize cornerSize4 = readCornerSize(obtainStyledAttributes, 7, cornerSize);
            CornerSize cornerSize5 = readCornerSize(obtainStyledAttributes, 6, cornerSize);
            ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder();
            // Each type number becomes a treatment through UiHelpers.createSourceByType and is
            // passed to checkCornerTreatment right after it is stored.
            CornerTreatment createSourceByType = UiHelpers.createSourceByType(i4);
            shapeAppearanceBuilder.topLeftCorner = createSourceByType;
            ShapeAppearanceBuilder.checkCornerTreatment(createSourceByType);
            shapeAppearanceBuilder.topLeftCornerSize = cornerSize2;
            CornerTreatment createSourceByType2 = UiHelpers.createSourceByType(i5);
            shapeAppearanceBuilder.topRightCorner = createSourceByType2;
            ShapeAppearanceBuilder.checkCornerTreatment(createSourceByType2);
            shapeAppearanceBuilder.topRightCornerSize = cornerSize3;
            CornerTreatment createSourceByType3 = UiHelpers.createSourceByType(i6);
            shapeAppearanceBuilder.bottomRightCorner = createSourceByType3;
            ShapeAppearanceBuilder.checkCornerTreatment(createSourceByType3);
            shapeAppearanceBuilder.bottomRightCornerSize = cornerSize4;
            CornerTreatment createSourceByType4 = UiHelpers.createSourceByType(i7);
            shapeAppearanceBuilder.bottomLeftCorner = createSourceByType4;
            ShapeAppearanceBuilder.checkCornerTreatment(createSourceByType4);
            shapeAppearanceBuilder.bottomLeftCornerSize = cornerSize5;
            return shapeAppearanceBuilder;
        } finally {
            // finally recycles the array even if a read throws; the builder keeps only values
            // already read.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Reads a style id at index 0 and an overlay id at index 1, each 0 when absent, then calls
     * createFromStyle with a zero absolute size as the last fallback. The array is recycled first,
     * since only the two ints are still needed.
     */
    public static ShapeAppearanceBuilder createFromAttributeSet(
            Context context, AttributeSet attributeSet, int i, int i2) {
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(attributeSet, Styleables.shapeAppearanceRefs, i, i2);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();

        return createFromStyle(context, resourceId, resourceId2, new AbsoluteCornerSize(0));
    }

    /**
     * TYPE_DIMENSION (5) becomes an absolute size in pixels for the current display metrics, and
     * TYPE_FRACTION (6) becomes a relative size from getFraction(1, 1). A missing value or any
     * other type returns the fallback unchanged. For example, 50% yields RelativeCornerSize(0.5),
     * while an integer entry yields the fallback.
     */
    public static CornerSize readCornerSize(
            TypedArray typedArray, int i, CornerSize cornerSize) {
        TypedValue typedValuePeekValue = typedArray.peekValue(i);
        return (typedValuePeekValue == null)
                ? cornerSize
                : typedValuePeekValue.type == 5
                        ? new AbsoluteCornerSize(
                                TypedValue.complexToDimensionPixelSize(
                                        typedValuePeekValue.data,
                                        typedArray.getResources().getDisplayMetrics()))
                        : typedValuePeekValue.type == 6
                                ? new RelativeCornerSize(typedValuePeekValue.getFraction(1f, 1f))
                                : cornerSize;
    }

    /**
     * Returns true only when all four edges are exactly EdgeTreatment and not a subclass, all four
     * sizes give the same float for rectF, and every corner is a DefaultCornerTreatment or a
     * subclass of it. Because sizes are evaluated for rectF, relative sizes can make the answer
     * depend on the bounds.
     */
    public final boolean isRoundRect(RectF rectF) {
        boolean z =
                this.leftEdge.getClass().equals(EdgeTreatment.class)
                        && this.rightEdge.getClass().equals(EdgeTreatment.class)
                        && this.topEdge.getClass().equals(EdgeTreatment.class)
                        && this.bottomEdge.getClass().equals(EdgeTreatment.class);
        float cornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        boolean z2 =
                this.topRightCornerSize.getCornerSize(rectF) == cornerSize
                        && this.bottomLeftCornerSize.getCornerSize(rectF) == cornerSize
                        && this.bottomRightCornerSize.getCornerSize(rectF) == cornerSize;

        return z
                && z2
                && this.topRightCorner instanceof DefaultCornerTreatment
                && this.topLeftCorner instanceof DefaultCornerTreatment
                && this.bottomRightCorner instanceof DefaultCornerTreatment
                && this.bottomLeftCorner instanceof DefaultCornerTreatment;
    }

    /**
     * The builder receives the same treatment and size objects, not copies, so changing one of
     * them also changes this model.
     */
    public final ShapeAppearanceBuilder toBuilder() {
        ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(0);
        shapeAppearanceBuilder.topLeftCorner = this.topLeftCorner;
        shapeAppearanceBuilder.topRightCorner = this.topRightCorner;
        shapeAppearanceBuilder.bottomRightCorner = this.bottomRightCorner;
        shapeAppearanceBuilder.bottomLeftCorner = this.bottomLeftCorner;
        shapeAppearanceBuilder.topLeftCornerSize = this.topLeftCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = this.topRightCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = this.bottomRightCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shapeAppearanceBuilder.topEdge = this.topEdge;
        shapeAppearanceBuilder.rightEdge = this.rightEdge;
        shapeAppearanceBuilder.bottomEdge = this.bottomEdge;
        shapeAppearanceBuilder.leftEdge = this.leftEdge;
        return shapeAppearanceBuilder;
    }

    /** Leaves all corners, corner sizes and edges unset. */
    public ShapeAppearanceModel(int i) {}
}
