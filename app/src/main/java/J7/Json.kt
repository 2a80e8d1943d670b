// Moshi's @Json under the short name that some entity files use: the real annotation.
package J7

typealias o_2 = com.squareup.moshi.Json
