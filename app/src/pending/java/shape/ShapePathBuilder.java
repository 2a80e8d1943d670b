/*
 * Turns a ShapeAppearanceModel into an android Path around a rectangle. A first pass lets each
 * corner treatment fill its ShapePath and gives it a matrix that rotates it by a multiple of 90
 * degrees and moves it to its rect corner. A second pass walks the corners clockwise from
 * top-right, joins them with straight edges sized to the gap between corners, and records shadow
 * operations when a callback is given. Edges that overlap a corner's area go into a separate path
 * that is unioned in at the end.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import corner.CornerTreatment;

import shadow.ShadowCallback;

/** Builds the outline path of a shape from its corners and edges. */
public final class ShapePathBuilder {

    /**
     * Slot k holds corner k in the order top-right, bottom-right, bottom-left, top-left; edge
     * matrix k places the edge that follows corner k.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    /**
     * These scratch objects are overwritten on every buildPath, so one instance cannot build two
     * paths at the same time.
     */
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path rectPath = new Path();
    public final ShapePath edgeShape = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerClipPath = new Path();
    public final Path cornerEdgePath = new Path();
    public final boolean clipEdges;

    public ShapePathBuilder() {
        clipEdges = true;

        for (int i = 0; i < 4; ++i) {
            cornerPaths[i] = new ShapePath();
            cornerMatrices[i] = new Matrix();
            edgeMatrices[i] = new Matrix();
        }
    }

    public final void buildPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float f,
            RectF rectF,
            ShadowCallback shadowCallback,
            Path path) {

        // Rewinding clears the caller's path and both scratch paths, so no content from an earlier
        // call survives.
        path.rewind();
        Path path1 = edgePath;
        path1.rewind();
        Path path2 = this.rectPath;
        path2.rewind();

        path2.addRect(rectF, Path.Direction.CW);
        int i = 0;
        // Turns with i below 4 prepare one corner each, and the turn with i equal to 4 assembles
        // the outline and returns. All four matrices must exist first, because the last edge reads
        // corner 0's matrix.
        while (true) {
            ShapePath[] shapePathArr = cornerPaths;
            float[] fArr = this.tempPoints;
            Matrix[] matrixArr = this.cornerMatrices;
            boolean z = true;
            if (i < 4) {
                CornerSize cornerSize =
                        i != 1
                                ? i != 2
                                        ? i != 3
                                                ? shapeAppearanceModel.topRightCornerSize
                                                : shapeAppearanceModel.topLeftCornerSize
                                        : shapeAppearanceModel.bottomLeftCornerSize
                                : shapeAppearanceModel.bottomRightCornerSize;
                CornerTreatment cornerTreatment =
                        i != 1
                                ? i != 2
                                        ? i != 3
                                                ? shapeAppearanceModel.topRightCorner
                                                : shapeAppearanceModel.topLeftCorner
                                        : shapeAppearanceModel.bottomLeftCorner
                                : shapeAppearanceModel.bottomRightCorner;
                ShapePath shapePath = shapePathArr[i];
                cornerTreatment.getClass();
                cornerTreatment.getCornerPath(shapePath, f, cornerSize.getCornerSize(rectF));
                int i2 = i + 1;
                // Rotation is (i+1)%4 times 90: 90 for top-right, 180 for bottom-right, 270 for
                // bottom-left and 0 for top-left. preRotate after setTranslate rotates points
                // first and then moves them to the corner.
                float f2 = i2 % 4 * 90;
                matrixArr[i].reset();
                PointF pointF = this.tempPoint;
                if (i == 1) {
                    pointF.set(rectF.right, rectF.bottom);
                } else if (i == 2) {
                    pointF.set(rectF.left, rectF.bottom);
                } else if (i != 3) {
                    pointF.set(rectF.right, rectF.top);
                } else {
                    pointF.set(rectF.left, rectF.top);
                }
                matrixArr[i].setTranslate(pointF.x, pointF.y);
                matrixArr[i].preRotate(f2);
                // The corner's mapped end point anchors the edge matrix, so the edge starts where
                // the corner ends and shares its rotation.
                fArr[0] = shapePathArr[i].endX;
                fArr[1] = shapePathArr[i].endY;
                matrixArr[i].mapPoints(fArr);

                edgeMatrices[i].reset();
                edgeMatrices[i].setTranslate(fArr[0], fArr[1]);
                edgeMatrices[i].preRotate(f2);
                i = i2;
            } else {
                for (int i3 = 0; i3 < 4; ++i3) {
                    ShapePath shapePath2 = shapePathArr[i3];
                    fArr[0] = shapePath2.startX;
                    fArr[1] = shapePath2.startY;
                    matrixArr[i3].mapPoints(fArr);

                    // Only the first corner starts a contour; each later one is joined by a
                    // straight line from wherever the path currently ends.
                    if (i3 == 0) {
                        path.moveTo(fArr[0], fArr[1]);
                    } else {
                        path.lineTo(fArr[0], fArr[1]);
                    }

                    shapePathArr[i3].applyToPath(matrixArr[i3], path);

                    // Clears bit i3 of incompatibleShadowOps and stores copies of the matrix and
                    // operation list in slot i3, so reusing them on later builds leaves the stored
                    // state unchanged. callback.state must be a ShadowState.
                    if (shadowCallback != null) {
                        Matrix matrix = matrixArr[i3];

                        ShadowState shadowState = (ShadowState) shadowCallback.state;

                        BitSet bitSet = shadowState.incompatibleShadowOps;
                        shapePath2.getClass();
                        bitSet.set(i3, false);
                        shapePath2.addConnectingShadowIfNecessary(shapePath2.endShadowAngle);
                        Matrix matrix2 = new Matrix(matrix);
                        ArrayList arrayList = new ArrayList(shapePath2.shadowCompatOperations);
                        ShapePathOperation shapePathOperation =
                                new ShapePathOperation(arrayList, matrix2);

                        shadowState.cornerShadowOperations[i3] = shapePathOperation;
                    }

                    int i4 = i3 + 1;
                    int i5 = i4 % 4;

                    fArr[0] = shapePath2.endX;
                    fArr[1] = shapePath2.endY;
                    matrixArr[i3].mapPoints(fArr);

                    ShapePath shapePath3 = shapePathArr[i5];

                    float[] fArr2 = this.tempPoints2;
                    fArr2[0] = shapePath3.startX;
                    fArr2[1] = shapePath3.startY;

                    matrixArr[i5].mapPoints(fArr2);
                    // The edge length is the distance from this corner's mapped end to the next
                    // corner's mapped start, minus 0.001 and floored at 0. For example, an end at
                    // (100, 0) and a start at (100, 50) give 49.999, and touching points give 0.
                    double dHypot =
                            (float) Math.hypot(fArr[0] - fArr2[0], fArr[1] - fArr2[1]) - 0.001f;
                    float fMax = Math.max((float) dHypot, 0.0f);
                    fArr[0] = shapePath2.endX;
                    fArr[1] = shapePath2.endY;
                    matrixArr[i3].mapPoints(fArr);

                    if (i3 == 1 || i3 == 3) {
                        Math.abs(rectF.centerX() - fArr[0]);
                    } else {
                        Math.abs(rectF.centerY() - fArr[1]);
                    }

                    ShapePath shapePath4 = this.edgeShape;
                    // The edge is a straight segment along local x, placed by edgeMatrices[i3]; i3
                    // picks the right, bottom, left and top edge in turn.
                    shapePath4.reset(0.0f, 270.0f, 0.0f);
                    EdgeTreatment edgeTreatment =
                            i3 != 1
                                    ? i3 != 2
                                            ? i3 != 3
                                                    ? shapeAppearanceModel.rightEdge
                                                    : shapeAppearanceModel.topEdge
                                            : shapeAppearanceModel.leftEdge
                                    : shapeAppearanceModel.bottomEdge;
                    edgeTreatment.getClass();
                    shapePath4.lineTo(fMax, 0.0f);

                    Path path3 = this.cornerClipPath;
                    path3.reset();
                    shapePath4.applyToPath(edgeMatrices[i3], path3);

                    // clipEdges is set to true in the constructor. An edge goes straight into the
                    // outline unless it overlaps this corner or the next one. An overlapping edge
                    // becomes its own contour in edgePath, and the outline still reaches the next
                    // corner through the lineTo at that corner's start.
                    if (!this.clipEdges
                            || (!hasAreaOutside(path3, i3) && !hasAreaOutside(path3, i5))) {
                        z = false;
                    }
                    if (!z) {
                        shapePath4.applyToPath(edgeMatrices[i3], path);
                    } else {
                        path3.op(path3, this.rectPath, Path.Op.DIFFERENCE);
                        float[] fArr3 = this.tempPoints;
                        fArr3[0] = shapePath4.startX;
                        fArr3[1] = shapePath4.startY;

                        edgeMatrices[i3].mapPoints(fArr3);

                        path1.moveTo(fArr3[0], fArr3[1]);
                        shapePath4.applyToPath(edgeMatrices[i3], path1);
                    }

                    if (shadowCallback != null) {
                        Matrix matrix3 = edgeMatrices[i3];
                        ShadowState shadowState2 = (ShadowState) shadowCallback.state;

                        // Edge shadows use bit i3 + 4, so bits 4 to 7 cover the edges. The copies
                        // matter here because edgeShape is reset for every edge.
                        shadowState2.incompatibleShadowOps.set(i3 + 4, false);

                        shapePath4.addConnectingShadowIfNecessary(shapePath4.endShadowAngle);

                        Matrix matrix4 = new Matrix(matrix3);

                        ArrayList arrayList2 = new ArrayList(shapePath4.shadowCompatOperations);
                        ShapePathOperation shapePathOperation2 =
                                new ShapePathOperation(arrayList2, matrix4);

                        shadowState2.edgeShadowOperations[i3] = shapePathOperation2;
                    }
                }
                path.close();
                path1.close();
                // The union runs only when some edge landed in edgePath.
                if (!path1.isEmpty()) {
                    path.op(path1, Path.Op.UNION);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Draws corner i into cornerEdgePath, replaces path with its intersection with that corner,
     * and returns true only if the intersection's bounds have positive width and height. Because
     * path is overwritten, the second call in buildPath tests what the first call left, not the
     * original edge.
     */
    public final boolean hasAreaOutside(Path path, int i) {
        RectF rectF;
        Path path2 = this.cornerEdgePath;
        path2.reset();
        this.cornerPaths[i].applyToPath(this.cornerMatrices[i], path2);
        RectF rectF2 = new RectF();
        path.computeBounds(rectF2, true);
        path2.computeBounds(rectF2, true);
        path.op(path2, Path.Op.INTERSECT);
        path.computeBounds(rectF = new RectF(), true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }
}
