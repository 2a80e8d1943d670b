/*
 * Holds the single required photoPath argument and converts it to and from a Bundle or a
 * SavedStateHandle. All four conversions use the same photoPath key, so each reader matches each
 * writer.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CropPhotoFragmentArgs(
    val photoPath: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() =
        Bundle().apply {
            putString("photoPath", this@CropPhotoFragmentArgs.photoPath)
        }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            this["photoPath"] = this@CropPhotoFragmentArgs.photoPath
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CropPhotoFragmentArgs {
            // Sets the loader the bundle uses to unparcel its values, before the first read.
            bundle.classLoader = CropPhotoFragmentArgs::class.java.classLoader
            val __photoPath: String
            // A missing key and a key holding null are told apart: both throw
            // IllegalArgumentException, but with different messages.
            if (bundle.containsKey("photoPath")) {
                __photoPath = bundle.getString("photoPath") ?: throw IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue")
            }
            return CropPhotoFragmentArgs(__photoPath)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CropPhotoFragmentArgs {
            val __photoPath: String?
            if (savedStateHandle.contains("photoPath")) {
                // Unlike fromBundle, the value is read into a nullable local and checked
                // explicitly. The smart cast after the check lets it reach the non-null
                // constructor parameter.
                __photoPath = savedStateHandle["photoPath"]
                if (__photoPath == null) {
                    throw IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue")
            }
            return CropPhotoFragmentArgs(__photoPath)
        }
    }
}
