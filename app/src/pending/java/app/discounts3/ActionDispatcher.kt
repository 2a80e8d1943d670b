/*
 * Routes a single-argument callback to one of many receivers, chosen by switchIndex. One class can
 * thus stand in for every (Any?) -> Unit listener. The receiver and the argument are cast to the
 * types that index expects, so a mismatch fails with an exception at call time rather than at
 * construction. Any index not listed, including negatives, is treated as the image-crop source
 * choice on a CropImageActivity.
 */
package app.discounts3

import com.canhub.cropper.CropImageActivity
import com.google.android.gms.maps.model.LatLngBounds
import cz.mitalor.core.network.domain.model.GeoLocation
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import java.io.File
import app.discounts.map.ProviderSearchContract
import app.search.ContactSaver
import app.search2.LocationSaver
import app.contactform.ContactFormViewModel
import app.changecard.ChangeCardViewModel
import app.changepassword.ChangePasswordViewModel
import app.phonenumber.PhoneNumberViewModel
import country.select.CountryPicker
import app.coroutines.ErrorSink
import vouchers.list.ui.VoucherEligibilityChecker
import app.crop.listeners.CropSource
import app.crop.utils.getUriFromFile

class ActionDispatcher(val switchIndex: Int, val receiver: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // The index-to-receiver mapping is positional. Changing a number here changes which
        // callback every existing dispatcher with that index reaches.
        when (switchIndex) {
            0 -> (receiver as DiscountViewModel).fetchProvider(arg as Long)
            1 -> (receiver as ProviderSearchContract).onToggle(arg as Boolean)
            2 -> (receiver as ProviderSearchContract).onProviderSelected(arg as Long)
            // Only the List type is checked at runtime; a non-Long element fails later, where it
            // is read.
            3 -> (receiver as ProviderSearchContract).onListChanged(arg as List<Long>)
            4 -> (receiver as ProviderSearchContract).onBoundsChanged(arg as LatLngBounds)
            5 -> (receiver as ProviderSearchContract).onQueryChanged(arg as String)
            6 -> (receiver as ProviderSearchContract).onSearchParamsChanged(arg as ProviderSearchParams)
            7 -> (receiver as ProviderSearchContract).onLocationChanged(arg as GeoLocation)
            8 -> (receiver as ContactSaver).onTextChanged(arg as String)
            9 -> (receiver as LocationSaver).onTextChanged(arg as String)
            10 -> (receiver as ContactFormViewModel).onNameChanged(arg as String)
            11 -> (receiver as ContactFormViewModel).onEmailChanged(arg as String)
            12 -> (receiver as ContactFormViewModel).onMessageChanged(arg as String)
            13 -> (receiver as ChangeCardViewModel).onCardNumberChanged(arg as String)
            14 -> (receiver as ErrorSink).onError(arg as Throwable)
            15 -> (receiver as ChangePasswordViewModel).onCurrentPasswordChanged(arg as String)
            16 -> (receiver as ChangePasswordViewModel).onNewPasswordChanged(arg as String)
            17 -> (receiver as ChangePasswordViewModel).onConfirmPasswordChanged(arg as String)
            18 -> (receiver as PhoneNumberViewModel).onPhoneNumberChanged(arg as String)
            19 -> (receiver as CountryPicker).onSearchQueryChanged(arg as String)
            20 -> (receiver as VoucherEligibilityChecker).checkVoucherEligibility(
                arg as VoucherListEntry
            )
            else -> {
                // This branch catches every index other than 0 through 20.
                val activity = receiver as CropImageActivity
                when (arg as CropSource) {
                    CropSource.CAMERA_IMAGE -> {
                        // createTempFile already creates a uniquely named empty file in the
                        // activity's cache directory.
                        val cameraImage = File.createTempFile(
                            "tmp_image_file", ".png", activity.cacheDir
                        )
                        cameraImage.createNewFile()
                        // The file is removed only when the VM exits, so it otherwise stays in the
                        // cache.
                        cameraImage.deleteOnExit()

                        // The same URI is stored on the activity and handed to the take-picture
                        // launcher, keeping the target location available after the launch.
                        val uri = getUriFromFile(activity, cameraImage)
                        activity.imageUri = uri
                        activity.takePictureLauncher.launch(uri)
                    }
                    // Opens the image picker filtered to any image MIME type.
                    CropSource.PICK_IMAGE_ASSETS -> activity.pickImageLauncher.launch("image/*")
                }
            }
        }
    }
}
