/*
 * Creates a CredentialsJsonAdapter backed by a new default Moshi on each call; the shared instance
 * serves as a lazy initializer.
 */
package app.card

import com.squareup.moshi.Moshi
import cz.mitalor.core.network.domain.model.CredentialsJsonAdapter

internal class CredentialsAdapterFactory : () -> CredentialsJsonAdapter {

    override fun invoke(): CredentialsJsonAdapter {
        val moshi = Moshi.Builder().build()
        return CredentialsJsonAdapter(moshi)
    }

    companion object {
        val factory = CredentialsAdapterFactory()
    }
}
