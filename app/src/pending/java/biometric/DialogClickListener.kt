/*
 * Routes a dialog button click by id, casting target to the type that id expects.
 */
package biometric

import android.content.DialogInterface
import app.crop.listeners.ImageSource
import cz.mitalor.app.presentation.MainActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.ValidatePhotoFragment

// One listener class serving several dialogs; id selects what the target is and what happens on click.
class DialogClickListener(val id: Int, val target: Any) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialogInterface: DialogInterface?, onClickOption: Int) {
        // A target of the wrong kind fails only when clicked, not when built; any id other than 0,
        // 1 or 2 is treated as an image chooser where option 0 picks CAMERA and every other option
        // GALLERY.
        when (id) {
            0 -> (target as () -> Unit).invoke()
            1 -> ValidatePhotoFragment.n(target as ValidatePhotoFragment, dialogInterface, onClickOption)
            2 -> (target as MainActivity).finish()
            else -> (target as (ImageSource) -> Unit).invoke(
                if (onClickOption == 0) ImageSource.CAMERA else ImageSource.GALLERY
            )
        }
    }
}
