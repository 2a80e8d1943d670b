package app.discounts

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class ClientFactory : () -> Moshi {
    /**
     * Every call builds a new JSON parser. The shared instance is the factory, not a parser.
     */
    override operator fun invoke(): Moshi {
        val builder = Moshi.Builder()
        builder.add(KotlinJsonAdapterFactory())
        return builder.build()
    }

    companion object { val instance = ClientFactory() }
}
