/*
 * Renders one of many composable UI pieces that each take three inputs, choosing the piece by the
 * integer kind and casting each stored argument to the type that piece expects. Almost every kind
 * ORs changedFlags with 1, passes it through ChangedFlags.update and hands it to the renderer
 * after the composer. The two secondary constructors store their arguments in a different slot
 * order. For kinds 5 and 14, invoke reads the slots in a matching order, so each renderer receives
 * the arguments in the order they were given to the constructor.
 */
package app.compose.bridge

import app.home.feed.HomeScreen
import app.swipe.Frames
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.FutureData
import cz.mitalor.core.network.domain.model.LoggedUserType
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.home.presentation.screen.feed.model.HomeScreenState
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import cz.mitalor.feature.vouchers.presentation.screen.list.model.VoucherListScreenState
import java.time.LocalDateTime
import state.ChangedFlags
import state.Composer

/**
 * The three argument slots are untyped. Their meaning and required types depend entirely on kind,
 * and a mismatch throws ClassCastException only when invoke runs.
 */
class ComposableLambdaWithArgs(
    private val firstArgument: Any?,
    private val secondArgument: Any?,
    private val thirdArgument: Any?,
    private val changedFlags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    // Kind 5: a frame style with two content lambdas.
    constructor(
        firstArgument: FrameStyle,
        secondArgument: Function2<Composer, Int, Unit>,
        thirdArgument: Function2<Composer, Int, Unit>,
        changedFlags: Int
    ) : this(firstArgument, thirdArgument, secondArgument, changedFlags, 5)

    // Kind 14: a content lambda with two actions.
    constructor(
        secondArgument: Function2<Composer, Int, Unit>,
        firstArgument: Function0<Unit>,
        thirdArgument: Function0<Unit>,
        changedFlags: Int
    ) : this(firstArgument, thirdArgument, secondArgument, changedFlags, 14)

    /**
     * The changed argument is never read; unlike the single-payload variant, no kind here tests
     * for skipping.
     */
    override fun invoke(p1: Composer, ignoredChanged: Int) {
        when (kind) {
            // Kind 0 passes an owner, a view context and child content together to ProvideLocals.
            0 -> PlatformContent.ProvideLocals(
                firstArgument as ContentOwner,
                secondArgument as ViewContext,
                thirdArgument as Function2<Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            1 -> com.bumptech.glide.d_2.e(
                firstArgument as ImageModel,
                secondArgument as ImageLayout,
                thirdArgument as ImageStyle,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            // The second argument is forwarded uncast, so its type is left to ProvideContent.
            2 -> (firstArgument as SlotContentHolder).ProvideContent(
                secondArgument,
                thirdArgument as Function2<Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            3 -> ContentItemLayout(
                firstArgument as ContentModifier,
                secondArgument as ContentItem,
                thirdArgument as Function2<Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            4 -> DecoratedItems.DecoratedItem(
                firstArgument as ItemDecoration,
                secondArgument as ItemShape,
                thirdArgument as Function2<Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            // The kind 5 constructor stores its second parameter in thirdArgument and its third
            // parameter in secondArgument. Reading thirdArgument first here restores the
            // constructor order: style, then the first content lambda, then the second.
            5 -> Frames.FramedContent(
                firstArgument as FrameStyle,
                thirdArgument as Function2<Composer, Int, Unit>,
                secondArgument as Function2<Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            6 -> AccountScreens.AccountContent(
                firstArgument as Navigator,
                secondArgument as Function0<Unit>,
                thirdArgument as LoggedUserType,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            7 -> com.bumptech.glide.d_2.c(
                firstArgument as Function0<Unit>,
                secondArgument as ProviderSearchParams,
                thirdArgument as Function1<Any?, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            8 -> (firstArgument as ComposableContent).render(
                secondArgument,
                thirdArgument,
                p1,
                ChangedFlags.update(changedFlags) or 1
            )

            9 -> ProviderDialogs.ProviderDialog(
                firstArgument as ProviderDialogState,
                secondArgument as Function0<Unit>,
                thirdArgument as Function0<Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            // Mirrors kind 2 with a SavedContentHolder; again the second argument passes through
            // uncast.
            10 -> (firstArgument as SavedContentHolder).ProvideContent(
                secondArgument,
                thirdArgument as Function2<Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            11 -> NavigationHosts.HostContent(
                firstArgument as NavigationEntry,
                secondArgument as SavedStateHolder,
                thirdArgument as Function2<Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            // The flavour and the callback accompany the future data into FutureDataView.
            12 -> FutureDataContent.FutureDataView(
                firstArgument as FutureData,
                secondArgument as ThemeFlavour,
                thirdArgument as Function1<Any?, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            13 -> HomeScreen(
                firstArgument as HomeScreenState,
                secondArgument as LoggedUserType,
                thirdArgument as Function1<Any?, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            // The kind 14 constructor puts its content lambda in thirdArgument and its two actions
            // in firstArgument and secondArgument. This call therefore receives content, first
            // action, second action, the same order as the constructor parameters.
            14 -> ActionsContent.ContentWithActions(
                thirdArgument as Function2<Composer, Int, Unit>,
                firstArgument as Function0<Unit>,
                secondArgument as Function0<Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            15 -> VoucherListDialogs(
                firstArgument as VoucherListScreenState,
                secondArgument as Function0<Unit>,
                thirdArgument as Function0<Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            // Both actions are handed to the dialog together with the date-time value.
            16 -> DateTimeDialogs.DateTimeDialog(
                firstArgument as LocalDateTime,
                secondArgument as Function0<Unit>,
                thirdArgument as Function0<Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            else -> VoucherListItem(
                firstArgument as VoucherListEntry,
                secondArgument as ListItemModifier,
                thirdArgument as Function0<Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )
        }
    }
}
