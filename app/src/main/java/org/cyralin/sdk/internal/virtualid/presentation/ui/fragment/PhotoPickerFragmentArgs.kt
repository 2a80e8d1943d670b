/*
 * Carries one boolean navigation argument under the key "fromVerify" and converts it to and from a
 * Bundle or a SavedStateHandle. Both directions read and write that same key, and a missing key
 * falls back to false.
 */
package org.cyralin.sdk.internal.virtualid.presentation.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhotoPickerFragmentArgs(
    val fromVerify: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromVerify", this.fromVerify)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromVerify", this.fromVerify)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoPickerFragmentArgs {
            // The class loader is set before any read so the bundle unpacks its values with this
            // class's loader.
            bundle.classLoader = PhotoPickerFragmentArgs::class.java.classLoader
            val __fromVerify : Boolean
            // An absent key yields false, matching the constructor default; for example, an empty
            // Bundle gives fromVerify = false.
            if (bundle.containsKey("fromVerify")) {
                __fromVerify = bundle.getBoolean("fromVerify")
            } else {
                __fromVerify = false
            }
            return PhotoPickerFragmentArgs(__fromVerify)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PhotoPickerFragmentArgs {
            val __fromVerify : Boolean?
            if (savedStateHandle.contains("fromVerify")) {
                __fromVerify = savedStateHandle["fromVerify"]
                // A key that is present but maps to null is rejected rather than defaulted,
                // because the field is a non-null Boolean.
                if (__fromVerify == null) {
                    throw IllegalArgumentException("Argument \"fromVerify\" of type boolean does not support null values")
                }
            } else {
                __fromVerify = false
            }
            return PhotoPickerFragmentArgs(__fromVerify)
        }
    }
}
