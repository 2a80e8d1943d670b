/*
 * Models link targets as a sealed hierarchy and turns an incoming Uri into one of them. Objects
 * stand for targets that need no data. Data classes carry the ids, names or geo values read from
 * the link's query string. fromUri never yields Default or DisplayLimitedOffers.
 */
package cz.mitalor.core.common.domain.model

import android.net.Uri

sealed class Deeplink {

    data class DisplayNews(val newsId: Int) : Deeplink()

    object Default : Deeplink()

    data class DisplayBenefitDetail(val benefitId: Int) : Deeplink()

    data class DisplayLimitedOffers(
        val geoPath: String,
        val location: String
    ) : Deeplink()

    data class DisplayBenefitList(
        val categoryId: Int?,
        val categoryName: String,
        val geoPath: String,
        val location: String?
    ) : Deeplink()

    data class Registration(
        val isicNumber: String?,
        val personName: String?
    ) : Deeplink()

    data class OpenUrl(val url: String) : Deeplink()


    object DisplayProfile : Deeplink()

    object Login : Deeplink()

    object ShowCard : Deeplink()

    companion object {

        /**
         * Looks the trimmed path up in a map of link types. Every entry is built on each call, so
         * all query parameters are parsed even when another path matches. Example:
         * /links/discount/?benefitId=12 gives DisplayBenefitDetail(12), while a missing or
         * non-numeric benefitId gives 0.
         */
        fun fromUri(uri: Uri?): Deeplink {
            // Only a leading /links/ and one trailing slash are stripped, so /links/news/ becomes
            // news, while /app/news matches no key and ends as OpenUrl. A null uri leaves webUrl
            // null and yields OpenUrl("null").
            val webUrl = uri?.path
                ?.removePrefix("/links/")
                ?.removeSuffix("/")

            val isicNumber = uri?.getQueryParameter("cardNumber")
            val personName = uri?.getQueryParameter("personName")

            // The link type is picked by the path after "/links/"; unknown links are opened as a URL
            return mapOf(
                "registration" to Registration(isicNumber, personName),
                "login" to Login,

                "discount" to DisplayBenefitDetail(
                    uri?.getQueryParameter("benefitId")?.toIntOrNull() ?: 0
                ),

                "discounts" to DisplayBenefitList(
                    categoryId = uri?.getQueryParameter("categoryId")?.toIntOrNull(),
                    geoPath = uri?.getQueryParameter("geoPath") ?: "3077311",
                    categoryName = uri?.getQueryParameter("categoryName") ?: "",
                    location = uri?.getQueryParameter("location")
                ),

                "news" to DisplayNews(
                    uri?.getQueryParameter("newsId")?.toIntOrNull() ?: 0
                ),

                "profile" to DisplayProfile,
                "virtualId" to ShowCard,
            )[webUrl] ?: OpenUrl(uri.toString())
        }
    }
}

private const val DEFAULT_COUNTRY_GEO_ID = 3077311L
