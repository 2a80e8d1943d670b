/*
 * Clears saved location data and tests or restores the default filter state. Default means
 * onlineFilter is 2 or 3, and card types and categories are each either empty or all selected.
 * setAsDefault writes values that isDefault accepts.
 */
package com.cyralin.app.extensions

import com.cyralin.app.model.entities.Filters

fun Filters.invalidateSavedGeoLocation() {
    // Zero ids, null names and 0.0 coordinates together mark the geo location as unset.
    setCity(0L, null)
    setCountry(0L, null)
    setRegionId(0L)
    setCityLocation(0.0, 0.0)
}

fun Filters.invalidateSavedUserLocation() {
    setUserLocation(null)
}

fun Filters.isDefault(): Boolean {
    val isDefaultCardType = onlineFilter == 2
            || onlineFilter == 3

    // Both an empty selection and a full selection count as default, e.g. all card types selected.
    val isDefaultCardTypes = (cardTypes.isNullOrEmpty()
            || cardTypes?.size == com.cyralin.app.extensions.getCardTypes().size)

    val isDefaultCategoryIds = (categoryIds.isNullOrEmpty()
            || categoryIds?.size == getTotalCategories())

    return isDefaultCardType
            && isDefaultCardTypes
            && isDefaultCategoryIds
}

fun Filters.isNotDefault(): Boolean {
    return !isDefault()
}

fun Filters.setAsDefault() {
    onlineFilter = 2
    cardTypes = emptyArray()
    categoryIds = LongArray(0)
}
