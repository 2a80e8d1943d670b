/*
 * Calls one of three captured composables again when invoked with a Composer and an Int, as
 * recomposition callbacks are. Each public constructor fixes the switchId and packs its arguments
 * into the shared slots first, second and callback in its own order, and invoke casts them back in
 * that same order. The incoming Int is cast but never used: the captured changed value, with its
 * lowest bit set, goes through updateChangedFlags, and the captured defaults are passed on
 * unchanged.
 */
package compose.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.NewsBadgeButton
import app.ui.components.AppCheckbox
import app.ui.material.ButtonColors
import app.ui.material.CheckboxColors
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callbacks (arity=2).
 * Arg[0]=Composer, arg[1]=Int (changed).
 * @param switchId Selects the composable that is called again.
 */
@Suppress("UNCHECKED_CAST")
class ComposableWrapper private constructor(
    private val switchId: Int,
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val secondFlag: Boolean,
    private val callback: Any?,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Id 2: first holds the click lambda, second the modifier and callback the ButtonColors.
     */
    constructor(
        onClick: Function0<Unit>,
        modifier: Modifier,
        flag: Boolean,
        secondFlag: Boolean,
        colors: ButtonColors,
        changed: Int,
        defaults: Int
    ) : this(2, onClick, modifier, flag, secondFlag, colors, changed, defaults)

    /**
     * Id 0: first and second hold the two strings, and callback holds the change lambda.
     */
    constructor(
        text: String,
        flag: Boolean,
        onChange: Function1<*, *>,
        secondText: String,
        secondFlag: Boolean,
        changed: Int,
        defaults: Int
    ) : this(0, text, secondText, flag, secondFlag, onChange, changed, defaults)

    /**
     * Id 1: first holds the modifier, second the CheckboxColors and callback the change lambda.
     */
    constructor(
        flag: Boolean,
        onChange: Function1<*, *>,
        modifier: Modifier,
        secondFlag: Boolean,
        colors: CheckboxColors,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, colors, flag, secondFlag, onChange, changed, defaults)

    override fun invoke(argString: Any?, argInt: Any?) { when (switchId) {
    0 -> { val composer = argString as Composer; (argInt as Number).toInt()
        // Example: a captured changed of 4 becomes 5 before updateChangedFlags.
        val updated = updateChangedFlags(changed or 1)
        val secondText = second as String
        android.support.v4.media.session.a_2.e(first as String, flag, callback as Function1<*, *>, secondText, secondFlag, composer, updated, defaults) }
    1 -> { val composer = argString as Composer; (argInt as Number).toInt()
        val updated = updateChangedFlags(changed or 1)
        val colors = second as CheckboxColors
        AppCheckbox(flag, callback as Function1<*, *>, first as Modifier, secondFlag, colors, composer, updated, defaults) }
    else -> { val composer = argString as Composer; (argInt as Number).toInt()
        // The else branch is reached only with id 2, because the private constructor is called
        // only by the three constructors above.
        val updated = updateChangedFlags(changed or 1)
        val colors = callback as ButtonColors
        NewsBadgeButton(first as Function0<Unit>, second as Modifier, flag, secondFlag, colors, composer, updated, defaults) }
} }
}
