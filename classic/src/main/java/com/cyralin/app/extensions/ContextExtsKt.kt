/*
 * Shortcuts for Context and Activity: typed system-service lookups, resource access through
 * ContextCompat, finishing with a result, starting an activity and optionally finishing the
 * caller, orientation locking and a lifecycle foreground check. Clipboard and keyguard lookups use
 * safe casts and may yield null. The other service and application lookups use hard casts and
 * throw if the object is absent or of another type.
 */
@file:JvmName("ContextExtsKt")

package com.cyralin.app.extensions

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.cyralin.app.ISICApplication

import java.util.Locale

/**
 * Returns the package's user-visible label, or null when no such package is installed.
 */
fun Context.applicationName(packageName: String): String? {
    return try {
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)

        packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

inline fun Context.colorOf(colorRes: Int) =
        ContextCompat.getColor(this, colorRes)

inline fun Context.drawableOf(drawableRes: Int) =
        ContextCompat.getDrawable(this, drawableRes)

/**
 * The result must be set before finish() so it is delivered to the calling activity.
 */
fun Activity.finish(resultCode: Int, data: Intent? = null) {
    setResult(resultCode, data)
    finish()
}

val Context.clipboardManager: ClipboardManager?
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

/**
 * Returns a copy, so changes made by the caller do not alter the live resources configuration.
 */
val Context.configuration: Configuration
    inline get() = Configuration(resources.configuration)

val Context.connectivityManager: ConnectivityManager
    inline get() = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

val Context.inputMethodManager: InputMethodManager
    inline get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/**
 * Throws ClassCastException unless the application object is an ISICApplication.
 */
val Context.isicApplication: ISICApplication
    inline get() = applicationContext as ISICApplication

val Context.keyguardManager: KeyguardManager?
    inline get() = getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

val Context.layoutInflater: LayoutInflater
    inline get() = LayoutInflater.from(this)

val Context.notificationManager: NotificationManager
    inline get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * false does not restore the previous orientation; it switches to full-sensor rotation.
 */
fun Activity.onlyPortrait(portrait: Boolean) {
    requestedOrientation = if (portrait) {
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }
}

/**
 * The new activity is started before this one finishes, so the task is never left without a
 * foreground activity in between.
 */
fun Activity.startActivity(intent: Intent, shouldFinish: Boolean) {
    startActivity(intent)

    if (shouldFinish) {
        finish()
    }
}

fun Context.uppercaseOf(stringRes: Int) =
        getString(stringRes).uppercase(Locale.getDefault())

/**
 * Delegates to finish(resultCode, data) above under a name that does not overload Activity.finish.
 */
fun Activity.finishWithResult(resultCode: Int, data: Intent? = null) = finish(resultCode, data)

/**
 * Delegates to startActivity(intent, shouldFinish) above under a distinct name.
 */
fun Activity.startActivityOptionallyFinish(intent: Intent, shouldFinish: Boolean) = startActivity(intent, shouldFinish)

/**
 * True while the activity is at least started, i.e. fragment transactions are still allowed.
 */
fun androidx.lifecycle.LifecycleOwner.isInForeground() =
        lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
