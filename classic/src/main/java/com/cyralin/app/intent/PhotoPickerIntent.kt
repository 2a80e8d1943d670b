/*
 * Explicit intent that opens PhotoPickerDialogActivity, carrying no extras.
 */
package com.cyralin.app.intent

import android.content.Context
import android.content.Intent
import com.cyralin.app.ui.PhotoPickerDialogActivity

class PhotoPickerIntent(context: Context) : Intent(context, PhotoPickerDialogActivity::class.java)
