/*
 * Describes the two navigation actions that leave the verify screen. One goes to the photo picker
 * and passes the "fromVerify" flag, and the other goes to the card screen with no arguments.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.cyralin.sdk.R

public class VerifyFragmentDirections private constructor() {
    public data class FromVerifyToPhotoPicker(
        public val fromVerify: Boolean = true
    ) : NavDirections {
        public override val actionId: Int = R.id.from_verify_to_photo_picker

        public override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putBoolean("fromVerify", this.fromVerify)
                return result
            }
    }

    public companion object {
        /**
         * PhotoPickerFragmentArgs reads the same key and defaults to false only when it is absent.
         * This bundle always writes the key, so the receiver gets the value given here, which is
         * true unless overridden.
         */
        public fun actionFromVerifyToPhotoPicker(fromVerify: Boolean = true): NavDirections =
                FromVerifyToPhotoPicker(fromVerify)

        public fun actionFromVerifyToCard(): NavDirections =
                ActionOnlyNavDirections(R.id.from_verify_to_card)
    }
}
