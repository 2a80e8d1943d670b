/*
 * A one-argument function built on a bound-reference base that forwards each call to a method on
 * its receiver, with the method chosen by kind. Most kinds cast the receiver to one view model or
 * API, cast the argument to the type that method expects, call the method and return Unit. Kind 2
 * handles a key event for a text input and returns a Boolean that tells whether the event was
 * consumed. Kinds 27 and above read a data source from a ProfileRepository, wrap it in a flow, and
 * pass it to Y_2.o together with the argument as a Continuation. A kind paired with the wrong
 * receiver or argument type fails with ClassCastException.
 */
package app.discounts.adapters

import H0.x_2
import I.v0_2
import I.w0_2
import K.F_2
import N0.v_2
import android.view.KeyCharacterMap
import app.discounts.providers.ProviderViewModel
import app.flows.MappingFlow
import app.calvatro.CalvaTroViewModel
import app.profile2.ProfileRepository
import app.profile2.WrappingFlow
import app.security.state.SecurityViewModel
import app.ui.inputs.InputScreenViewModel
import app.ui.screens.FormScreenViewModel
import app.ui3.BaseViewModel
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import cz.mitalor.feature.discounts.presentation.screen.feedback.model.FeedbackOption
import discounts.DiscountsApi
import discounts.ListViaTag
import feedback.FeedbackViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.t_2
import ne.Y_2

/**
 * The constructor arguments go to the base class in a different order: arity, flags, owner,
 * receiver, name, signature.
 */
class ReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.j(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {

    /**
     * The result is Unit for the setter kinds, a Boolean for kind 2, and whatever Y_2.o returns
     * for kinds 27 and above.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        0 -> {
            (receiver as TextInputViewModel).onFirstTextChanged(param as String)
            Unit
        }
        1 -> {
            (receiver as TextInputViewModel).onSecondTextChanged(param as String)
            Unit
        }
        2 -> {
            // Text field key handling: commit a typed character or run the mapped key command
            val event = (param as s0.b_2).a
            val input = receiver as w0_2
            var handled = true
            // Only a key-down (action 0) of a printable character can produce text to commit.
            // Every other event falls through to the key-command path below.
            val commit = if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val combiner = input.i
                val unicodeChar = event.unicodeChar
                // A dead key is remembered and combined with the next character
                val codePoint: Int? = if ((0x80000000.toInt() and unicodeChar) != 0) {
                    // Android flags a combining accent with the top bit. Clearing that bit stores
                    // the accent itself, and nothing is committed for this key.
                    combiner.a = unicodeChar and 0x7fffffff
                    null
                } else {
                    val pending = combiner.a
                    if (pending != null) {
                        combiner.a = null
                        // getDeadChar returns 0 when the stored accent and this character do not
                        // combine, and in that case the plain character is used.
                        val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                        if (deadChar == 0) unicodeChar else deadChar
                    } else {
                        unicodeChar
                    }
                }
                if (codePoint != null) {
                    // appendCodePoint writes a surrogate pair for a code point above 0xFFFF, so
                    // the string may hold two chars.
                    N0.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                } else {
                    null
                }
            } else {
                null
            }
            val selectionState = input.f
            val editable = input.d
            var result = false
            // When there is text to commit, the result is true only if the input is editable. A
            // read-only input reports the key as not handled.
            if (commit != null) {
                if (editable) {
                    input.a(z2.r_2.E(commit))
                    selectionState.a = null
                } else {
                    handled = false
                }
                result = handled
            } else if (l5.e_2.m(s0.c_2.E(event), 2)) {
                val keyCommand = input.j.e(event)
                // A command of 0 means no command. Commands for which e2.a_2.b returns true run
                // only when the input is editable.
                if (keyCommand != 0 && (!e2.a_2.b(keyCommand) || editable)) {
                    // The consumed flag starts as true, and the command block may clear it. Its
                    // final value becomes the result.
                    val consumed = t_2()
                    consumed.c = true
                    val commandBlock = v0_2(keyCommand, input, consumed, 0)
                    val layoutResult = input.a.d()
                    val value = input.c
                    val offsetMapping = input.g
                    // The command edits a selection object that is built from the current value,
                    // the offset mapping, the layout and the selection state.
                    val selection = F_2(value, offsetMapping, layoutResult, selectionState)
                    commandBlock.invoke(selection)
                    // input.k receives an updated value only when the command changed the range in
                    // f or the value in g, so a command that moves nothing fires no callback.
                    if (!x_2.a(selection.f, value.b) || selection.g != value.a) {
                        input.k.invoke(v_2.a(value, selection.g, selection.f, 4))
                    }
                    // The safe call skips this step when input.h is null.
                    input.h?.f = true
                    result = consumed.c
                }
            }
            // This is false when there was nothing to commit and no command ran.
            result
        }
        3 -> {
            (receiver as FormScreenViewModel).onFirstTextChanged(param as String)
            Unit
        }
        4 -> {
            (receiver as FormScreenViewModel).onSecondTextChanged(param as String)
            Unit
        }
        5 -> {
            (receiver as FormScreenViewModel).onThirdToggleChanged(param as Boolean)
            Unit
        }
        6 -> {
            (receiver as FormScreenViewModel).onFirstToggleChanged(param as Boolean)
            Unit
        }
        7 -> {
            (receiver as FormScreenViewModel).onSecondToggleChanged(param as Boolean)
            Unit
        }
        8 -> {
            (receiver as CalvaTroViewModel).onSecondTextChanged(param as String)
            Unit
        }
        9 -> {
            (receiver as CalvaTroViewModel).onFirstTextChanged(param as String)
            Unit
        }
        10 -> {
            (receiver as SecurityViewModel).showInfoMessage(param as String)
            Unit
        }
        11 -> {
            (receiver as InputScreenViewModel).onSecondTextChanged(param as String)
            Unit
        }
        12 -> {
            (receiver as InputScreenViewModel).onFirstTextChanged(param as String)
            Unit
        }
        13 -> {
            (receiver as BaseViewModel).onSecondFieldChanged(param as String)
            Unit
        }
        14 -> {
            (receiver as BaseViewModel).onFourthFieldChanged(param as String)
            Unit
        }
        15 -> {
            (receiver as BaseViewModel).onThirdFieldChanged(param as String)
            Unit
        }
        16 -> {
            (receiver as BaseViewModel).onFirstFieldChanged(param as String)
            Unit
        }
        17 -> {
            (receiver as DiscountsApi).onEvent(ListViaTag(tag = param as String))
            Unit
        }
        18 -> {
            (receiver as DiscountsApi).onItemClicked((param as Number).toLong())
            Unit
        }
        19 -> {
            (receiver as DiscountsApi).onItemActionClicked((param as Number).toLong())
            Unit
        }
        20 -> {
            (receiver as DiscountsApi).onEvent(ListViaTag(tag = param as String))
            Unit
        }
        21 -> {
            (receiver as DiscountsApi).onItemClicked((param as Number).toLong())
            Unit
        }
        22 -> {
            (receiver as DiscountsApi).onItemActionClicked((param as Number).toLong())
            Unit
        }
        23 -> {
            (receiver as FeedbackViewModel).selectOption(param as FeedbackOption)
            Unit
        }
        24 -> {
            (receiver as FeedbackViewModel).updateComment(param as String)
            Unit
        }
        25 -> {
            (receiver as ProviderViewModel).setDisplayOption(param as ProviderDisplayOption)
            Unit
        }
        26 -> {
            (receiver as ProviderViewModel).setSorting(param as ProviderSorting)
            Unit
        }
        27 -> {
            // The argument must be a Continuation, and whatever Y_2.o returns is passed back to
            // the caller unchanged.
            val repository = receiver as ProfileRepository
            val data = repository.dataStore(repository.context).b()
            // Kinds 27 and above differ only in the flow wrapper: MappingFlow with code 5,
            // WrappingFlow with the repository, or MappingFlow with code 6.
            Y_2.o(MappingFlow(data, 5), param as Continuation<*>)
        }
        28 -> {
            val repository = receiver as ProfileRepository
            val data = repository.dataStore(repository.context).b()
            Y_2.o(WrappingFlow(data, repository, 0), param as Continuation<*>)
        }
        else -> {
            val repository = receiver as ProfileRepository
            val data = repository.dataStore(repository.context).b()
            Y_2.o(MappingFlow(data, 6), param as Continuation<*>)
        }
    }
}
