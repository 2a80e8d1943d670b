/*
 * Renders one of many composable UI pieces through a single function object, choosing the piece by
 * the integer kind and casting the untyped payload to the type that piece expects. For most kinds,
 * changedFlags is ORed with 1, passed through ChangedFlags.update and handed to the renderer along
 * with the composer. Kinds 1, 3 and 13 read changedFlags as an index instead. Those three kinds
 * also use the changed argument to skip the whole group when nothing changed and the composer is
 * skipping.
 */
package app.compose.bridge

import androidx.annotation.StringRes
import app.swipe.DateTextStyle
import app.swipe.TextItem
import app.swipe.TextStyles
import cz.mitalor.core.ui.domain.model.BasicDialog
import cz.mitalor.core.ui.domain.model.Dialog
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.ContactType
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.onboarding.presentation.screen.onboarding.model.OnboardingPage
import state.ChangedFlags
import state.ComposeComposer
import state.Composer
import state.IntValueHolder

/**
 * Kind picks the branch in invoke and fixes the runtime type payload must have; a payload of the
 * wrong type throws ClassCastException at its cast. The same instance always renders the same
 * branch.
 */
class ComposableLambda(private val changedFlags: Int,
                       private val kind: Int,
                       private val payload: Any?) : (Composer, Int) -> Unit {
    // Kind 13: one of two titles, emphasized when its index is the current one.
    constructor(changedFlags: Int, payload: SettingsHolder) : this(changedFlags, 13, payload)

    /**
     * Only kinds 1, 3 and 13 read changed, for their skip test; every other kind renders
     * unconditionally.
     */
    override fun invoke(p1: Composer, changed: Int) {
        @StringRes val originalResId: Int

        when (kind) {
            // Kinds 0, 11, 12 and the fallback pass the flags before the composer, while the other
            // renderers take the composer first.
            0 -> (payload as ContentHolder).content(ChangedFlags.update(changedFlags or 1), p1)
            // Masking with 0xb keeps bits 0, 1 and 3. With changed 2 or 6 the result is 2, so a
            // skipping composer jumps to the group end; with changed 4 the result is 0 and the
            // item renders.
            1 -> if ((changed and 0xb) == 2 && (p1 as ComposeComposer).skipping) {
                (p1 as ComposeComposer).skipToGroupEnd()
            } else {
                val holder = payload as SlotHolder
                // Here changedFlags is an absolute index and the entry is the one returned for it.
                val entry = holder.owner.table.find(changedFlags)
                // The index is made relative to the entry's start, so index 7 in an entry starting
                // at 5 gives group 2.
                val groupId = changedFlags - entry.start
                (entry.entryPayload as SlotRenderer).itemContent(
                    holder.content,
                    groupId,
                    p1,
                    0
                )
            }

            2 -> ComposableInvokers.invoke(
                payload as Function3<Any?, Composer, Int, Unit>,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            3 -> if ((changed and 0xb) == 2 && (p1 as ComposeComposer).skipping) {
                (p1 as ComposeComposer).skipToGroupEnd()
            } else {
                // Same lookup and offset as kind 1, but the table comes from the source's state
                // holder and the item receives the fixed WrapperKey instead of the holder's
                // content.
                val entry = (payload as ComposeSource).owner.getStateHolder().find(changedFlags)
                val groupId = changedFlags - entry.start
                (entry.entryPayload as WrapperHolder).itemContent(
                    WrapperKey,
                    groupId,
                    p1,
                    0
                )
            }

            4 -> DialogScreens.ShowDialog(payload as Dialog, p1, ChangedFlags.update(changedFlags or 1))
            5 -> DialogScreens.ShowBasicDialog(payload as BasicDialog, p1, ChangedFlags.update(changedFlags or 1))
            6 -> app.util.AppHelpers.onboardingPageContent(
                payload as OnboardingPage,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )
            7 -> ContentItemScreen(payload as ContentItem, p1, ChangedFlags.update(changedFlags or 1))
            8 -> android.support.v4.media.session.a_2.a(
                payload as CardType,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )

            9 -> ContactTypeIcon(payload as ContactType, p1, ChangedFlags.update(changedFlags or 1))

            10 -> BenefitItem(payload as BenefitModel, p1, ChangedFlags.update(changedFlags or 1))
            11 -> (payload as ScreenContent).show(ChangedFlags.update(changedFlags or 1), p1)
            12 -> (payload as ScreenHeader).show(ChangedFlags.update(changedFlags or 1), p1)

            13 -> if ((changed and 0xb) == 2 && (p1 as ComposeComposer).skipping) {
                (p1 as ComposeComposer).skipToGroupEnd()
            } else {
                // Index 0 selects the first string resource and any other index the second.
                originalResId = if (changedFlags == 0) {
                    2131952366
                } else {
                    2131952066
                }
                val text = android.support.v4.media.session.a_2.E(originalResId, p1)
                // The text style comes from whatever the composer currently provides for
                // DateTextStyle.local.
                val style = ((p1 as ComposeComposer).consume(DateTextStyle.local) as TextStyles).textStyle
                TextItem.Text(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    if (changedFlags == ((payload as SettingsHolder).state.current as IntValueHolder).intValue()) {
                        TextWeights.EMPHASIZED
                    } else {
                        TextWeights.REGULAR
                    },
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    p1,
                    0,
                    0,
                    65502
                )
            }

            14 -> KeyguardUtils.showKeyguard(payload as MapTarget, p1, ChangedFlags.update(changedFlags or 1))
            15 -> ProviderScreens.ProviderBackground(
                payload as ProviderModel,
                p1,
                ChangedFlags.update(changedFlags or 1)
            )
            16 -> ButtonScaffold.ButtonContent(payload as ButtonHolder, p1, ChangedFlags.update(changedFlags or 1))
            17 -> app.util.AppHelpers.moreListScreen(payload as Event, p1, ChangedFlags.update(changedFlags or 1))
            else -> (payload as ScreenWrapper).show(ChangedFlags.update(changedFlags or 1), p1)
        }
    }
}
