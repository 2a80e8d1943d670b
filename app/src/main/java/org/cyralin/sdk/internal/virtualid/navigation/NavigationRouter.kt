/*
 * Performs the virtual ID flow's screen transitions by calling the caller fragment's NavController
 * with generated Directions actions, and logs each move under the tag Router. One stateless
 * instance serves all the navigation interfaces it implements. Each method therefore depends only
 * on the fragment passed in. That fragment must sit in a navigation host, or findNavController
 * throws.
 */
package org.cyralin.sdk.internal.virtualid.navigation

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions

import javax.inject.Inject

import org.cyralin.sdk.R
import org.cyralin.sdk.internal.common.domain.logger.AppLogger
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.CropFragmentDirections
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.EntryFragmentDirections
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.PhotoPickerFragmentDirections
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.ValidatePhotoFragmentDirections
import org.cyralin.sdk.internal.virtualid.presentation.ui.fragment.VerifyFragmentDirections

internal class NavigationRouter
@Inject
constructor() : EntryNavigation, PhotoNavigation, PickerNavigation, VerifyNavigation,
   CardNavigation, BaseNavigation {

   // hasPhoto picks the next screen after verification: with a photo the card is shown, otherwise
   // the photo picker opens.
   override fun toVerifyOrPicker(caller: Fragment, hasPhoto: Boolean) {
      if (hasPhoto) {
         Log.d(TAG, "fromVerifyToCard")
         caller.findNavController().navigate(
            VerifyFragmentDirections.actionFromVerifyToCard()
         )
      } else {
         Log.d(TAG, "fromVerifyToPhotoPicker")
         caller.findNavController().navigate(
            VerifyFragmentDirections.actionFromVerifyToPhotoPicker()
         )
      }
   }

   override fun toValidatePhoto(caller: Fragment, photoPath: String) {
      Log.d(TAG, "fromCropToValidatePhoto")
      caller.findNavController().navigate(
         CropFragmentDirections.toValidatePhoto(photoPath)
      )
   }

   // Goes to the graph's start destination and pops up to and including the first back stack
   // entry, which empties the back stack so Back cannot return to the abandoned screens.
   override fun startOver(caller: Fragment) {
      try {
         Log.d(TAG, "startOver")
         caller.findNavController().navigate(
            caller.findNavController().graph.findStartDestination().id,
            null,
            navOptions {
               popUpTo(caller.findNavController().currentBackStack.value.first().destination.id) {
                  inclusive = true
               }
            }
         )
      } catch (e: NoSuchElementException) {
         AppLogger.logError(e)
      }
   }

   override fun toCropPhoto(caller: Fragment, photoPath: String) {
      Log.d(TAG, "fromPickerToCropPhoto")
      caller.findNavController().navigate(
         PhotoPickerFragmentDirections.actionFromPickerToCropPhoto(photoPath)
      )
   }

   override fun toCardAfterCrop(caller: Fragment) {
      Log.d(TAG, "fromCropToValidatePhotoToCard")
      caller.findNavController().navigate(
         ValidatePhotoFragmentDirections.actionToValidatePhoto()
      )
   }

   // True only when the entry directly below the current one is the verify card screen; with no
   // previous entry the null chain gives false.
   override fun isVerifyCardInBackStack(caller: Fragment) =
      caller.findNavController().previousBackStackEntry?.destination?.id == R.id.fragment_verify_card

   override fun toVerifyCard(caller: Fragment) {
      Log.d(TAG, "fromEntryToVerifyCard")
      caller.findNavController().navigate(
         EntryFragmentDirections.toVerifyCard()
      )
   }

   override fun toCard(caller: Fragment) {
      Log.d(TAG, "fromEntryToCard")
      caller.findNavController().navigate(
         EntryFragmentDirections.toCard()
      )
   }

   override fun toPhotoPicker(caller: Fragment) {
      Log.d(TAG, "fromEntryToPhotoPicker")
      caller.findNavController().navigate(
         EntryFragmentDirections.toPhotoPicker()
      )
   }

   companion object RouterCompanion {
      private const val TAG = "Router"
   }
}
