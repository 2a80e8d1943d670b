/*
 * Shows short toasts from either a string resource id, resolved through the context first, or from
 * ready text.
 */
@file:JvmName("ToastUtils")

package com.cyralin.app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun showToastFromResource(context: Context, @StringRes message: Int) {
    showToast(context, context.getString(message))
}

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
