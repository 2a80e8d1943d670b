/*
 * Declares a synchronous factory returning a new temporary image File.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import java.io.File

internal interface CreateTempImageFileUseCase {
    operator fun invoke(): File
}
