/*
 * Pulls label and URL pairs out of anchor tags with regular expressions, and takes the last
 * segment of a URL.
 */
package com.cyralin.app.util

import com.cyralin.app.model.entities.HtmlLink
import java.util.regex.Pattern

object HtmlExtractor {

    @JvmStatic
    fun extractLinks(html: String): List<HtmlLink> {
        val links = mutableListOf<HtmlLink>()
        // Case-insensitive. Group 1 is the attribute text of the opening tag, and group 2 is the
        // label, matched lazily up to the first closing tag on the same line.
        val regex = "(?i)<a([^>]+)>(.+?)</a>"
        val pattern = Pattern.compile(regex, 0)
        val aTagMatcher = pattern.matcher(html)
        // Group 1 covers the whole value, in double quotes, single quotes or bare form. For
        // example, href='a.html' gives 'a.html', which stripQuotes turns into a.html.
        val pattern0 = "\\s*(?i)href\\s*=\\s*(\"([^\"]*\")|'[^']*'|([^'\">\\s]+))"
        val linkPattern = Pattern.compile(pattern0, 0)
        while (aTagMatcher.find()) {
            val hrefText = aTagMatcher.group(1)!!
            val aLabel = aTagMatcher.group(2)!!
            val matcher = linkPattern.matcher(hrefText)
            while (matcher.find()) {
                val hrefValue = matcher.group(1)
                val url = stripQuotes(hrefValue)
                val link = HtmlLink(label = aLabel, link = url)
                links.add(link)
            }
        }
        return links
    }

    @JvmStatic
    fun getLastPathSegment(url: String): String {
        // Returns the text after the last slash, or an empty string when the URL ends in a slash.
        return url
                .split("/")
                .last()
    }

    private fun stripQuotes(s: String): String {
        return s.replace("'", "").replace("\"", "")
    }
}
