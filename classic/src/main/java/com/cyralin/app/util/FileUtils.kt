/*
 * Resolves files inside an ISIC folder under the app's internal files directory, and reads asset
 * files as text.
 */
package com.cyralin.app.util

import android.content.Context
import java.io.File
import java.io.IOException
import timber.log.Timber

object FileUtils {

    @JvmStatic
    fun getFile(context: Context, fileName: String): File? {
        try {
            // The folder is created on first use. If creation fails, the IOException is logged and
            // null is returned.
            return File(getIsicFolder(context), fileName)
        } catch (e: IOException) {
            Timber.e(e)
        }
        return null
    }

    @Throws(IOException::class)
    private fun getIsicFolder(context: Context): File {
        val f = File(context.filesDir, "ISIC")
        // Throws only when the folder is absent and mkdirs also fails.
        if (!f.exists() && !f.mkdirs()) {
            throw IOException("Fail to create the ISIC folder.")
        }
        return f
    }

    /**
    * Retrieves/Reads the contents of a file resource located in the assets directory.
    */
    @JvmStatic
    fun readAsset(context: Context, path: String): String? {
        return try {
            // use closes the reader even if reading throws. A missing or unreadable asset returns
            // null.
            context.assets.open(path).bufferedReader().use {
                it.readText()
            }
        } catch (e: IOException) {
            null
        }
    }
}
