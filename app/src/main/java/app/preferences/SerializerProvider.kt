/*
 * Supplies a Moshi instance with reflective Kotlin class support, used as a lazy initializer.
 */
package app.preferences

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

internal object SerializerProvider : () -> Moshi {
    override fun invoke(): Moshi {
        val moshi = Moshi.Builder()
        moshi.add(KotlinJsonAdapterFactory())
        return moshi.build()
    }
}
