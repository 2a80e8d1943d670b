/*
 * Exposes the image body's source, or null if the body is absent or its content type reads error.
 */
package com.cyralin.app.model.entities

import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Response

class ImageResponse(val raw: Response<ResponseBody>) {
    val content: BufferedSource? = raw.body()?.let {
        if (it.contentType().toString() != "error") it.source() else null
    }
}
