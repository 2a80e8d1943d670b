/*
 * Collects unrelated static helpers in the companion of an abstract class whose own members are
 * hooks for subclasses. The helpers cover color math and theme attribute lookup, packing of float
 * text units into a Long, version-dependent EdgeEffect calls, a chain of focus routines,
 * type-descriptor utilities, and a lookup for a shared loader thread's class loader. The focus
 * routines call one another: requestFocus asks performCustomRequestFocus for a code and, when that
 * allows it, runs performRequestFocus, which relies on requestFocusForChild, grantFocus and
 * clearFocus. The composable functions (DialogScreen, MapLocationCard, CollapsingTopBar,
 * CodeScreen, CodeEntryForm, LazySaveableStateHolderProvider) all build the same per-parameter bit
 * mask from changed and defaults before deciding whether to run their body. State shared across
 * calls lives only in the companion fields (the icon cache and the class loader and thread caches)
 * and in J.b_2.h, which constrainerFrom reads and writes.
 */
package helpers

import A0.C0_2
import A0.F0_2
import A0.h1_2
import A0.k0_2
import A0.l1_2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.UriHandler
import B.x_2
import B.z_2
import D.E_2
import D.S_2
import D.T_2
import D.U_2
import H8.v_2
import L.P1_2
import L.Y0_2
import L.d0_2
import L.j1_2
import L.r2_2
import L.s3_2
import S.i0_2
import S.q_2
import S.r_2
import S.u0_2
import Sb.A_2
import X4.u_2
import Yd.M
import Yd.Z_2
import Yd.b0_2
import Yd.w_2
import Zc.H_2
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import cd.G_2
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.common.domain.model.ThemeMode
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.core.ui.domain.model.copy
import cz.mitalor.feature.map.domain.model.MapLocation
import i0.n_2
import id.Q
import java.io.EOFException
import java.nio.ByteBuffer
import k0.O
import k0.s_2
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine
import ld.J_2
import ld.L_2
import o0.m_2
import o0.t_2
import x.A0_2
import x0.W_2

abstract class UiHelpers {

    abstract fun swapListeners(future: h5.j): h5.c_2?

    abstract fun swapWaiters(future: h5.j): h5.i_2?

    abstract fun buildCornerPath(shapePath: u_2, interpolation: Float, radius: Float)

    /**
     * Returns 0 unless overridden. getVerticalDragRange also returns 0 and onViewCaptured does
     * nothing, so these three are optional for subclasses.
     */
    open fun getHorizontalDragRange(view: View): Int {
        return 0
    }

    open fun getVerticalDragRange(): Int {
        return 0
    }

    open fun onViewCaptured(pointerId: Int, view: View) {}

    abstract fun onDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(view: View, left: Int, top: Int)

    abstract fun onViewReleased(view: View, xVelocity: Float, yVelocity: Float)

    abstract fun putNext(waiter: h5.i_2, next: h5.i_2?)

    abstract fun putThread(waiter: h5.i_2, thread: Thread?)

    abstract fun casListeners(future: h5.j, expect: h5.c_2?, update: h5.c_2?): Boolean

    abstract fun casValue(future: h5.j, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: h5.j, expect: h5.i_2?, update: h5.i_2?): Boolean

    abstract fun clampHorizontal(position: Int, view: View): Int

    abstract fun clampVertical(position: Int, view: View): Int

    abstract fun tryCaptureView(pointerId: Int, view: View): Boolean

    companion object {
        /**
         * Written only by getDynamiteClassLoader while it holds the UiHelpers class lock. While it
         * is null, that method runs its lookup again on each call.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Cached by getDynamiteClassLoader. Once a non-null thread is stored here, later lookups
         * skip the thread-group scan and the thread creation.
         */
        @JvmField
        var dynamiteThread: Thread? = null

        /**
         * Filled on the first call to arrowForwardIos. From then on that method returns this
         * instance without rebuilding it.
         */
        @JvmField
        var cachedIcon: o0.e_2? = null

        @JvmField
        var spareIcon: o0.e_2? = null

        @JvmStatic
        fun arrowForwardIos(): o0.e_2 {
            // Every call after the first one returns here, so the node list below is normally
            // built only once.
            val cached = cachedIcon
            if (cached != null) {
                return cached
            }
            val builder = o0.d_2("AutoMirrored.Filled.ArrowForwardIos", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = O(s_2.b)
            // The capacity of 32 only presizes the list. Seven nodes go in: one m_2, five t_2
            // entries and o0.i_2.c last, and their order must be kept.
            val nodes = ArrayList<Any>(32)
            nodes.add(m_2(6.23f, 20.23f))
            nodes.add(t_2(1.77f, 1.77f))
            nodes.add(t_2(10.0f, -10.0f))
            nodes.add(t_2(-10.0f, -10.0f))
            nodes.add(t_2(-1.77f, 1.77f))
            nodes.add(t_2(8.23f, 8.23f))
            nodes.add(o0.i_2.c)
            o0.d_2.a(builder, nodes, fill, 1.0f, 1.0f)
            // The built icon is stored before it is returned, so the next call takes the early
            // return above.
            val icon = builder.b()
            cachedIcon = icon
            return icon
        }

        @JvmStatic
        fun builtIns(type: w_2): fd.h_2 {
            return type.C().p()
        }

        @JvmStatic
        fun resolveColor(attribute: Int, view: View): Int {
            // Me.m_2.K resolves the attribute using the view's context and its canonical class
            // name. A non-zero resourceId is resolved through j1.b_2.a. A resourceId of 0 returns
            // value.data as it is.
            val context = view.context
            val value = Me.m_2.K(view.context, view.javaClass.canonicalName, attribute)
            val resourceId = value.resourceId
            return if (resourceId != 0) j1.b_2.a(context, resourceId) else value.data
        }

        @JvmStatic
        fun resolveColorOrDefault(context: Context, attribute: Int, defaultColor: Int): Int {
            // Uses the same resourceId-or-data rule as resolveColor. Me.m_2.I may return null, and
            // only then does defaultColor win.
            val value = Me.m_2.I(context, attribute)
            val color: Int?
            if (value != null) {
                val resourceId = value.resourceId
                color = if (resourceId != 0) j1.b_2.a(context, resourceId) else value.data
            } else {
                color = null
            }
            return color ?: defaultColor
        }

        @JvmStatic
        fun colorStateListOf(drawable: Drawable?): ColorStateList? {
            // A plain ColorDrawable becomes a single-color list. On API 29 and up a
            // ColorStateListDrawable hands back its own list. Every other drawable, including
            // null, gives null.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun getDistance(effect: EdgeEffect): Float {
            // Below API 31 there is no distance to read, so the result is a constant 0.
            if (Build.VERSION.SDK_INT >= 31) {
                return C1.e_2.b(effect)
            }
            return 0.0f
        }

        @JvmStatic
        fun representativeUpperBound(typeParameter: Q): w_2 {
            // The first bound that is a class rather than an interface or annotation.
            val classBound = typeParameter.upperBounds.firstOrNull { upperBound ->
                val classDescriptor = upperBound.C().r() as? id.e_2
                classDescriptor != null && classDescriptor.G() != 2 && classDescriptor.G() != 5
            }
            // If no bound passes the filter, the first bound is used. first() throws
            // NoSuchElementException when the list of upper bounds is empty.
            return classBound ?: typeParameter.upperBounds.first()
        }

        @JvmStatic
        fun spOf(value: Double): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun spOf(value: Int): Long {
            return packTextUnit(value.toFloat(), 4294967296L)
        }

        @JvmStatic
        fun grantFocus(target: n_2) {
            z0.f_2.w(target, G_2(9, target))
            val ordinal = target.I0().ordinal
            if (ordinal == 1 || ordinal == 3) {
                target.L0(i0.m_2.Active)
            }
        }

        @JvmStatic
        fun hasTypeParameterRecursiveBounds(typeParameter: Q, selfConstructor: M?, visited: Set<Any?>?): Boolean {
            return typeParameter.upperBounds.any { upperBound ->
                dependsOnTypeConstructor(upperBound, typeParameter.m().C(), visited) &&
                    (selfConstructor == null || upperBound.C() == selfConstructor)
            }
        }

        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != 0) {
                val threadLocal = m1.d_2.a
                var xyz = threadLocal.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    threadLocal.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                val redValue = red / 255.0
                // This is the sRGB transfer function: values under 0.04045 are divided by 12.92,
                // and larger ones use the 2.4 power curve. For example, 128/255 ≈ 0.502 becomes
                // ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216. Green and blue use the same rule.
                val redLinear = if (redValue < 0.04045) {
                    redValue / 12.92
                } else {
                    Math.pow((redValue + 0.055) / 1.055, 2.4)
                }
                val greenValue = green / 255.0
                val greenLinear = if (greenValue < 0.04045) {
                    greenValue / 12.92
                } else {
                    Math.pow((greenValue + 0.055) / 1.055, 2.4)
                }
                val blueValue = blue / 255.0
                val blueLinear = if (blueValue < 0.04045) {
                    blueValue / 12.92
                } else {
                    Math.pow((blueValue + 0.055) / 1.055, 2.4)
                }
                // These three rows are the sRGB-to-XYZ matrix scaled to 0–100. Only the middle
                // row, luminance, feeds the test below, while xyz[0] and xyz[2] are just filled
                // in.
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                val luminance = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                xyz[1] = luminance
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                // White gives Y = 100, and 1.0 > 0.5 returns true. Mid gray 128 gives Y ≈ 21.6,
                // which returns false. The threshold sits at Y = 50.
                if (luminance / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // The literals are on the left of ==, so a null scheme or authority yields false
            // rather than an exception.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun isSubtypeOf(subtype: w_2, supertype: w_2): Boolean {
            return Zd.d_2.a.b(subtype, supertype)
        }

        @JvmStatic
        fun isUnspecified(textUnit: Long): Boolean {
            return (textUnit and 0xff00000000L) == 0L
        }

        @JvmStatic
        fun layerColor(backgroundColor: Int, overlayAlpha: Float, overlayColor: Int): Int {
            // The overlay's own alpha is scaled by overlayAlpha before m1.d_2.d applies it. For
            // example, alpha 200 with 0.5 gives Math.round(100.0) = 100. The result is then
            // combined with backgroundColor by m1.d_2.b.
            return m1.d_2.b(m1.d_2.d(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor)
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        @JvmStatic
        fun lerp(start: Int, fraction: Float, stop: Int): Int {
            return ((stop - start).toDouble() * fraction).roundToInt() + start
        }

        @JvmStatic
        fun makeNullable(type: w_2): b0_2 {
            return Z_2.h(type, true)
        }

        @JvmStatic
        fun materialize(composer: androidx.compose.runtime.Composer, modifier: e0.l_2): e0.l_2 {
            // When modifier.d(e0.h_2.f) is true, the modifier is returned unchanged and no U/t
            // pair is opened. Otherwise modifier.b gets e0.i_2.b plus an A0.a_2 holding
            // composerImpl, between U(1219399079) and t(false). Throughout this file, U calls and
            // t(false) calls come in matched pairs on each path, and edits should keep them
            // paired.
            if (modifier.d(e0.h_2.f)) {
                return modifier
            }
            val composerImpl = composer as q_2
            composerImpl.U(1219399079)
            val result = modifier.b(e0.i_2.b, A0.a_2(17, composerImpl)) as e0.l_2
            composerImpl.t(false)
            return result
        }

        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // On API 31 and up, the value returned by C1.e_2.c is passed on. Older versions run
            // C1.d_2.a and report deltaDistance unchanged as the amount consumed.
            if (Build.VERSION.SDK_INT >= 31) {
                return C1.e_2.c(effect, deltaDistance, displacement)
            }
            C1.d_2.a(effect, deltaDistance, displacement)
            return deltaDistance
        }

        @JvmStatic
        fun byteReadChannelOf(content: ByteArray): io.ktor.utils.io.n_2 {
            val length = content.size
            // ByteBuffer.wrap shares the array instead of copying it. Later writes to content are
            // therefore visible to the returned channel, and the buffer spans all of it, from
            // offset 0 to size.
            val buffer = ByteBuffer.wrap(content, 0, length)
            return io.ktor.utils.io.n_2(buffer)
        }

        @JvmStatic
        fun DialogScreen(
            screenState: ja.h_2,
            onNavigateBack: Function0<Unit>?,
            onContentAction: Function0<Unit>?,
            onOverlayAction: Function0<Unit>?,
            onOverlayDismiss: Function0<Unit>?,
            onSecondaryAction: Function0<Unit>?,
            onTertiaryAction: Function0<Unit>?,
            onValueChange: Function1<Any?, Unit>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            // Each composable here builds dirty the same way. changed holds a 3-bit slot per
            // parameter, with slot n at bits 3n+1..3n+3, and bit 0 belongs to no parameter.
            // defaults holds one bit per parameter. A default bit writes 6 into the slot (slot 1
            // becomes 0x30). A slot already non-zero in changed is kept. Otherwise composerImpl.g,
            // or i for functions and h for booleans, picks 4 when it returns true and 2 when it
            // returns false.
            val composerImpl = composer as q_2
            composerImpl.V(1462881421)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(screenState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val navigateBackDefault = defaults and 2
            if (navigateBackDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onNavigateBack)) 32 else 16)
            }
            val contentActionDefault = defaults and 4
            if (contentActionDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onContentAction)) 256 else 128)
            }
            val overlayActionDefault = defaults and 8
            var overlayAction = onOverlayAction
            if (overlayActionDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onOverlayAction)) 2048 else 1024)
            }
            val overlayDismissDefault = defaults and 0x10
            var overlayDismiss = onOverlayDismiss
            if (overlayDismissDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.i(onOverlayDismiss)) 16384 else 8192)
            }
            val secondaryActionDefault = defaults and 0x20
            var secondaryAction = onSecondaryAction
            if (secondaryActionDefault != 0) {
                dirty = dirty or 0x30000
            } else {
                if ((changed and 0x70000) == 0) {
                    dirty = dirty or (if (composerImpl.i(onSecondaryAction)) 131072 else 65536)
                }
            }
            val tertiaryActionDefault = defaults and 0x40
            var tertiaryAction = onTertiaryAction
            if (tertiaryActionDefault != 0) {
                dirty = dirty or 0x180000
            } else {
                if ((changed and 0x380000) == 0) {
                    dirty = dirty or (if (composerImpl.i(onTertiaryAction)) 1048576 else 524288)
                }
            }
            val valueChangeDefault = defaults and 0x80
            if (valueChangeDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (composerImpl.i(onValueChange)) 8388608 else 4194304)
            }
            val navigateBack: Function0<Unit>?
            val contentAction: Function0<Unit>?
            val valueChange: Function1<Any?, Unit>?
            if ((dirty and 0x16db6db) == 4793490 && composerImpl.B()) {
                composerImpl.P()
                // In the skipped path the callbacks stay as the caller passed them. The closure
                // stored at the end therefore repeats the call with the original arguments and
                // defaults mask.
                navigateBack = onNavigateBack
                contentAction = onContentAction
                valueChange = onValueChange
            } else {
                // Defaulted callbacks are substituted only after the skip test, so a defaulted
                // slot (6) never stops the body from being skipped.
                navigateBack = if (navigateBackDefault != 0) ja.b_2.g else onNavigateBack
                contentAction = if (contentActionDefault != 0) ja.b_2.h else onContentAction
                if (overlayActionDefault != 0) {
                    overlayAction = ja.b_2.i
                }
                if (overlayDismissDefault != 0) {
                    overlayDismiss = ja.b_2.j
                }
                if (secondaryActionDefault != 0) {
                    secondaryAction = ja.b_2.H
                }
                if (tertiaryActionDefault != 0) {
                    tertiaryAction = ja.b_2.I
                }
                valueChange = if (valueChangeDefault != 0) ja.c_2.g else onValueChange
                val scaffoldState = P1_2.f(composerImpl)
                // A dialog is shown only when screenState is a ja.e_2 whose c is non-null.
                // copy(navigateBack) passes in the back callback already resolved above before
                // vf.d_2.O receives the dialog.
                val stateDialog = (screenState as? ja.e_2)?.c
                val dialog = stateDialog?.copy(navigateBack)
                composerImpl.U(-1069728257)
                if (dialog != null) {
                    vf.d_2.O(dialog, composerImpl, Dialog.`$stable`)
                }
                composerImpl.t(false)
                composerImpl.U(-1069726333)
                val overlayState = screenState as? ja.e_2
                // The overlay appears only for a ja.e_2 whose e is true. A null a falls back to an
                // empty message rather than skipping the overlay.
                if (overlayState != null && overlayState.e) {
                    val message = (screenState as? ja.e_2)?.a ?: ""
                    composerImpl.U(-1069717452)
                    // The confirm callback is rebuilt when overlayDismiss's slot (bits 13–15)
                    // equals 16384 or overlayAction's slot (bits 10–12) equals 2048, meaning i
                    // returned true for either. Otherwise the value from K() is reused, unless it
                    // is identical to S.k.a, in which case a fresh C9.f_2 is stored through g0.
                    val invalid = (if ((0xe000 and dirty) == 16384) 1 else 0) or (if ((dirty and 0x1c00) == 2048) 1 else 0)
                    var remembered = composerImpl.K()
                    if (invalid != 0 || remembered === S.k.a) {
                        remembered = C9.f_2(overlayDismiss, overlayAction, 2)
                        composerImpl.g0(remembered)
                    }
                    val onOverlayConfirm = remembered as Function0<Unit>
                    composerImpl.t(false)
                    // (dirty shr 9) and 0x70 moves overlayDismiss's slot from bits 13–15 into bits
                    // 4–6 of the flags passed to ka.e_2.C.
                    ka.e_2.C((dirty shr 9) and 0x70, composerImpl, overlayDismiss, onOverlayConfirm, message)
                }
                composerImpl.t(false)
                // P1_2.b receives the value from P1_2.f and two composable lambdas. One is built
                // from navigateBack. The other is built from screenState with contentAction,
                // valueChange, secondaryAction and tertiaryAction. The overlay callbacks are used
                // only in the block above.
                P1_2.b(androidx.compose.foundation.layout.d_2.c, scaffoldState,
                    composableLambda(composerImpl, 357576424, true, Oa.g_2(navigateBack, 6)), null,
                    null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    composableLambda(composerImpl, -1518982513, true, r2_2(screenState, contentAction, valueChange, secondaryAction, tertiaryAction, 2)),
                    composerImpl, 390, 12582912, 131064)
            }
            // Whichever branch ran, a non-null result from v() gets a closure in d. That closure
            // repeats this call with the callbacks as they now stand and the original changed and
            // defaults values.
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = I9.k(screenState, navigateBack, contentAction, overlayAction, overlayDismiss, secondaryAction,
                    tertiaryAction, valueChange, changed, defaults)
            }
        }

        @JvmStatic
        fun LazySaveableStateHolderProvider(content: Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>?, composer: androidx.compose.runtime.Composer, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.V(674185128)
            // There is a single slot, and the skip test with mask 0xb accepts only 2: bit 0 clear,
            // slot low bit set, slot high bit clear.
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(content)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // keys holds only the parent registry read from b0.m_2.a. The S5.a_2 value and the
                // k0_2 initializer both capture that same registry before u4.d_2.f0 returns the
                // U_2 holder.
                val keys = arrayOfNulls<Any>(1)
                val registryLocal = b0.m_2.a
                val parentRegistry = composerImpl.m(registryLocal) as b0.k
                keys[0] = parentRegistry
                val holder = u4.d_2.f0(keys, S5.a_2(T_2.f, 24, S_2(parentRegistry, 1)), k0_2(2, parentRegistry), composerImpl, 4) as U_2
                // The holder is provided under registryLocal, the same local the parent was read
                // from. content, wrapped in x_2 together with the holder, is composed beneath it.
                r_2.a(registryLocal.a(holder), composableLambda(composerImpl, 1863926504, true, x_2(holder, content, 4)), composerImpl, 56)
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = C0_2(changed, 2, content)
            }
        }

        @JvmStatic
        fun MapLocationCard(
            location: MapLocation,
            modifier: e0.l_2?,
            onClick: Function0<Unit>?,
            onNavigate: Function0<Unit>?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.V(2012588663)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(location)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val clickDefault = defaults and 4
            var currentClick = onClick
            if (clickDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
            }
            val navigateDefault = defaults and 8
            var currentNavigate = onNavigate
            if (navigateDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onNavigate)) 2048 else 1024)
            }
            // This is the four-slot form of the skip test: mask 0x16db and expected value 1170
            // (0x492).
            if ((dirty and 0x16db) == 1170 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // The defaults are the bare e0.i_2.b modifier, the Y9.c_2.g click, and no navigate
                // callback. A null navigate is handed to the F8.e_2 lambda as it is.
                if (modifierDefault != 0) {
                    currentModifier = e0.i_2.b
                }
                if (clickDefault != 0) {
                    currentClick = Y9.c_2.g
                }
                if (navigateDefault != 0) {
                    currentNavigate = null
                }
                // The UriHandler is read from the F0_2.o local and captured in the content lambda,
                // together with location and both callbacks.
                val uriHandler = composerImpl.m(F0_2.o) as UriHandler
                // ((dirty shr 3) and 0xe) moves the modifier slot from bits 4–6 down to bits 1–3,
                // because currentModifier is the first argument of L.s0_2.l. 0x1b0000 is a fixed
                // part of those flags.
                L.s0_2.l(currentModifier, j1_2.c(composerImpl).a, j1_2.b(composerImpl).a(), 0L,
                    l8.m_2.a(1, H8.d_2.b(composerImpl).b()), 2f,
                    composableLambda(composerImpl, -1198748741, true, F8.e_2(currentClick, currentNavigate, location, uriHandler, 5)),
                    composerImpl, ((dirty shr 3) and 0xe) or 0x1b0000, 8)
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                // In the skipped path, currentModifier and the callbacks still hold the passed
                // values, so the closure reapplies the defaults when it runs.
                restartScope.d = E_2(location, currentModifier, currentClick, currentNavigate, changed, defaults)
            }
        }

        @JvmStatic
        fun packTextUnit(value: Float, type: Long): Long {
            return type or (java.lang.Float.floatToIntBits(value).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun newDefault(): A_2 {
            return A_2(8)
        }

        @JvmStatic
        fun performCustomClearFocus(target: n_2, direction: Int): Int {
            val ordinal = target.I0().ordinal
            var result = 1
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw E0.d_2(3)
                        }
                    } else {
                        result = 2
                    }
                } else {
                    val activeChild = s0.c_2.v(target)
                        ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    var childResult = performCustomClearFocus(activeChild, direction)
                    // A child's 1 is treated like 0. In both cases the target itself still returns
                    // its initial 1, and only a child's 2 is passed up as the result.
                    if (childResult == 1) {
                        childResult = 0
                    }
                    if (childResult == 0) {
                        if (!target.M) {
                            target.M = true
                            try {
                                target.H0().k
                            } finally {
                                target.M = false
                            }
                        }
                    } else {
                        result = childResult
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun CollapsingTopBar(
            scrollState: A0_2,
            showBackButton: Boolean,
            onBackClick: Function0<Unit>?,
            onMenuClick: Function0<Unit>?,
            userType: LoggedUserType?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            // This is the same dirty scheme with five slots. showBackButton goes through h, and
            // scrollState and userType go through g.
            val composerImpl = composer as q_2
            composerImpl.V(-2093256932)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.g(scrollState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val showBackDefault = defaults and 2
            var showBack = showBackButton
            if (showBackDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(showBackButton)) 32 else 16)
            }
            val backDefault = defaults and 4
            var backClick = onBackClick
            if (backDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onBackClick)) 256 else 128)
            }
            val menuDefault = defaults and 8
            var menuClick = onMenuClick
            if (menuDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onMenuClick)) 2048 else 1024)
            }
            val userTypeDefault = defaults and 0x10
            var currentUserType = userType
            if (userTypeDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(userType)) 16384 else 8192)
            }
            // Five-slot skip test: mask 0xb6db against 9362 (0x2492).
            if ((dirty and 0xb6db) == 9362 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // The defaults are: no back button, the R8.a_2.H back callback, no menu callback,
                // and LoggedUserType.GUEST.
                if (showBackDefault != 0) {
                    showBack = false
                }
                if (backDefault != 0) {
                    backClick = R8.a_2.H
                }
                if (menuDefault != 0) {
                    menuClick = null
                }
                if (userTypeDefault != 0) {
                    currentUserType = LoggedUserType.GUEST
                }
                // threshold is Q(60) applied to the T0.b_2 from F0_2.e. progress = min(scroll,
                // threshold) / threshold, so with a threshold of 180, a scroll of 90 gives 0.5,
                // and any scroll of 180 or more stays at 1.0.
                val threshold = (composerImpl.m(F0_2.e) as T0.b_2).Q(60)
                val progress = Math.min(scrollState.a.e(), threshold) * 1.0f / threshold
                val modifier = androidx.compose.foundation.layout.d_2.c(e0.i_2.b, 1.0f)
                composerImpl.U(-448979182)
                val colorsLocal = d0_2.a
                // The background is h() of the L.b0_2 from d0_2.a when its k() is true, and the
                // fixed H8.a_2.s otherwise. The U(-448979182)/t(false) pair encloses exactly this
                // choice.
                val background = if ((composerImpl.m(colorsLocal) as L.b0_2).k()) {
                    (composerImpl.m(colorsLocal) as L.b0_2).h()
                } else {
                    H8.a_2.s
                }
                composerImpl.t(false)
                // The same progress value feeds both s_2.b, together with the background, and the
                // R8.k content lambda, so the bar and its content read one value.
                L.s0_2.l(modifier, null, s_2.b(progress, background), 0L, null, 0.0f,
                    composableLambda(composerImpl, 1783234144, true, R8.k(progress, showBack, backClick, menuClick, currentUserType)),
                    composerImpl, 1572870, 58)
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = Y0_2(scrollState, showBack, backClick, menuClick, currentUserType, changed, defaults)
            }
        }

        @JvmStatic
        fun performCustomEnter(target: n_2) {
            // The N flag is raised while target.H0().j is read and cleared in finally, even if
            // that read throws. A nested call on the same target during that time returns at once.
            if (!target.N) {
                target.N = true
                try {
                    target.H0().j
                } finally {
                    target.N = false
                }
            }
        }

        @JvmStatic
        fun CodeScreen(
            changed: Int,
            composer: androidx.compose.runtime.Composer,
            onBackClicked: Function0<Unit>,
            navigateToCreateUser: Function0<Unit>,
            initialCode: String?
        ) {
            // Here changed comes first and there is no defaults mask, so each of the three slots
            // is either taken from changed or filled by i or g. The skip test uses mask 0x2db
            // against 146 (0x92).
            val composerImpl = composer as q_2
            composerImpl.V(1937206284)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.i(onBackClicked)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(navigateToCreateUser)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(initialCode)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.B()) {
                composerImpl.P()
            } else {
                composerImpl.U(-1441438663)
                // backBits == 4 means i reported onBackClicked as different. Only then is the
                // B.o_2 wrapper rebuilt before it goes to h4.a_2.a with false as the first
                // argument.
                val backBits = dirty and 0xe
                val backInvalid = if (backBits == 4) 1 else 0
                var rememberedBack = composerImpl.K()
                val empty = S.k.a
                if (backInvalid != 0 || rememberedBack === empty) {
                    rememberedBack = B.o_2(onBackClicked, 12)
                    composerImpl.g0(rememberedBack)
                }
                val onBack = rememberedBack as Function0<Unit>
                composerImpl.t(false)
                h4.a_2.a(false, onBack, composerImpl, 0, 1)
                composerImpl.U(-1614864554)
                // The call throws when V1.b_2.a yields no owner. H_2.B0 then resolves a K9.i_2
                // from that owner's viewModelStore, the extras from vf.d_2.y, and the scope from
                // cf.b_2.a.
                val storeOwner = V1.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = vf.d_2.y(storeOwner, composerImpl)
                val diScope = cf.b_2.a(composerImpl)
                val resolved = H_2.B0(K9.i_2::class, storeOwner.viewModelStore, null, extras, null, diScope, null)
                composerImpl.t(false)
                val viewModel = resolved as K9.i_2
                val events = viewModel.n()
                composerImpl.U(-1441433996)
                // The K9.c_2 collector is rebuilt when navigateToCreateUser's slot reads 32 or g
                // reports the view model as different. r_2.f runs it against the events from
                // viewModel.n().
                val collectorInvalid = ((dirty and 0x70) == 32) or composerImpl.g(viewModel)
                var rememberedCollector = composerImpl.K()
                if (collectorInvalid || rememberedCollector === empty) {
                    rememberedCollector = K9.c_2(viewModel, navigateToCreateUser, null)
                    composerImpl.g0(rememberedCollector)
                }
                val onEvent = rememberedCollector as Function2<Any?, Any?, Any?>
                composerImpl.t(false)
                r_2.f(composerImpl, onEvent, events)
                // o() is read twice in this block. Its f supplies the dialog shown here, and the
                // whole state is passed to s0.c_2.h further down.
                val dialog = viewModel.o().f
                composerImpl.U(-1441425088)
                if (dialog != null) {
                    vf.d_2.O(dialog, composerImpl, Dialog.`$stable`)
                }
                composerImpl.t(false)
                val state = viewModel.o()
                composerImpl.U(-1441419340)
                // The confirm callback is rebuilt when onBackClicked's slot is 4, when
                // initialCode's slot (bits 7–9) is 256, or when g reports a different view model.
                val confirmInvalid = (backBits == 4) or (((dirty and 0x380) == 256) or composerImpl.g(viewModel))
                var rememberedConfirm = composerImpl.K()
                if (confirmInvalid || rememberedConfirm === empty) {
                    rememberedConfirm = l1_2(initialCode, viewModel, onBackClicked, 6)
                    composerImpl.g0(rememberedConfirm)
                }
                val onConfirm = rememberedConfirm as Function0<Unit>
                composerImpl.t(false)
                composerImpl.U(-1441413748)
                // setCode and submit are stored as bound method references. The stored instance is
                // reused until g reports a different view model or K() returns S.k.a.
                val setCodeInvalid = composerImpl.g(viewModel)
                var rememberedSetCode = composerImpl.K()
                if (setCodeInvalid || rememberedSetCode === empty) {
                    rememberedSetCode = viewModel::setCode
                    composerImpl.g0(rememberedSetCode)
                }
                val setCode = rememberedSetCode as (String) -> Unit
                composerImpl.t(false)
                composerImpl.U(-1441412565)
                val submitInvalid = composerImpl.g(viewModel)
                var rememberedSubmit = composerImpl.K()
                if (submitInvalid || rememberedSubmit === empty) {
                    rememberedSubmit = viewModel::submit
                    composerImpl.g0(rememberedSubmit)
                }
                val submit = rememberedSubmit as () -> Unit
                composerImpl.t(false)
                // The flags reorder slots to match s0.c_2.h's arguments. (dirty shr 3) and 0x70
                // moves initialCode from bits 7–9 to bits 4–6 (its second argument). (dirty shl 6)
                // and 0x380 moves onBackClicked from bits 1–3 to bits 7–9 (its third argument).
                s0.c_2.h(state, initialCode, onBackClicked, onConfirm, setCode, submit, composerImpl,
                    Dialog.`$stable` or ((dirty shr 3) and 0x70) or ((dirty shl 6) and 0x380), 0)
                k8.k.d(androidx.compose.foundation.layout.a_2.o(z5.b_2.S(e0.i_2.b), 0.0f, v_2.f + v_2.e, 0.0f, 0.0f, 13),
                    false, composerImpl, 0, 2)
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                restartScope.d = I9.c_2(onBackClicked, navigateToCreateUser, initialCode, changed)
            }
        }

        @JvmStatic
        fun performCustomRequestFocus(target: n_2, direction: Int): Int {
            val ordinal = target.I0().ordinal
            var result = 1
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val activeChild = s0.c_2.v(target)
                        ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    return performCustomClearFocus(activeChild, direction)
                }
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw E0.d_2(3)
                    }
                    val node = target.c
                    // The ancestor walk needs an attached node, so a false L_3 throws before any
                    // walk starts.
                    if (!node.L_3) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    var current: e0.k? = node.g
                    var layoutNode = z0.f_2.y(target)
                    var found: e0.k? = null
                    // Walk up the ancestors' modifier chains to the nearest focus target.
                    search@ while (layoutNode != null) {
                        // A layout node is searched only when its V.f has bit 0x400 set. Inside
                        // it, current starts at node.g and follows g, and each node whose e has
                        // 0x400 becomes a starting candidate.
                        if (((layoutNode.V.f as e0.k).f and 0x400) != 0) {
                            while (current != null) {
                                if ((current.e and 0x400) != 0) {
                                    found = current
                                    var stack: U.f_2<e0.k>? = null
                                    while (found != null) {
                                        // Reaching an n_2 ends the whole search with found
                                        // pointing at it. If the walk completes without that
                                        // break, found ends up null.
                                        if (found is n_2) {
                                            break@search
                                        }
                                        // A z0.m_2 is opened up by scanning its N_2/h chain for
                                        // nodes with 0x400 in e. With exactly one match, the loop
                                        // continues on that node. From the second match on, the
                                        // held candidate and each further match go onto a 16-slot
                                        // U.f_2 stack.
                                        if ((found.e and 0x400) != 0 && found is z0.m_2) {
                                            var child = found.N_2
                                            var count = 0
                                            while (child != null) {
                                                if ((child.e and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        found = child
                                                    } else {
                                                        if (stack == null) {
                                                            stack = U.f_2(arrayOfNulls<e0.k>(16))
                                                        }
                                                        if (found != null) {
                                                            stack.b(found)
                                                            found = null
                                                        }
                                                        stack.b(child)
                                                    }
                                                }
                                                child = child.h
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // The next pending candidate comes from the stack through
                                        // z0.f_2.f. When that yields null, the inner loop ends and
                                        // the walk moves on along current.g.
                                        found = z0.f_2.f(stack)
                                    }
                                }
                                current = current.g
                            }
                        }
                        // Moving up through q() restarts current at the new layout node's V.e. The
                        // walk ends when q() returns null.
                        layoutNode = layoutNode.q()
                        current = layoutNode?.V?.e as z0.j0_2?
                    }
                    val parent = found as n_2? ?: return 1
                    var parentResult = 0
                    // Parent ordinal 0 runs performCustomEnter(parent) and keeps 1. Ordinal 1
                    // returns the parent's own custom request result. Ordinal 2 gives 2. Ordinal 3
                    // maps a parent result of 1 to 0. A 0 then runs performCustomEnter(parent) and
                    // still returns 1, while any other code is returned as is.
                    val parentOrdinal = parent.I0().ordinal
                    if (parentOrdinal != 0) {
                        if (parentOrdinal != 1) {
                            if (parentOrdinal != 2) {
                                if (parentOrdinal != 3) {
                                    throw E0.d_2(3)
                                }
                                val requestResult = performCustomRequestFocus(parent, direction)
                                if (requestResult != 1) {
                                    parentResult = requestResult
                                }
                                if (parentResult == 0) {
                                    performCustomEnter(parent)
                                } else {
                                    result = parentResult
                                }
                            } else {
                                result = 2
                            }
                        } else {
                            result = performCustomRequestFocus(parent, direction)
                        }
                    } else {
                        performCustomEnter(parent)
                    }
                    return result
                }
            }
            return 1
        }

        @JvmStatic
        fun CodeEntryForm(
            isLoading: Boolean,
            code: String?,
            errorMessageRes: Int?,
            onCodeChange: Function1<String, Unit>?,
            onSubmit: Function0<Unit>?,
            onLinkClick: Function0<Unit>?,
            onAlternativeClick: Function0<Unit>?,
            isSubmitEnabled: Boolean,
            isAlternativeEnabled: Boolean,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            // Nine slots follow. The booleans go through h, code and errorMessageRes through g,
            // and the callbacks through i.
            val composerImpl = composer as q_2
            composerImpl.V(-1874564427)
            var dirty: Int
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composerImpl.h(isLoading)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(code)) 32 else 16)
            }
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(errorMessageRes)) 256 else 128)
            }
            val codeChangeDefault = defaults and 8
            var codeChange = onCodeChange
            if (codeChangeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.i(onCodeChange)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onSubmit)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composerImpl.i(onLinkClick)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x380000) == 0) {
                dirty = dirty or (if (composerImpl.i(onAlternativeClick)) 1048576 else 524288)
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty or 0xc00000
            } else if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(isSubmitEnabled)) 8388608 else 4194304)
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty or 0x6000000
            } else if ((0xe000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(isAlternativeEnabled)) 67108864 else 33554432)
            }
            // Nine-slot skip test: mask 0xb6db6db against 38347922 (0x2492492).
            if ((dirty and 0xb6db6db) == 38347922 && composerImpl.B()) {
                composerImpl.P()
            } else {
                // Only onCodeChange gets a substitute (ja.c_2.h) when defaulted. The other
                // defaulted parameters are used exactly as passed.
                if (codeChangeDefault != 0) {
                    codeChange = ja.c_2.h
                }
                val scrollState = k8.t_2.u(composerImpl)
                val keyboardController = composerImpl.m(F0_2.m) as h1_2
                val modifier = e0.i_2.b
                val scrollModifier = k8.t_2.v(modifier, scrollState)
                val padding = v_2.e
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(scrollModifier, padding)
                composerImpl.U(-483455358)
                val measurePolicy = z_2.a(B.k.c, e0.a_2.J, composerImpl)
                composerImpl.U(-1323940314)
                val compositeKeyHash = composerImpl.P_2
                val localMap = composerImpl.p()
                val nodeFactory = z0.i_2.b
                val skippableContent = W_2.i(paddedModifier)
                // composerImpl.a_4 must be an S.c_2. Otherwise r_2.I() runs and a
                // NullPointerException is thrown before anything is emitted.
                if (composerImpl.a_4 !is S.c_2) {
                    r_2.I()
                    throw NullPointerException()
                }
                composerImpl.X()
                // O selects o(nodeFactory) or j0(). The composite key hash is then written when O
                // is true, or when K() differs from compositeKeyHash.
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                r_2.U(composerImpl, z0.i_2.e, measurePolicy)
                r_2.U(composerImpl, z0.i_2.d, localMap)
                val setCompositeKeyHash = z0.i_2.f
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    pc.f_2.o(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // Every child from here to the pc.f_2.q call at the end of this branch is emitted
                // after this pc.f_2.p call, so new children belong between the two.
                pc.f_2.p(0, skippableContent, u0_2(composerImpl), composerImpl, 2058660585)
                // All labels are resolved from resource ids through
                // android.support.v4.media.session.a_2.E. The two headings copy textStyleLocal's
                // style with weight M0.z_2.j, and the plain texts use the default style.
                val title = android.support.v4.media.session.a_2.E(2131952547, composerImpl)
                val textStyleLocal = s3_2.a
                val textStyle = composerImpl.m(textStyleLocal) as H0.y_2
                val boldWeight = M0.z_2.j
                s3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    H0.y_2.a(textStyle, 0L, 0L, boldWeight, null, 0L, 0, 0L, null, null, 16777211), composerImpl, 0, 0, 65534)
                val smallSpacing = v_2.b
                z2.r_2.h(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, smallSpacing))
                s3_2.b(android.support.v4.media.session.a_2.E(2131952546, composerImpl), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                val largeSpacing = v_2.f
                z2.r_2.h(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, largeSpacing))
                val alternativeModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val alternativeLabel = android.support.v4.media.session.a_2.E(2131952078, composerImpl)
                val dirtyShr6 = dirty shr 6
                // ((dirty shr 18) and 0xe) moves onAlternativeClick from bits 19–21 to bits 1–3.
                // dirtyShr6 and 0x380000 moves isAlternativeEnabled from bits 25–27 to bits 19–21,
                // its seventh-argument slot. 0x30 is fixed.
                z2.r_2.b(onAlternativeClick, alternativeModifier, alternativeLabel, null, false, false, isAlternativeEnabled, false,
                    null, composerImpl, ((dirty shr 18) and 0xe) or 0x30 or (dirtyShr6 and 0x380000), 440)
                z2.r_2.h(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, v_2.g * 2))
                s3_2.b(android.support.v4.media.session.a_2.E(2131952676, composerImpl), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null,
                    H0.y_2.a(composerImpl.m(textStyleLocal) as H0.y_2, 0L, 0L, boldWeight, null, 0L, 0, 0L, null, null, 16777211),
                    composerImpl, 0, 0, 65534)
                z2.r_2.h(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, smallSpacing))
                s3_2.b(android.support.v4.media.session.a_2.E(2131952677, composerImpl), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070)
                z2.r_2.h(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, padding))
                // isLoading both disables the field and is passed to h4.a_2.D for the field's
                // modifier.
                val fieldModifier = h4.a_2.D(modifier, isLoading)
                val fieldLabel = android.support.v4.media.session.a_2.E(2131952195, composerImpl)
                val fieldTitle = android.support.v4.media.session.a_2.E(2131952652, composerImpl)
                val fieldEnabled = !isLoading
                composerImpl.U(-351277900)
                // The message is resolved only for a non-null errorMessageRes, so null shows no
                // error text. The U/t pair keeps this choice in its own group.
                val errorText = if (errorMessageRes == null) null else android.support.v4.media.session.a_2.E(errorMessageRes, composerImpl)
                composerImpl.t(false)
                composerImpl.U(-351276013)
                // onDone wraps the F0_2.m controller in G_2(12, ...). It is rebuilt only when g
                // reports a different controller or K() returns S.k.a.
                val keyboardInvalid = composerImpl.g(keyboardController)
                var rememberedDone = composerImpl.K()
                if (keyboardInvalid || rememberedDone === S.k.a) {
                    rememberedDone = G_2(12, keyboardController)
                    composerImpl.g0(rememberedDone)
                }
                val onDone = rememberedDone as Function0<Unit>
                composerImpl.t(false)
                val dirtyShr3 = dirty shr 3
                // (dirtyShr3 and 0xe) moves code from bits 4–6 to slot 0. (dirtyShr6 and 0x70)
                // moves onCodeChange from bits 10–12 to slot 1, matching the first two arguments
                // of k8.r_2.a.
                k8.r_2.a(code, codeChange, fieldModifier, fieldEnabled, false, fieldTitle, fieldLabel, null, null, null, null, false, 0,
                    null, errorText, null, 0, null, null, null, null, onDone, composerImpl, (dirtyShr3 and 0xe) or (dirtyShr6 and 0x70),
                    0, 0, 2080656)
                z2.r_2.h(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, largeSpacing))
                val submitModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val submitLabel = android.support.v4.media.session.a_2.E(2131952051, composerImpl)
                val dirtyShr12 = dirty shr 12
                // dirtyShr12 and 0xe moves onSubmit (bits 13–15) to slot 0. (dirty shl 15) and
                // 0x70000 moves isLoading (bits 1–3) to bits 16–18, its sixth argument. dirtyShr3
                // and 0x380000 moves isSubmitEnabled (bits 22–24) to bits 19–21.
                z2.r_2.b(onSubmit, submitModifier, submitLabel, null, false, isLoading, isSubmitEnabled, false, null, composerImpl,
                    (dirtyShr12 and 0xe) or 0x30 or ((dirty shl 15) and 0x70000) or (dirtyShr3 and 0x380000), 408)
                z2.r_2.h(composerImpl, androidx.compose.foundation.layout.d_2.d(modifier, largeSpacing))
                val centerAlignment = e0.a_2.K
                val textAlignElement = HorizontalAlignElement(centerAlignment)
                s3_2.b(android.support.v4.media.session.a_2.E(2131952540, composerImpl), textAlignElement, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131068)
                val linkAlignElement = HorizontalAlignElement(centerAlignment)
                // dirtyShr12 and 0x70 moves onLinkClick from bits 16–18 to bits 4–6, because it is
                // the second argument of k8.v_2.e.
                k8.v_2.e(android.support.v4.media.session.a_2.E(2131952401, composerImpl), onLinkClick, linkAlignElement, false, null,
                    null, null, null, null, null, composerImpl, dirtyShr12 and 0x70, 1016)
                la.b_2.e(largeSpacing, false, composerImpl, 0, 2)
                pc.f_2.q(composerImpl, false, true, false, false)
            }
            val restartScope = composerImpl.v()
            if (restartScope != null) {
                // codeChange here is the already resolved callback, while defaults still has bit 8
                // set, so the repeated call substitutes ja.c_2.h again.
                restartScope.d = ja.d_2(isLoading, code, errorMessageRes, codeChange, onSubmit, onLinkClick, onAlternativeClick,
                    isSubmitEnabled, isAlternativeEnabled, changed, defaults)
            }
        }

        @JvmStatic
        fun performRequestFocus(target: n_2): Boolean {
            val ordinal = target.I0().ordinal
            var result = true
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw E0.d_2(3)
                        }
                        val node = target.c
                        if (!node.L_3) {
                            throw IllegalStateException("visitAncestors called on an unattached node")
                        }
                        var current: e0.k? = node.g
                        var layoutNode = z0.f_2.y(target)
                        var found: e0.k? = null
                        search@ while (layoutNode != null) {
                            if (((layoutNode.V.f as e0.k).f and 0x400) != 0) {
                                while (current != null) {
                                    if ((current.e and 0x400) != 0) {
                                        found = current
                                        var stack: U.f_2<e0.k>? = null
                                        while (found != null) {
                                            if (found is n_2) {
                                                break@search
                                            }
                                            if ((found.e and 0x400) != 0 && found is z0.m_2) {
                                                var child = found.N_2
                                                var count = 0
                                                while (child != null) {
                                                    if ((child.e and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            found = child
                                                        } else {
                                                            if (stack == null) {
                                                                stack = U.f_2(arrayOfNulls<e0.k>(16))
                                                            }
                                                            if (found != null) {
                                                                stack.b(found)
                                                                found = null
                                                            }
                                                            stack.b(child)
                                                        }
                                                    }
                                                    child = child.h
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            found = z0.f_2.f(stack)
                                        }
                                    }
                                    current = current.g
                                }
                            }
                            layoutNode = layoutNode.q()
                            current = layoutNode?.V?.e as z0.j0_2?
                        }
                        // With a focus parent, focus is routed through
                        // requestFocusForChild(parent, target). The parent's events are refreshed
                        // only if that succeeded and changed the parent's I0() state.
                        val parent = found as n_2?
                        if (parent != null) {
                            val previousState = parent.I0()
                            result = requestFocusForChild(parent, target)
                            if (result && previousState != parent.I0()) {
                                com.bumptech.glide.d_2.L(parent)
                            }
                        } else {
                            // Without a focus parent, the owner from j_2.H.H decides. If it
                            // refuses, result becomes false and no refresh follows. If it accepts,
                            // focus is granted to target directly.
                            val owner = target.j_2?.H?.H ?: throw IllegalStateException("Owner not initialized.")
                            if (owner.requestFocus()) {
                                grantFocus(target)
                            } else {
                                result = false
                            }
                        }
                    }
                } else {
                    // Ordinal 1: an existing active child must clear without force, refreshing its
                    // events, before target is granted focus. A missing child counts as cleared.
                    val activeChild = s0.c_2.v(target)
                    if (if (activeChild != null) clearFocus(activeChild, false, true) else true) {
                        grantFocus(target)
                    } else {
                        result = false
                    }
                }
            }
            // On success the target's own events are refreshed last, after any parent refresh
            // above.
            if (result) {
                com.bumptech.glide.d_2.L(target)
            }
            return result
        }

        @JvmStatic
        fun asOperationState(view: View): Int {
            val alpha = view.alpha
            var state = 4
            if (alpha != 0.0f || view.visibility != 0) {
                val visibility = view.visibility
                if (visibility != 0) {
                    if (visibility != 4) {
                        if (visibility != 8) {
                            throw IllegalArgumentException("Unknown visibility $visibility")
                        }
                        state = 3
                    }
                } else {
                    state = 2
                }
            }
            return state
        }

        @JvmStatic
        fun asTypeProjection(type: w_2): Yd.F_2 {
            return Yd.F_2(type)
        }

        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Returns at once for STARTED or any later state, without registering an observer.
            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                // The observer is built from the continuation and added before suspending. The
                // finally block removes it however the wait ends, including cancellation, and
                // skips removal if no observer was created.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = Z2.c_2(continuation)
                    observer = startedObserver
                    lifecycle.addObserver(startedObserver)
                }
            } finally {
                val registered = observer
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
            }
        }

        @JvmStatic
        fun readFully(packet: fc.d_2, buffer: ByteBuffer) {
            while (buffer.hasRemaining()) {
                var chunk: gc.b_2? = packet.j()
                if (packet.g - packet.f < 1) {
                    chunk = packet.q(1, chunk)
                }
                if (chunk == null) {
                    break
                }
                val remaining = buffer.remaining()
                val available = chunk.c_4 - chunk.b
                if (remaining < available) {
                    h4.a_2.J(chunk, buffer, remaining)
                    packet.f = chunk.b
                    break
                }
                h4.a_2.J(chunk, buffer, available)
                packet.F(chunk)
            }
            // Running out of chunks with space left in buffer is an error. The message reports how
            // many bytes were still missing.
            if (buffer.hasRemaining()) {
                throw EOFException("Not enough data in packet to fill buffer: " + buffer.remaining() + " more bytes required")
            }
        }

        @JvmStatic
        fun replaceAnnotations(type: w_2, newAnnotations: jd.h_2): w_2 {
            if (type.annotations.isEmpty() && newAnnotations.isEmpty()) {
                return type
            }
            return type.K().n0(Yd.c_2.r(type.B(), newAnnotations))
        }

        @JvmStatic
        fun replaceArgumentsWithStarProjections(type: w_2): b0_2 {
            val unwrapped = type.K()
            val replaced: b0_2
            if (unwrapped is Yd.r_2) {
                var lowerBound = unwrapped.d
                if (!lowerBound.C().parameters.isEmpty() && lowerBound.C().r() != null) {
                    lowerBound = Yd.c_2.q(lowerBound, lowerBound.C().parameters.map { Yd.F_2(it) }, null, 2)
                }
                var upperBound = unwrapped.e
                if (!upperBound.C().parameters.isEmpty() && upperBound.C().r() != null) {
                    upperBound = Yd.c_2.q(upperBound, upperBound.C().parameters.map { Yd.F_2(it) }, null, 2)
                }
                replaced = Yd.e_2.j(lowerBound, upperBound)
            } else {
                if (unwrapped !is Yd.A_2) {
                    throw E0.d_2(3)
                }
                if (!unwrapped.C().parameters.isEmpty() && unwrapped.C().r() != null) {
                    replaced = Yd.c_2.q(unwrapped, unwrapped.C().parameters.map { Yd.F_2(it) }, null, 2)
                } else {
                    replaced = unwrapped
                }
            }
            // The rewritten type is passed to Yd.c_2.h together with the unwrapped original.
            return Yd.c_2.h(replaced, unwrapped)
        }

        @JvmStatic
        fun requestFocus(target: n_2): Boolean {
            val transactionManager = h4.a_2.K(target)
            var result: Boolean
            try {
                if (transactionManager.d) {
                    p3.p_2.c(transactionManager)
                }
                result = true
                transactionManager.d = true
                // The custom code from performCustomRequestFocus, computed with direction 7, is
                // mapped by w.j.e. A decision of 0 performs the real request. A decision of 2
                // returns true without doing anything. Decisions 1 and 3 return false. Anything
                // else throws.
                val decision = w.j.e(performCustomRequestFocus(target, 7))
                if (decision != 0) {
                    if (decision != 1) {
                        if (decision == 2) {
                            return result
                        }
                        if (decision != 3) {
                            throw E0.d_2(3)
                        }
                    }
                    result = false
                } else {
                    result = performRequestFocus(target)
                }
            } finally {
                p3.p_2.e(transactionManager)
            }
            return result
        }

        @JvmStatic
        fun checkArithmetic(textUnit: Long) {
            if (isUnspecified(textUnit)) {
                throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun requestFocusForChild(target: n_2, child: n_2): Boolean {
            val childNode = child.c
            if (!childNode.L_3) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var current: e0.k? = childNode.g
            var layoutNode = z0.f_2.y(child)
            var ancestor: e0.k? = null
            search@ while (layoutNode != null) {
                if (((layoutNode.V.f as e0.k).f and 0x400) != 0) {
                    while (current != null) {
                        if ((current.e and 0x400) != 0) {
                            ancestor = current
                            var stack: U.f_2<e0.k>? = null
                            while (ancestor != null) {
                                if (ancestor is n_2) {
                                    break@search
                                }
                                if ((ancestor.e and 0x400) != 0 && ancestor is z0.m_2) {
                                    var next = ancestor.N_2
                                    var count = 0
                                    while (next != null) {
                                        if ((next.e and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                ancestor = next
                                            } else {
                                                if (stack == null) {
                                                    stack = U.f_2(arrayOfNulls<e0.k>(16))
                                                }
                                                if (ancestor != null) {
                                                    stack.b(ancestor)
                                                    ancestor = null
                                                }
                                                stack.b(next)
                                            }
                                        }
                                        next = next.h
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                ancestor = z0.f_2.f(stack)
                            }
                        }
                        current = current.g
                    }
                }
                layoutNode = layoutNode.q()
                current = layoutNode?.V?.e as z0.j0_2?
            }
            if (ancestor != target) {
                throw IllegalStateException("Non child node cannot request focus.")
            }
            // Ordinal 0 grants child focus and makes target ActiveParent. Ordinal 1 swaps the
            // active child. Ordinal 2 leaves result false and returns it unchanged. Ordinal 3
            // needs target's own parent chain to focus first.
            val ordinal = target.I0().ordinal
            val activeParent = i0.m_2.ActiveParent
            var result = false
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw E0.d_2(3)
                        }
                        val targetNode = target.c
                        if (!targetNode.L_3) {
                            throw IllegalStateException("visitAncestors called on an unattached node")
                        }
                        var parentCurrent: e0.k? = targetNode.g
                        var parentLayoutNode = z0.f_2.y(target)
                        var focusedParent: e0.k? = null
                        parentSearch@ while (parentLayoutNode != null) {
                            if (((parentLayoutNode.V.f as e0.k).f and 0x400) != 0) {
                                while (parentCurrent != null) {
                                    if ((parentCurrent.e and 0x400) != 0) {
                                        var candidate: e0.k? = parentCurrent
                                        var stack: U.f_2<e0.k>? = null
                                        while (candidate != null) {
                                            if (candidate is n_2) {
                                                focusedParent = candidate
                                                break@parentSearch
                                            }
                                            if ((candidate.e and 0x400) != 0 && candidate is z0.m_2) {
                                                var next = candidate.N_2
                                                var count = 0
                                                while (next != null) {
                                                    if ((next.e and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            candidate = next
                                                        } else {
                                                            if (stack == null) {
                                                                stack = U.f_2(arrayOfNulls<e0.k>(16))
                                                            }
                                                            if (candidate != null) {
                                                                stack.b(candidate)
                                                                candidate = null
                                                            }
                                                            stack.b(next)
                                                        }
                                                    }
                                                    next = next.h
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            candidate = z0.f_2.f(stack)
                                        }
                                    }
                                    parentCurrent = parentCurrent.g
                                }
                            }
                            parentLayoutNode = parentLayoutNode.q()
                            parentCurrent = parentLayoutNode?.V?.e as z0.j0_2?
                        }
                        val parent = focusedParent as n_2?
                        if (parent == null) {
                            val owner = target.j_2?.H?.H ?: throw IllegalStateException("Owner not initialized.")
                            if (owner.requestFocus()) {
                                target.L0(i0.m_2.Active)
                                return requestFocusForChild(target, child)
                            }
                        }
                        // Target first gains focus within its parent, then child gains it within
                        // target. Target must end as ActiveParent or the call throws. The parent's
                        // events refresh only when the child request succeeded.
                        if (parent != null && requestFocusForChild(parent, target)) {
                            result = requestFocusForChild(target, child)
                            if (target.I0() != activeParent) {
                                throw IllegalStateException("Deactivated node is focused")
                            }
                            if (result) {
                                com.bumptech.glide.d_2.L(parent)
                            }
                            return result
                        }
                        return result
                    }
                    return result
                }
                // Ordinal 1 requires an active child. That child is cleared without force, and a
                // refusal returns false without touching the new child. On success target stays at
                // ordinal 1 while child is granted focus.
                if (s0.c_2.v(target) == null) {
                    throw IllegalArgumentException("ActiveParent with no focused child")
                }
                val activeChild = s0.c_2.v(target)
                if (activeChild != null && !clearFocus(activeChild, false, true)) {
                    return result
                }
                grantFocus(child)
            } else {
                // Child is granted focus before target switches from ordinal 0 to ActiveParent.
                grantFocus(child)
                target.L0(activeParent)
            }
            return true
        }

        @JvmStatic
        fun postResult(target: G7.b_2, success: Boolean, message: String?, mask: Int) {
            // Bit 2 of mask drops the message, so the result carries null text. success is passed
            // through, and extras are always a pair of nulls.
            val text = if ((mask and 2) != 0) null else message
            val extras = Pair(null, null)
            target.a.e(G7.a_2(success, text, extras))
        }

        @JvmStatic
        fun safeOpenUri(uriHandler: UriHandler, uri: String) {
            try {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(uri))
                uriHandler.a.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("safeOpenUri", "Can't open URI: " + uri, e)
            }
        }

        @JvmStatic
        fun clearFocus(target: n_2, forced: Boolean, refreshFocusEvents: Boolean): Boolean {
            val ordinal = target.I0().ordinal
            val inactive = i0.m_2.Inactive
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        if (forced) {
                            target.L0(inactive)
                            if (refreshFocusEvents) {
                                com.bumptech.glide.d_2.L(target)
                                return forced
                            }
                        }
                        return forced
                    }
                    if (ordinal != 3) {
                        throw E0.d_2(3)
                    }
                } else {
                    val activeChild = s0.c_2.v(target)
                    // A missing active child counts as cleared, so an ordinal-1 node with no child
                    // still becomes Inactive.
                    if (if (activeChild != null) !clearFocus(activeChild, forced, refreshFocusEvents) else false) {
                        return false
                    }
                    target.L0(inactive)
                    if (refreshFocusEvents) {
                        com.bumptech.glide.d_2.L(target)
                    }
                }
            } else {
                target.L0(inactive)
                if (refreshFocusEvents) {
                    com.bumptech.glide.d_2.L(target)
                }
            }
            return true
        }

        @JvmStatic
        fun composed(modifier: e0.l_2, factory: Function3<Any?, Any?, Any?, Any?>?): e0.l_2 {
            return modifier.j(e0.g_2(factory))
        }

        @JvmStatic
        fun getDynamiteClassLoader(): ClassLoader? {
            synchronized(UiHelpers::class.java) {
                if (dynamiteClassLoader == null) {
                    var thread = dynamiteThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        // Without a thread group on the main looper's thread, no search happens,
                        // and null is stored as the thread.
                        val mainGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainGroup == null) {
                            thread = null
                        } else {
                            synchronized(Void::class.java) {
                                var error: SecurityException? = null
                                var group: ThreadGroup? = null
                                try {
                                    // The dynamiteLoader group is looked up among the main group's
                                    // subgroups and created under it when missing. Then that
                                    // group's threads are searched for one named GmsDynamite.
                                    val groupCount = mainGroup.activeGroupCount()
                                    val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                    mainGroup.enumerate(groups)
                                    var groupIndex = 0
                                    while (groupIndex < groupCount) {
                                        val candidate = groups[groupIndex]!!
                                        if ("dynamiteLoader" == candidate.name) {
                                            group = candidate
                                            break
                                        }
                                        groupIndex++
                                    }
                                    if (group == null) {
                                        group = ThreadGroup(mainGroup, "dynamiteLoader")
                                    }
                                    val threadCount = group.activeCount()
                                    val threads = arrayOfNulls<Thread>(threadCount)
                                    group.enumerate(threads)
                                    thread = null
                                    var threadIndex = 0
                                    while (threadIndex < threadCount) {
                                        val candidate = threads[threadIndex]!!
                                        if ("GmsDynamite" == candidate.name) {
                                            thread = candidate
                                            break
                                        }
                                        threadIndex++
                                    }
                                } catch (e: SecurityException) {
                                    error = e
                                    thread = null
                                }
                                // A new thread is created only when the scan raised no
                                // SecurityException and found no thread. Its context class loader
                                // is cleared before start.
                                if (error == null && thread == null) {
                                    // No loader thread yet, start one with no context class loader.
                                    val created: Thread? = try {
                                        Se.b_2(group, "GmsDynamite")
                                    } catch (e: SecurityException) {
                                        error = e
                                        null
                                    }
                                    if (created != null) {
                                        thread = created
                                        try {
                                            created.contextClassLoader = null
                                            created.start()
                                        } catch (e: SecurityException) {
                                            error = e
                                        }
                                    }
                                }
                                // Any SecurityException from the scan, the creation or the start
                                // is logged here, and the method carries on with whatever thread
                                // it has.
                                if (error != null) {
                                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + error.message)
                                }
                            }
                        }
                        dynamiteThread = thread
                    }
                    val lockThread = thread
                    if (lockThread != null) {
                        // The loader is read while holding the thread's monitor. A
                        // SecurityException only logs, leaving loader null so that a later call
                        // retries.
                        synchronized(lockThread) {
                            try {
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                            }
                        }
                    }
                    dynamiteClassLoader = loader
                }
                return dynamiteClassLoader
            }
        }

        @JvmStatic
        fun computeJvmDescriptor(function: id.t_2, mask: Int): String {
            val withReturnType = (mask and 1) != 0
            val withName = (mask and 2) != 0
            val builder = StringBuilder()
            if (withName) {
                val name = if (function is id.i_2) {
                    "<init>"
                } else {
                    (function as ld.n_2).name.b()
                }
                builder.append(name)
            }
            builder.append("(")
            val receiver = function.P()
            val typeMapping = ge.c_2.f
            if (receiver != null) {
                builder.append(c7.l_2.U(receiver.d(), Ad.s_2.k, typeMapping) as Ad.k)
            }
            for (parameter in function.D0()) {
                val parameterType = (parameter as ld.U_2).d()
                builder.append(c7.l_2.U(parameterType, Ad.s_2.k, typeMapping) as Ad.k)
            }
            builder.append(")")
            if (withReturnType) {
                // Constructors always end in V. Other functions end in V only when fd.h_2.D holds
                // for the return type, Z_2.f is false and the function is not a J_2. Otherwise the
                // mapped return type is appended.
                if (function !is id.i_2) {
                    val returnType = function.returnType!!
                    if (fd.h_2.D(returnType, fd.l_2.d)) {
                        if (!Z_2.f(function.returnType!!) && function !is J_2) {
                            builder.append("V")
                        } else {
                            builder.append(c7.l_2.U(function.returnType!!, Ad.s_2.k, typeMapping) as Ad.k)
                        }
                    } else {
                        builder.append(c7.l_2.U(function.returnType!!, Ad.s_2.k, typeMapping) as Ad.k)
                    }
                } else {
                    builder.append("V")
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun computeJvmSignature(descriptor: id.b_2): String? {
            if (Kd.d_2.o(descriptor)) {
                return null
            }
            val classDescriptor = descriptor.s_3() as? id.e_2 ?: return null
            if (classDescriptor.name.d) {
                return null
            }
            val original = descriptor.a() as? L_2 ?: return null
            return h4.a_2.N(classDescriptor, computeJvmDescriptor(original, 3))
        }

        @JvmStatic
        fun dependsOnTypeConstructor(type: w_2, constructor: M?, visited: Set<Any?>?): Boolean {
            if (type.C() == constructor) {
                return true
            }
            val classifier = type.C().r() as? id.h_2
            val parameters = classifier?.u()
            return type.w().withIndex().any { (index, argument) ->
                val parameter = if (parameters != null) parameters.getOrNull(index) as Q? else null
                if (parameter != null && visited != null && visited.contains(parameter) || argument.c()) {
                    false
                } else {
                    dependsOnTypeConstructor(argument.b(), constructor, visited)
                }
            }
        }

        @JvmStatic
        fun createProjection(type: w_2, projectionKind: Yd.c0_2, typeParameter: Q?): Yd.F_2 {
            return Yd.F_2(type, if (typeParameter?.g0() == projectionKind) Yd.c0_2.INVARIANT else projectionKind)
        }

        @JvmStatic
        fun extractTypeParametersFromUpperBounds(type: w_2, baseType: Yd.A_2, to: LinkedHashSet<Any?>, visited: Set<Any?>?) {
            // A type-parameter classifier is added to `to` unless its constructor matches
            // baseType's, in which case its upper bounds are searched instead. Other types recurse
            // into arguments that visited does not exclude, whose c() is false, whose classifier
            // is not already in `to`, and whose constructor differs from baseType's.
            val classifier = type.C().r()
            if (classifier is Q) {
                if (type.C() != baseType.C()) {
                    to.add(classifier)
                } else {
                    for (upperBound in classifier.upperBounds) {
                        extractTypeParametersFromUpperBounds(upperBound, baseType, to, visited)
                    }
                }
            } else {
                val descriptor = type.C().r() as? id.h_2
                val parameters = descriptor?.u()
                var index = 0
                for (argument in type.w()) {
                    val parameter = if (parameters != null) parameters.getOrNull(index) as Q? else null
                    if ((parameter == null || visited == null || !visited.contains(parameter)) && !argument.c() &&
                        !to.contains(argument.b().C().r()) && argument.b().C() != baseType.C()
                    ) {
                        extractTypeParametersFromUpperBounds(argument.b(), baseType, to, visited)
                    }
                    index++
                }
            }
        }

        @JvmStatic
        fun constrainerFrom(
            previous: J.b_2?,
            layoutDirection: T0.l_2,
            style: H0.y_2,
            density: T0.b_2,
            fontFamilyResolver: M0.n_2
        ): J.b_2 {
            // Reuses previous when the layout direction and font resolver are the same instances,
            // the styles are equal and the density's b() matches. Otherwise the last created
            // instance in J.b_2.h is checked the same way. Only when neither matches is a new one
            // built with a.a_2.P(style, layoutDirection) and stored in J.b_2.h for the next
            // caller.
            if (previous != null && layoutDirection === previous.a_4 && style == previous.b &&
                density.b() == previous.c.b() && fontFamilyResolver === previous.d
            ) {
                return previous
            }
            val last = J.b_2.h
            if (last != null && layoutDirection === last.a_4 && style == last.b &&
                density.b() == last.c.b() && fontFamilyResolver === last.d
            ) {
                return last
            }
            val created = J.b_2(layoutDirection, a.a_2.P(style, layoutDirection), density, fontFamilyResolver)
            J.b_2.h = created
            return created
        }
    }
}
