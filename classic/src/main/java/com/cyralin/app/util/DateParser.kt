/*
 * Parses and formats zoned date-times with one shared immutable formatter, whose offset is written
 * without a colon, for example +0100.
 */
package com.cyralin.app.util

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object DateParser {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    fun parse(stringDate: String): ZonedDateTime = ZonedDateTime.parse(stringDate, formatter)
    fun format(zonedDateTime: ZonedDateTime): String = zonedDateTime.format(formatter)
}
