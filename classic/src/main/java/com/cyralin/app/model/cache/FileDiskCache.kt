/*
 * Treats a single file as a cache, and invalidating the cache deletes that file.
 */
package com.cyralin.app.model.cache

import java.io.File
import timber.log.Timber

open class FileDiskCache(open val file: File) : Cache<File> {
    open val isMissing: Boolean
        get() = !file.exists()

    private fun deleteFile() {
        val fileName = file.absolutePath
        // A missing file only logs an error, so invalidating twice does not throw, but a failed
        // delete does throw.
        if (isMissing) {
            Timber.e("$fileName not found")
        } else {
            val isDeleted = file.delete()
            if (!isDeleted) {
                throw RuntimeExecutionException("$fileName cannot be deleted")
            }
            Timber.d("$fileName deleted")
        }
    }

    override fun invalidate() {
        deleteFile()
    }
}
