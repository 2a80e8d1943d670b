package org.cyralin.sdk.internal.discount.domain.usecase

import java.io.IOException

/**
 * Writes widget HTML to a temporary file and returns its path, or null when writing failed.
 */
interface HtmlFileWriter {
    /**
     * Creates a temporary file, writes the provided HTML content to it,
     * and returns the absolute path of the created file.
     *
     * @param htmlContent The HTML string content to be written to the file.
     * @return The absolute file path of the temporary HTML file, or null if writing failed.
     */
    @Throws(IOException::class)
    suspend fun writeHtmlToTempFile(htmlContent: String): String?
}
