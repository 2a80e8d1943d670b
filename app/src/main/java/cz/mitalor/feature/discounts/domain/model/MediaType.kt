/*
 * A closed set of media kinds, each holding a single URL string.
 */
package cz.mitalor.feature.discounts.domain.model

sealed class MediaType {
    data class Video(val url: String) : MediaType()
    data class Image(val url: String) : MediaType()
}
