package compose.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.components.AppSwitch
import app.ui.components.OptionToggle
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callbacks that call a composable again with its captured arguments.
 * @param checked First captured value
 * @param onChange Captured change callback
 * @param flag Second captured flag
 * @param extra Captured content, value or modifier, depending on [switchId]
 * @param changed changed flags to be passed
 * @param defaults default mask to be passed
 * @param switchId Selects the composable that is called
 */
class ComposableForwarder(
    private val checked: Boolean,
    private val onChange: Function1<*, *>,
    private val flag: Boolean,
    private val extra: Any?,
    private val changed: Int,
    private val defaults: Int,
    private val switchId: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * This constructor fixes switchId 2, so extra is always a Modifier.
     */
    constructor(
        checked: Boolean,
        onChange: Function1<*, *>,
        modifier: Modifier,
        flag: Boolean,
        changed: Int,
        defaults: Int
    ) : this(checked, onChange, flag, modifier, changed, defaults, 2)

    /**
     * extra holds a different type per switchId: a three-argument lambda for 0, a Pair for 1 and a
     * Modifier otherwise. With the primary constructor any pairing compiles, and a mismatch throws
     * ClassCastException here.
     */
    override fun invoke(p1: Any?, p2: Any?) { when (switchId) {
    0 -> { val composer = p1 as Composer; (p2 as Number).toInt()
        // The incoming changed value is ignored. The captured changed gets its lowest bit set
        // before updateChangedFlags.
        val updated = updateChangedFlags(changed or 1)
        val content = extra as Function3<*, *, *, *>
        android.support.v4.media.session.a_2.f(checked, onChange, flag, content, composer, updated, defaults) }
    1 -> { val composer = p1 as Composer; (p2 as Number).toInt()
        val updated = updateChangedFlags(changed or 1)
        val value = extra as Pair<*, *>
        OptionToggle(checked, onChange, flag, value, composer, updated, defaults) }
    else -> { val composer = p1 as Composer; (p2 as Number).toInt()
        val updated = updateChangedFlags(changed or 1)
        val modifier = extra as Modifier
        AppSwitch(checked, onChange, modifier, flag, composer, updated, defaults) }
} }
}
