/*
 * Lets a Calendar be destructured as (year, month, day), with the month zero-based as Calendar
 * reports it.
 */
package com.cyralin.app.extensions

import java.util.Calendar

operator fun Calendar.component1(): Int = get(Calendar.YEAR)

operator fun Calendar.component2(): Int = get(Calendar.MONTH)

operator fun Calendar.component3(): Int = get(Calendar.DAY_OF_MONTH)
