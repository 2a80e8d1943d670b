/*
 * Shows the photo whose path arrives in the navigation arguments inside a crop view and reacts to
 * events from the view model. The image is loaded with Glide into the cropper through a small
 * target that only forwards the decoded bitmap. A Retry event reads the current crop area and
 * hands it to the view model, a Saved event moves on to photo validation with the saved file path,
 * and the other events show a failure toast or go back. The binding exists only while the view
 * does, so event handling has to cope with it being null.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.canhub.cropper.CropImageView
import org.cyralin.sdk.BR
import org.cyralin.sdk.R
import org.cyralin.sdk.databinding.CropPhotoFragmentBinding
import org.cyralin.sdk.internal.virtualid.di.IsicKoinComponent
import org.cyralin.sdk.internal.virtualid.navigation.PhotoNavigation
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.inflateBinding
import org.cyralin.sdk.internal.virtualid.presentation.ui.ext.safeActivity
import org.cyralin.sdk.internal.virtualid.presentation.ui.observer.ModelObserver
import org.cyralin.sdk.internal.virtualid.presentation.viewmodel.CropPhotoFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import androidx.navigation.fragment.navArgs

internal class CropPhotoFragment : Fragment(), IsicKoinComponent {

    private val navigator: PhotoNavigation by inject()
    private val navArgs by navArgs<CropPhotoFragmentArgs>()
    private val viewModel by viewModel<CropPhotoFragmentViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window it is null.
     */
    private var binding: CropPhotoFragmentBinding? = null

    private fun onViewModelEvent(event: CropPhotoFragmentViewModel.Event) {
        when (event) {
            is CropPhotoFragmentViewModel.Event.Failed -> {
                Toast.makeText(requireContext(), "Photo cropping failed", Toast.LENGTH_LONG)
                    .show()
            }
            is CropPhotoFragmentViewModel.Event.Dismissed -> safeActivity?.onBackPressed()
            is CropPhotoFragmentViewModel.Event.Retry -> {
                // Events are observed against the fragment lifecycle rather than the view's, so
                // one can arrive while no view exists; the crop is then skipped.
                val b: CropPhotoFragmentBinding = binding ?: return
                // Takes the currently selected crop area as a bitmap
                val photo = b.imageCropper.getCroppedImage()
                // When the cropper returns no bitmap, nothing reaches the view model and no later
                // event follows from this one.
                if (photo != null) {
                    viewModel.processCroppedPhoto(photo)
                }
            }
            is CropPhotoFragmentViewModel.Event.Saved -> {
                navigator.toValidatePhoto(this, event.filePath)
            }
        }
    }

    private fun loadPhoto(photoPath: String, imageCropper: CropImageView) {
        Glide.with(this)
            .asBitmap()
            .load(photoPath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(BitmapTarget(imageCropper))
    }

    private fun observeViewModel() {
        // Registered once per fragment instance in onCreate, so the observer survives view
        // recreation and is not added again for each new view.
        viewModel.events.observe(this, ModelObserver(::onViewModelEvent))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = inflateBinding(
            R.layout.isic_fragment_crop_photo,
            BR.viewModel to viewModel
        )

        val photoPath = navArgs.photoPath
        // binding was assigned just above, so the non-null assertion cannot fail here.
        val photoCropper = binding!!.imageCropper
        loadPhoto(photoPath, photoCropper)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    class BitmapTarget(private val imageCropper: CropImageView) : CustomTarget<Bitmap>() {
        /**
         * Nothing is done on clear, so the cropper keeps showing the last bitmap it received.
         */
        override fun onLoadCleared(placeholder: Drawable?) = Unit

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
            imageCropper.setImageBitmap(resource)
    }
}
