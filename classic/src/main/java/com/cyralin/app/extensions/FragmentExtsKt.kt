@file:JvmName("FragmentExtsKt")

package com.cyralin.app.extensions

import android.app.Activity
import android.content.DialogInterface
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Dismisses the [E] dialog of this manager, if it is added.
 *
 * @param [tag] The tag to find dialog from.
 */
inline fun <reified E : DialogFragment> FragmentManager.dismiss(
        tag: String
) {
    (findFragmentByTag(tag) as? E)?.apply {
        // Only a fragment that is still added is dismissed.
        if (isAdded) dismiss()
    }
}

val AppCompatDialogFragment.btnPositive: Button?
    get() = (dialog as AlertDialog?)?.getButton(DialogInterface.BUTTON_POSITIVE)

val Fragment.fm: FragmentManager
    inline get() = getChildFragmentManager()

inline val FragmentActivity.fm: FragmentManager
    get() = supportFragmentManager

val Fragment.safeForDialogActivity
    get() = activity?.takeUnless {
        it.isFinishing || it.isDestroyed
    }

fun Fragment.runOnActivity(block: Activity.() -> Unit) {
    // The block is skipped when the fragment has no activity.
    activity?.apply(block)
}

fun getSupportFragmentManager(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

/**
 * Dismisses the dialog fragment added under the tag, if there is one.
 */
fun FragmentManager.dismissDialogByTag(tag: String) {
    (findFragmentByTag(tag) as? DialogFragment)?.dismiss()
}

fun Activity.getSupportFragmentManager(): FragmentManager = (this as FragmentActivity).supportFragmentManager
