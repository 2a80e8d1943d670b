/*
 * Describes a category with its name, names per localization key, an optional parent id and cover
 * image.
 */
package cz.mitalor.feature.discounts.domain.model

import cz.mitalor.core.ui.domain.model.Category

data class CategoryModel(
    val id: Long,
    val name: String,
    val localizations: Map<String, String>,
    val parentCategoryId: Long?,
    val coverImageUrl: String?,
    val category: Category,
)
