@file:JvmName("BenefitExtsKt")

package com.cyralin.app.extensions

import com.cyralin.app.model.entities.Benefit
import com.cyralin.app.model.entities.Media

val Benefit.cardTypesList: List<String>?
    get() = cardTypes?.cardType

/**
 * A blank benefitSummary counts as missing, so summary is used instead.
 */
val Benefit.displaySummary: String?
    get() = benefitSummary.takeIf { !it.isNullOrBlank() } ?: summary

val Benefit.mediaItems: List<Media>?
    get() = media?.items

/**
 * Zero when there is no primary category or its parent id is null.
 */
val Benefit.categoryId: Int
    get() = primaryCategory?.parentCategoryId ?: 0

val Benefit.providerNameOrEmpty: String
    get() = provider?.name.orEmpty()

/**
 * The first text line of the benefit's description block: its summary.
 */
val Benefit.primaryText: String?
    get() = displaySummary

/**
 * The second text line of the description block: the benefit's website.
 */
val Benefit.secondaryText: String?
    get() = webUrl
