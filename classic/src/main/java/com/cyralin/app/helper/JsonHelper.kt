/*
 * Turns a JSON string into an instance of the given class, using a fresh Gson object each call.
 */
package com.cyralin.app.helper

import com.google.gson.Gson

class JsonHelper {

    companion object {

        @JvmStatic
        fun <T> fromJson(json: String?, clazz: Class<T>): T = Gson().fromJson(json, clazz)
    }

}
