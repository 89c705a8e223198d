/*
 * Null-safe text helpers: content comparison across CharSequence types, legacy-mode HTML parsing,
 * null-or-empty tests under several alias names, and splitting on a literal delimiter. The aliases
 * add no behaviour of their own.
 */
package app.analytics

import android.annotation.SuppressLint
import android.text.Html
import android.text.Spanned

object StringUtils {

    @JvmStatic
    fun contentEquals(first: CharSequence?, second: CharSequence?): Boolean {
        // The same reference, including both null, counts as equal.
        if (first === second) {
            return true
        }
        if (first != null && second != null) {
            val length = first.length
            if (length != second.length) {
                return false
            }
            // Two Strings use equals; other pairs compare char by char, so a StringBuilder holding
            // "ab" matches the String "ab".
            return if (first is String && second is String) {
                first == second
            } else {
                for (i in 0 until length) {
                    if (first[i] != second[i]) {
                        return false
                    }
                }
                true
            }
        }
        // Exactly one null operand gives false.
        return false
    }

    @SuppressLint("NewApi")
    @JvmStatic
    fun fromHtmlText(text: String?): Spanned {
        // The two-argument fromHtml and FROM_HTML_MODE_LEGACY are API 24 calls; the annotation
        // silences lint's check for them.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun isNotNullOrEmpty(charSequence: CharSequence?): Boolean {
        return isNullOrEmpty(charSequence).not()
    }

    @JvmStatic
    fun isNullOrEmpty(nullableString: CharSequence?): Boolean {
        return nullableString == null || nullableString.isEmpty()
    }

    @JvmStatic
    fun isEmpty(nullableString: CharSequence?): Boolean = isNullOrEmpty(nullableString)

    @JvmStatic
    fun isNotEmpty(charSequence: CharSequence?): Boolean = isNotNullOrEmpty(charSequence)

    @JvmStatic
    fun split(nullableString: String?, delimiter: String?): Array<String> = splitNonEmpty(nullableString, delimiter)

    @JvmStatic
    fun splitUrl(nullableString: String?, delimiter: String?): Array<String> = splitNonEmpty(nullableString, delimiter)

    // Splits on the literal delimiter and drops trailing empty parts
    @JvmStatic
    fun splitNonEmpty(
        nullableString: String?,
        delimiter: String?,
    ): Array<String> {
        val toReturn: Array<String> = emptyArray()
        // A null or empty input or delimiter returns an empty array; the third check only lets the
        // compiler treat both as non-null.
        if (isNullOrEmpty(nullableString)) {
            return toReturn
        }
        if (isNullOrEmpty(delimiter)) {
            return toReturn
        }
        if (nullableString == null || delimiter == null) {
            return toReturn
        }
        // The delimiter is matched as plain text, not a regex; "a,,b,," split on "," gives ["a",
        // "", "b"], and "," alone gives an empty array.
        val components: Array<String> =
            nullableString.split(delimiter).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        return components
    }
}

/** Extension form of StringUtils.isNotNullOrEmpty. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = StringUtils.isNotNullOrEmpty(this)
