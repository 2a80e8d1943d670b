/*
 * Carries a required photo path string as a navigation argument, moving it to and from a Bundle or
 * a SavedStateHandle under the key "photoPath". There is no default. Both read paths throw
 * IllegalArgumentException when the key is absent or maps to null, so the sender must supply a
 * path.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ValidatePhotoFragmentArgs(
    val photoPath: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("photoPath", this.photoPath)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("photoPath", this.photoPath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidatePhotoFragmentArgs {
            // The class loader is set before reading so the bundle unpacks its values with this
            // class's loader.
            bundle.classLoader = ValidatePhotoFragmentArgs::class.java.classLoader
            val __photoPath : String?
            if (bundle.containsKey("photoPath")) {
                __photoPath = bundle.getString("photoPath")
                // getString returns null both for a stored null and for a non-string value under
                // the key, and either case is rejected here.
                if (__photoPath == null) {
                    throw IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue")
            }
            return ValidatePhotoFragmentArgs(__photoPath)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ValidatePhotoFragmentArgs {
            val __photoPath : String?
            if (savedStateHandle.contains("photoPath")) {
                __photoPath = savedStateHandle["photoPath"]
                if (__photoPath == null) {
                    throw IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"photoPath\" is missing and does not have an android:defaultValue")
            }
            return ValidatePhotoFragmentArgs(__photoPath)
        }
    }
}
