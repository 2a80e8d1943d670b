/*
 * Extensions that make parts of a TextView's text clickable. setLinkedText builds the spanned text
 * inside a Single and assigns the result to the view in its subscriber. Each link label found in
 * the text gets a click span that calls onClick, or starts a WebIntent when onClick is null. The
 * caller holds the returned Disposable. highlightSegment and highlightSegments share applySpan
 * with setLinkedText, and each one installs LinkMovementMethod so the spans receive taps.
 */
@file:JvmName("TextViewExtsKt")

package com.cyralin.app.extensions

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyralin.app.intent.WebIntent
import com.cyralin.app.ui.view.NoUnderlineClickableSpan
import com.cyralin.app.ui.view.SimpleClickableSpan
import com.cyralin.app.util.HtmlExtractor
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun TextView.linkify(activity: Activity, text: String?): Disposable
        = setLinkedText(activity, text)

fun TextView.setLinkedText(host: Activity, text: String? = null, onClick: ((link: String) -> Unit)? = null): Disposable {
    autoLinkMask = Linkify.ALL
    movementMethod = LinkMovementMethod.getInstance()

    // An explicit text argument wins; a null argument falls back to the text the view already
    // shows.
    val content = text ?: this.text
    return Single.create<SpannableString> {
        it.onSuccess(buildLinkedText(host, content, onClick))
    }.applyBackgroundSingle()
            .subscribe {
                this.text = it
            }
}

// Spans the first case-insensitive occurrence of segment within text
private fun applySpan(context: Context? = null, text: CharSequence, segment: CharSequence, color: Int? = null, clickable: ClickableSpan): SpannableString {
    val string = SpannableString(text)
    // Both sides are lowercased so matching ignores case. For example, text "Read Terms" with
    // segment "terms" gives start 5 and end 10.
    val startIndex = text.toString().lowercase().indexOf(segment.toString().lowercase())

    // With no match, a span-free copy of the text is returned.
    if (startIndex != -1) {
        val endIndex = startIndex + segment.length
        string.setSpan(clickable, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The color is resolved through ContextCompat as a color resource id, and the color span
        // is added only when both context and color are given.
        if (context != null && color != null) {
            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(context, color)
            )
            string.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    return string
}

private fun buildLinkedText(activity: Activity, text: CharSequence, onClick: ((link: String) -> Unit)?): SpannableString {
    // Newlines become "<br>" before toHtml is applied to the plain string.
    var string = SpannableString.valueOf(text.toString().replace("\n", "<br>").toHtml())

    // Links are extracted from the raw text, but spans are placed by finding each label in the
    // converted string. Each pass wraps the previous SpannableString, whose constructor copies the
    // spans already placed.
    HtmlExtractor
            .extractLinks(text.toString())
            .forEach {
                // Only the first case-insensitive occurrence of each label is spanned, so repeated
                // labels all land on that same first occurrence.
                string = applySpan(activity, string, it.label, clickable = SimpleClickableSpan {
                    if (onClick != null)
                        onClick(it.link)
                    else
                        activity.startActivity(WebIntent(it.link))
                })
            }

    return string
}

/**
 * Segments and actions are paired by index, so actions must be at least as long as segments. Each
 * applySpan call rewraps the current text, which keeps the spans set by earlier segments.
 */
fun TextView.highlightSegments(color: Int?, segments: Array<CharSequence>, actions: Array<() -> Unit>) {
    movementMethod = LinkMovementMethod.getInstance()
    segments.forEachIndexed { index, segment ->
        text = applySpan(context, text, segment, color, SimpleClickableSpan(actions[index]))
    }
}

fun TextView.highlightSegment(segment: String? = null, color: Int? = null, secondOnClick: Boolean = true, onClick: () -> Unit) {
    movementMethod = LinkMovementMethod.getInstance()
    // A null segment spans the whole text. secondOnClick set to true picks SimpleClickableSpan,
    // and false picks NoUnderlineClickableSpan.
    text = applySpan(context, text, segment ?: text, color, if (secondOnClick) SimpleClickableSpan(onClick) else NoUnderlineClickableSpan(onClick))
}

/**
 * secondOnClick is passed as false here, so this uses NoUnderlineClickableSpan.
 */
fun TextView.highlightNoUnderline(segment: String?, onClick: () -> Unit) = highlightSegment(segment, secondOnClick = false, onClick = onClick)
