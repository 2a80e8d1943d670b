/*
 * Runs one of several unrelated single-argument callbacks chosen by [variant]. The constructor
 * captures four untyped values, and each call to invoke casts them and its argument to the types
 * that branch needs, so a mismatched value surfaces only at call time as a ClassCastException. The
 * branches cover placing flow lines, registering login and support routes, starting a text input
 * session, OR-ing subtype checks, adding a back stack entry, refreshing provider state, copy
 * actions, and animation, transition and scroll frames. FlowMeasurePolicy.measure builds variant 0
 * for placement. Any variant not listed in the when falls through to the scroll branch.
 */
package app.layout

import android.os.Bundle
import anim.AnimatableValue
import anim.AnimationScope
import anim.AnimationState
import anim.AnimationUpdates
import anim.TransitionAnimation
import anim.TransitionState
import checks.SubtypeCheck
import collection.ItemVector
import com.google.android.gms.internal.measurement.M1_2
import compose.ComposableBlock
import contact.NumberMessageTask
import copy.MessageTask
import copy.TextAction
import core.Provider
import coroutines.Launcher
import coroutines.Scope
import cz.mitalor.feature.discounts.domain.model.LocationModel
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import faq.FaqContent
import input.InputCommand
import input.InputOptions
import input.InputService
import input.InputSession
import input.InputValue
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import material.MessageHost
import measure.MeasureContext
import measure.Placement
import navhost.Composables
import navigation.BackStackEntry
import navigation.Destination
import navigation.NavBuilder
import navigation.NavState
import navigation.NavigationController
import news.NewsRoutes
import phone.NumberAction
import screens.ActionContent
import screens.CallbackContent
import screens.LoginModel
import screens.ModelContent
import screens.RouteContent
import scroll.ScrollLogic
import scroll.ScrollScope
import state.EffectScope
import state.MutableValue
import state.ObservedValue
import state.ValueHolder
import support.SupportModel
import text.DisposeHandle
import text.EditCallback
import text.TextFieldState
import types.CheckerState
import types.ForkContext
import ui.ScreenState
import util.Lists

/**
 * Single-argument function whose behaviour is selected by [variant]; the four
 * captured values are interpreted differently by each variant.
 */
@Suppress("UNCHECKED_CAST")
class FlowLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Every branch returns Unit except variant 2, which returns a new DisposeHandle whether or not
     * a session was started.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                // Places every measured line at its cross axis offset.
                val placement = p1 as Placement
                // first is the FlowResult built by FlowMeasurePolicy.measure, whose items hold one
                // LineResult per wrapped line, in line order.
                val lines = (first as FlowResult).items as ItemVector
                val count = lines.size
                // The do-while runs its body before testing, so this guard keeps an empty line
                // vector from reading content[0].
                if (count > 0) {
                    val content = lines.content
                    var index = 0
                    do {
                        val line = content[index] as LineResult
                        // third is the positions array filled by the vertical arrangement and
                        // indexed like the lines, so line i is placed at positions[i].
                        val offset = (third as IntArray)[index]
                        // The layout direction is read again from the captured measure scope on
                        // every iteration and handed to placeLine.
                        val layoutDirection = (fourth as MeasureContext).layoutDirection
                        (second as LineMeasureHelper).placeLine(placement, line, offset, layoutDirection)
                    } while (++index < count)
                }
                Unit
            }
            1 -> {
                // Registers the login routes on the builder, in this order. Every route content
                // shares the same controller, and sign-in and register share the same onBack
                // callback from third.
                val builder = p1 as NavBuilder
                val model = first as LoginModel
                val controller = second as NavigationController
                val initContent = ModelContent(model, controller, 0)
                // Each ComposableBlock integer is distinct per route and is passed through
                // unchanged. Each route passes null for both optional slots and the same trailing
                // 126.
                Composables.composable(builder, "login/init", null, null, ComposableBlock(1079753429, true, initContent), 126)
                val onBack = third as Function0<*>
                val signInContent = CallbackContent(onBack, model, controller, 0)
                Composables.composable(builder, "login/sign_in", null, null, ComposableBlock(1836363198, true, signInContent), 126)
                val provider = fourth as Provider
                val registerContent = ActionContent(onBack, model, provider, controller, 0)
                Composables.composable(builder, "login/register", null, null, ComposableBlock(-1112849891, true, registerContent), 126)
                // The support, contact and forgotten password screens all use RouteContent and
                // differ only in its last argument, 0, 1 or 2. The support graph in variant 3 uses
                // 3.
                val supportContent = RouteContent(controller, 0)
                Composables.composable(builder, "login/support", null, null, ComposableBlock(232904316, true, supportContent), 126)
                val contactContent = RouteContent(controller, 1)
                Composables.composable(builder, "login/support/contact_us", null, null, ComposableBlock(1578658523, true, contactContent), 126)
                // The same ModelContent type serves the init screen with 0 and country selection
                // with 1.
                val countryContent = ModelContent(model, controller, 1)
                Composables.composable(builder, "login/select_country", null, null, ComposableBlock(-1370554566, true, countryContent), 126)
                val passwordContent = RouteContent(controller, 2)
                Composables.composable(builder, "login/forgotten_password", null, null, ComposableBlock(-24800359, true, passwordContent), 126)
                Unit
            }
            2 -> {
                // The effect scope is only cast and not otherwise used.
                p1 as EffectScope
                val service = first as InputService?
                if (service != null) {
                    val state = second as TextFieldState
                    if (state.hasFocus()) {
                        // The reference is handed to the edit lambda before the session exists and
                        // is filled in only at the end, so edit callbacks can reach the session
                        // once it is stored.
                        val sessionRef = Ref.ObjectRef<Any?>()
                        val processor: M1_2 = state.processor
                        val callback: EditCallback = state.callback
                        val onEdit = EditSessionLambda(processor, callback, sessionRef, 10)
                        val platform = service.platform
                        platform.active = true
                        // third is the current input value and fourth the input options, both
                        // assigned to the platform before StartInput is sent.
                        platform.value = third as InputValue
                        platform.options = fourth as InputOptions
                        platform.onEditCommand = onEdit
                        platform.onImeAction = state.imeAction
                        platform.send(InputCommand.StartInput)
                        val session = InputSession(service, platform)
                        // The new session ends up in three places: the service's current session,
                        // the edit lambda's reference and the text field state.
                        service.currentSession.set(session)
                        sessionRef.element = session
                        state.session = session
                    }
                }
                DisposeHandle()
            }
            3 -> {
                // Registers the three support routes, all sharing the controller from third. The
                // contact screen uses RouteContent variant 3.
                val builder = p1 as NavBuilder
                val supportModel = first as SupportModel
                val onBack = second as Function0<*>
                val controller = third as NavigationController
                val listContent = CallbackContent(supportModel, onBack, controller)
                Composables.composable(builder, "support/list", null, null, ComposableBlock(-589947467, true, listContent), 126)
                val screenState = fourth as ScreenState
                val faqContent = FaqContent(screenState, 0, controller)
                Composables.composable(builder, "support/faq", null, null, ComposableBlock(847248286, true, faqContent), 126)
                val contactContent = RouteContent(controller, 3)
                Composables.composable(builder, "support/contactus", null, null, ComposableBlock(729611517, true, contactContent), 126)
                Unit
            }
            4 -> {
                // ORs subtype checks of each marker in first against the single marker in fourth
                // into the fork context's result.
                val context = p1 as ForkContext
                for (marker in first as List<SimpleTypeMarker>) {
                    val other = fourth as SimpleTypeMarker
                    val checkerState = second as CheckerState
                    val typeContext = third as TypeSystemContext
                    // A check is built for every marker but is invoked only while no earlier one
                    // succeeded. For example, with results false, true, false, the third check is
                    // never invoked. If the result is already true on entry, none run.
                    val check = SubtypeCheck(checkerState, typeContext, marker, other, 4)
                    // Once one branch succeeded the remaining ones are skipped.
                    if (context.result) {
                        continue
                    }
                    context.result = check.invoke() as Boolean
                }
                Unit
            }
            5 -> {
                // Sets the captured flag to true, then adds the entry under the destination from
                // third with the optional arguments from fourth.
                val entry = p1 as BackStackEntry
                (first as Ref.BooleanRef).element = true
                // The entry is added with an empty list of restored entries.
                val restoredEntries = emptyList<BackStackEntry>()
                val destination = third as Destination
                val args = fourth as Bundle?
                (second as NavState).addEntry(destination, args, entry, restoredEntries)
                Unit
            }
            6 -> {
                // Rebuilds the provider list for the chosen location and publishes it to the state
                // in second. The states in third and fourth are both set to true.
                val location = p1 as LocationModel
                val list: List<*> = Lists.wrap(android.support.v4.media.session.a_2.z(first as ProviderModel, location, true))
                (second as MutableValue).value = list
                val selected = true
                (third as MutableValue).value = selected
                (fourth as MutableValue).value = selected
                Unit
            }
            // Variant 7, the home routes, moved to app/screens/HomeScreen.kt: HomeGraph.
            // The action runs on the text before the message task is launched in the scope from
            // second.
            8 -> {
                val text = p1 as String
                (first as TextAction).perform(text)
                val host = third as MessageHost
                val message = fourth as String
                val task = MessageTask(host, message, null)
                Launcher.launch(second as Scope, null, null, task, 3)
                Unit
            }
            9 -> {
                // Same flow as variant 8, but uses NumberAction and NumberMessageTask on the
                // number string.
                val number = p1 as String
                (first as NumberAction).perform(number)
                val host = third as MessageHost
                val message = fourth as String
                val task = NumberMessageTask(host, message, null)
                Launcher.launch(second as Scope, null, null, task, 3)
                Unit
            }
            10 -> {
                // Per-frame step of a bounded animation: it syncs the animatable's internal state
                // from the scope, then clamps the frame value and ends the run if clamping changed
                // it.
                val scope = p1 as AnimationScope
                val animatable = first as AnimatableValue
                AnimationUpdates.updateState(scope, animatable.internalState)
                val valueState: ObservedValue = scope.valueState
                // For example, with bounds 0..100 a frame value of 104 clamps to 100, so unchanged
                // is false and the bound branch runs. A value of 50 stays 50, and only onUpdate is
                // called.
                val clamped = AnimatableValue.clamp(animatable, valueState.value)
                val unchanged = clamped == valueState.value
                val onUpdate = third as Function1<Any?, Any?>?
                if (!unchanged) {
                    // The value hit a bound: store the clamped value and stop the animation.
                    animatable.internalState.valueState.value = clamped
                    (second as AnimationState).valueState.value = clamped
                    // In either branch onUpdate runs at most once per frame, and in the bound
                    // branch it sees the animatable after its value was clamped.
                    if (onUpdate != null) {
                        onUpdate.invoke(animatable)
                    }
                    // Ending a run sets running to false, invokes the cancel action, and then
                    // records in the flag from fourth that a bound was reached.
                    scope.runningState.value = false
                    scope.cancelAction.invoke()
                    (fourth as Ref.BooleanRef).element = true
                } else if (onUpdate != null) {
                    onUpdate.invoke(animatable)
                }
                Unit
            }
            11 -> {
                // Transition frame step: p1 is the frame time in nanoseconds, which can be
                // replaced by an override held in the state from first.
                val frameNanos = (p1 as Number).toLong()
                val override = (first as MutableValue).value as ValueHolder?
                val frameTime = if (override != null) (override.value as Number).toLong() else frameNanos
                val transition = second as TransitionState
                val startTime = transition.startTimeNanos
                val animations = transition.animations
                val scope = fourth as Scope
                var index = 0
                val scaleRef = third as Ref.FloatRef
                // Restart all animations on the first frame or when the duration scale changed.
                if (startTime == Long.MIN_VALUE || scaleRef.element != AnimationUpdates.durationScale(scope.context())) {
                    transition.startTimeNanos = frameNanos
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        var restartIndex = 0
                        do {
                            (content[restartIndex] as TransitionAnimation).restartPending = true
                        } while (++restartIndex < count)
                    }
                    // The new scale is cached so the restart repeats only when the scale changes
                    // again.
                    scaleRef.element = AnimationUpdates.durationScale(scope.context())
                }
                val scale = scaleRef.element
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values.
                    val count = animations.size
                    if (count > 0) {
                        val content = animations.content
                        do {
                            val animation = content[index] as TransitionAnimation
                            val target = animation.spec.targetValue
                            animation.valueState.value = target
                            animation.restartPending = true
                        } while (++index < count)
                    }
                } else {
                    // Elapsed time is divided by the duration scale. For example, 200,000,000 ns
                    // elapsed at scale 2.0 gives a play time of 100,000,000 ns, so animations run
                    // at half speed.
                    val playTime = ((frameTime - transition.startTimeNanos) / scale).toLong()
                    val count = animations.size
                    var allFinished: Boolean
                    if (count > 0) {
                        val content = animations.content
                        allFinished = true
                        var animationIndex = 0
                        do {
                            val animation = content[animationIndex] as TransitionAnimation
                            if (!animation.finished) {
                                animation.parent.refreshState.value = false
                                // A restarted animation takes the current play time as its offset,
                                // so its own elapsed time starts again from 0.
                                if (animation.restartPending) {
                                    animation.restartPending = false
                                    animation.playTimeOffset = playTime
                                }
                                val elapsed = playTime - animation.playTimeOffset
                                val value = animation.spec.valueAt(elapsed)
                                animation.valueState.value = value
                                animation.finished = animation.spec.isFinishedAt(elapsed)
                            }
                            // Animations already finished are skipped above but still count as
                            // finished, so only unfinished ones clear allFinished.
                            if (!animation.finished) {
                                allFinished = false
                            }
                        } while (++animationIndex < count)
                    } else {
                        allFinished = true
                    }
                    // The transition keeps running while any animation is unfinished. With no
                    // animations it stops.
                    transition.runningState.value = !allFinished
                }
                Unit
            }
            else -> {
                // Scroll frame: scrolls by the change in the animated value since the last frame,
                // then stores the new value and the velocity.
                val scope = p1 as AnimationScope
                val current = (scope.valueState.value as Number).toFloat()
                val previous = first as Ref.FloatRef
                // For example, previous 100 and current 130 give a delta of 30. If scrollBy
                // consumes only 10, the gap of 20 exceeds 0.5 and the animation is cancelled.
                val delta = current - previous.element
                val consumed = (second as ScrollScope).scrollBy(delta)
                // previous follows the animated value, not the consumed amount, so the next delta
                // is measured from this frame's value.
                previous.element = (scope.valueState.value as Number).toFloat()
                val velocity = (scope.converter.fromVector.invoke(scope.velocityVector) as Number).toFloat()
                (third as Ref.FloatRef).element = velocity
                // Stop when the scroll could not consume the whole delta.
                if (abs(delta - consumed) > 0.5f) {
                    scope.runningState.value = false
                    scope.cancelAction.invoke()
                }
                // Only checked for null.
                fourth as ScrollLogic
                Unit
            }
        }
    }
}
