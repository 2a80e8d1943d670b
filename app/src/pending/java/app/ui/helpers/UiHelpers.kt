/*
 * Provides static helpers, all in the companion object, for Android text views, view trees,
 * Compose screens, focus traversal, list scroll math, drawable-to-bitmap conversion and byte
 * copying. Each composable helper takes a Composer and packed change flags, opens a restart group
 * and decides whether it may skip. It then remembers lambdas keyed on those flags and, at the end,
 * stores a restart block that re-invokes it with the same arguments. View tags hold a
 * ListenerHolder that getOrCreateTagHolder creates and disposeAllViews later drains, so both
 * depend on the same tag key. The two focus helpers share one stack-based walk over modifier
 * nodes, and the three scroll helpers share one early-exit guard.
 */
package app.ui.helpers

import activity.BackDispatcher
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputType
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.compose.ui.ZIndexElement
import androidx.lifecycle.LifecycleOwner
import annotations.AnnotationDescriptor
import annotations.Annotations
import backhandler.BackHandlers
import card.CardViewModel
import cardcontent.CardContent
import chars.CharChecks
import checks.Checks
import common.CommonComposables
import components.Components
import composablelambda.ComposableLambdas
import composables.Cards
import composables.KeyMapping
import corners.CornerTreatment
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.discounts.domain.model.backgroundImageUrl
import cz.mitalor.feature.discounts.domain.model.getBenefitsNames
import cz.mitalor.feature.discounts.domain.model.hasLimitedOffers
import cz.mitalor.feature.sdk.domain.model.AuthMethod
import dialogs.DialogWindowProvider
import dialogs.DialogWrapper
import errors.BranchException
import events.EventStream
import finished.FinishedLambdas
import finished.FinishedRestart
import focus.FocusTargetNode
import fontresolver.FontFamilyResolver
import fontresolver.WeightAdjustment
import fonts.ResourceFontLoader
import geometry.Bounds
import graphics.ColorValues
import imageutils.DimensionUtils
import instances.SharedInstance
import iochunks.ChunkReads
import ioinput.Input
import iomemory.MemoryCopy
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import jvmnames.JvmClassName
import jvmtypes.JvmType
import jvmtypes.JvmTypeFactory
import jvmtypes.PrimitiveJvmType
import koincompose.KoinCompose
import koinscope.KoinScopes
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import layout.Coordinates
import mapdefaults.MapDefaults
import material.LocationPermissionRestart
import material.Palette
import material.PaletteLocals
import material.Scaffolds
import material.Surfaces
import names.FqName
import navigation.LambdaBackCallback
import navigation.NavController
import navoptions.ScreenNavOptions
import nodes.DelegatingNode
import nodes.NodeTraversal
import objects.ToStringHelper
import permissionlambdas.ForceRequestLambda
import platform.CardScreenRestart
import platform.Locals
import platform.ReleaseListener
import pooling.ListenerHolder
import precomputed.TextMetricsParams
import preconditions.Preconditions
import providerdata.ProviderRepositoryImpl
import providerdomain.ProviderRepository
import provideritem.ProviderItemContent
import provideritem.ProviderItemDefaults
import provideritem.ProviderItemRestart
import state.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.Effects
import scaffold.ScaffoldActionDefaults
import scaffold.ScaffoldContent
import scaffold.ScaffoldDefaults
import scaffold.ScaffoldRestart
import scaffold.ScreenState
import screens.Screen
import scroll.OrientationHelper
import sequences.SequenceIterator
import shape.CutCorner
import shape.RoundedCorner
import shape.ShapeDrawable
import shared.CallbackLambda
import shared.InsetsSpec
import sizes.ImageSize
import sizes.ScaleMode
import submitemail.SubmitEmailEventsEffect
import submitemail.SubmitEmailRestart
import submitemail.SubmitEmailViewModel
import systembars.ApplyBarColors
import systembars.BarMode
import systembars.SystemBarsRestart
import systemui.SystemUiController
import textcompat.ActionModeCallbackWrapper
import textcompat.TextViewApi23
import textcompat.TextViewApi24
import textcompat.TextViewApi28
import theme.AppTheme
import app.theme.Dimens
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierNode
import vectors.NodeVector
import viewcompat.DescendantsLambda
import viewcompat.ViewElevation
import viewmodellocal.LocalOwners
import viewmodels.ViewModelResolver

/**
 * Holds no state of its own outside the companion; getTitle and getSubtitle return null unless a
 * subclass overrides them.
 */
abstract class UiHelpers {

    public open fun getTitle(): String? = null
    public open fun getSubtitle(): String? = null

    companion object {
        @JvmField
        var sharedInstance: SharedInstance? = null

        // Bits 4 and 8 of the mask mark the optional arguments that fall back to null.
        @JvmStatic
        fun searchProviders(
            repository: ProviderRepository,
            paginationParams: PaginationParams,
            searchParams: ProviderSearchParams,
            geoLocation: List<*>?,
            bounds: LatLngBounds?,
            continuation: Continuation<*>,
            mask: Int,
        ): Any? {
            // With mask 12 both optional values are dropped; with mask 8 geoLocation passes
            // through and only bounds becomes null; other mask bits are ignored here.
            val finalGeoLocation = if ((mask and 4) != 0) null else geoLocation
            val finalBounds = if ((mask and 8) != 0) null else bounds
            // The cast throws ClassCastException for any other ProviderRepository implementation.
            // The call takes a Continuation directly, so its Any? result is either the search
            // result or the coroutine suspension marker, and the caller must pass it on unchanged.
            return (repository as ProviderRepositoryImpl).searchProviders(paginationParams, searchParams, finalGeoLocation, finalBounds, continuation)
        }

        /**
         * Returns the single ListenerHolder stored in the view's tag under a fixed key, creating
         * and storing it on first use so later calls and disposeAllViews see the same instance. A
         * tag of another type under that key makes the cast throw.
         */
        @JvmStatic
        fun getOrCreateTagHolder(view: View): ListenerHolder {
            var holder = view.getTag(2131296718) as ListenerHolder?
            if (holder == null) {
                holder = ListenerHolder()
                view.setTag(2131296718, holder)
            }
            return holder
        }

        /**
         * On API 28 and later the TextView's own metrics parameters are wrapped. Earlier, they are
         * rebuilt from a copy of the paint, the break strategy and hyphenation frequency (stored
         * in ltr and rtl) and a direction heuristic chosen from the view's settings.
         */
        @JvmStatic
        fun createTextDirectionHelper(view: TextView): TextMetricsParams {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return TextMetricsParams(TextViewApi28.getTextMetricsParams(view))
            }
            // Copying the paint keeps later changes to the view's paint out of the returned
            // parameters.
            val paint = TextPaint(view.paint)
            val ltr = TextViewApi23.getBreakStrategy(view)
            val rtl = TextViewApi23.getHyphenationFrequency(view)
            val textDirectionHeuristic = when {
                // A password transformation forces left-to-right regardless of locale, layout
                // direction or the view's text direction.
                view.transformationMethod is PasswordTransformationMethod -> TextDirectionHeuristics.LTR
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (view.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE -> {
                    val directionality = Character.getDirectionality(
                        TextViewApi28.getDigitStrings(TextViewApi24.getDecimalFormatSymbols(view.textLocale))[0].codePointAt(0)
                    )
                    when (directionality) {
                        Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ->
                            TextDirectionHeuristics.RTL
                        else -> TextDirectionHeuristics.LTR
                    }
                }
                else -> {
                    // The layout direction only matters when textDirection matches none of the
                    // listed constants, for example TEXT_DIRECTION_FIRST_STRONG or
                    // TEXT_DIRECTION_INHERIT: then an RTL layout picks FIRSTSTRONG_RTL and
                    // anything else FIRSTSTRONG_LTR.
                    val defaultIsRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    when (view.textDirection) {
                        View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                        View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                        View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                        View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                        View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                        // ANYRTL_LTR treats the text as right-to-left as soon as any strong
                        // right-to-left character appears, otherwise left-to-right.
                        View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                        else -> if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                    }
                }
            }
            // The argument order is paint, heuristic, break strategy, hyphenation frequency.
            return TextMetricsParams(paint, textDirectionHeuristic, ltr, rtl)
        }

        /**
         * Maps ACTION_DOWN to 2, ACTION_UP to 1 and every other action, such as ACTION_MULTIPLE,
         * to 0.
         */
        @JvmStatic
        fun getKeyEventType(event: KeyEvent): Int {
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        /**
         * True when findAnnotation returns any non-null descriptor; unlike findPackageByFqName
         * below, it relies on the collection's own lookup rather than scanning elements.
         */
        @JvmStatic
        fun containsFqName(annotations: Annotations, fqName: FqName): Boolean {
            return annotations.findAnnotation(fqName) != null
        }

        /**
         * Both D() and C() on the coordinator's layout node must return true. A missing
         * coordinator or layout node makes the check false rather than throwing, because null
         * compared with true is false.
         */
        @JvmStatic
        fun isAttachedAndLaidOut(focusTarget: FocusTargetNode): Boolean {
            return focusTarget.coordinator?.layoutNode?.D() == true && focusTarget.coordinator?.layoutNode?.C() == true
        }

        /**
         * Accepts exactly the seven Unicode punctuation categories; symbols such as '$'
         * (CURRENCY_SYMBOL) or '+' (MATH_SYMBOL), letters and whitespace return false.
         * Character.getType returns an Int for code points, hence toInt on each Byte category
         * constant.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() ||
                    type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() ||
                    type == Character.START_PUNCTUATION.toInt()
        }

        /**
         * Navigation goes to screen.route with options built from the same controller, 0 and the
         * screen.
         */
        @JvmStatic
        fun registerScreen(navController: NavController, screen: Screen) {
            val options = ScreenNavOptions(navController, 0, screen)
            navController.navigate(screen.route, options)
        }

        /**
         * Copies up to length bytes from the chunked input into buffer, starting at destination
         * offset position, one chunk head at a time. It returns the number of bytes copied, or -1
         * when nothing was copied and the input reports end of input. Example: length 10, with a
         * first chunk holding 6 unread bytes and the next holding 8, copies 6, moves to the next
         * head, copies 4 and returns 10.
         */
        @JvmStatic
        fun readAvailableBytes(input: Input, buffer: ByteBuffer, position: Long, length: Long): Long {
            var position_ = position
            var remaining = length
            var head = ChunkReads.prepareReadFirstHead(input, 1)
            while (head != null) {
                val chunk = head
                var release = true
                var done = false
                try {
                    // Each step takes the smaller of what is still wanted and what the chunk has
                    // unread (writePosition minus readPosition), so a chunk is never over-read and
                    // the total never exceeds length.
                    val count = minOf(remaining, (chunk.writePosition - chunk.readPosition).toLong()).toInt()
                    val memory = chunk.memory
                    val readPosition = chunk.readPosition.toLong()
                    val countLong = count.toLong()
                    // The copy takes Int offsets and lengths, so any value at or above
                    // Int.MAX_VALUE is sent to failLongToIntConversion before the toInt
                    // conversions below could truncate it.
                    if (readPosition >= 2147483647L) {
                        ChunkReads.failLongToIntConversion(readPosition, "offset")
                    }
                    if (countLong >= 2147483647L) {
                        ChunkReads.failLongToIntConversion(countLong, "length")
                    }
                    if (position_ >= 2147483647L) {
                        ChunkReads.failLongToIntConversion(position_, "destinationOffset")
                    }
                    MemoryCopy.copyTo(memory, buffer, readPosition.toInt(), countLong.toInt(), position_.toInt())
                    // Advancing the chunk's read position by exactly the copied count keeps later
                    // reads from seeing the same bytes again.
                    chunk.discardExact(count)
                    remaining -= countLong
                    position_ += countLong
                    if (remaining <= 0L) {
                        done = true
                    } else {
                        // From here on the next head owns the release.
                        release = false
                        head = ChunkReads.prepareReadNextHead(input, chunk)
                    }
                } catch (throwable: Throwable) {
                    // release is still true only while this chunk has not been handed to
                    // prepareReadNextHead, so on failure the head is completed only by its current
                    // owner before the error propagates.
                    if (release) {
                        ChunkReads.completeReadHead(input, chunk)
                    }
                    throw throwable
                }
                // Reaching length completes the current head and leaves the loop. If
                // prepareReadNextHead returns null, the loop ends without this step and the
                // shorter count is returned.
                if (done) {
                    ChunkReads.completeReadHead(input, chunk)
                    break
                }
            }

            val bytesCopied = length - remaining
            // A zero count alone does not mean end of stream: with length 0 the result is 0, or -1
            // only if the input has already ended.
            if (bytesCopied == 0L && input.endOfInput()) return -1L
            return bytesCopied
        }

        /**
         * Casts the channel and calls z with Long.MAX_VALUE and the caller's continuation. The
         * Any? result follows the continuation-passing convention, so it may be the suspension
         * marker rather than a value.
         */
        @JvmStatic
        fun readRemaining(channel: io.ktor.utils.io.s_2, continuation: Continuation<*>): Any? {
            return (channel as io.ktor.utils.io.n_2).z(Long.MAX_VALUE, continuation)
        }

        /**
         * Below API 28 the effect is emulated with top padding: the padding is the requested
         * distance plus the font's top (or ascent when font padding is off), which is negative
         * above the baseline. Example: top -15 and a request of 20 give top padding 5. Requests no
         * larger than abs(top) leave the padding untouched.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
            // Negative heights are rejected before either branch runs.
            Preconditions.checkArgumentNonnegative(firstBaselineToTopHeight)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TextViewApi28.setFirstBaselineToTopHeight(view, firstBaselineToTopHeight)
            } else {
                val metrics = view.paint.fontMetricsInt
                val top = if (view.includeFontPadding) metrics.top else metrics.ascent

                if (firstBaselineToTopHeight > abs(top)) {
                    view.setPadding(view.paddingLeft, firstBaselineToTopHeight + top, view.paddingRight, view.paddingBottom)
                }
            }
        }

        /**
         * Sets bottom padding so the last baseline sits the requested distance above the view's
         * bottom, on every API level. bottom (or descent without font padding) is positive below
         * the baseline: a request of 10 with bottom 4 gives bottom padding 6, and a request no
         * larger than abs(bottom) changes nothing.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
            Preconditions.checkArgumentNonnegative(lastBaselineToBottomHeight)

            val metrics = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) metrics.bottom else metrics.descent

            if (lastBaselineToBottomHeight > abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, lastBaselineToBottomHeight - bottom)
            }
        }

        /**
         * getFontMetricsInt(null) returns the font's recommended line spacing, and the difference
         * is added as extra spacing with multiplier 1. Example: a request of 24 on a font spacing
         * of 19 adds 5 pixels; a smaller request gives negative extra spacing, and an equal one
         * leaves spacing alone.
         */
        @JvmStatic
        fun setFontLineHeight(view: TextView, lineHeight: Int) {
            Preconditions.checkArgumentNonnegative(lineHeight)

            val fontMetricsInt = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontMetricsInt) {
                view.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1f)
            }
        }

        /**
         * Only drawables whose state has an enabled overlay provider take part; all others return
         * at once. The offset is the sum of the elevations of every ancestor that is a View,
         * climbing until the parent is no longer a View, as at the view root.
         */
        @JvmStatic
        fun updateParentOffset(
            view: View,
            drawable: ShapeDrawable,
        ) {
            if (drawable.state.overlayProvider?.enabled != true) return
            var parent = view.parent
            var parentOffset = 0f

            while (parent is View) {
                parentOffset += ViewElevation.getElevation(parent)
                parent = parent.parent
            }

            // Comparing first means updateElevation runs only when the summed ancestor elevation
            // actually changed, not on every call.
            if (drawable.state.parentElevation != parentOffset) {
                drawable.state.parentElevation = parentOffset
                drawable.updateElevation()
            }
        }

        /**
         * Starts a ToStringHelper with the runtime class's simple name, so subclasses report their
         * own name rather than the declared type.
         */
        @JvmStatic
        fun getClassSimpleName(o: Any): ToStringHelper {
            return ToStringHelper(o.javaClass.simpleName)
        }

        /**
         * Moves end left past characters that CharChecks.isWhitespace accepts, never below start,
         * and returns the new exclusive end. For "  ab  " with start 2 and end 6 it returns 4; an
         * all-whitespace range returns start.
         */
        @JvmStatic
        fun trimEnd(start: Int, end: Int, sequence: CharSequence): Int {
            var currentEnd = end
            while (currentEnd > start) {
                val last = sequence[currentEnd - 1]
                if (!CharChecks.isWhitespace(last)) {
                    break
                }

                currentEnd--
            }
            return currentEnd
        }

        /**
         * Moves start right past whitespace, never beyond end, and returns the first
         * non-whitespace index. For "  ab  " with start 0 and end 6 it returns 2; an
         * all-whitespace range returns end, so pairing it with trimEnd yields an empty range.
         */
        @JvmStatic
        fun trimStart(start: Int, end: Int, sequence: CharSequence): Int {
            var currentStart = start
            while (currentStart < end) {
                val first = sequence[currentStart]
                if (!CharChecks.isWhitespace(first)) {
                    break
                }

                currentStart++
            }
            return currentStart
        }

        /**
         * Wraps only on API 27 and below, only non-null callbacks, and only ones not already an
         * ActionModeCallbackWrapper, so repeated calls never nest wrappers. Every other case
         * returns the argument unchanged, null included.
         */
        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && callback !is ActionModeCallbackWrapper && callback != null) {
                ActionModeCallbackWrapper(callback, textView)
            } else {
                callback
            }
        }

        /**
         * Returns a new chain with a ZIndexElement appended after the existing modifier.
         */
        @JvmStatic
        fun zIndex(modifier: Modifier, zIndex: Float): Modifier {
            return modifier.then(ZIndexElement(zIndex))
        }

        /**
         * Installs a back handler with FinishedLambdas.ignoreBack, then shows the finished
         * content. The change flags hold a low force bit and then three bits per parameter:
         * onFinished in bits 1–3 and message in bits 4–6, where 4 or 32 mean changed and 2 or 16
         * mean unchanged.
         */
        @JvmStatic
        fun showFinishedMessage(changed: Int, composer: Composer, onFinished: () -> Unit, message: String) {
            val composer = composer as ComposerImpl
            composer.startRestartGroup(1216680255)
            // When the caller leaves a slot at zero, the composer decides instead: changedInstance
            // for the lambda here, changed for the message below.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onFinished)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or if (composer.changed(message)) 32 else 16
            }
            // 0x5b masks the force bit plus the changed and unchanged bits of both slots; 18 means
            // both are unchanged and nothing is forced, so the body is skipped only then and only
            // while the composer is skipping.
            if ((dirty and 0x5b) == 18 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                BackHandlers.backHandler(false, FinishedLambdas.ignoreBack, composer, 48, 1)
                // finishedContent takes the message first, so the slots are swapped: shr 3 moves
                // the message into bits 1–3 and shl 3 moves onFinished into bits 4–6. Example:
                // dirty 20 (onFinished changed, message unchanged) becomes 2 or 32, that is 34.
                Components.finishedContent(message, onFinished, composer, ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe), 0)
            }
            // A non-null scope gets a restart block that re-invokes this helper with the same
            // message, callback and original flags when it must recompose.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FinishedRestart(changed, onFinished, message)
            }
        }

        /**
         * Builds the submit-email screen in order: a remembered back handler, a
         * SubmitEmailViewModel resolved from the current ViewModelStoreOwner and Koin scope, a
         * launched effect over its events, any pending dialog, the content bound to the view
         * model's setEmail and submit, and a trailing spacer. onBackClicked uses bits 1–3 of
         * changed.
         */
        @JvmStatic
        fun submitEmailScreen(onBackClicked: () -> Unit, composer: Composer, changed: Int) {
            val composer = composer as ComposerImpl
            composer.startRestartGroup(-2065622888)
            val i = if ((changed and 0xe) == 0) {
                (if (composer.changedInstance(onBackClicked)) 4 else 2) or changed
            } else {
                changed
            }
            // 0xb masks the force bit and the changed and unchanged bits of the single slot; 2
            // means the callback is known unchanged, so the whole body may be skipped.
            if ((i and 0xb) == 2 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-1911923272)
                // backChanged keeps only onBackClicked's slot and is reused for both remembered
                // values that capture the callback.
                val backChanged = i and 0xe
                val empty = ComposerConstants.EMPTY
                var backInvoker = composer.rememberedValue()
                // The back invoker is rebuilt when onBackClicked changed (slot value 4) or on
                // first composition, when the remembered slot still holds EMPTY; otherwise the
                // stored instance is reused.
                if (backChanged == 4 || backInvoker == empty) {
                    backInvoker = CallbackLambda(onBackClicked, 2)
                    composer.updateRememberedValue(backInvoker)
                }
                // Each startReplaceableGroup is closed by end(false) in the same nesting order; an
                // unbalanced pair would misalign every later remembered slot.
                composer.end(false)
                BackHandlers.backHandler(false, backInvoker as () -> Unit, composer, 0, 1)
                composer.startReplaceableGroup(-1614864554)
                // Composing without a ViewModelStoreOwner fails here with IllegalStateException
                // from error().
                val localA = LocalOwners.currentOwner(composer) ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelStoreOwner = KoinCompose.defaultExtras(localA, composer)
                val koinScope = KoinScopes.currentScope(composer)
                val resolved = ViewModelResolver.resolveViewModel(
                    SubmitEmailViewModel::class,
                    localA.viewModelStore,
                    null,
                    hiltViewModelStoreOwner,
                    null,
                    koinScope,
                    null,
                )
                composer.end(false)
                val viewModel = resolved as SubmitEmailViewModel
                val events = viewModel.events()
                composer.startReplaceableGroup(-1911918448)
                // The effect is rebuilt when either the view model instance or the back callback
                // changed, since SubmitEmailEventsEffect captures both; launchedEffect receives
                // the events object alongside it.
                val i2 = composer.changed(viewModel) or (backChanged == 4)
                var rememberedEffect = composer.rememberedValue()
                if (i2 || rememberedEffect == empty) {
                    rememberedEffect = SubmitEmailEventsEffect(viewModel, onBackClicked, null)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val firstFun = rememberedEffect as Function2<*, *, *>
                composer.end(false)
                Effects.launchedEffect(composer, firstFun, events)
                val dialog = viewModel.state().dialog
                composer.startReplaceableGroup(-1911909633)
                // The dialog is shown only while the state holds one, but the group is opened
                // either way so that slot positions after it do not shift.
                if (dialog != null) {
                    KoinCompose.showDialog(dialog, composer, Dialog.`$stable`)
                }
                composer.end(false)
                val state = viewModel.state()
                composer.startReplaceableGroup(-1911904788)
                // setEmail and submit are remembered as bound method references and re-created
                // only when the view model instance changes.
                val emailChanged = composer.changed(viewModel)
                var setEmail = composer.rememberedValue()
                if (emailChanged || setEmail == empty) {
                    setEmail = viewModel::setEmail
                    composer.updateRememberedValue(setEmail)
                }
                composer.end(false)
                composer.startReplaceableGroup(-1911903574)
                val submitChanged = composer.changed(viewModel)
                var submit = composer.rememberedValue()
                if (submitChanged || submit == empty) {
                    submit = viewModel::submit
                    composer.updateRememberedValue(submit)
                }
                composer.end(false)
                // Dialog.$stable fills the low flag bits, and (i shl 6) and 0x380 moves
                // onBackClicked's slot from bits 1–3 into bits 7–9, matching its third position in
                // submitEmailContent.
                Components.submitEmailContent(
                    state,
                    setEmail as (String) -> Unit,
                    onBackClicked,
                    submit as (String) -> Unit,
                    composer,
                    Dialog.`$stable` or ((i shl 6) and 0x380),
                    0,
                )
                // The spacer's modifier receives twice Dimens.spacingLarge as its second float
                // argument.
                val spacing = Dimens.spacingLarge
                CommonComposables.spacer(
                    androidx.compose.foundation.layout.a_2.o(EmptyModifier.INSTANCE, 0f, spacing + spacing, 0f, 0f, 13),
                    false,
                    composer,
                    0,
                    2,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SubmitEmailRestart(changed, 0, onBackClicked)
            }
        }

        /**
         * Resolves a CardViewModel the same way as submitEmailScreen and draws CardContent inside
         * a surface with the theme background. No skip test is made, so the body runs on every
         * recomposition of this group; the restart block carries the original arguments and flags.
         */
        @JvmStatic
        fun showCardScreen(navController: NavController, navigateToCard: () -> Unit, loggedUserType: LoggedUserType, composer: Composer, changed: Int) {
            val composer = composer as ComposerImpl
            composer.startRestartGroup(275222759)
            composer.startReplaceableGroup(-1614864554)
            val localA = LocalOwners.currentOwner(composer) ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val hiltViewModelStoreOwner = KoinCompose.defaultExtras(localA, composer)
            val koinScope = KoinScopes.currentScope(composer)
            val resolved = ViewModelResolver.resolveViewModel(
                CardViewModel::class,
                localA.viewModelStore,
                null,
                hiltViewModelStoreOwner,
                null,
                koinScope,
                null,
            )
            composer.end(false)
            val cardViewModel = resolved as CardViewModel
            // CardContent receives the controller, view model, user type and card callback and is
            // wrapped by composableLambda under a fixed key.
            Surfaces.surface(
                CornerTreatment.withInsets(EmptyModifier.INSTANCE, InsetsSpec(3, 12)),
                AppTheme.colors(composer).background(),
                0L,
                0f,
                ComposableLambdas.composableLambda(composer, 534367679, CardContent(navController, cardViewModel, loggedUserType, navigateToCard, 3)),
                composer,
                24576,
                12,
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = CardScreenRestart(navController, navigateToCard, loggedUserType, changed, 6)
            }
        }

        /**
         * Shows the location map while tracking location permission state. Bits of changed1 mark
         * arguments left to defaults: 2 modifier, 4 onPermissionResult, 8 onGranted, 0x10
         * forceRequest, 0x20 onDenied; locations has no default. Example: changed1 0x18 uses
         * MapDefaults.onGrantedDefault and forceRequest false.
         */
        @JvmStatic
        fun locationPermissionRequest(
            locations: List<*>,
            modifier: Modifier?,
            onPermissionResult: EventStream?,
            onGranted: Function1<*, *>?,
            forceRequest: Boolean,
            onDenied: Function1<*, *>?,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composer = composer as ComposerImpl
            composer.startRestartGroup(1373653670)

            val finalModifier = if ((changed1 and 2) != 0) EmptyModifier.INSTANCE else modifier

            val finalOnPermissionResult = if ((changed1 and 4) != 0) null else onPermissionResult

            val finalOnGranted = if ((changed1 and 0x8) != 0) {
                MapDefaults.onGrantedDefault
            } else {
                onGranted
            }

            val finalForceRequest = if ((changed1 and 0x10) != 0) {
                false
            } else {
                forceRequest
            }

            val finalOnDenied = if ((changed1 and 0x20) != 0) {
                MapDefaults.onDeniedDefault
            } else {
                onDenied
            }

            // Both coarse and fine location are requested together, so allPermissionsGranted is
            // true only when both are granted.
            val permissionsState = Components.rememberPermissionsState(
                listOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION",
                ),
                composer,
            )
            val everyPermissionGranted = permissionsState.allPermissionsGranted()
            // True only when forceRequest is off and every permission is already granted; with
            // forceRequest set it stays false even when all are granted.
            val someGrantedButIgnored = !finalForceRequest && everyPermissionGranted

            composer.startReplaceableGroup(1702839409)
            // The remembered request lambda is rebuilt when the caller's flags for forceRequest
            // (bits 13–15) say changed, when they are inconclusive and changedBoolean reports a
            // new value, or when nothing is remembered yet; otherwise the earlier
            // ForceRequestLambda is reused.
            val currentListConsumer = !(
                (((0xe000 and changed) xor 0x6000) <= 16384 || !composer.changedBoolean(finalForceRequest)) &&
                    (changed and 0x6000) != 16384
                )
            val nextListConsumer = composer.rememberedValue()
            val requestLocationPermission = if (currentListConsumer || nextListConsumer == ComposerConstants.EMPTY) {
                ForceRequestLambda(1, finalForceRequest).also {
                    composer.updateRememberedValue(
                        it,
                    )
                }
            } else {
                nextListConsumer
            } as () -> Unit
            composer.end(false)

            // Each argument's flag slot is shifted to its position in locationMap's parameter
            // list. The restart block below stores the resolved defaults together with the
            // original flags.
            Components.locationMap(
                locations,
                finalModifier,
                finalOnPermissionResult,
                requestLocationPermission,
                someGrantedButIgnored,
                finalForceRequest,
                finalOnGranted,
                finalOnDenied,
                composer,
                (changed and 0x70) or 0x208 or (changed and 0x380) or ((changed shl 3) and 0x70000) or ((changed shl 9) and 0x380000) or ((changed shl 6) and 0x1c00000),
                0,
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LocationPermissionRestart(locations, finalModifier, finalOnPermissionResult, finalOnGranted, finalForceRequest, finalOnDenied, changed, changed1)
            }
        }

        /**
         * Renders one provider card. Bits of changed1 mark defaults: 4 modifier, 8 onTap, 0x10
         * onLongTap, 0x20 loggedUserType (GUEST), 0x40 isTablet (false). Name, benefits,
         * background image, logo and the limited-offers flag come from the provider, and
         * ProviderItemContent supplies the card's inner content.
         */
        @JvmStatic
        fun providerItem(
            provider: ProviderModel,
            isDarkTheme: Boolean,
            modifier: Modifier?,
            onTap: (() -> Unit)?,
            onLongTap: (() -> Unit)?,
            loggedUserType: LoggedUserType?,
            isTablet: Boolean,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composer = composer as ComposerImpl
            composer.startRestartGroup(-1527710563)

            val finalModifier = if ((changed1 and 4) != 0) EmptyModifier.INSTANCE else modifier

            val finalOnTap = if ((changed1 and 8) != 0) ProviderItemDefaults.onTapDefault else onTap

            val finalOnLongTap = if ((changed1 and 0x10) != 0) ProviderItemDefaults.onLongTapDefault else onLongTap

            val finalLoggedUserType = if ((changed1 and 0x20) != 0) LoggedUserType.GUEST else loggedUserType

            val finalIsTablet = if ((changed1 and 0x40) != 0) false else isTablet

            val name = provider.name
            val benefitsNames = provider.getBenefitsNames()
            val backgroundImageUrl = provider.backgroundImageUrl()
            val logoURL = provider.logoURL
            val fillWidth = androidx.compose.foundation.layout.d_2.c(finalModifier, 1f)
            // clickEnabled is passed with the remembered tap lambda to a_2.e, and it is false
            // whenever isTablet is true.
            val clickEnabled = !finalIsTablet
            composer.startReplaceableGroup(863915633)
            // The tap lambda is rebuilt when onTap's slot (bits 10–12) reports changed, when the
            // slot is inconclusive and the composer sees a new lambda, or on first composition.
            val tapChanged = (((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(finalOnTap)) || (changed and 0xc00) == 2048
            var onClick = composer.rememberedValue()
            if (tapChanged || onClick == ComposerConstants.EMPTY) {
                onClick = CallbackLambda(finalOnTap, 22)
                composer.updateRememberedValue(onClick)
            }
            composer.end(false)
            Cards.providerCard(
                name,
                benefitsNames,
                backgroundImageUrl,
                logoURL,
                androidx.compose.foundation.a_2.e(fillWidth, clickEnabled, onClick as () -> Unit, 6),
                provider.hasLimitedOffers(),
                1,
                1,
                Dimens.spacingMedium,
                0f,
                finalIsTablet,
                ComposableLambdas.composableLambda(composer, -577833843, ProviderItemContent(provider, finalIsTablet, finalLoggedUserType, finalOnLongTap, isDarkTheme)),
                composer,
                14155776,
                ((changed shr 18) and 0xe) or 0x30,
                512,
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ProviderItemRestart(provider, isDarkTheme, finalModifier, finalOnTap, finalOnLongTap, finalLoggedUserType, finalIsTablet, changed, changed1)
            }
        }

        /**
         * Applies status and navigation bar colors and content darkness through a remembered
         * SystemUiController, then runs content. Bits of changed1 mark defaults: 1 a transparent
         * status bar, 2 and 8 MATCH_THEME for either mode, 4 the theme background for the
         * navigation bar, 16 content.
         */
        @JvmStatic
        fun systemBarsTheme(
            statusBarColor: Long,
            statusBarMode: BarMode?,
            navigationBarColor: Long,
            navigationBarMode: BarMode?,
            content: (Composer, Int) -> Unit,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composer = composer as ComposerImpl
            composer.startRestartGroup(990725318)

            var finalStatusBarColor = statusBarColor

            var finalStatusBarMode = statusBarMode

            var finalNavigationBarColor = navigationBarColor

            var finalNavigationBarMode = navigationBarMode

            var finalChanged = changed

            if ((changed1 and 1) != 0) {
                // A defaulted argument gets 6 in its slot, which the skip test below reads as
                // unchanged.
                finalChanged = finalChanged or 6
            } else if ((changed and 14) == 0) {
                finalChanged = finalChanged or if (composer.changedLong(finalStatusBarColor)) 4 else 2
            }

            if ((changed1 and 2) != 0) {
                finalChanged = finalChanged or 48
            } else if ((changed and 112) == 0) {
                finalChanged = finalChanged or if (composer.changed(finalStatusBarMode)) 32 else 16
            }

            if ((changed and 896) == 0) {
                finalChanged = finalChanged or if ((changed1 and 4) == 0 && composer.changedLong(finalNavigationBarColor)) 256 else 128
            }

            if ((changed1 and 8) != 0) {
                finalChanged = finalChanged or 3072
            } else if ((changed and 7168) == 0) {
                finalChanged = finalChanged or if (composer.changed(finalNavigationBarMode)) 2048 else 1024
            }

            if ((changed1 and 16) != 0) {
                finalChanged = finalChanged or 24576
            } else if ((changed and 57344) == 0) {
                finalChanged = finalChanged or if (composer.changedInstance(content)) 16384 else 8192
            }

            // 46811 masks the force bit and the changed and unchanged bits of all five slots; 9362
            // means every slot is unchanged, so the body is skipped only then and only while the
            // composer is skipping.
            if ((finalChanged and 46811) != 9362 || !composer.skipping()) {
                composer.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, they are not
                // recomputed; the navigation color slot is still cleared if that argument was
                // defaulted.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    if ((changed1 and 4) != 0) {
                        finalChanged = finalChanged and 896.inv()
                    }
                } else {
                    if ((changed1 and 1) != 0) {
                        finalStatusBarColor = ColorValues.TRANSPARENT
                    }
                    if ((changed1 and 2) != 0) {
                        finalStatusBarMode = BarMode.MATCH_THEME
                    }
                    if ((changed1 and 4) != 0) {
                        finalNavigationBarColor = AppTheme.colors(composer).background()
                        // This default comes from the theme, so its flag slot is cleared to force
                        // a fresh comparison instead of relying on the caller's flags.
                        finalChanged = finalChanged and 896.inv()
                    }
                    if ((changed1 and 8) != 0) {
                        finalNavigationBarMode = BarMode.MATCH_THEME
                    }
                }
                composer.endDefaults()

                composer.startReplaceableGroup(-715745933)

                composer.startReplaceableGroup(1009281237)

                val hostView = composer.consume(Locals.LOCAL_VIEW) as View

                val parent = hostView.parent

                // A dialog host exposes its own window; otherwise walk the context chain up to the activity.
                var w: Window? = if (parent is DialogWindowProvider) (parent as DialogWrapper).window else null
                if (w == null) {
                    // A context that is neither an Activity nor a ContextWrapper ends the walk
                    // with w still null.
                    var context = (composer.consume(Locals.LOCAL_VIEW) as View).context
                    while (true) {
                        if (context is Activity) {
                            w = context.window
                        } else if (context is ContextWrapper) {
                            context = context.baseContext
                            continue
                        }
                        break
                    }
                }

                composer.end(false)

                val dialogParentView = composer.consume(Locals.LOCAL_VIEW) as View
                composer.startReplaceableGroup(-1044852491)
                // The controller is rebuilt when the host view or the window changes.
                val i5 = composer.changed(dialogParentView) or composer.changed(w)
                val remembered = composer.rememberedValue()

                val systemBarsController = if (i5 || remembered == ComposerConstants.EMPTY) {
                    SystemUiController(dialogParentView, w).also {
                        composer.updateRememberedValue(
                            it,
                        )
                    }
                } else {
                    remembered
                } as SystemUiController

                composer.end(false)
                composer.end(false)

                composer.startReplaceableGroup(-623120409)
                // ALWAYS_DARK gives true, ALWAYS_LIGHT false and MATCH_THEME the palette's
                // isDark(); any other value, null included, throws BranchException. The navigation
                // bar below follows the same rule.
                val isStatusBarContentColorDark = if (finalStatusBarMode != BarMode.ALWAYS_DARK && finalStatusBarMode != BarMode.ALWAYS_LIGHT) {
                    if (finalStatusBarMode == BarMode.MATCH_THEME) {
                        (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).isDark()
                    } else {
                        throw BranchException(3)
                    }
                } else {
                    finalStatusBarMode == BarMode.ALWAYS_DARK
                }
                composer.end(false)

                composer.startReplaceableGroup(-623113429)
                val isNavigationBarContentColorDark = if (finalNavigationBarMode != BarMode.ALWAYS_DARK && finalNavigationBarMode != BarMode.ALWAYS_LIGHT) {
                    if (finalNavigationBarMode == BarMode.MATCH_THEME) {
                        (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).isDark()
                    } else {
                        throw BranchException(3)
                    }
                } else {
                    finalNavigationBarMode == BarMode.ALWAYS_DARK
                }
                composer.end(false)

                composer.startReplaceableGroup(-623106778)
                // The apply lambda is rebuilt when the status color, controller, either darkness
                // flag or navigation color changed, or on first composition.
                val nextSystemBarsConsumer = ((finalChanged and 14) == 4) or
                    composer.changed(systemBarsController) or
                    composer.changedBoolean(isStatusBarContentColorDark) or
                    ((((finalChanged and 896) xor 384) > 256 && composer.changedLong(finalNavigationBarColor)) || (finalChanged and 384) == 256) or
                    composer.changedBoolean(isNavigationBarContentColorDark)
                val nextSystemBarsConsumer2 = composer.rememberedValue()
                val applyColors = if (nextSystemBarsConsumer || nextSystemBarsConsumer2 == ComposerConstants.EMPTY) {
                    ApplyBarColors(
                        systemBarsController,
                        finalStatusBarColor,
                        isStatusBarContentColorDark,
                        finalNavigationBarColor,
                        isNavigationBarContentColorDark,
                    ).also { composer.updateRememberedValue(it) }
                } else {
                    nextSystemBarsConsumer2
                }
                composer.end(false)
                // The remembered lambda is handed to Effects.sideEffect instead of being run
                // inline during composition.
                Effects.sideEffect(
                    applyColors as () -> Unit,
                    composer,
                )

                // Shifting by 12 moves content's slot from bits 13–15 to bits 1–3, its place as
                // the first flag of the content call; for example 16384 becomes 4.
                content(composer, (finalChanged shr 12) and 14)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SystemBarsRestart(finalStatusBarColor, finalStatusBarMode, finalNavigationBarColor, finalNavigationBarMode, content, changed, changed1)
            }
        }

        // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // toRawBits keeps the exact IEEE 754 bit pattern, so unpacking with Float.fromBits
            // gives back the same values, NaN payloads included.
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()

            // The mask stops sign extension: a negative float has its sign bit set, and without
            // the mask its Long would fill the high half with ones. Example: packFloats(1f, 2f)
            // gives 0x3F80000040000000.
            return v1 shl 32 or (v2 and 0xFFFFFFFF)
        }

        @JvmStatic
        fun screenScaffold(
            screenState: ScreenState,
            title: String?,
            onBack: (() -> Unit)?,
            onSecondary: (() -> Unit)?,
            onAction: Function1<*, *>?,
            onClose: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            val composer = composer as ComposerImpl
            composer.startRestartGroup(-1608851189)

            // Defaulted arguments get 6 in their slot, which the skip test below reads as
            // unchanged, just as in systemBarsTheme.
            var finalChanged = if ((changed1 and 1) != 0) {
                changed or 6
            } else if ((changed and 14) == 0) {
                (if (composer.changed(screenState)) 4 else 2) or changed
            } else {
                changed
            }

            var finalTitle = title
            if ((changed1 and 2) != 0) {
                finalChanged = finalChanged or 48
            } else if ((changed and 112) == 0) {
                finalChanged = finalChanged or if (composer.changed(title)) 32 else 16
            }

            var finalOnBack = onBack
            if ((changed1 and 4) != 0) {
                finalChanged = finalChanged or 384
            } else if ((changed and 896) == 0) {
                finalChanged = finalChanged or if (composer.changedInstance(onBack)) 256 else 128
            }

            var finalOnSecondary = onSecondary
            if ((changed1 and 8) != 0) {
                finalChanged = finalChanged or 3072
            } else if ((changed and 7168) == 0) {
                finalChanged = finalChanged or if (composer.changedInstance(onSecondary)) 2048 else 1024
            }

            var finalOnAction = onAction
            if ((changed1 and 16) != 0) {
                finalChanged = finalChanged or 24576
            } else if ((changed and 57344) == 0) {
                finalChanged = finalChanged or if (composer.changedInstance(onAction)) 16384 else 8192
            }

            var finalOnClose = onClose
            if ((changed1 and 32) != 0) {
                finalChanged = finalChanged or 196608
            } else if ((changed and 458752) == 0) {
                finalChanged = finalChanged or if (composer.changedInstance(onClose)) 131072 else 65536
            }

            // 374491 masks the force bit plus the changed and unchanged bits of all six slots;
            // 74898 means all six are unchanged. Title defaults to null, and each callback
            // defaults to its ScaffoldDefaults or ScaffoldActionDefaults value.
            if ((finalChanged and 374491) != 74898 || !composer.skipping()) {
                if ((changed1 and 2) != 0) {
                    finalTitle = null
                }
                if ((changed1 and 4) != 0) {
                    finalOnBack = ScaffoldDefaults.onBackDefault
                }
                if ((changed1 and 8) != 0) {
                    finalOnSecondary = ScaffoldDefaults.onSecondaryDefault
                }
                if ((changed1 and 16) != 0) {
                    finalOnAction = ScaffoldActionDefaults.onActionDefault
                }
                if ((changed1 and 32) != 0) {
                    finalOnClose = ScaffoldDefaults.onCloseDefault
                }
                // The scaffold color comes from the palette provided to the composition, so the
                // screen follows whatever palette an enclosing theme supplies.
                val scaffoldColors = (composer.consume(PaletteLocals.LOCAL_PALETTE) as Palette).background()

                Scaffolds.scaffold(
                    androidx.compose.foundation.layout.d_2.c,
                    null,
                    scaffoldColors,
                    0L,
                    null,
                    0.0f,
                    ComposableLambdas.composableLambda(
                        composer,
                        1032548679,
                        ScaffoldContent(
                            finalOnBack,
                            screenState,
                            finalTitle,
                            finalOnAction,
                            finalOnClose,
                            finalOnSecondary,
                        ),
                    ),
                    composer,
                    1572870,
                    58,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores the resolved defaults, so a restart passes them as
                // explicit values together with the original flags.
                scope.block = ScaffoldRestart(screenState, finalTitle, finalOnBack, finalOnSecondary, finalOnAction, finalOnClose, changed, changed1)
            }
        }

        /**
         * Bit 1 of mask drops lifecycleOwner. With an owner, the callback is registered through
         * addCallbackWithOwner; without one, plain addCallback is used.
         */
        @JvmStatic
        fun registerWithLifecycle(dispatcher: BackDispatcher, lifecycleOwner: LifecycleOwner?, onActivityResult: Function1<*, *>, mask: Int) {
            val finalLifecycleOwner = if ((mask and 1) != 0) null else lifecycleOwner

            val activityResultCallback = LambdaBackCallback(onActivityResult, true)
            if (finalLifecycleOwner != null) {
                dispatcher.addCallbackWithOwner(finalLifecycleOwner, activityResultCallback)
            } else {
                dispatcher.addCallback(activityResultCallback)
            }
        }

        /**
         * Parses one segment text[startIndex, endIndex) into the collector. tokenIndex -1 means no
         * separator, so the trimmed segment becomes a name with an empty value list; otherwise the
         * name lies before tokenIndex and the value after it, each trimmed. Blank names drop the
         * segment, but an empty value is still appended. When isLtr is true both parts go through
         * QueryDecoding.decodeQueryComponent; otherwise they are taken raw.
         */
        @JvmStatic
        fun appendTrimmedSegments(collector: ParameterCollector, text: String, startIndex: Int, tokenIndex: Int, endIndex: Int, isLtr: Boolean) {
            if (tokenIndex == -1) {
                val nameStart = trimStart(startIndex, endIndex, text)
                val nameEnd = trimEnd(nameStart, endIndex, text)
                if (nameEnd > nameStart) {
                    val name = if (isLtr) {
                        QueryDecoding.decodeQueryComponent(text, nameStart, nameEnd, false, 12)
                    } else {
                        text.substring(nameStart, nameEnd)
                    }
                    collector.appendAll(name, emptyList<String>())
                }
            } else {
                // Example: "a = b" with start 0, token 2 and end 5 trims the name range to [0,1),
                // giving "a", and the value range from 3 to [4,5), giving "b".
                val nameStart = trimStart(startIndex, tokenIndex, text)
                val nameEnd = trimEnd(nameStart, tokenIndex, text)
                if (nameEnd > nameStart) {
                    val name = if (isLtr) {
                        QueryDecoding.decodeQueryComponent(text, nameStart, nameEnd, false, 12)
                    } else {
                        text.substring(nameStart, nameEnd)
                    }
                    val valueStart = trimStart(tokenIndex + 1, endIndex, text)
                    val valueEnd = trimEnd(valueStart, endIndex, text)
                    val value = if (isLtr) {
                        QueryDecoding.decodeQueryComponent(text, valueStart, valueEnd, true, 8)
                    } else {
                        text.substring(valueStart, valueEnd)
                    }
                    collector.append(name, value)
                }
            }
        }

        /**
         * With verifyIntrinsic false the argument is returned as it is. Otherwise it must be a
         * JvmType or the cast throws; a PrimitiveJvmType with a non-null primitiveType is replaced
         * by an object type built from the internal name of its wrapperFqName, and every other
         * type passes through.
         */
        @JvmStatic
        fun unboxPrimitiveType(possiblyPrimitiveType: Any, verifyIntrinsic: Boolean): Any {
            var result = possiblyPrimitiveType
            if (verifyIntrinsic) {
                result = result as JvmType
                if (result is PrimitiveJvmType) {
                    val primitiveType = result.primitiveType
                    if (primitiveType != null) {
                        val internalName = JvmClassName.byFqNameWithoutInnerClasses(primitiveType.wrapperFqName()).internalName()
                        result = JvmTypeFactory.createObjectType(internalName)
                    }
                }
            }
            return result
        }

        /**
         * Visits the views yielded by DescendantsLambda for the given root and disposes every
         * ReleaseListener's composition, from the last listener to the first. Because it goes
         * through getOrCreateTagHolder, views without a holder get an empty one attached.
         */
        @JvmStatic
        fun disposeAllViews(view: View) {
            val descendants = DescendantsLambda(view, null)

            var sequence = SequenceIterator()
            sequence.nextStep = com.bumptech.glide.d_2.o(sequence, descendants, sequence)

            while (sequence.hasNext()) {
                val listeners = getOrCreateTagHolder(sequence.next() as View).listeners
                var i = listeners.lastIndex
                while (-1 < i) {
                    (listeners[i] as ReleaseListener).target.disposeComposition()
                    i -= 1
                }
            }
        }

        /**
         * Returns 0 when v() or b() returns 0 or either view is null. With isHorizontal false, the
         * result counts positions from H(view) to H(view1) inclusive; 3 and 7 give 5. With
         * isHorizontal true, it is the pixel span from view's decorated start to view1's decorated
         * end, capped at getTotalSpace().
         */
        @JvmStatic
        fun countItemsInRange(
            state: androidx.recyclerview.widget.Y_2,
            orientation: OrientationHelper,
            view: View?,
            view1: View?,
            layoutManager: androidx.recyclerview.widget.L_2,
            isHorizontal: Boolean,
        ): Int {
            if (layoutManager.v() == 0 ||
                state.b() == 0 ||
                view == null ||
                view1 == null
            ) {
                return 0
            }
            if (!isHorizontal) {
                return abs(androidx.recyclerview.widget.L_2.H(view) - androidx.recyclerview.widget.L_2.H(view1)) + 1
            }
            val max = orientation.getDecoratedEnd(view1) - orientation.getDecoratedStart(view)
            return min(orientation.getTotalSpace(), max)
        }

        /**
         * Uses the same guard. The base is the smaller H value, or in reverse layout b() minus the
         * larger value minus 1, floored at 0; b() 20 and a larger value of 7 give 12. With
         * isHorizontal false the base is returned. Otherwise it is scaled by average pixels per
         * position, and startAfterPadding minus view's decorated start is added: base 4, 300 px
         * over 3 positions, padding 0 and start -30 give 430.
         */
        @JvmStatic
        fun calculateOffsetInRange(
            state: androidx.recyclerview.widget.Y_2,
            orientation: OrientationHelper,
            view: View?,
            view1: View?,
            layoutManager: androidx.recyclerview.widget.L_2,
            isHorizontal: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (layoutManager.v() == 0 ||
                state.b() == 0 ||
                view == null ||
                view1 == null
            ) {
                return 0
            }
            val min = min(
                androidx.recyclerview.widget.L_2.H(view),
                androidx.recyclerview.widget.L_2.H(view1),
            )
            val max = max(
                androidx.recyclerview.widget.L_2.H(view),
                androidx.recyclerview.widget.L_2.H(view1),
            )
            val maxOf = if (reverseLayout) {
                kotlin.math.max(0, state.b() - max - 1)
            } else {
                kotlin.math.max(0, min)
            }
            if (!isHorizontal) {
                return maxOf
            }
            val distance = abs(orientation.getDecoratedEnd(view1) - orientation.getDecoratedStart(view))
            val positions = abs(
                androidx.recyclerview.widget.L_2.H(view) -
                        androidx.recyclerview.widget.L_2.H(view1)
            ) + 1
            return Math.round(maxOf * (distance / positions.toFloat()) + (orientation.getStartAfterPadding() - orientation.getDecoratedStart(view)))
        }

        /**
         * Uses the same guard. With isHorizontal false the result is b(); otherwise average pixels
         * per position are multiplied by b(): an extent of 300 over 3 positions with b() 50 gives
         * 5000, truncated toward zero.
         */
        @JvmStatic
        fun calculateScrollDistance(
            state: androidx.recyclerview.widget.Y_2,
            orientation: OrientationHelper,
            view: View?,
            view1: View?,
            layoutManager: androidx.recyclerview.widget.L_2,
            isHorizontal: Boolean,
        ): Int {
            if (layoutManager.v() == 0 ||
                state.b() == 0 ||
                view == null ||
                view1 == null
            ) {
                return 0
            }
            return if (!isHorizontal) {
                state.b()
            } else {
                val extent = orientation.getDecoratedEnd(view1) - orientation.getDecoratedStart(view)
                val positions =
                    abs(
                        androidx.recyclerview.widget.L_2.H(view) -
                                androidx.recyclerview.widget.L_2.H(
                                    view1,
                                ),
                    ) + 1
                (extent.toFloat() / positions * state.b()).toInt()
            }
        }

        /**
         * Turns the drawable into a bitmap sized by size and scale. A BitmapDrawable whose bitmap
         * already has the target config is returned unchanged when onlyScaleDown is true or c_2.o
         * returns exactly 1.0. Null and HARDWARE configs become ARGB_8888, since a Canvas cannot
         * draw into a hardware bitmap.
         */
        @JvmStatic
        fun drawableToBitmap(drawable: Drawable, config: Bitmap.Config?, size: ImageSize, scale: ScaleMode, onlyScaleDown: Boolean): Bitmap {
            when (drawable) {
                is BitmapDrawable -> {
                    val bitmap = drawable.bitmap
                    val targetConfig = if (config != null && config != Bitmap.Config.HARDWARE) {
                        config
                    } else {
                        Bitmap.Config.ARGB_8888
                    }
                    // A bitmap with a different config always falls through to redrawing, even at
                    // an identical size.
                    if (bitmap.config == targetConfig) {
                        if (onlyScaleDown) {
                            return bitmap
                        }
                        val width = bitmap.width
                        val height = bitmap.height
                        val original = ImageSize.ORIGINAL
                        val o = com.bumptech.glide.c_2.o(
                            width,
                            height,
                            if (size == original) bitmap.width else DimensionUtils.toPx(size.width, scale),
                            if (size == original) bitmap.height else DimensionUtils.toPx(size.height, scale),
                            scale,
                        )
                        if (o == 1.0) {
                            return bitmap
                        }
                    }
                }
            }
            val mutableVersion = drawable.mutate()
            val intrinsicWidth = (mutableVersion as? BitmapDrawable)?.bitmap?.width
                ?: mutableVersion.intrinsicWidth
            val intrinsicHeight = (mutableVersion as? BitmapDrawable)?.bitmap?.height
                ?: mutableVersion.intrinsicHeight
            // Non-positive intrinsic sizes, such as the -1 reported by drawables without one, fall
            // back to 512 pixels.
            val effectiveActualWidth = if (intrinsicWidth > 0) intrinsicWidth else 512
            val effectiveActualHeight = if (intrinsicHeight > 0) intrinsicHeight else 512
            val original = ImageSize.ORIGINAL
            val value = com.bumptech.glide.c_2.o(
                effectiveActualWidth,
                effectiveActualHeight,
                if (size == original) effectiveActualWidth else DimensionUtils.toPx(size.width, scale),
                if (size == original) effectiveActualHeight else DimensionUtils.toPx(size.height, scale),
                scale,
            )
            // The returned factor scales both dimensions and is rounded: 200×100 with a factor of
            // 0.5 gives 100×50.
            val scaledWidth = (effectiveActualWidth * value).roundToInt()
            val scaledHeight = (value * effectiveActualHeight).roundToInt()
            val createBitmap = Bitmap.createBitmap(
                scaledWidth,
                scaledHeight,
                if (config == null || config == Bitmap.Config.HARDWARE) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                },
            )
            // The bounds are saved, set to the bitmap's size for drawing, then restored, so
            // callers see the drawable's earlier bounds afterwards.
            val bounds = mutableVersion.bounds
            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom
            mutableVersion.setBounds(0, 0, scaledWidth, scaledHeight)
            mutableVersion.draw(Canvas(createBitmap))
            mutableVersion.setBounds(left, top, right, bottom)
            return createBitmap
        }

        /**
         * Type 1 produces a CutCorner; 0 and every other value produce RoundedCorner(0).
         */
        @JvmStatic
        fun createSourceByType(type: Int): CornerTreatment {
            return when (type) {
                0 -> RoundedCorner(0)
                1 -> CutCorner()
                else -> RoundedCorner(0)
            }
        }

        /**
         * On API 31 and later the configuration's fontWeightAdjustment reaches the resolver;
         * earlier versions pass 0, meaning no adjustment.
         */
        @JvmStatic
        fun createFontFamilyResolver(context: Context): FontFamilyResolver {
            val fontLoader = ResourceFontLoader(context, 1)
            val i: Int

            if (Build.VERSION.SDK_INT >= 31) {
                i = context.resources.configuration.fontWeightAdjustment
            } else {
                i = 0
            }

            val weightAdjustment = WeightAdjustment(i)
            return FontFamilyResolver(fontLoader, weightAdjustment)
        }

        /**
         * Branches on the focus state's ordinal: 0 and 2 return focusTarget itself, 3 returns
         * null, and any value outside 0–3 throws BranchException. For 1 it walks the children
         * depth-first and returns the first non-null result of recursing into a child focus
         * target, or null when none yields one.
         */
        @JvmStatic
        fun findFirstFocusableChild(focusTarget: FocusTargetNode): FocusTargetNode? {
            val ordinal = focusTarget.focusState().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val self = focusTarget.node
                    // check throws IllegalStateException for a detached node.
                    check(self.isAttached) { "visitChildren called on an unattached node" }
                    val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                    val child = self.child
                    // A node with no modifier child continues into its layout node's children
                    // instead.
                    if (child == null) {
                        NodeTraversal.addLayoutNodeChildren(stack, self)
                    } else {
                        stack.add(child)
                    }

                    while (stack.isNotEmpty()) {
                        var node: ModifierNode? = stack.removeAt(stack.size - 1) as ModifierNode
                        // A subtree whose aggregateChildKindSet lacks bit 1024 holds no matching
                        // node, so the walk jumps straight to that node's layout children.
                        if ((node.aggregateChildKindSet and 1024) == 0) {
                            NodeTraversal.addLayoutNodeChildren(stack, node)
                            continue
                        }
                        while (node != null) {
                            // Within one chain only the first node with bit 1024 in kindSet is
                            // examined; the break that follows moves on to the next stack entry.
                            if ((node.kindSet and 1024) != 0) {
                                var branches: NodeVector? = null
                                while (node != null) {
                                    if (node is FocusTargetNode) {
                                        val nodeToFocus = findFirstFocusableChild(node)
                                        if (nodeToFocus != null) {
                                            return nodeToFocus
                                        }
                                    } else if ((node.kindSet and 1024) != 0 && node is DelegatingNode) {
                                        // A delegating node's delegates with bit 1024 are examined
                                        // too. A single one replaces node and is re-checked
                                        // through continue, while two or more are collected in
                                        // branches and taken back one at a time through
                                        // NodeTraversal.pop.
                                        var delegate = node.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 1024) != 0) {
                                                count++
                                                if (count == 1) {
                                                    node = delegate
                                                } else {
                                                    if (branches == null) {
                                                        branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (node != null) {
                                                        branches.add(node)
                                                        node = null
                                                    }
                                                    branches.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    node = NodeTraversal.pop(branches)
                                }
                                break
                            }
                            node = node.child
                        }
                    }

                    return null
                }
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw BranchException(3)
                    }
                    return null
                }
            }
            return focusTarget
        }

        /**
         * Scans the annotations in order and returns the first descriptor whose fqName() equals
         * fqName, or null. Each element is cast, so an element that is not an AnnotationDescriptor
         * throws.
         */
        @JvmStatic
        fun findPackageByFqName(annotations: Annotations, fqName: FqName): AnnotationDescriptor? {
            return annotations.firstOrNull { descriptor -> (descriptor as AnnotationDescriptor).fqName() == fqName } as AnnotationDescriptor?
        }

        /**
         * Measures the coordinator's bounding box from the root found by Coordinates.findRoot, so
         * the result is in root coordinates; a node without a coordinator gets Bounds.ZERO.
         */
        @JvmStatic
        fun getNodeBounds(focusTarget: FocusTargetNode): Bounds {
            val coordinator = focusTarget.coordinator

            if (coordinator != null) {
                val nodeBounds = Coordinates.findRoot(coordinator).localBoundingBoxOf(coordinator, false)
                return nodeBounds
            } else {
                return Bounds.ZERO
            }
        }

        /**
         * Returns null at once for an unattached node. Otherwise it uses the same walk as
         * findFirstFocusableChild and returns the first attached FocusTargetNode whose state
         * ordinal is 0, 1 or 2.
         */
        @JvmStatic
        fun findNearestFocusNode(focusTarget: FocusTargetNode): FocusTargetNode? {
            val self = focusTarget.node
            val attached = self.isAttached
            if (!attached) {
                return null
            }
            check(attached) { "visitChildren called on an unattached node" }
            val stack = NodeVector(arrayOfNulls<ModifierNode>(16))
            val child = self.child
            if (child == null) {
                NodeTraversal.addLayoutNodeChildren(stack, self)
            } else {
                stack.add(child)
            }

            while (stack.isNotEmpty()) {
                var node: ModifierNode? = stack.removeAt(stack.size - 1) as ModifierNode
                if ((node.aggregateChildKindSet and 1024) == 0) {
                    NodeTraversal.addLayoutNodeChildren(stack, node)
                    continue
                }
                while (node != null) {
                    if ((node.kindSet and 1024) != 0) {
                        var branches: NodeVector? = null
                        while (node != null) {
                            if (node is FocusTargetNode) {
                                if (node.node.isAttached) {
                                    val ordinal = node.focusState().ordinal
                                    // A focus target with ordinal 3, or one that is detached, is
                                    // passed over, and the nodes below it are not explored in this
                                    // walk.
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return node
                                    }
                                }
                            } else if ((node.kindSet and 1024) != 0 && node is DelegatingNode) {
                                var delegate = node.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 1024) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (node != null) {
                                                branches.add(node)
                                                node = null
                                            }
                                            branches.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            node = NodeTraversal.pop(branches)
                        }
                        break
                    }
                    node = node.child
                }
            }
            return null
        }

        /**
         * Maps each of the three auth methods to a fixed string resource id; any other value
         * throws BranchException.
         */
        @JvmStatic
        fun getAuthMethodLabelRes(method: AuthMethod): Int {
            return when (method) {
                AuthMethod.BIOMETRICS -> 2131952573
                AuthMethod.APP_PASSWORD -> 2131952574
                AuthMethod.NONE -> 2131952586
                else -> throw BranchException(3)
            }
        }

        // Waits for an already finished future, restoring the interrupt flag if an interrupt was swallowed.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun awaitFuture(future: Future<*>) {
            // isDone is handed to Checks.checkState together with a message naming the future
            // before any attempt to read it.
            Checks.checkState(future, "Future was expected to be done: %s", future.isDone)
            var interrupted = false
            while (true) {
                try {
                    // An InterruptedException is remembered and get() retried, so the call ends
                    // only with the result or the future's own exception, such as
                    // ExecutionException or CancellationException, while the thread's interrupt
                    // status is kept.
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (throwable: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw throwable
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return
            }
        }

        /**
         * Only the native keyCode goes to KeyMapping.keyFromCode; the action, repeat count and
         * meta state are ignored.
         */
        @JvmStatic
        fun toComposeKey(nativeKeyEvent: KeyEvent): Long {
            return KeyMapping.keyFromCode(nativeKeyEvent.keyCode)
        }
    }

}
