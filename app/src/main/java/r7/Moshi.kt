// Moshi under the short names that the entity files use (R8 moved Moshi into r7): the real classes.
package r7

typealias o_2 = com.squareup.moshi.Json
typealias Json = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias r_2<T> = com.squareup.moshi.JsonAdapter<T>
