/*
 * Query parameter keys; the patterns look values up by each constant's name.
 */
package com.cyralin.app.applinks.entities

enum class Params {
    CampaignID,
    GeoID,
    BenefitID,
    Location,
    Category,
}
