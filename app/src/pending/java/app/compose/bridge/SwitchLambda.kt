/*
 * Runs one of many small actions, picked by an integer kind and applied to a captured target
 * object that each branch casts to the type it needs. Some branches only cause side effects and
 * return Unit: clearing listeners or pending values, posting one-shot events, updating
 * preferences. The others build and return a value, such as an iterator, wrapper, helper,
 * coroutine context, list of supertypes or decoded image. Kinds 6, 17, 25 and 28 hold the real
 * logic; every other branch is a single step. A target whose type does not match its kind fails
 * with ClassCastException, and any kind with no branch of its own falls to the last branch.
 */
package app.compose.bridge

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.auth.state.AuthFlowController
import app.builtins.KnownNames
import app.builtins.PrimitiveKind
import app.config.ConfigHolder
import app.consent.ConsentAction
import app.consent.ConsentViewModel
import app.coroutines.ContextName
import app.coroutines.ExceptionHandlerKey
import app.coroutines.SupervisorParentJob
import app.discounts.adapters.ForgottenPasswordStep
import app.discounts.adapters.ForgottenPasswordViewModel
import app.drawable.CallbackDispatcher
import app.drawable.DrawablePainter
import app.event.Event
import app.exif.ExifReader
import app.gestures.ScrollAxis
import app.handlers.SilentHandler
import app.http.BaseHttpClientEngine
import app.image.CatchingSource
import app.image.DecodeDefaults
import image.DrawableResult
import app.image.ExifData
import app.image.ExifStream
import app.image.ExifSupport
import app.image.ResourceMetadata
import image.SemaphoreAcquirer
import app.input.InputConnectionHost
import app.io.PeekingSource
import app.io.SourceInputStream
import app.io.util.SourceUtils
import app.layout.LayoutItemsState
import app.ui.compose2.ListFactory
import app.literals.LiteralTypeConstructor
import app.loader.ImageLoaderImpl
import app.net.ConnectionInfo
import app.node.NodeInvalidation
import app.params.ListParams
import app.prefs.update
import app.render.OptionProperty
import app.render.RendererImpl
import app.render.RendererOptions
import app.request.RequestDefaults
import app.schema.ElementDescriptor
import app.security.auth.AuthViewModelImpl
import app.shared.SharedHelpers
import app.sheet.SheetAnchor
import app.sheet.SheetController
import app.sheet.SheetState
import app.size.TargetSize
import app.size.util.SizeUtils
import app.slots.ElementSlot
import app.state.StateRegistry
import app.support.SharedHelpers as SupportHelpers
import app.text.TextSource
import app.text.breaks.WordBoundary
import app.text.field.FieldController
import app.text.field.ScrollPosition
import app.text.layout.LayoutHelper
import app.text.layout.LayoutHolder
import app.text.selection.HandleNode
import app.text.selection.SelectionNode
import app.types.ProjectedType
import app.types.ProjectionKind
import app.types.TypeArgument
import app.types.withArguments
import app.util.ContextUtils
import app.values.ValueSource
import java.lang.reflect.Modifier
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.math.roundToInt

/**
 * kind and target are fixed at construction and invoke takes no arguments, so each call reruns the
 * same branch; value-returning branches build a new object on every call.
 */
class SwitchLambda(@JvmField val kind: Int, @JvmField val target: Any) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as ListenerHolder).listener = null
            Unit
        }
        1 -> CallbackDispatcher(0, target as DrawablePainter)
        2 -> LayoutItemsState(target as StateRegistry, emptyList())
        // Builds an empty slot array matching the descriptor count; three descriptors give an
        // array of three nulls, to be filled in by the caller.
        3 -> arrayOfNulls<ElementSlot>((target as Array<ElementDescriptor>).size)
        4 -> ListFactory.create(target as ListParams)
        5 -> {
            (target as ForgottenPasswordViewModel).run {
                // formState is replaced with a field-for-field copy before the Finished event is
                // published.
                formState = formState.copy()
                authState.value = Event(ForgottenPasswordStep.Finished)
            }
            Unit
        }
        6 -> {
            // A supervisor parent job and a handler are combined first, then the engine's
            // dispatcher and a name are added; an engine named main yields a context named
            // main-context.
            val db = ContextUtils.combine(SupervisorParentJob(null), SilentHandler(ExceptionHandlerKey.instance, 1))
            val base = target as BaseHttpClientEngine
            db.plus(base.dispatcher).plus(ContextName(base.engineName + "-context"))
        }
        7 -> {
            val ha = target as TextSource
            // Word boundaries use the paint's text locale together with the editor's current text,
            // so a locale change on the paint changes how words split.
            WordBoundary(ha.paragraph.paint.textLocale, ha.editor.content.text)
        }
        8 -> (target as Array<*>).iterator()
        9 -> (target as Iterable<*>).iterator()
        10 -> (target as FieldController).snapshot()
        11 -> ScrollPosition(target as ScrollAxis, 0.0f)
        12 -> LayoutHelper((target as LayoutHolder).layout)
        // Throws NullPointerException when the connection has no handshake; each peer certificate
        // is cast to X509Certificate, so any other certificate type throws.
        13 -> ((target as ConnectionInfo).handshake!!.peerCertificates() as Iterable<*>).map { it as X509Certificate }
        // Kinds 14 and 15 do the same thing on different node types: drop the pending value, then
        // invalidate layout, draw and semantics, and return true.
        14 -> (target as SelectionNode).run {
            pendingValue.value = null
            NodeInvalidation.invalidateLayout(this)
            NodeInvalidation.invalidateDraw(this)
            NodeInvalidation.invalidateSemantics(this)
            true
        }
        15 -> (target as HandleNode).run {
            pendingValue.value = null
            NodeInvalidation.invalidateLayout(this)
            NodeInvalidation.invalidateDraw(this)
            NodeInvalidation.invalidateSemantics(this)
            true
        }
        16 -> (target as ConfigHolder).config
        17 -> {
            val renderer = target as RendererImpl
            val options = renderer.options
            // Builds a locked renderer from a copy of this renderer's options, leaving the
            // original options untouched.
            val copy = RendererOptions()
            // Copies every delegated, non-static option field into the new instance.
            for (field in RendererOptions::class.java.declaredFields) {
                // Static fields are skipped. Only fields that hold an OptionProperty are copied,
                // and each copy is bound to the new options object with the same value, so the
                // copy does not reach back into the original.
                if ((field.modifiers and Modifier.STATIC) == 0) {
                    field.isAccessible = true
                    val property = field.get(options) as? OptionProperty
                    if (property != null) {
                        field.name.startsWith("is")
                        var getterName = field.name
                        if (getterName.length > 0) {
                            getterName = Character.toUpperCase(getterName[0]) + getterName.substring(1)
                        }
                        PropertyReference1Impl(RendererOptions::class, field.name, "get" + getterName)
                        field.set(copy, OptionProperty(property.value, copy))
                    }
                }
            }
            // After copying, two annotation names are added to the exclusions and the copy is
            // locked; locking comes last so the copy loop and this change can still write to it.
            copy.excludedAnnotations = copy.excludedAnnotations +
                listOf(KnownNames.extensionTypeAnnotation, KnownNames.parameterNameAnnotation)
            copy.locked = true
            RendererImpl(copy)
        }
        18 -> SupportHelpers.wrap((target as ValueSource).current())
        19 -> {
            (target as AuthViewModelImpl).run { preferences.update(true) }
            Unit
        }
        // Looks up the Default anchor in the anchor set that belongs to this sheet state.
        20 -> SheetState.anchorsOf(target as SheetState).resolve(SheetAnchor.Default)
        21 -> (target as SheetController).current()
        22 -> {
            (target as ConsentViewModel).consentState.value = Event(ConsentAction.SignIn)
            Unit
        }
        23 -> (target as TypeArgument).type()
        // The unchecked cast throws if defaults holds something other than RequestDefaults.
        24 -> (target as ImageLoaderImpl).defaults.value as RequestDefaults
        25 -> {
            val m = target as LiteralTypeConstructor
            // The result always starts with Comparable<in T>, where T is the literal's type.
            val comparable = m.module.builtIns().classByName("Comparable").defaultType()
            val dest = m.type
            val auxArr = arrayOf(comparable.withArguments(listOf(ProjectedType(dest, ProjectionKind.IN_VARIANCE))))
            val auxFinal = mutableListOf(*auxArr)
            val numTypes = listOf(
                m.module.builtIns().primitiveType(PrimitiveKind.INT),
                m.module.builtIns().primitiveType(PrimitiveKind.LONG),
                m.module.builtIns().primitiveType(PrimitiveKind.BYTE),
                m.module.builtIns().primitiveType(PrimitiveKind.SHORT)
            )
            // Number is added only when Int, Long, Byte or Short is among the possible types;
            // possible types {Int, Long} give [Comparable<in T>, Number], while possible types
            // with none of the four give [Comparable<in T>].
            if (numTypes.none { m.possibleTypes.contains(it) }) {
                auxFinal
            } else {
                auxFinal.add(m.module.builtIns().classByName("Number").defaultType())
                auxFinal
            }
        }
        26 -> {
            val v = (target as SharedHelpers).view as View
            val c = v.context
            // input_method is the name of the input method system service, looked up through the
            // view's context.
            c.getSystemService("input_method") as InputMethodManager
        }
        // false means the connection is not a full editor and works with its own editable buffer.
        27 -> BaseInputConnection((target as InputConnectionHost).view, false)
        28 -> {
            val options = BitmapFactory.Options()
            val decoder = target as SemaphoreAcquirer
            val imageSource = decoder.source
            // The exception held by safeSource is rethrown after each read pass, so a read failure
            // is not hidden behind a null or partial decode result.
            val safeSource = CatchingSource(imageSource.source())
            val bufferedSource = SourceUtils.buffered(safeSource)

            // First pass only reads the image bounds.
            options.inJustDecodeBounds = true
            // This bounds-only pass and the EXIF pass read through a PeekingSource over
            // bufferedSource, so the final decode can read the same bytes again from the start.
            BitmapFactory.decodeStream(SourceInputStream(SourceUtils.buffered(PeekingSource(bufferedSource))), null, options)
            safeSource.exception?.let { throw it }
            options.inJustDecodeBounds = false

            val mimeType = options.outMimeType
            // Ordinal 0 skips EXIF, 1 reads it only for MIME types in the supported set, 2 always
            // reads it, and any other value throws.
            val policy = decoder.dispatcher.ordinal
            val exifData = if (policy == 0) {
                ExifData.NONE
            } else if (policy == 1 && (mimeType == null || !ExifSupport.mimeTypes.contains(mimeType))) {
                ExifData.NONE
            } else if (policy != 1 && policy != 2) {
                throw NoWhenBranchMatchedException()
            } else {
                val exif = ExifReader(ExifStream(SourceInputStream(SourceUtils.buffered(PeekingSource(bufferedSource)))))
                val orientation = exif.orientation()
                // EXIF orientations 2, 4, 5 and 7 are mirrored; orientation 7, for example,
                // becomes a flip plus a 90 degree rotation.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotationDegrees = when (exif.orientation()) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                ExifData(rotationDegrees, isFlipped)
            }
            safeSource.exception?.let { throw it }

            options.inMutable = false
            val settings = decoder.settings
            val colorSpace = settings.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = settings.premultiplied
            val rotation = exifData.rotationDegrees
            var config = settings.bitmapConfig
            val flip = exifData.isFlipped
            // Flipping or rotating redraws the bitmap on a Canvas, which needs a software config,
            // so a null or HARDWARE config becomes ARGB_8888.
            if ((flip || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 replaces ARGB_8888 only for JPEG sources and only when settings allow it.
            if (settings.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // An RGBA_F16 source keeps that config unless a HARDWARE bitmap was requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            val metadata = imageSource.metadata()
            val context = settings.context
            val size = settings.sizeResolver
            // A resource decoded at original size is scaled only by density; for example, density
            // 160 on a 480 dpi display scales the image three times.
            if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                if (outWidth > 0) {
                    val outHeight = options.outHeight
                    if (outHeight > 0) {
                        // Source dimensions after applying the EXIF rotation.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = settings.precision
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else SizeUtils.toPx(size.width, scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else SizeUtils.toPx(size.height, scale)
                        // For 4000x3000 decoded to 1000x1000, the width ratio 4 gives 4 and the
                        // height ratio 3 gives 2. Ordinal 0 takes the minimum (2) and ordinal 1
                        // takes the maximum (4). A target larger than the source gives a ratio of
                        // 0, which is clamped to 1 below.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        var inSampleSize = when (scale.ordinal) {
                            0 -> minOf(widthSample, heightSample)
                            1 -> maxOf(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (inSampleSize < 1) inSampleSize = 1
                        options.inSampleSize = inSampleSize

                        val dividend = inSampleSize.toDouble()
                        // Continuing with sample 2, the decoded size is 2000x1500, so widthScale
                        // is 0.5 and heightScale is about 0.667. Ordinal 0 takes the larger,
                        // 0.667, and ordinal 1 takes the smaller, 0.5; this reverses the min and
                        // max used for the sample size.
                        val widthScale = dstWidth / (srcWidth / dividend)
                        val heightScale = dstHeight / (srcHeight / dividend)
                        var factor = when (scale.ordinal) {
                            0 -> maxOf(widthScale, heightScale)
                            1 -> minOf(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When hardware bitmaps are allowed, upscaling is capped so the decode
                        // never grows the image.
                        if (settings.allowHardware && factor > 1.0) factor = 1.0
                        options.inScaled = factor != 1.0
                        if (options.inScaled) {
                            if (factor > 1.0) {
                                // The remaining factor is expressed as a density ratio with
                                // Int.MAX_VALUE on one side, for example inTargetDensity of about
                                // 0.667 times Int.MAX_VALUE over inDensity of Int.MAX_VALUE, which
                                // keeps the most integer precision.
                                options.inDensity = (Int.MAX_VALUE / factor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * factor).roundToInt()
                            }
                        }
                    } else {
                        // When the bounds pass reported no usable size, the image is decoded
                        // unsampled and unscaled.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // use closes bufferedSource once the full decode finishes, whether it succeeds or
            // throws.
            var bitmap = bufferedSource.use { BitmapFactory.decodeStream(SourceInputStream(it), null, options) }
            safeSource.exception?.let { throw it }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString())
            }
            // The bitmap is tagged with the display density, so drawing it does not rescale it
            // again.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // The flip and rotation both pivot on the center. mapRect shows where the corners
            // land, and the translation moves them back to the origin. The new bitmap swaps width
            // and height for 90 and 270 degrees, and the original is recycled once it has been
            // drawn.
            if (flip || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flip) matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                if (rotation > 0) matrix.postRotate(rotation.toFloat(), centerX, centerY)
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, DecodeDefaults.paint)
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            // The flag is true whenever the decoded image was sampled down or density-scaled,
            // meaning it is not at the source's full resolution.
            DrawableResult(drawable, options.inSampleSize > 1 || options.inScaled)
        }
        else -> {
            (target as AuthFlowController).pendingState.value = null
            Unit
        }
    }
}
