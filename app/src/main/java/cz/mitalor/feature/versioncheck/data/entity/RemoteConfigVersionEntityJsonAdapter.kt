/*
 * Reads and writes RemoteConfigVersionEntity as a JSON object with the string keys "minimal" and
 * "latest", using one Moshi String adapter for both values. Parsing accepts the keys in any order,
 * skips unknown keys and rejects explicit nulls. Writing rejects a null entity and always emits
 * both keys in a fixed order.
 */
package cz.mitalor.feature.versioncheck.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteConfigVersionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteConfigVersionEntity>() {
    /**
     * Index 0 is "minimal" and index 1 is "latest". The when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minimal", "latest")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "minimal")

    override fun toJson(writer: JsonWriter, value_: RemoteConfigVersionEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimal")
        stringAdapter.toJson(writer, value_.minimal)
        writer.name("latest")
        stringAdapter.toJson(writer, value_.latest)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RemoteConfigVersionEntity {
        reader.beginObject()
        var minimal: String? = null
        var latest: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so an extra key such as "url" is
            // skipped along with its value.
            when (reader.selectName(options)) {
                0 -> minimal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimal",
                        "minimal", reader)
                1 -> latest = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latest",
                        "latest", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here. For example, {"latest":"2.0"} throws for the
        // missing "minimal".
        return RemoteConfigVersionEntity(
                minimal = minimal ?: throw Util.missingProperty("minimal", "minimal", reader),
                latest = latest ?: throw Util.missingProperty("latest", "latest", reader)
                )
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(RemoteConfigVersionEntity)")
    }
}
