package app.isic

import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.Result

/** Loads the signed-in user's country from the profile and stores it. */
interface PasswordValidator {
    suspend fun loadCountry(): Result<Country>
}

/** Loads the signed-in user's theme flavour from the card type and stores it. */
interface RegistrationUseCase {
    suspend fun loadThemeFlavour(): Result<Unit>
}
