package app.profile2

import cz.mitalor.core.network.domain.model.IsicProfile
import com.squareup.moshi.JsonAdapter
import converter.ConverterDefaults

object ProfileServiceProvider : Function0<JsonAdapter<IsicProfile>> {
    override operator fun invoke(): JsonAdapter<IsicProfile> {
        // Builds the API's JSON set-up on every call and asks it for an IsicProfile adapter.
        val provider = ConverterDefaults.config.build()

        return provider.adapter(IsicProfile::class.java)
    }
}
