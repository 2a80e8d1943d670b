/*
 * Wraps a ServerError's code, message and data. The user-facing text comes from ErrorMessage,
 * looked up by code.
 */
package com.cyralin.app.model.entities

import android.content.Context
import com.cyralin.app.util.ErrorMessage

class CustomServerError private constructor(val errorCode: Int,
                                            val message: String,
                                            val data: ErrorData?) {
    constructor(error: ServerError) : this(error.errorCode, error.message, error.data)

    /**
     * The stored message is ignored here; only errorCode selects the text.
     */
    fun getCustomMessage(context: Context): String {
        return ErrorMessage.getMessage(context, errorCode)
    }
}
