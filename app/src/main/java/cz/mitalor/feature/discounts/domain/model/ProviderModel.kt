package cz.mitalor.feature.discounts.domain.model

/**
 * Domain model representing a discount provider.
 *
 * Holds the provider's branding, benefits, category, tags,
 * locations and contacts.
 */
data class ProviderModel(
    val id: Long,
    val name: String,
    val description: String?,
    val logoURL: String?,
    val media: List<MediaModel>,
    val benefits: List<BenefitModel>,
    val category: CategoryModel,
    val tags: List<String>,
    val locations: List<LocationModel>,
    val contacts: List<ContactType> = emptyList()
)
