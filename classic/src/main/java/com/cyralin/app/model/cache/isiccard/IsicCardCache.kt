/*
 * A file-backed disk cache, built from a file or a file name under the app cache directory.
 */
package com.cyralin.app.model.cache.isiccard

import android.content.Context
import com.cyralin.app.model.cache.FileDiskCache
import java.io.File

class IsicCardCache(file: File) : FileDiskCache(file) {
    constructor(context: Context, fileName: String) : this(File(context.cacheDir, fileName))
}
