/*
 * Adds in-place styling helpers to SpannableString: each one attaches or removes spans on the
 * receiver and returns that same instance, so calls chain, for example
 * text.bold(listOf("km")).hyperLink(context). Every span uses SPAN_EXCLUSIVE_EXCLUSIVE over a
 * fixed range.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import net.evvoro.evvoro.R

/**
 * Underlines the whole text and colours it with text_info. Both spans run from 0 to length, so an
 * empty string gets zero-length spans and shows no change.
 */
fun SpannableString.hyperLink(context: Context): SpannableString {
    setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(
        ForegroundColorSpan(context.getColor(R.color.text_info)),
        0,
        this.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * With no list, the whole text is bolded. Otherwise only the first case-insensitive match of each
 * entry is bolded. For example, in "Trail to trail" the entry "trail" bolds 0 to 5 but not 9 to
 * 14. Entries not found return -1 and are skipped.
 */
fun SpannableString.bold(boldSubstrings: List<String> = emptyList()): SpannableString {
    return if (boldSubstrings.isEmpty()) {
        setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this
    } else {
        boldSubstrings.forEach { substring ->
            val index = this.indexOf(substring, 0, true)
            if (index >= 0) {
                setSpan(
                    StyleSpan(Typeface.BOLD), index, index + substring.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        this
    }
}

/**
 * Removes only StyleSpan instances, so bold or normal spans go while the underline and colour
 * spans from hyperLink stay.
 */
fun SpannableString.removeAllStyles(): SpannableString {
    getSpans(0, this.length, StyleSpan::class.java).forEach { span ->
        removeSpan(span)
    }
    return this
}

/**
 * Mirrors bold with Typeface.NORMAL, using the same first-occurrence, case-insensitive matching.
 */
fun SpannableString.normal(normalSubstrings: List<String> = emptyList()): SpannableString {
    return if (normalSubstrings.isEmpty()) {
        setSpan(StyleSpan(Typeface.NORMAL), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this
    } else {
        normalSubstrings.forEach { substring ->
            val index = this.indexOf(substring, 0, true)
            if (index >= 0) {
                setSpan(
                    StyleSpan(Typeface.NORMAL), index, index + substring.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        this
    }
}
