/*
 * Callback that receives a fetched location, which may be null.
 */
package com.cyralin.app.util

import android.location.Location

interface OnFetchLocationSuccessListener {
    fun onSuccess(location: Location?)
}
