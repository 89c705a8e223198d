package com.mobile.newFramework.utils;

import com.mobile.jutils.DeviceInfoHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.mobile.newFramework.utils.output.Print;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.List;

public class TextUtils {
    /**
     * Convenience method for setting the foreground color of a string
     *
     * @param text  String to be colored
     * @param color Color to set text
     * @return SpannableString containing spans to set the string's foreground color.
     */
    public static SpannableString colorText(String text, @ColorInt int color) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole text. EXCLUSIVE_EXCLUSIVE leaves text inserted later at either
        // edge uncolored. text must be non-null.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Convenience method to securely check if a string contains another string. The first string may be null; it
     * will return false in case it is null or empty.
     *
     * @param first  String to be checked (can be null)
     * @param second String to check for containment in first string (must not be null)
     * @return true if second string is contained in first string, false otherwise
     */
    public static boolean contains(@Nullable String first, @NonNull String second) {
        // An empty first string gives false even for an empty second, although "".contains("") is
        // true.
        return !isEmpty(first) && first.contains(second);
    }

    /**
     * Convenience method for making a string bold.
     *
     * @param text the inputted String
     * @return SpannableString containing spans to set the string bold.
     */
    public static SpannableString emboldenText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Convenience method for joining a regular string with another emboldened. The string parameters are integrated in
     * order.
     *
     * @param startText the receptor string
     * @param boldText  the inputted String to make bold
     * @return the SpannableStringBuilder containing both spans.
     */
    public static SpannableStringBuilder emboldenText(String startText, String boldText) {
        // Only the appended part is bold: ("Total: ", "5") bolds just "5", at index 7.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(startText);
        SpannableString bold = new SpannableString(boldText);

        // Span to make text bold
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, boldText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder.append(bold);
    }

    /**
     * Method that encodes a String using UTF-8 as codepage.
     *
     * @param toEncode the string to encode
     *
     * @return the encoded string.
     */
    public static String encode(@NonNull String toEncode) {
        String encodedString;

        try {
            // Spaces become "+" and reserved characters are percent-encoded: "a b&c" becomes
            // "a+b%26c".
            encodedString = URLEncoder.encode(toEncode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw input. UTF-8 is required on every Java platform.
            encodedString = toEncode;

            Print.w("WARNING: ESCAPING STRING BUT UNSUPPORTED ENCODING");
        }

        return encodedString;
    }

    /**
     * Null equals only null. Non-String sequences are compared char by char, so a String and a
     * SpannableString with the same characters are equal and spans are ignored.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }

        if (a != null && b != null) {
            int length = a.length();

            if (length == b.length()) {
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                } else {
                    for (int i = 0; i < length; i++) {
                        if (a.charAt(i) != b.charAt(i)) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Method that checks the equality of two strings
     *
     * Note: does not check the case
     *
     * @param firstString the first string
     * @param secondString the second string
     *
     * @return true if the strings are equal (case ignored), false otherwise or if the first string is null or empty.
     */
    public static boolean equalsIgnoreCase(String firstString, String secondString) {
        // Returns false when the first string is null or empty, even if the second matches: ("",
        // "") is false.
        return isNotEmpty(firstString) && firstString.equalsIgnoreCase(secondString);
    }

    /**
     * Method that escapes a String.
     *
     * @param toEscape the string to escape.
     *
     * @return the escaped string.
     */
    public static String escape(@NonNull String toEscape) {
        return android.text.TextUtils.htmlEncode(toEscape);
    }

    /**
     * Convenience method for translating HTML code to string.
     *
     * @param htmlCode the string containing Html code.
     *
     * @return the Spanned corresponding to the HTML code
     */
    @SuppressLint("NewApi")
    public static Spanned fromHtml(String htmlCode) {
        // The legacy flag keeps API 24+ output consistent with the older one-argument overload.
        return DeviceInfoHelper.isPosNougat_24() ? Html.fromHtml(htmlCode, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(htmlCode);
    }

    /**
     * Convenience method to securely check if a string is empty. Null is accepted (will return true as it is considered
     * empty).
     *
     * @param text the text to be checked (can be null)
     * @return true if the string is empty or null, false otherwise
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Convenience method to securely check if a string is not empty. Null is considered empty (will return false).
     *
     * @param text the text to be checked (can be null)
     * @return true if the string is not empty, false otherwise or null
     */
    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Static method that joins a list of strings in one atomic string using a given separator.
     *
     * @param stringList the string list to join
     * @param separator  the separator to use
     *
     * @return the joined string.
     */
    @NonNull
    public static String joinFromList(@Nullable List<String> stringList, char separator) {
        // A null or empty list gives "". ["a", "b"] with ',' gives "a,b".
        return CollectionUtils.isNotEmpty(stringList) ? android.text.TextUtils.join(String.valueOf(separator), stringList) : "";
    }

    @NonNull
    public static String nonNull(@Nullable String toCheck) {
        return (toCheck == null) ? "" : toCheck;
    }

    public static String[] split(String text, String regex) {
        if (text.length() == 0) {
            // Empty input gives zero elements, where String.split would give one empty element.
            return new String[]{};
        } else {
            // The limit of -1 keeps trailing empty parts: "a,,b," split on "," gives ["a", "",
            // "b", ""]. The separator is a regex, so "." or "|" must be escaped. text must be
            // non-null.
            return text.split(regex, -1);
        }
    }

    /**
     * Generic method that splits a given string, returning a list of strings.
     *
     * @param linkString the string to split.
     * @param separator  the separator of string.
     *
     * @return the list of string after the split.
     */
    @NonNull
    public static String[] splitLink(@Nullable String linkString, @Nullable String separator) {
        return isEmpty(linkString) ? new String[]{} : TextUtils.split(linkString, separator);
    }

    /**
     * Convenience method for removing HTML tags from a string.
     *
     * @param htmlCode a string with the html code to clean up.
     *
     * @return the String containing just the text from the given code.
     */
    public static String stripHtml(String htmlCode) {
        // Decodes twice. The first pass turns escaped markup into tags and the second removes
        // them: "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>", then "Hi".
        Spanned strippedString = fromHtml(htmlCode);
        strippedString = fromHtml(strippedString.toString());

        return strippedString.toString();
    }

    @SuppressLint("NewApi")
    public static String toHtml(String htmlCode) {
        // The input is treated as plain text, so "<b>" is escaped in the output rather than
        // interpreted.
        return DeviceInfoHelper.isPosNougat_24() ?
                Html.toHtml(new SpannableStringBuilder().append(htmlCode), Html.FROM_HTML_MODE_LEGACY)
                : Html.toHtml(new SpannableStringBuilder().append(htmlCode));
    }

    public static String unEscape(String toUnescape) {
        // The regex matches a literal backslash followed by "n". The four characters a, \, n, b
        // become "a", a newline, "b". The input must be non-null.
        return toUnescape.replaceAll("\\\\n", "\n");
    }

    /**
     * Formats the placeholder string resource with string1 and string2, then parses the result as
     * HTML. Values set without a color are inserted unescaped, so their markup is interpreted. The
     * styled overloads escape first. The context is held weakly.
     */
    public static class SpannableBuilder {
        private static SpannableBuilder sBuilder;
        public final WeakReference<Context> mContext;
        public final int placeholder;
        public CharSequence string1, string2;

        public SpannableBuilder(Context context, @StringRes int placeholder) {
            this.mContext = new WeakReference<>(context);
            this.placeholder = placeholder;
        }

        // A value of 1 makes the text bold, any other value is used as a color resource
        private String style(@NonNull String text, int color) {
            StringBuilder sb;
            String closingTag;
            // The text is escaped before wrapping, so its own "<" or "&" cannot break the
            // surrounding tag.
            if (color == 1) {
                sb = new StringBuilder();
                sb.append("<b>");
                sb.append(TextUtils.escape(text));
                closingTag = "</b>";
            } else {
                sb = new StringBuilder();
                sb.append("<font color='");
                sb.append(ContextCompat.getColor(this.mContext.get(), color));
                sb.append("'>");
                sb.append(TextUtils.escape(text));
                closingTag = "</font>";
            }
            sb.append(closingTag);
            return sb.toString();
        }

        public TextView setOn(TextView tv) {
            // An unset string is formatted as "null". The view is always made visible.
            tv.setText(fromHtml(tv.getContext().getString(placeholder, string1, string2)), TextView.BufferType.SPANNABLE);
            tv.setVisibility(View.VISIBLE);
            return tv;
        }

        public SpannableBuilder string1(@NonNull String text) {
            string1 = text;
            return this;
        }

        public SpannableBuilder string1(@NonNull String text, int color) {
            string1 = style(text, color);;
            return this;
        }

        public SpannableBuilder string2(@NonNull String text) {
            string2 = text;
            return this;
        }

        public SpannableBuilder string2(@NonNull String text, int color) {
            string2 = style(text, color);
            return this;
        }
    }

}
