/*
 * Loads one page of providers and maps the raw response into ProviderModel values. load builds
 * query parameters, then fetches the providers and the category list. Each provider is converted
 * step by step into benefits, tags, media, contacts, localized texts and locations. Provider,
 * benefit, media and location records that lack a required field are dropped. Texts are localized
 * with the language code from the preferences store. When no translation matches, or the
 * translated text is blank, the untranslated field is used.
 */
package app.discounts

import app.preferences.PreferencesStore
import cz.mitalor.feature.discounts.data.entity.Benefit
import cz.mitalor.feature.discounts.data.entity.Media
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.CategoryModel
import cz.mitalor.feature.discounts.domain.model.ContactType
import cz.mitalor.feature.discounts.domain.model.LocationModel
import cz.mitalor.feature.discounts.domain.model.MediaModel
import cz.mitalor.feature.discounts.domain.model.MediaType
import cz.mitalor.feature.discounts.domain.model.PaginationParams
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams
import queries.ProvidersQueryFactory

internal class ProviderListLoader(
    private val repository: DiscountSearchRepository,
    private val pagination: PaginationParams,
    private val searchParams: ProviderSearchParams,
    private val providerIds: List<Long>?,
    private val minImageWidth: Int,
) {
    suspend fun load(): List<ProviderModel> {
        // The language is read once per call, so every provider on this page is localized with the
        // same code.
        val languageCode = (repository.settings as PreferencesStore).languageState.value
        val queryParams = ProvidersQueryFactory.create(pagination, searchParams, providerIds)
        val providers = repository.providersApi.getProviders(
            geoPaths = queryParams.geoPaths,
            limit = queryParams.limit,
            offset = queryParams.offset,
            seed = queryParams.seed,
            text = queryParams.text,
            categories = queryParams.categories,
            cardTypes = queryParams.cardTypes,
            onlineOffer = queryParams.onlineOffer,
            providerIds = queryParams.providerIds,
            limitedOffer = queryParams.limitedOffer,
            sortKey = queryParams.sortKey,
            location = queryParams.location,
        ).providers!!
        // A provider whose category id is not in this list is dropped below.
        val categoryList = repository.fetchCategories()

        // The category comes only from the primary category of the first raw benefit. Its id is
        // converted to Long to match the list ids.
        return providers.mapNotNull { provider ->
            val category = provider.benefits?.firstOrNull()
                ?.primaryCategory?.categoryId
                ?.let { categoryId -> categoryList.firstOrNull { it.id == categoryId.toLong() } }
            // A provider missing an id, name, benefit list or resolved category becomes null, and
            // mapNotNull removes it.
            if (provider.providerId != null && provider.name != null && provider.benefits != null && category != null) {
                val benefits = provider.benefits.mapNotNull { benefit ->
                    if (benefit.benefitId != null && benefit.benefitSummary != null && benefit.cardTypes != null) {
                        // Ids for which getById returns null are skipped. If only one of two ids
                        // resolves, the benefit keeps one card type.
                        val cardTypes = benefit.cardTypes.mapNotNull { CardType.getById(it) }
                        // A benefit with no usable card type is dropped, even when its other
                        // fields are set.
                        if (cardTypes.isNotEmpty()) {
                            // The first translation whose language code equals the current one is
                            // used, and blank translated texts fall back to the base fields.
                            val benefitL10n = benefit.benefitL10ns?.firstOrNull {
                                it.languageCode == languageCode
                            }

                            // A null voucherRequired counts as false, and isOnline is true only
                            // for the ONLINE type.
                            BenefitModel(
                                id = benefit.benefitId,
                                description = benefitL10n?.description?.takeIf { it.isNotBlank() } ?: benefit.description,
                                summary = benefitL10n?.summary?.takeIf { it.isNotBlank() } ?: benefit.benefitSummary,
                                validCardTypes = cardTypes,
                                expirationDate = benefit.validUntil,
                                isOnline = benefit.type == Benefit.Type.ONLINE,
                                limitedOffer = benefit.limitedOffer,
                                voucherRequired = benefit.voucherRequired == true,
                                webUrl = benefit.webUrl,
                            )
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // A provider with no benefits left after filtering is dropped, even when its raw
                // benefit list was not empty.
                if (benefits.isNotEmpty()) {
                    // Tags in the current language, falling back to tags without a language
                    val tags = mutableListOf<String>().apply {
                        // Tags come from every raw benefit, including ones dropped above. Example:
                        // with tags ("a", "en") and ("b", no language) and a current code of "cs",
                        // only "b" is added. distinct then removes repeats across benefits and
                        // keeps first-seen order.
                        provider.benefits.forEach { benefit ->
                            val tags = benefit.tags?.filter { it.languageCode == languageCode }
                                ?.mapNotNull { it.name }
                                .takeIf { !it.isNullOrEmpty() }
                                ?: benefit.tags?.filter { it.languageCode == null }
                                    ?.mapNotNull { it.name }
                                    .orEmpty()

                            addAll(tags)
                        }
                    }.distinct()

                    // Media is also gathered from all raw benefits, but it is not deduplicated.
                    val media = mutableListOf<MediaModel>().apply {
                        provider.benefits.forEach { benefit ->
                            val mediaModels = benefit.media?.mapNotNull { media ->
                                if (media.mediaId != null && media.type != null) {
                                    // A null result drops this media entry. An empty list keeps
                                    // the entry with no content.
                                    val mediaTypes = when (media.type) {
                                        Media.Type.IMAGE -> {
                                            if (media.images != null) {
                                                // Only images with a url, width and height take part
                                                // in the width check, so width!! below cannot be
                                                // null.
                                                val imagesForMinWidth = media.images.filter { image ->
                                                    image.url != null && image.height != null && image.width != null
                                                }

                                                // Last complete image at least as wide as requested, else the first image
                                                val url = imagesForMinWidth.lastOrNull {
                                                    // Example: with minImageWidth 400 and complete
                                                    // widths 200, 480, 960 in list order, 960 is chosen.
                                                    // If no image reaches 400, the first image of the
                                                    // unfiltered list is used, and a null url there
                                                    // yields an empty list.
                                                    it.width!! >= minImageWidth
                                                }?.url
                                                    ?: media.images.firstOrNull()?.url

                                                url?.let { listOf(MediaType.Image(it)) } ?: emptyList()
                                            } else {
                                                null
                                            }
                                        }
                                        // A video keeps only its own url, and a null url drops the
                                        // entry.
                                        Media.Type.VIDEO_VIMEO,
                                        Media.Type.VIDEO_YOUTUBE -> {
                                            media.url?.let { listOf(MediaType.Video(it)) }
                                        }
                                    }

                                    mediaTypes?.let { MediaModel(media.mediaId, it) }
                                } else {
                                    null
                                }
                            }
                            addAll(mediaModels.orEmpty())
                        }
                    }

                    // Contacts are added in the fixed order web, phone, email, each one only when
                    // present.
                    val contacts = mutableListOf<ContactType>().apply {
                        provider.websiteUrl?.let { add(ContactType.Web(it)) }
                        provider.phone?.let { add(ContactType.Phone(it)) }
                        provider.email?.let { add(ContactType.Email(it)) }
                    }

                    // The provider name and description use this translation when it is non-blank,
                    // otherwise the base fields.
                    val providerL10n = provider.providerL10ns?.firstOrNull {
                        it.languageCode == languageCode
                    }

                    ProviderModel(
                        id = provider.providerId,
                        name = providerL10n?.name?.takeIf { it.isNotBlank() } ?: provider.name,
                        description = providerL10n?.description?.takeIf { it.isNotBlank() } ?: provider.description,
                        logoURL = provider.logo,
                        media = media,
                        benefits = benefits,
                        category = category,
                        tags = tags,
                        locations = provider.locations.orEmpty().mapNotNull { location ->
                            if (location.locationId != null && location.name != null && location.latitude != null && location.longitude != null && location.address1 != null) {
                                // A location needs an id, name, coordinates and first address
                                // line. The second line is added only when present, so addresses
                                // holds one or two entries.
                                LocationModel(
                                    id = location.locationId,
                                    name = location.name,
                                    latitude = location.latitude,
                                    longitude = location.longitude,
                                    addresses = buildList {
                                        add(location.address1)
                                        location.address2?.let { add(it) }
                                    }
                                )
                            } else {
                                null
                            }
                        },
                        contacts = contacts,
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
