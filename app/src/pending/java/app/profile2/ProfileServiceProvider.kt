package app.profile2

import cz.mitalor.core.network.domain.model.IsicProfile
import providers.JsonProviders
import serialization.JsonConverter

object ProfileServiceProvider : Function0<JsonConverter<IsicProfile>> {
    override operator fun invoke(): JsonConverter<IsicProfile> {
        // Reads the shared client on every call and asks it for an IsicProfile converter.
        val provider = JsonProviders.httpClient.value

        return provider.converterFor(IsicProfile::class.java)
    }
}
