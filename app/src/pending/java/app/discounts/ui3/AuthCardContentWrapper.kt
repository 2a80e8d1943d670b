/*
 * Adapts non-null string arguments to AuthCardContent. Its imageUrl string goes on as
 * passwordError, and minWidth becomes the Float size AuthCardContent calls imageUrl. The other
 * values pass under their own names.
 */
package app.discounts.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable internal fun TitledBottomContent(
    holderName: String,
    expiryDate: String,
    imageUrl: String,
    emailError: String,
    modifier: Modifier,
    invalid: Boolean,
    minEmailInputHeight: Int,
    minPasswordInputEmpty: Int,
    minWidth: Float,
    cornerRadius: Float,
    loading: Boolean,
    footer: @Composable BoxScope.(Boolean) -> Unit
) {
    // Every parameter here is non-null, so the null branches in AuthCardContent for holderName,
    // expiryDate and passwordError are never taken on this path.
    AuthCardContent(
        loading = loading,
        holderName = holderName,
        invalid = invalid,
        expiryDate = expiryDate,
        imageUrl = minWidth,
        emailError = emailError,
        passwordError = imageUrl,
        minEmailInputHeight = minEmailInputHeight,
        minPasswordInputEmpty =  minPasswordInputEmpty,
        cornerRadius = cornerRadius,
        footer = footer,
    )
}
