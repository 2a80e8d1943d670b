/*
 * Converts Credentials to and from JSON objects with Moshi, delegating each field to an adapter
 * obtained from the Moshi instance at construction. fromJson walks the object's names through the
 * options table and collects each field into a nullable local. It builds Credentials only after
 * endObject, so key order in the input does not matter. An explicit null throws as soon as it is
 * read, and an absent key throws once the whole object has been read.
 */
package cz.mitalor.core.network.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Credentials>() {
    /**
     * The order of names fixes the indices selectName returns: 0 access, 1 type, 2 expiration, 3
     * scope. Reordering them breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access",
        "type",
        "expiration",
        "scope"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "access")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "expiration")
    private val credentialsScopeAdapter: JsonAdapter<CredentialsScope> =
            moshi.adapter(CredentialsScope::class.java, emptySet(), "scope")

    override fun toJson(writer: JsonWriter, value: Credentials?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Writes all four keys in the fixed order access, type, expiration, scope.
      writer.beginObject()
      writer.name("access")
      stringAdapter.toJson(writer, value.access)
      writer.name("type")
      stringAdapter.toJson(writer, value.type)
      writer.name("expiration")
      longAdapter.toJson(writer, value.expiration)
      writer.name("scope")
      credentialsScopeAdapter.toJson(writer, value.scope)
      writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Credentials {
      var access: String? = null
      var type: String? = null
      var expiration: Long? = null
      var scope: CredentialsScope? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName returns -1 for a key not in options, so an extra key such as "id" is skipped
        // without failing.
        when (reader.selectName(options)) {
          // A JSON null fails at once with unexpectedNull instead of waiting for the final
          // missing-property check.
          0 -> access = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("access", "access", reader)
          1 -> type = stringAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("type", "type", reader)
          2 -> expiration = longAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("expiration", "expiration", reader)
          3 -> scope = credentialsScopeAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("scope", "scope", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // Consumes the closing brace so the reader stands after this object before the result is
      // built.
      reader.endObject()
      // A key absent from the input leaves its local null and throws missingProperty here; a
      // repeated key keeps the last value read.
      return Credentials(
          access = access ?: throw Util.missingProperty("access", "access", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          expiration = expiration ?: throw Util.missingProperty("expiration", "expiration",
              reader),
          scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
      )
    }

    /**
     * Capacity 33 is the exact length: "GeneratedJsonAdapter(" has 21 characters, "Credentials"
     * 11, and ")" 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Credentials").append(')')
    }
}
