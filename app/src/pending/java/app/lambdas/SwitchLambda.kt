/*
 * Runs one of many unrelated one-argument bodies, chosen by the kind fixed at construction,
 * against the value captured with it. Each call to invoke casts the argument and the captured
 * value to the types its branch expects, then returns that branch's result, which may be Unit,
 * null, a Boolean or a computed object. Calls share no state beyond the two fields. Several
 * branches change the captured object itself: a scroll position, a border cache, a continuation or
 * an overscroll container. Any kind outside 0 to 27 falls to the last branch, which reads captured
 * as an IndexedParameter.
 */
package app.lambdas

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.os.Build
import android.view.View
import com.canhub.cropper.CropImageActivity
import cz.mitalor.app.presentation.MainActivity
import drawing.OutlineDrawer
import graphics.GraphicsFactory
import graphics.SolidBrush
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import layout.SlotHandle
import layoutnodes.Coordinator
import layoutnodes.TraversalAction
import modifiers.PositionLocals
import modifiers.ScrollPosition
import parameters.IndexedParameter
import parameters.TypedVariable
import platform.ViewEffectResult
import textinput.TextFieldNode

// Several single-argument lambdas merged into one class: [kind] selects the body that [invoke] runs,
// [captured] holds the value that body closed over.
class SwitchLambda(
    @JvmField val kind: Int, @JvmField val captured: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Builds a kind-12 instance that captures only classDecl, so invoke refines that class and
     * returns null.
     */
    constructor(
        classDecl: descriptors.ClassDecl,
        options: erasure.ErasureOptions,
        type: types.SimpleKotlinType,
        attributes: erasure.ErasureAttributes,
    ) : this(12, classDecl)

    /**
     * A kind paired with a captured value or argument of another type fails with
     * ClassCastException at the first cast in its branch.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {

        // Keeps map entries whose key equals the name or its parent; for the root name, parent is
        // taken as null, so only an exact key or a null key can match. No match gives null.
        // Otherwise the entry with the shortest NameOps.relativeTo string wins, and minByOrNull
        // keeps the first such entry in map order on ties.
        0 -> (p0 as names.QualifiedName).let { name ->
            ((captured as com.google.android.gms.internal.measurement.x_2).d as Map<*, *>)
                .filterKeys { key -> name == key || (if (name.isRoot()) null else name.parent()) == key }
                .let { map -> map.ifEmpty { null } }
                ?.entries
                ?.minByOrNull { entry ->
                    typesystem.NameOps.relativeTo(entry.key as names.QualifiedName, name).asString().length
                }?.value
        }

        // Stops the traversal at the first active pointer node and clears the captured flag. Every
        // inactive node lets the traversal continue and leaves the flag unchanged.
        1 -> (p0 as input.PointerNode).let {
            if (it.isActive) {
                (captured as Ref.BooleanRef).element = false
                TraversalAction.CancelTraversal
            } else TraversalAction.ContinueTraversal
        }

        // Cancels the pending continuation with the cause, which may be null. Clearing the field
        // makes a second call do nothing, because the safe call then finds null.
        2 -> {
            val cause = p0 as Throwable?
            val awaiting = captured as input.AwaitingNode
            awaiting.continuation?.cancelWith(cause)
            awaiting.continuation = null
            Unit
        }

        // Maps one annotation element using the holder's context and its frozen flag.
        3 -> (captured as javacontext.AnnotationsHolder).let {
            annotationmapping.AnnotationMapping.mapAnnotation(
                it.context, p0 as javastructure.AnnotationElement, it.frozen
            )
        }

        // Type parameters missing from the indices map give null. A found index is shifted by
        // indexOffset, so an offset of 2 and an index of 1 give position 3.
        4 -> (captured as typeresolution.TypeParameterScope).let { scope ->
            val typeParameter = p0 as javastructure.TypeParameterElement
            ((scope.indices as LinkedHashMap<*, *>)[typeParameter] as Int?)?.let { index ->
                val parent = scope.parentContext
                // The new resolve context keeps the parent's components and default qualifiers and
                // adds the declaration's annotations.
                lazydescriptors.LazyTypeParameter(
                    contexts.ContextBuilders.copyWithAnnotations(
                        resolvecontext.ResolveContext(
                            parent.components,
                            scope,
                            parent.defaultQualifiers
                        ), scope.declaration.annotations
                    ),
                    typeParameter, scope.indexOffset + index, scope.declaration
                )
            }
        }

        // Releases the captured handle and returns Unit whatever the argument is.
        5 -> {
            (captured as cleanup.CleanupHandle).release()
            Unit
        }

        // A key with no observed state yields a packed size of 0L instead of failing.
        6 -> (((captured as visuals.SizeAnimations).sizeStates as Map<*, *>)[p0] as runtime.ObservedState?)
            .let { state -> units.IntSizeValue(if (state != null) (state.value as units.IntSizeValue).packed else 0L) }

        // Each component is clamped to its range before conversion, so lightness 1.3 becomes 1 and
        // labA -0.7 becomes -0.5. The result is then converted into the captured color space.
        7 -> (p0 as drawing.LabColor).let {
            graphics.PackedColor(
                graphics.PackedColor.convert(
                    GraphicsFactory.oklabColor(
                        clamping.Clamps.clamp(it.lightness, 0f, 1f),
                        clamping.Clamps.clamp(it.labA, -0.5f, .5f),
                        clamping.Clamps.clamp(it.labB, -0.5f, .5f),
                        clamping.Clamps.clamp(it.alpha, 0f, 1f),
                        colorspaces.ColorSpaces.oklab,
                    ),
                    captured as colorspaces.ColorSpaceModel,
                )
            )
        }

        // Sets keepScreenOn on the captured view and returns a ViewEffectResult that wraps it.
        8 -> (captured as View).let {
            it.keepScreenOn = true
            ViewEffectResult(12, it)
        }

        // When the captured predicate rejects the method, the answer is false. When it accepts,
        // equals counts as redeclared only if its single parameter's classifier is
        // java.lang.Object, so an interface's equals(String) stays a member.
        9 -> (p0 as javastructure.MethodElement).let {
            if ((captured as lazydescriptors.MemberFilter).predicate(it) as Boolean) {
                // Object methods redeclared by an interface are not treated as its members
                !((it.member as Method).declaringClass.isInterface && when (it.name().asString()) {
                    "equals" ->
                        ((listutil.ListLookups.singleOrNull(it.parameters()) as javastructure.ValueParameterElement?)
                            ?.type as? javastructure.ClassifierTypeElement)
                            ?.classifier.let { classifier ->
                                classifier is javastructure.ClassElement &&
                                    classifier.fqName().asString() == "java.lang.Object"
                            }
                    "hashCode" -> (it.parameters() as ArrayList<*>).isEmpty()
                    "toString" -> (it.parameters() as ArrayList<*>).isEmpty()
                    else -> false
                })
            } else false
        }

        // The boolean argument tells whether the class has an outer class.
        10 -> (captured as lazydescriptors.LazyJavaClass).let {
            lazydescriptors.LazyClassMembers(
                it.context, it, it.element, it.outer != null, it.memberScope
            )
        }

        // Registers six feature destinations on the graph, in the order written below.
        // (All six moved to app/main/MainGraph.kt: mainGraph.)
        11 -> {
            Unit
        }

        12 -> {
            (captured as descriptors.ClassDecl?)?.let {
                // Refinement runs only for a non-null class. The branch returns null in both
                // cases.
                refinement.Refinement.refineClass(it)
            }
            null
        }

        // Stores the new container size and resizes all eight edge effects, but only when the size
        // differs from the stored one.
        13 ->
            (captured as modifiers.EdgeOverscroll).let {
                (p0 as units.IntSizeValue).packed.let { fwh ->
                    val changed = !geometry.SizeValue.isSame(sizeconv.SizeConversions.toSize(fwh), it.containerSize)
                    // The change test above must read the old containerSize, so the new size is
                    // assigned only after it.
                    it.containerSize = sizeconv.SizeConversions.toSize(fwh)
                    if (changed) {
                        // The packed value holds width in the high 32 bits and height in the low
                        // 32, so 0x00000190000000C8 unpacks to 400 by 200.
                        val fw = (fwh shr 32).toInt()
                        val fh = (fwh and 0xffffffff).toInt()

                        it.topEffect.setSize(fw, fh)
                        it.topEffectNegation.setSize(fw, fh)
                        // Left and right effects take height first and width second, so their
                        // first dimension runs along the vertical edge.
                        it.leftEffect.setSize(fh, fw)
                        it.leftEffectNegation.setSize(fh, fw)
                        it.bottomEffect.setSize(fw, fh)
                        it.bottomEffectNegation.setSize(fw, fh)
                        it.rightEffect.setSize(fh, fw)
                        it.rightEffectNegation.setSize(fh, fw)

                        // Runs after every effect has its new size.
                        it.updateEdgeEffects()
                        it.invalidateOverscroll()
                    }
                }
                Unit
            }

        14 ->
            (captured as modifiers.BorderNode).let {
                val scope = p0 as drawcache.CacheScope
                // Draws nothing when the width in pixels is negative or the container's smaller
                // side is not positive.
                if (!(scope.density() * it.width >= 0f
                        && geometry.SizeValue.minDimension(scope.cacheParams.size()) > 0f)
                ) scope.onDraw(modifiers.DrawLambdas.NOTHING)
                else {
                    // A width of exactly 0 dp draws a one-pixel hairline. Otherwise the width is
                    // rounded up, so 1.5 dp at density 2.5 gives ceil(3.75) = 4.
                    val widthPx =
                        if (units.DpValue.isEqual(it.width, 0f))
                            1f
                        else
                            ceil(scope.density() * it.width)

                    // Caps the stroke at half the smaller side, rounded up. A 100 by 30 box with a
                    // 20 px width gets ceil(15) = 15.
                    val strokeWidth = minOf(
                        widthPx,
                        ceil(geometry.SizeValue.minDimension(scope.cacheParams.size()) / 2f)
                    )
                    // Insetting by half the stroke keeps a centered stroke inside the box. The
                    // inset size is the full size minus one stroke width.
                    val halfStroke = strokeWidth / 2f
                    val topLeft = offsets.Offsets.offset(halfStroke, halfStroke)
                    val borderSize = com.bumptech.glide.c_2.h(
                        geometry.SizeValue.width(scope.cacheParams.size()) - strokeWidth,
                        geometry.SizeValue.height(scope.cacheParams.size()) - strokeWidth,
                    )
                    // With the 15 px stroke on a 30 px side, doubleStroke is 30, which is not
                    // greater than 30, so the shape is stroked rather than filled.
                    val doubleStroke = strokeWidth * 2f
                    // the stroke covers the whole shape, so it is drawn filled
                    val fillsShape = doubleStroke > geometry.SizeValue.minDimension(scope.cacheParams.size())

                    val outline = it.shape.createOutline(scope.cacheParams.size(), scope.cacheParams.layoutDirection, scope)

                    // Generic outlines are drawn directly when filled. Otherwise they are rendered
                    // once into a cached offscreen bitmap.
                    if (outline is graphics.GenericOutline) {
                        val brush = it.brush
                        if (fillsShape) scope.onDraw(OutlineDrawer(outline, 3, brush))
                        else {
                            val blendFilter: graphics.BlendColorFilter?
                            val config: Int
                            // Only a solid brush gets a color filter and a config value of 1. Both
                            // values travel on to bitmap allocation and to the cached drawer.
                            if (brush is SolidBrush) {
                                val color = brush.color
                                val filter: ColorFilter =
                                    if (Build.VERSION.SDK_INT >= 29) graphics.BlendFilterApi29.create(color, 5)
                                    else PorterDuffColorFilter(
                                        GraphicsFactory.toArgb(color),
                                        GraphicsFactory.toPorterDuffMode(5)
                                    )
                                blendFilter = graphics.BlendColorFilter(color, 5, filter)
                                config = 1
                            } else {
                                blendFilter = null
                                config = 0
                            }

                            val outlinePath = outline.path
                            val platformPath = outlinePath as graphics.PlatformPath
                            // The bounds rectangle is allocated once per path and refilled by
                            // computeBounds on each pass.
                            if (platformPath.rectF == null)
                                platformPath.rectF = RectF()
                            val rectF = platformPath.rectF!!
                            platformPath.internalPath.computeBounds(rectF, true)
                            val left = rectF.left
                            val top = rectF.top
                            val right = rectF.right
                            val bottom = rectF.bottom
                            val bounds = geometry.RectValue(left, top, right, bottom)

                            // The cache and its border path are created lazily and reused, then
                            // reset before each rebuild.
                            if (it.cache == null)
                                it.cache = modifiers.BorderCache()
                            val borderCache = it.cache!!
                            val borderPath = borderCache.borderPath
                                ?: GraphicsFactory.newPath().also { path -> borderCache.borderPath = path }
                            (borderPath as graphics.PlatformPath).apply {
                                // The border path becomes the outline's bounding rectangle
                                // combined with the outline path.
                                reset()
                                addRect(bounds)
                                combine(this, outlinePath, 0)
                            }

                            // The drawer receives this holder, and the holder is filled only after
                            // the bitmap has been drawn.
                            val bitmapRef = Ref.ObjectRef<graphics.PlatformImageBitmap>()
                            val bitmapSize = sizeconv.SizeConversions.intSize(
                                ceil(bounds.width()).toInt(),
                                ceil(bounds.height()).toInt()
                            )
                            val drawCache = it.cache!!
                            var imageBitmap = drawCache.imageBitmap
                            var canvas = drawCache.canvas

                            // When no bitmap exists, configMatches is false. A bitmap whose config
                            // BitmapConfig.isSame reports as 0 is accepted. Any other bitmap must
                            // have exactly the requested config.
                            val currentConfig = imageBitmap?.let { bitmap -> graphics.BitmapConfig(bitmap.config()) }
                            val configMatches =
                                if (currentConfig == null || !graphics.BitmapConfig.isSame(currentConfig.value, 0)) {
                                    val otherConfig = imageBitmap?.let { bitmap -> graphics.BitmapConfig(bitmap.config()) }
                                    otherConfig != null && config == otherConfig.value
                                } else true

                            // reuse the offscreen bitmap only while it is large enough and of a fitting config
                            if (!(imageBitmap != null && canvas != null
                                    && !((bitmapSize shr 32).toInt() > imageBitmap.bitmap.width)
                                    && !((bitmapSize and 0xffffffff).toInt() > imageBitmap.bitmap.height)
                                    && configMatches)
                            ) {
                                // The new bitmap is the outline bounds rounded up, so bounds of
                                // 40.2 by 10.5 give 41 by 11. The bitmap and its canvas replace
                                // the cached pair.
                                imageBitmap = GraphicsFactory.newImageBitmap(
                                    (bitmapSize shr 32).toInt(),
                                    (bitmapSize and 0xffffffff).toInt(),
                                    config
                                )
                                drawCache.imageBitmap = imageBitmap
                                canvas = GraphicsFactory.newCanvas(imageBitmap)
                                drawCache.canvas = canvas
                            }

                            // The shared draw scope's density, direction, canvas and size are
                            // swapped for this bitmap, then put back after drawing, so other users
                            // of the scope see their own values.
                            val drawScope = drawCache.drawScope
                                ?: drawscope.CanvasScope().also { created -> drawCache.drawScope = created }
                            val drawSize = sizeconv.SizeConversions.toSize(bitmapSize)
                            val layoutDirection = scope.cacheParams.layoutDirection
                            val params = drawScope.params
                            val prevDensity = params.density
                            val prevLayoutDirection = params.layoutDirection
                            val prevCanvas = params.canvas
                            val prevSize = params.size
                            params.density = scope
                            params.layoutDirection = layoutDirection
                            params.canvas = canvas
                            params.size = drawSize
                            canvas.save()
                            // Paints the whole bitmap area with PackedColor.DEFAULT before the
                            // border is drawn.
                            drawscope.DrawScopeDefaults.drawRect(drawScope, graphics.PackedColor.DEFAULT, 0L, drawSize, 0f, 58)

                            // Shifting by minus the bounds' top-left puts the outline's bounds at
                            // the bitmap origin. The shift is undone after both paths are drawn.
                            val translateX = -left
                            val translateY = -top
                            val context = drawScope.context
                            (context.d as com.bumptech.glide.g_2).z(translateX, translateY)
                            // A stroke is centered on its path, so doubling the width leaves a
                            // full strokeWidth on each side of the outline.
                            drawscope.DrawScopeDefaults.drawPath(
                                drawScope,
                                outline.path,
                                brush,
                                0f,
                                drawscope.StrokeStyle(doubleStroke, 0f, 0, 0, 30),
                                52
                            )
                            // Enlarges the drawing by about one pixel around the center. A width
                            // of 40 gives a scale of 41/40 = 1.025.
                            val scaleX = (geometry.SizeValue.width(drawScope.size()) + 1f) /
                                geometry.SizeValue.width(drawScope.size())
                            val scaleY = (geometry.SizeValue.height(drawScope.size()) + 1f) /
                                geometry.SizeValue.height(drawScope.size())
                            val center = drawScope.center()
                            // The size read here is written back after the scaled draw and its
                            // matching restore.
                            val savedSize = context.w()
                            context.r().save()
                            (context.d as com.bumptech.glide.g_2).y(scaleX, scaleY, center)
                            drawscope.DrawScopeDefaults.drawPath(drawScope, borderPath, brush, 0f, null, 28)
                            context.r().restore()
                            context.H(savedSize)
                            (context.d as com.bumptech.glide.g_2).z(-translateX, -translateY)
                            canvas.restore()
                            params.density = prevDensity
                            params.layoutDirection = prevLayoutDirection
                            params.canvas = prevCanvas
                            params.size = prevSize

                            // The bitmap is prepared and published to the holder before the drawer
                            // that reads it is handed to onDraw.
                            imageBitmap.bitmap.prepareToDraw()
                            bitmapRef.element = imageBitmap
                            scope.onDraw(bordercache.CachedBorderDrawer(bounds, bitmapRef, bitmapSize, blendFilter))
                        }
                    } else if (outline is graphics.RoundedOutline) {
                        val brush = it.brush
                        val roundRect = outline.roundRect

                        when {
                            // A simple rounded rectangle, per RoundRects.isSimple, needs no path.
                            // Its drawer gets only the top-left radius together with the inset
                            // offset, the size and the stroke.
                            roundrects.RoundRects.isSimple(roundRect) -> scope.onDraw(
                                modifiers.RoundRectBorderDrawer(
                                    fillsShape,
                                    brush,
                                    roundRect.topLeftRadius,
                                    halfStroke,
                                    strokeWidth,
                                    topLeft,
                                    borderSize,
                                    drawscope.StrokeStyle(strokeWidth, 0f, 0, 0, 30),
                                )
                            )

                            else -> {
                                // Other rounded rectangles build a path in the shared cache: the
                                // outer rounded rect, combined with an inner one unless the shape
                                // is filled.
                                if (it.cache == null)
                                    it.cache = modifiers.BorderCache()

                                val borderPath = it.cache!!.let { borderCache ->
                                    (borderCache.borderPath ?: GraphicsFactory.newPath().also { path ->
                                        borderCache.borderPath = path
                                    }) as graphics.PlatformPath
                                }.apply {
                                    reset()
                                    addRoundRect(roundRect)

                                    if (!fillsShape)
                                        combine(
                                            this@apply,
                                            GraphicsFactory.newPath().apply {
                                                // The inner rect runs from stroke to size minus
                                                // stroke, so 100 by 60 with a 4 px stroke spans 4,4
                                                // to 96,56, with each corner radius shrunk by the
                                                // stroke.
                                                addRoundRect(
                                                    geometry.RoundRectValue(
                                                        strokeWidth,
                                                        strokeWidth,
                                                        roundRect.width() - strokeWidth,
                                                        roundRect.height() - strokeWidth,
                                                        radii.CornerRadii.shrink(
                                                            strokeWidth,
                                                            roundRect.topLeftRadius
                                                        ),
                                                        radii.CornerRadii.shrink(
                                                            strokeWidth,
                                                            roundRect.topRightRadius,
                                                        ),
                                                        radii.CornerRadii.shrink(
                                                            strokeWidth,
                                                            roundRect.bottomRightRadius,
                                                        ),
                                                        radii.CornerRadii.shrink(
                                                            strokeWidth,
                                                            roundRect.bottomLeftRadius,
                                                        ),
                                                    )
                                                )
                                            },
                                            0
                                        )
                                }

                                scope.onDraw(
                                    OutlineDrawer(borderPath, 4, brush)
                                )
                            }
                        }
                    } else if (outline is graphics.RectangleOutline) {
                        // Rectangles are either filled over the whole size from the origin, or
                        // stroked at the half-stroke inset with the inset size.
                        scope.onDraw(
                            visuals.RectBorderDrawer(
                                it.brush, if (fillsShape)
                                    geometry.OffsetValue.ZERO
                                else topLeft,
                                if (fillsShape) scope.cacheParams.size() else borderSize,
                                if (fillsShape) drawscope.FillStyle else drawscope.StrokeStyle(
                                    strokeWidth, 0f, 0, 0, 30
                                ), 1
                            )
                        )
                    } else throw failures.UnexpectedCaseException(3)
                }
            }

        15 ->
            (captured as modifiers.ClickableNode).let {
                // Disabled nodes ignore the click, and the branch still returns Unit.
                if (it.enabled) it.onClick.invoke()
                Unit
            }

        16 ->
            (captured as modifiers.PositionObserverNode).let {
                val coordinates = p0 as layout.Coordinates?
                if (it.attached) {
                    it.onPositioned.invoke(coordinates)
                    // attached is read again because onPositioned may detach the node. In that
                    // case the ON_POSITIONED local is not called.
                    if (it.attached) (it.current(
                        PositionLocals.ON_POSITIONED
                    ) as ((Any?) -> Any?)?)?.invoke(coordinates)
                }
                Unit
            }

        // Scrolls by whole pixels and keeps the fraction. Position 10, accumulator 0 and 2.6
        // pixels give a target of 12.6, a new position of 13 and an accumulator of -0.4, and the
        // call returns 2.6.
        17 ->
            (p0 as Number).toFloat().let { pixels ->
                (captured as ScrollPosition).let {
                    val target = it.positionState.current() + pixels + it.accumulator
                    // Position 90, max 100, accumulator 0.3 and 20.5 pixels give a target of
                    // 110.8, clamped to 100. The position moves by 10, and the call returns the
                    // consumed 10 instead of 20.5.
                    val clamped = clamping.Clamps.clamp(target, 0f, it.maxState.current().toFloat())
                    val changed = target != clamped
                    val position = it.positionState
                    val consumed = clamped - position.current()
                    val rounded = consumed.roundToInt()
                    position.update(position.current() + rounded)
                    // keep the sub-pixel remainder for the next scroll
                    it.accumulator = consumed - rounded
                    if (changed) consumed else pixels
                }
            }

        // Disposes the slot and returns true when its key is not among the first activeCount slot
        // indices, including keys not found at all. Other entries return false.
        18 ->
            (captured as layout.SubcomposeState).let { state ->
                (p0 as Map.Entry<*, *>).let { entry ->
                    val key = entry.key
                    val handle = entry.value as SlotHandle
                    val index = state.slotIndices.findIndex(key)
                    if (index < 0 || index >= state.activeCount) {
                        handle.dispose()
                        true
                    } else false
                }
            }

        // Passes the change and its position change to the captured callback, then consumes the
        // change so it counts as handled.
        19 ->
            (p0 as input.PointerChange).let {
                (captured as (Any?, Any?) -> Any?).invoke(
                    it,
                    geometry.OffsetValue(input.PointerChanges.positionChange(it, false))
                )
                it.consume()
                Unit
            }

        // Stores the given coordinates, possibly null, on the text field's state.
        20 -> {
            (captured as TextFieldNode).state.layoutCoordinates = p0 as layout.Coordinates?
            Unit
        }

        // Completes the captured future from a completion cause. Cancellation cancels it with
        // interruption allowed. Other errors set the exception, unwrapping one level of cause when
        // present.
        21 ->
            (p0 as Throwable?).let { throwable ->
                (captured as work.FutureCompletion).let { completion ->
                    with(completion) {
                        if (throwable != null) {
                            if (throwable is CancellationException) {
                                future.cancel(true)
                                Unit
                            } else future.setException(throwable.cause ?: throwable)
                        } else require(future.isDone)
                        Unit
                    }
                }
            }

        22 ->
            (captured as CropImageActivity).let {
                // Result code 0 is Activity.RESULT_CANCELED, and it is set before finish so the
                // caller receives it.
                it.setResult(0)
                it.finish()
            }

        23 ->
            (p0 as Number).toInt().let { index ->
                (captured as serialdesc.ElementsDescriptor).let {
                    // Formats one element as "name: serialName". An index outside the arrays
                    // throws.
                    it.elementNames[index] + ": " + it.elementDescriptors[index].serialName()
                }
            }

        // Adds every alignment line of a placed child to the calculator. Unplaced children are
        // skipped.
        24 ->
            (p0 as layoutnodes.AlignmentLinesOwner).let { owner ->
                if (owner.isPlaced()) {
                    // Dirty lines are recomputed by laying out the children before they are read.
                    if (owner.alignmentLines().dirty)
                        owner.layoutChildren()

                    val calculator = captured as layoutnodes.AlignmentLinesCalculator
                    owner.alignmentLines().values.entries.forEach { (key, value) ->
                        layoutnodes.AlignmentLinesCalculator.addLine(
                            calculator, key, (value as Number).toInt(), owner.innerCoordinator()
                        )
                    }

                    // Walks outward from the child's inner coordinator up to the calculator
                    // owner's inner coordinator, adding each coordinator's own lines at its
                    // position. A chain that ends before that point makes wrappedBy!! throw.
                    var child: Coordinator = owner.innerCoordinator().wrappedBy!!
                    while (child != calculator.owner.innerCoordinator()) {
                        for (key in calculator.linesOf(child).keys) {
                            layoutnodes.AlignmentLinesCalculator.addLine(
                                calculator, key, calculator.positionOf(child, key), child
                            )
                        }
                        child = child.wrappedBy!!
                    }
                }
                Unit
            }

        25 ->
            (captured as selection.SelectionHandler).let {
                it.handle(p0 as focus.FocusEvent)
                true
            }

        26 ->
            (p0 as graphics.DrawCanvas).let { canvas ->
                with(captured as Coordinator) {
                    // Draws the layer while the owner's snapshot observer records reads, with
                    // onCommitDrawLayer as the callback. lastLayerDrawSkipped is true only when
                    // the node was detached.
                    if (layoutNode.isAttached()) {
                        (layoutnodes.Owners.requireOwner(layoutNode) as platform.AndroidOwner).snapshotObserver.observeReads(
                            this,
                            layoutnodes.ObserverCallbacks.onCommitDrawLayer,
                            layerdraw.LayerDrawBlock(this, 12, canvas)
                        )
                        lastLayerDrawSkipped = false
                    } else lastLayerDrawSkipped = true
                }
                Unit
            }

        // Returns null when raw types are skipped and the type is raw, or when there is no type.
        // Otherwise it pairs each constructor parameter with the type's argument at the same
        // position.
        27 ->
            (p0 as enhancement.TypeWithQualifiers).let { p1 ->
                val enhancer = captured as enhancers.TypeEnhancer
                val type = p1.type
                if (enhancer.skipRaw &&
                    (if (type != null) typesystem.TypeOps.asFlexible(type)?.let { flexible ->
                        typesystem.TypeOps.asRawType(flexible)
                    } else null) != null
                ) null
                else if (type == null) null
                else {
                    // Prefers the simple form of the type and otherwise the lower bound of its
                    // flexible form. When neither exists, asSimple(type)!! throws.
                    val simple = typesystem.TypeOps.asSimple(type)
                        ?: typesystem.TypeOps.asFlexible(type)?.let { flexible ->
                            typesystem.TypeOps.lowerBound(flexible) ?: typesystem.TypeOps.asSimple(type)!!
                        }
                        ?: typesystem.TypeOps.asSimple(type)!!
                    // A missing constructor gives null. zip stops at the shorter list. Star
                    // arguments get a null type carrying the parent's qualifiers, and other
                    // arguments get qualifiers merged with their own annotations.
                    typesystem.TypeOps.constructorOf(simple)?.let { constructor ->
                        (typesystem.TypeOps.parametersOf(constructor) as Iterable<*>)
                            .zip(typesystem.TypeOps.argumentsOf(type) as Iterable<*>) { parameter, argument ->
                                val typeArgument = argument as TypeArgumentMarker
                                val typeParameter = parameter as TypeParameterMarker
                                if (typesystem.TypeOps.isStar(typeArgument))
                                    enhancement.TypeWithQualifiers(null, p1.qualifiers, typeParameter)
                                else typesystem.TypeOps.typeOf(typeArgument).let { argumentType ->
                                    enhancement.TypeWithQualifiers(
                                        argumentType,
                                        enhancer.context.components.qualifiers.extract(
                                            p1.qualifiers,
                                            argumentType.annotations
                                        ),
                                        typeParameter
                                    )
                                }
                            }
                    }
                }
            }

        else -> (p0 as descriptors.FunctionDecl).let {
            (it.valueParameters[(captured as IndexedParameter).index] as TypedVariable).type
        }
    }
}
