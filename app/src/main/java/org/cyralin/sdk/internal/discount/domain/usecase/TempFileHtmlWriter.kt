/*
 * Writes the widget HTML to a new file in the temp directory and returns its absolute path, or
 * logs and returns null when writing throws an IOException. createTempFile sits outside the try,
 * so a failure there reaches the caller.
 */
package org.cyralin.sdk.internal.discount.domain.usecase

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import org.cyralin.sdk.internal.common.domain.logger.AppLogger

class TempFileHtmlWriter : HtmlFileWriter {
    private companion object {
        const val TEMP_FILE_PREFIX = "discounts_widget"
        const val TEMP_FILE_SUFFIX = ".html"
    }

    @Throws(IOException::class)
    override suspend fun writeHtmlToTempFile(htmlContent: String): String? {
        val tempFile = File.createTempFile(TEMP_FILE_PREFIX, TEMP_FILE_SUFFIX)

        return try {
            // createTempFile already created the file, so it is deleted and recreated empty; if
            // deletion fails, nothing is written but the path is still returned.
            if (!tempFile.exists() || tempFile.delete()) {
                tempFile.createNewFile()

                val fileOutputStream = FileOutputStream(tempFile)
                val outputStreamWriter = OutputStreamWriter(fileOutputStream)
                // use closes the writer, which flushes the text into the stream.
                outputStreamWriter.use { it.append(htmlContent) }

                fileOutputStream.flush()
                fileOutputStream.close()
            }

            tempFile.absolutePath
        } catch (e: IOException) {
            AppLogger.logError("File write failed: %s", e.toString())
            null
        }
    }
}
