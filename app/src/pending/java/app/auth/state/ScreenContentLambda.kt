/*
 * Supplies a composable slot body chosen by the integer kind, and each variant wires the same
 * onClick callback into its clickable element. Most kinds render a single DiscountActionButton
 * that differs only in its string. The others build small layouts: a cancel button above a label
 * item, an uppercase PIN-change text button, an access-request title above a clickable label, and
 * a centered logout prompt with an icon. Any unknown kind falls back to a forgot-password button.
 * The lambda keeps no state of its own, so the content it draws is fixed when it is constructed.
 */
package app.auth.state

import B.A_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Shop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.discounts.ui3.DiscountActionButton
import app.shared.SharedHelpers
import app.theme.AppTheme
import app.theme.Spacing
import app.ui.compose2.ListFactory
import app.ui.label.LabelItem

class ScreenContentLambda(
    private val onClick: () -> Unit,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Kind 0 stacks the cancel action above a LabelItem, and onClick is passed only to the
            // button here.
            0 -> {
                Column {
                    DiscountActionButton(
                        text = stringResource(io.binar.istudent.R.string.pin_set_cancel),
                        clickListener = onClick,
                    )
                    LabelItem(modifier = A_2.b(Modifier))
                }
            }

            // Kind 1 pads both sides by the small spacing and the bottom by the medium spacing.
            // Its button content is TextButtonLabel, so the visible text is the uppercased
            // PIN-change title.
            1 ->
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.small)
                            .padding(bottom = Spacing.medium),
                ) {
                    // TextButtonLabel takes a RowScope, which matches the TextButton content slot.
                    TextButton(onClick = onClick, content = TextButtonLabel)
                }
            // Kind 2 separates the heading from a clickable LabelItem with medium spacing. Zero
            // content padding removes the label's own inner inset.
            2 -> {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(
                            io.binar.istudent.R.string.request_access_title,
                        ),
                        style = MaterialTheme.typography.i,
                    )
                    Spacer(modifier = Modifier.height(Spacing.medium))
                    LabelItem(
                        modifier = Modifier.fillMaxWidth(),
                        colors = ListFactory.labelColors(accentColorMain = MaterialTheme.colorScheme.j()),
                        enabled = true,
                        contentPadding = PaddingValues(0.dp),
                        onClick = onClick,
                    )
                }
            }
            // Kinds 3, 4 and 6 to 9 differ only in the button text, and each passes onClick
            // straight through as the click listener.
            3 ->
                DiscountActionButton(
                    text = stringResource(io.binar.istudent.R.string.pages_and_forms_save),
                    clickListener = onClick,
                )
            4 ->
                DiscountActionButton(
                    text = stringResource(io.binar.istudent.R.string.question_form_ok_button_label),
                    clickListener = onClick,
                )
            // Kind 5 fills the available space and centers a 90 dp icon, a title, a message and
            // the logout button, both vertically and horizontally.
            5 -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(Spacing.large),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A null content description leaves the icon unannounced by accessibility
                    // services, so the title below carries the meaning.
                    Icon(
                        imageVector = Icons.TwoTone.Shop,
                        contentDescription = null,
                        modifier = Modifier.size(90.dp),
                        tint = MaterialTheme.colorScheme.i(),
                    )
                    Spacer(modifier = Modifier.height(Spacing.small))
                    Text(
                        text = stringResource(io.binar.istudent.R.string.log_out_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.c(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.e,
                    )
                    // The fixed 12 dp gap sits between the title and the message, while the other
                    // gaps use theme Spacing values.
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(io.binar.istudent.R.string.log_out_message),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h,
                    )
                    Spacer(modifier = Modifier.height(Spacing.large))
                    // isProgressShown is passed as false whenever this branch is drawn.
                    SharedHelpers.ClickableButton(
                        onClick = onClick,
                        text = stringResource(io.binar.istudent.R.string.log_out_button_label),
                        isProgressShown = false,
                    )
                }
            }
            6 ->
                DiscountActionButton(
                    text = stringResource(io.binar.istudent.R.string.homescreen_attendance_button_primary),
                    clickListener = onClick,
                )
            7 ->
                DiscountActionButton(
                    text = stringResource(io.binar.istudent.R.string.auth_method_item_content_description),
                    clickListener = onClick,
                )
            8 ->
                DiscountActionButton(
                    text = stringResource(io.binar.istudent.R.string.alert_dialog_auth_method_auth_method_title),
                    clickListener = onClick,
                )
            9 -> {
                DiscountActionButton(
                    text = stringResource(io.binar.istudent.R.string.fragment_profile_buttonDeleteAccount),
                    clickListener = onClick,
                )
            }

            else -> {
                // Any kind below 0 or above 9 lands here. The wrapping column only supplies the
                // full width for the forgot-password button.
                Column(modifier = Modifier.fillMaxWidth()) {
                    SharedHelpers.ClickableButton(
                        onClick = onClick,
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(io.binar.istudent.R.string.action_forgot_password),
                    )
                }
            }
        }
    }
}
