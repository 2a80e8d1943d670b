/*
 * A coupon counts as expired only once the current time is more than one day past its parsed
 * validUntil moment. For example, noon on some day stays valid until noon the next day. A null
 * validUntil or a null parse result gives false.
 */
package com.cyralin.app.extensions

import com.cyralin.app.model.entities.Coupon
import com.cyralin.app.util.parseServerDate

import java.util.Calendar
import java.util.Date

val Coupon.isExpired: Boolean
    get() {
        return validUntil?.let { parseServerDate(it) }
                ?.let {
                    Calendar.getInstance().apply {
                        time = it
                        add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
                ?.let { Date().time > it.timeInMillis } ?: false
    }
