package app.discounts3

import app.analytics.EventTracker
import cz.mitalor.core.common.domain.model.GetVoucherPressedEvent

/** Records that the user asked for a benefit. */
fun EventTracker.trackVoucherClick(benefitId: Long) = track(GetVoucherPressedEvent(benefitId.toInt()))
