/*
 * Calls either OtpCodeInput or ContentScreenItem again with the arguments captured at
 * construction, as a two-argument callback receiving a Composer and an Int. Each public
 * constructor sets its own index and places its values in the shared state and extra slots, and
 * invoke casts them back according to that index. The incoming Int is only cast; the captured
 * changedFlags, with bit 1 set, pass through updateChangedFlags, and flags are forwarded
 * unchanged.
 */
package compose.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.home.ContentScreenItem
import app.shared.SharedHelpers
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.feature.home.domain.model.News
import kotlin.jvm.internal.Lambda

/**
 * Recomposition callback that calls a composable again with its captured arguments.
 *
 * index 0: SharedHelpers.OtpCodeInput
 * index 1: ContentScreenItem
 */
class NewsItemContent private constructor(
    private val index: Int,
    private val state: Any?,
    private val extra: Any?,
    private val modifier: Modifier,
    private val onClick: Function0<Unit>,
    private val number: Int,
    private val flag: Boolean,
    private val changedFlags: Int,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Index 1: state holds the News and extra holds the ThemeFlavour.
     */
    constructor(
        news: News,
        flavour: ThemeFlavour,
        modifier: Modifier,
        onClick: Function0<Unit>,
        number: Int,
        flag: Boolean,
        changedFlags: Int,
        flags: Int
    ) : this(1, news, flavour, modifier, onClick, number, flag, changedFlags, flags)

    /**
     * Index 0: state holds the code string and extra holds the change lambda.
     */
    constructor(
        code: String,
        modifier: Modifier,
        number: Int,
        flag: Boolean,
        onChange: Function1<*, *>,
        onClick: Function0<Unit>,
        changedFlags: Int,
        flags: Int
    ) : this(0, code, onChange, modifier, onClick, number, flag, changedFlags, flags)

    override fun invoke(p1: Any?, p2: Any?) {
        when (index) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // With a changedFlags of 6, the value passed to updateChangedFlags is 7.
                val changed = updateChangedFlags(changedFlags or 1)
                SharedHelpers.OtpCodeInput(state as String, modifier, number, flag, extra as Function1<*, *>, onClick, composer, changed, flags)
            }
            else -> {
                // Only index 1 reaches this branch, since the News constructor is the only one
                // that sets it.
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = updateChangedFlags(changedFlags or 1)
                ContentScreenItem(state as News, extra as ThemeFlavour, modifier, onClick, number, flag, composer, changed, flags)
            }
        }
    }
}
