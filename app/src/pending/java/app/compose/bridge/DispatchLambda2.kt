/*
 * Bundles many small zero-argument actions into one function object: three untyped arguments are
 * captured at construction, and `invoke` casts them back to the types needed by the branch that
 * `opcode` selects. Opcodes 0 to 16 are tested in order, and any other value falls through to the
 * final branch that walks a node's children. Each branch either returns `Unit`, returns a computed
 * value or null, or throws. A wrong argument type for the chosen opcode surfaces as a
 * `ClassCastException` only when `invoke` runs.
 */
package app.compose.bridge

import analytics.AnalyticsTracker
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.view.View
import auth.AuthMethodEvent
import auth.AuthMethodViewModel
import auth.AuthSetupState
import country.CountryViewModel
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.common.domain.model.RenewCardEvent
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.feature.more.presentation.screen.changecard.ChangeCardScreenState
import cz.mitalor.feature.more.presentation.screen.changecard.ChangeCardViewModel
import cz.mitalor.feature.sdk.domain.model.AuthMethod
import cz.mitalor.feature.support.domain.model.FeedbackCategory
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import links.LinkHandler
import location.LocationViewModel
import selection.SelectionViewModel
import system.SystemServices
import util.UriUtils

class DispatchLambda2(
    @JvmField val `arg$0`: Any?,
    @JvmField val `arg$1`: Any?,
    @JvmField val `arg$2`: Any?,
    @JvmField val opcode: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Fixes `opcode` to 9, the branch that swaps state on `composer`. The fourth parameter is
     * accepted but never stored.
     */
    constructor(composer: S.q_2?, changeList: T.a_2?, scope: S.v0_2?, reference: S.T_2?) : this(composer, changeList, scope, 9)

    override fun invoke(): Any? {
        if (opcode == 0) {
            val view: View = `arg$0` as A0.b_2
            view.removeOnAttachStateChangeListener(`arg$1` as A0.F_2)
            val listener = `arg$2` as A0.k1_2
            // The listener is detached from the view first, then removed from the collection `a`
            // of the object `s0.c_2.C(view)` returns.
            s0.c_2.C(view).a.remove(listener)
            return Unit
        }

        if (opcode == 1) {
            val itemProvider = (`arg$0` as S.N0_2<*>).value as C.h_2
            val state = `arg$1` as C.F_2
            // The key-to-index map is built from the current value held under `state.c.e`, then
            // handed with the item provider and `arg$2` to `C.n_2`.
            val keyIndexMap = Ce.q_2((state.c.e as D.G_2).value as Yc.g_2, itemProvider)
            return C.n_2(state, itemProvider, `arg$2` as C.b_2, keyIndexMap)
        }

        if (opcode == 2) {
            return E.o_2(
                (`arg$0` as S.N0_2<*>).value as Function4<*, *, *, *, *>,
                (`arg$1` as S.N0_2<*>).value as Function1<*, *>,
                ((`arg$2` as () -> Any?).invoke() as Number).toInt()
            )
        }

        if (opcode == 3) {
            val chainCleaner = (`arg$0` as Ee.h_2).b
            val certificates = `arg$1` as List<Certificate>
            val cleaned: Iterable<*> =
                if (chainCleaner != null) chainCleaner.t(certificates, `arg$2` as String) else certificates
            return cleaned.map { it as X509Certificate }
        }

        if (opcode == 4) {
            val coordinates = `arg$1` as x0.r_2
            val boundsProvider = `arg$2` as () -> Any?
            val node = `arg$0` as F.l_2
            val rect = F.l_2.I0(node, coordinates, boundsProvider)
            if (rect == null) {
                // No rect means nothing to bring into view, so null is returned before the scroll
                // node is touched.
                return null
            }
            val scrollNode = node.O
            if (T0.k.a(scrollNode.V, 0L)) {
                throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
            }
            val offset = scrollNode.L0(rect, scrollNode.V)
            // shift the rect back by the computed offset
            return rect.f(a.a_2.g(-j0.c_2.d(offset), -j0.c_2.e(offset)))
        }

        if (opcode == 5) {
            val chainCleaner = (`arg$0` as Ee.h_2).b
            // Unlike branch 3, there is no fallback here: a null `b` throws `NullPointerException`
            // from `!!`.
            return chainCleaner!!.t((`arg$1` as Ee.p_2).a(), (`arg$2` as Ee.a_2).h.d)
        }

        if (opcode == 6) {
            // With a non-null link the fallback in `arg$2` is not called, and with a null link
            // `openLink` is not called.
            val link = `arg$0` as String?
            if (link != null) {
                (`arg$1` as LinkHandler).openLink(link)
            } else {
                (`arg$2` as () -> Any?).invoke()
            }
            return Unit
        }

        if (opcode == 7) {
            // The settings activity is started before the event is sent, so the view model sees
            // the event only after the launch request.
            val intent = Intent("android.app.action.SET_NEW_PASSWORD")
            (`arg$0` as Context).startActivity(intent)
            (`arg$1` as AuthMethodViewModel).onEvent(`arg$2` as AuthMethodEvent)
            return Unit
        }

        if (opcode == 8) {
            val viewModel = `arg$0` as AuthMethodViewModel
            val context = `arg$1` as Context
            val authMethod = `arg$2` as AuthMethod
            // Picking the method that is already active changes nothing.
            if (viewModel.authMethod.value != authMethod) {
                val setupState = when (authMethod) {
                    AuthMethod.NONE -> AuthSetupState.NONE
                    AuthMethod.APP_PASSWORD -> AuthSetupState.APP_PASSWORD
                    AuthMethod.BIOMETRICS -> {
                        val keyguardManager: KeyguardManager? = SystemServices.getKeyguardManager(context)
                        // A missing keyguard service is treated the same as an unsecured device.
                        if (keyguardManager != null && keyguardManager.isDeviceSecure) {
                            AuthSetupState.BIOMETRICS
                        } else {
                            AuthSetupState.DEVICE_NOT_SECURE
                        }
                    }
                }
                viewModel.onSetupStateChange(setupState)
            }
            return Unit
        }

        if (opcode == 9) {
            val composer = `arg$0` as S.q_2
            val changeListWriter = composer.L
            val changeList = `arg$1` as T.a_2
            val scope = `arg$2` as S.v0_2
            // Each saved value is restored in the `finally` that matches where it was changed.
            // This undoes the changes in reverse order even when the body throws.
            val previousChangeList = changeListWriter.b
            try {
                changeListWriter.b = changeList
                val previousF = composer.F
                val previousN = composer.n
                val previousU = composer.u
                // `n` and `u` are cleared before entering the `try`, and their old values are put
                // back in the middle `finally`.
                composer.n = null
                composer.u = null
                try {
                    composer.F = scope
                    val previousE = changeListWriter.e
                    try {
                        changeListWriter.e = false
                        // the wrapped body always fails here; the saved state is restored on the way out
                        throw NullPointerException()
                    } finally {
                        changeListWriter.e = previousE
                    }
                } finally {
                    composer.F = previousF
                    composer.n = previousN
                    composer.u = previousU
                }
            } finally {
                changeListWriter.b = previousChangeList
            }
        }

        if (opcode == 10) {
            (`arg$0` as Function1<FeedbackCategory, *>).invoke(`arg$1` as FeedbackCategory)
            (`arg$2` as S.U_2<Boolean>).value = false
            return Unit
        }

        if (opcode == 11) {
            val registry = ((`arg$2` as Wd.o_2).b.a as Ud.i_2).p
            // The registry is looked up from `arg$2` on each call and passed with the stream to
            // `b`.
            return ((`arg$0` as Id.B_2) as Id.c_2).b(`arg$1` as ByteArrayInputStream, registry)
        }

        if (opcode == 12) {
            (`arg$0` as SelectionViewModel).select(`arg$1` as String)
            i0.d_2.a(`arg$2` as i0.d_2)
            return Unit
        }

        if (opcode == 13) {
            val classifier = (`arg$0` as Yd.w_2).C().r()
            // Only a classifier of type `id.e_2` is accepted, and anything else throws `Sc.a_2`.
            if (classifier !is id.e_2) {
                throw Sc.a_2("Supertype not a class: $classifier")
            }
            val superClass = cd.x0_2.j(classifier)
            val owner = `arg$1` as cd.v_2
            if (superClass == null) {
                throw Sc.a_2("Unsupported superclass of $owner: $classifier")
            }
            val jClass = (`arg$2` as cd.y_2).d
            val genericSuperclass: Type
            if (jClass.superclass == superClass) {
                genericSuperclass = jClass.genericSuperclass
            } else {
                val interfaces = jClass.interfaces
                // Java reflection returns `interfaces` and `genericInterfaces` in the same
                // declaration order, so one index serves both. For `class K implements A, B` with
                // a supertype of `B`, the index is 1 and `genericInterfaces[1]` is returned.
                val index = interfaces.indexOf(superClass)
                if (index < 0) {
                    throw Sc.a_2("No superclass of $owner in Java reflection for $classifier")
                }
                genericSuperclass = jClass.genericInterfaces[index]
            }
            return genericSuperclass
        }

        if (opcode == 14) {
            (`arg$0` as LocationViewModel).selectLocation(`arg$1` as GeoLocation)
            i0.d_2.a(`arg$2` as i0.d_2)
            return Unit
        }

        if (opcode == 15) {
            // The cast throws if the screen state is not `Loaded`.
            val state = (`arg$0` as ChangeCardViewModel).currentState() as ChangeCardScreenState.Loaded
            val renewCardUrl = state.renewCardUrl
            // Without a URL, no analytics event is tracked and nothing is opened.
            if (renewCardUrl != null) {
                (`arg$1` as AnalyticsTracker).track(RenewCardEvent)
                UriUtils.openUri(`arg$2` as androidx.compose.ui.platform.UriHandler, renewCardUrl)
            }
            return Unit
        }

        if (opcode == 16) {
            (`arg$0` as CountryViewModel).selectCountry(`arg$1` as Country)
            i0.d_2.a(`arg$2` as i0.d_2)
            return Unit
        }

        // Reached for every opcode outside 0 to 16.
        val measureDelegate = `arg$0` as z0.H_2
        val layoutDelegate = measureDelegate.V
        layoutDelegate.j = 0
        val children = layoutDelegate.a.t()
        val childCount = children.e
        if (childCount > 0) {
            val content = children.c
            var index = 0
            do {
                val child = (content[index] as androidx.compose.ui.node.a_2).W.p!!
                // The old `j_2` is saved in `i`, and `j_2` is reset to `Int.MAX_VALUE`. This lets
                // the later loop tell which children got no new value during the call to
                // `q0().d()`.
                child.i = child.j_2
                child.j_2 = Int.MAX_VALUE
                if (child.H == 2) {
                    child.H = 3
                }
            } while (++index < childCount)
        }

        val children2 = layoutDelegate.a.t()
        val childCount2 = children2.e
        if (childCount2 > 0) {
            val content = children2.c
            var index = 0
            do {
                val child = (content[index] as androidx.compose.ui.node.a_2).W.p!!
                // `O.d` is cleared on all children here and copied into `O.e` in the last loop.
                child.O.d = false
            } while (++index < childCount2)
        }

        val lookahead = measureDelegate.l().g0
        val otherDelegate = `arg$2` as z0.K_2
        // The flag is copied into each child's lookahead object only while it exists, and is
        // cleared again after the call below.
        if (lookahead != null) {
            val flag = lookahead.i
            val nodes = otherDelegate.a.m()
            val size = nodes.size
            for (index in 0 until size) {
                val childLookahead = ((nodes[index] as androidx.compose.ui.node.a_2).V.d as z0.W_2).J0()
                if (childLookahead != null) {
                    childLookahead.i = flag
                }
            }
        }
        (`arg$1` as z0.N).q0().d()
        if (measureDelegate.l().g0 != null) {
            val nodes = otherDelegate.a.m()
            val size = nodes.size
            for (index in 0 until size) {
                val childLookahead = ((nodes[index] as androidx.compose.ui.node.a_2).V.d as z0.W_2).J0()
                if (childLookahead != null) {
                    childLookahead.i = false
                }
            }
        }

        val layoutNode = layoutDelegate.a
        val children3 = layoutNode.t()
        val childCount3 = children3.e
        if (childCount3 > 0) {
            val content = children3.c
            var index = 0
            do {
                val child = (content[index] as androidx.compose.ui.node.a_2).W.p!!
                val previous = child.i
                val current = child.j_2
                // A child is passed to `o0` only if it had a value before but none after. For
                // example, `i` = 3 and `j_2` still `Int.MAX_VALUE` calls `o0`. When `i` is also
                // `Int.MAX_VALUE`, nothing is done.
                if (previous != current && current == Int.MAX_VALUE) {
                    child.o0()
                }
            } while (++index < childCount3)
        }

        val children4 = layoutNode.t()
        val childCount4 = children4.e
        if (childCount4 > 0) {
            val content = children4.c
            var index = 0
            do {
                val child = (content[index] as androidx.compose.ui.node.a_2).W.p!!
                val alignment = child.O
                alignment.e = alignment.d
            } while (++index < childCount4)
        }
        return Unit
    }
}
