/*
 * Declares a suspending, callable contract that returns a Result wrapping VirtualIdAndImages, with
 * the lookup chosen by a GetStrategy.
 */
package org.cyralin.sdk.internal.virtualid.domain.usecase

import org.cyralin.sdk.internal.virtualid.domain.model.VirtualIdAndImages
import org.cyralin.sdk.virtualid.model.GetStrategy

internal interface GetVirtualIdUseCase {
	/**
	 * Called without an argument, it uses CACHED_OR_FRESH.
	 */
	suspend operator fun invoke(strategy: GetStrategy = GetStrategy.CACHED_OR_FRESH): Result<VirtualIdAndImages>
}
