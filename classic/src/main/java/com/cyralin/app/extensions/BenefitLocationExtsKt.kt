/*
 * Derives display values for a benefit location: a one-line address built from whichever parts are
 * present, the number of attached benefits (0 when there is no list), and the provider name or an
 * empty string.
 */
@file:JvmName("BenefitLocationExtsKt")

package com.cyralin.app.extensions

import com.cyralin.app.model.entities.BenefitLocation
import com.cyralin.app.model.entities.Benefits

val <T : Benefits<*>> BenefitLocation<T>.fullAddress: String
    get() {
        val address = StringBuilder()

        if (address1.isNotEmpty()) {
            // Trailing commas and periods are stripped so the separator added next does not double
            // up, e.g. "Main St.," becomes "Main St" before ", 1000" is appended.
            address.append(address1.replace("[,.]+$".toRegex(), ""))
        }
        if (postalCode > 0) {
            address.append(", ").append(postalCode)
        }
        if (!city?.name.isNullOrBlank()) {
            address.append(" ").append(city?.name)
        }
        if (!city?.countryName.isNullOrBlank()) {
            address.append(", ").append(city?.countryName)
        }

        return address.toString()
    }

val <T : Benefits<*>> BenefitLocation<T>.numberOfBenefits: Int
    get() {
        val benefits = benefitsList

        return benefits?.benefits?.size ?: 0
    }

fun <T : Benefits<*>> locationProviderNameOrEmpty(location: BenefitLocation<T>?): String =
        location?.provider?.name.orEmpty()
