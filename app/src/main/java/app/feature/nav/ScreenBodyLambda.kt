/*
 * Renders one screen body as a composable function object. The caseIndex given at construction
 * chooses the content. Every branch wraps that content in a Box with the screenBody modifier. Each
 * user action calls sendNavEv on the model with a NavigationEvent.
 */
package app.feature.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.event.NavigationDispatcher
import app.event.NavigationEvent
import app.event.sendNavEv
import app.keyguard.KeyguardUtils
import app.screens.DualActionContent
import app.ui.modifiers.screenBody

// One class serves several screen bodies; caseIndex picks which one is drawn.
class ScreenBodyLambda(
    val model: NavigationDispatcher,
    val caseIndex: Int
) : @Composable () -> Unit {
    /**
     * Because caseIndex is a val, one instance draws the same branch on every recomposition, so
     * showing another body needs a new object with a different index.
     */
    @Composable
    override fun invoke() {
        when (caseIndex) {
            // Case 0 offers two actions with different destinations.
            0 -> Box(
                modifier = Modifier
                    .screenBody(),
            ) {
                // onClick sends DiscountsWithCategories, while onNext sends CategoryDetails.
                DualActionContent(
                    onClick = {
                        model.sendNavEv(
                            navigateEvent =
                            NavigationEvent.DiscountsWithCategories
                        )
                    },
                    onNext = {
                        model.sendNavEv(
                            navigateEvent =
                            NavigationEvent.CategoryDetails
                        )
                    }
                )
            }

            1 -> Box(
                modifier = Modifier
                    .screenBody(),
            ) {
                // The prompt takes only onClick, which sends DiscountsWithCategories, the same
                // event as the onClick in case 0.
                KeyguardUtils
                    .KeyguardPrompt(
                        onClick = {
                            model.sendNavEv(
                                navigateEvent =
                                NavigationEvent.DiscountsWithCategories
                            )
                        },
                    )
            }

            2 -> Box(
                modifier = Modifier
                    .screenBody(),
            ) {
                // Both callbacks send DiscountDetails, so either action leads to the same
                // destination.
                DualActionContent(
                    onClick = {
                        model.sendNavEv(
                            navigateEvent =
                            NavigationEvent.DiscountDetails
                        )
                    },
                    onNext = {
                        model.sendNavEv(
                            navigateEvent =
                            NavigationEvent.DiscountDetails
                        )
                    }
                )
            }

            else -> Box(
                modifier = Modifier
                    .screenBody(),
            ) {
                // Every other index, such as 3 or -1, lands here and shows the same keyguard
                // prompt as case 1.
                KeyguardUtils
                    .KeyguardPrompt(
                        onClick = {
                            model.sendNavEv(
                                navigateEvent =
                                NavigationEvent.DiscountsWithCategories
                            )
                        },
                    )
            }
        }
    }
}
