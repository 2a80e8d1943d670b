package org.cyralin.sdk.internal.virtualid.domain.usecase

import org.cyralin.sdk.virtualid.model.GetStrategy

interface GetVirtualIdUseCase {
	/**
	 * Called without an argument, it uses CACHED_OR_FRESH. Success carries no value.
	 */
	suspend operator fun invoke(strategy: GetStrategy = GetStrategy.CACHED_OR_FRESH): Result<Unit>
}
