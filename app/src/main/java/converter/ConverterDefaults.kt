/*
 * Gives a fresh Moshi builder set up for the API's JSON.
 */
package converter

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cz.mitalor.core.network.data.adapters.BigDecimalAdapter
import cz.mitalor.core.network.data.adapters.BigIntegerAdapter
import cz.mitalor.core.network.data.adapters.ByteArrayAdapter
import cz.mitalor.core.network.data.adapters.CalendarAdapter
import cz.mitalor.core.network.data.adapters.LocalDateAdapter
import cz.mitalor.core.network.data.adapters.LocalDateTimeAdapter
import cz.mitalor.core.network.data.adapters.OffsetDateTimeAdapter
import cz.mitalor.core.network.data.adapters.URIAdapter
import cz.mitalor.core.network.data.adapters.UUIDAdapter

/**
 * The JSON set-up of the API: the type adapters of core/network, then Kotlin classes by reflection.
 */
object ConverterDefaults {
    /**
     * This is a getter, so each read builds a new builder, and callers can add their own adapters
     * without affecting other callers. Moshi tries the adapters added with add in order, before
     * the reflective Kotlin factory placed last with addLast, so these types keep their own
     * conversion.
     */
    val config: Moshi.Builder
        get() = Moshi.Builder()
            .add(BigDecimalAdapter())
            .add(BigIntegerAdapter())
            .add(ByteArrayAdapter())
            .add(CalendarAdapter())
            .add(LocalDateAdapter())
            .add(LocalDateTimeAdapter())
            .add(OffsetDateTimeAdapter())
            .add(URIAdapter())
            .add(UUIDAdapter())
            .addLast(KotlinJsonAdapterFactory())
}
