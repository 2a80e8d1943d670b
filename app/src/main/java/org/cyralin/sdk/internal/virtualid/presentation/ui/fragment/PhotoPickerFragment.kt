/*
 * Drives photo capture from view model events. onCreate subscribes to the events, and onEvent
 * turns each one into an activity-result launch, a navigation step or a close. The three launchers
 * are created as property initializers, so they are registered while the fragment is being
 * constructed, before any event can fire. Their callbacks feed results back into the view model,
 * which later emits ProcessedImage with the path that goes to the crop screen.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.io.File
import org.cyralin.sdk.BR
import org.cyralin.sdk.R
import org.cyralin.sdk.databinding.PhotoPickerFragmentBinding
import org.cyralin.sdk.internal.virtualid.di.IsicKoinComponent
import org.cyralin.sdk.internal.virtualid.navigation.PickerNavigation
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.inflateBinding
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.safeActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.observer.ModelObserver
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.PhotoPickerFragmentViewModel.PhotoPickerEvent
import org.koin.core.component.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Takes a photo with the camera (after the camera permission) or picks one from the gallery, and
 * hands the processed file to the crop screen.
 */
internal class PhotoPickerFragment : Fragment(), IsicKoinComponent {

    private val viewModel by viewModel<PhotoPickerFragmentViewModel>()
    private val navigator: PickerNavigation by inject()
    private val navArgs by navArgs<PhotoPickerFragmentArgs>()

    /**
     * A denied permission does nothing, so the picker stays as it is.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.onTakePhotoClicked()
    }
    /**
     * TakePicture writes into the Uri passed at launch and reports only whether it saved.
     * markLoading runs before processing starts, and a cancelled capture changes nothing.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved) {
            viewModel.markLoading()
            viewModel.processCameraPhoto()
        }
    }
    /**
     * GetContent gives null when the user backs out, and then nothing happens.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            viewModel.markLoading()
            viewModel.processGalleryImage(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the owner here, not viewLifecycleOwner, so the observer is registered
        // once per fragment and not again for each new view.
        viewModel.getEvents().observe(this, ModelObserver(::onEvent))
    }

    /**
     * The binding's isVisible variable follows the fromVerify navigation argument.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding<PhotoPickerFragmentBinding>(R.layout.isic_fragment_photo_picker, BR.viewModel to viewModel)
            .apply { setIsVisible(navArgs.fromVerify) }
            .root

    private fun onEvent(event: PhotoPickerEvent) {
        // The camera path has two steps. CameraRequest asks for permission, a grant calls
        // onTakePhotoClicked, and the later TakePhotoDestination event supplies the file path.
        // That path is exposed to the camera app through the authority made of the package name
        // plus FILE_PROVIDER_SUFFIX.
        when (event) {
            is PhotoPickerEvent.CameraRequest -> cameraPermission.launch(Manifest.permission.CAMERA)
            is PhotoPickerEvent.TakePhotoDestination -> takePicture.launch(
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + FILE_PROVIDER_SUFFIX,
                    File(event.takePhotoDestinationPath),
                )
            )
            is PhotoPickerEvent.Gallery -> pickImage.launch("image/*")
            is PhotoPickerEvent.ProcessedImage -> navigator.toCropPhoto(this, event.processedImagePath)
            is PhotoPickerEvent.PermissionRequest -> close()
        }
    }

    /** Going back to the card check clears the checked card's data first, so it can be checked again. */
    private fun close() {
        if (navigator.isVerifyCardInBackStack(this)) {
            // The back stack is popped only when clearData calls this callback.
            viewModel.clearData { findNavController().popBackStack() }
        } else {
            // Without the verify screen directly behind, the activity's back handling decides what
            // happens. If the fragment is detached and safeActivity is null, nothing happens.
            safeActivity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private companion object {
        /** Authority suffix of the SDK's FileProvider in the manifest. */
        const val FILE_PROVIDER_SUFFIX = ".isic_sdk.fileprovider"
    }
}
