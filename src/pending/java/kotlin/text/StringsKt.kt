/*
 * Gives call sites one static entry point per fixed use of a Kotlin string helper, each method
 * passing its arguments straight through to one library function and returning that result
 * unchanged. Several methods bake in a literal delimiter, suffix, pattern or flag, so two methods
 * that look alike can differ only in ignoreCase or in what they return when the delimiter is
 * missing. Parameter order varies from method to method and often puts the text last, so callers
 * must match each signature exactly rather than assume the receiver comes first.
 */
package kotlin.text

import app.ui.lambda.TextBuffer
import kotlin.ranges.IntRange

// Static forwarders to the standard library string helpers; the last Int of each `$default` call is the default-argument mask.
public class StringsKt private constructor() : StringsKt___StringsKt() {
    public companion object {
        /**
         * Finds the first case-sensitive occurrence of string in text from startIndex; when
         * defaultMask marks startIndex as defaulted the search starts at 0 instead, and a miss
         * returns -1.
         */
        @JvmStatic
        public fun A(string: String, startIndex: Int, defaultMask: Int, text: CharSequence): Int {
            return StringsKt__StringsKt.`indexOf$default`(text, string, startIndex, false, defaultMask, null)
        }

        /**
         * Searches backwards for string; a defaulted startIndex starts from the last index of
         * text, and -1 means no match.
         */
        @JvmStatic
        public fun B(startIndex: Int, defaultMask: Int, text: String, string: String): Int {
            return StringsKt__StringsKt.`lastIndexOf$default`(text, string, startIndex, false, defaultMask, null)
        }

        /**
         * Same backward search as B, but for a single char.
         */
        @JvmStatic
        public fun C(text: String, char: Char, startIndex: Int, defaultMask: Int): Int {
            return StringsKt__StringsKt.`lastIndexOf$default`(text, char, startIndex, false, defaultMask, null)
        }

        /**
         * Splits on CRLF, LF and CR alike, so "a\r\nb" gives [a, b].
         */
        @JvmStatic
        public fun D(text: String): List<String> {
            return StringsKt__StringsKt.lines(text)
        }

        /**
         * Left-pads with '0' up to length, e.g. E(5, "42") gives "00042"; text already that long
         * comes back unchanged, and a negative length throws IllegalArgumentException.
         */
        @JvmStatic
        public fun E(length: Int, text: String): String {
            return StringsKt__StringsKt.padStart(text, length, '0')
        }

        /**
         * Mask 1 leaves the indent at its default of four spaces, prefixed to every line.
         */
        @JvmStatic
        public fun F(text: String): String {
            return StringsKt__IndentKt.`prependIndent$default`(text, null, 1, null)
        }

        /**
         * Compares, ignoring case, length chars of text starting at thisOffset against the start
         * of other; out-of-range offsets yield false rather than an exception.
         */
        @JvmStatic
        public fun G(thisOffset: Int, length: Int, text: String, other: String): Boolean {
            return StringsKt__StringsJVMKt.regionMatches(text, thisOffset, other, 0, length, true)
        }

        /**
         * Case-sensitive check that the first length chars of text and other are equal.
         */
        @JvmStatic
        public fun H(length: Int, text: String, other: String): Boolean {
            return StringsKt__StringsJVMKt.`regionMatches$default`(text, 0, other, 0, length, false, 16, null)
        }

        /**
         * Text without the prefix is returned as is.
         */
        @JvmStatic
        public fun I(text: String, prefix: String): String {
            return StringsKt__StringsKt.removePrefix(text, prefix)
        }

        /**
         * Only a trailing "Client" is dropped, e.g. "ApiClient" becomes "Api"; any other ending is
         * returned unchanged.
         */
        @JvmStatic
        public fun J(text: String): String {
            return StringsKt__StringsKt.removeSuffix(text, "Client")
        }

        /**
         * An n of 0 gives an empty string; a negative n throws IllegalArgumentException.
         */
        @JvmStatic
        public fun K(n: Int, text: String): String {
            return StringsKt__StringsJVMKt.repeat(text, n)
        }

        /**
         * Replaces every occurrence case-sensitively, not just the first.
         */
        @JvmStatic
        public fun L(text: String, oldChar: Char, newChar: Char): String {
            return StringsKt__StringsJVMKt.`replace$default`(text, oldChar, newChar, false, 4, null)
        }

        /**
         * Scans left to right without overlaps, so replacing "aa" in "aaa" touches only the first
         * two chars.
         */
        @JvmStatic
        public fun M(text: String, oldValue: String, newValue: String): String {
            return StringsKt__StringsJVMKt.`replace$default`(text, oldValue, newValue, false, 4, null)
        }

        /**
         * Rewrites only the first "c#", e.g. "c#ui.Modifier" becomes
         * "androidx.compose.ui.Modifier"; text without it is unchanged.
         */
        @JvmStatic
        public fun N(text: String): String {
            return StringsKt__StringsJVMKt.`replaceFirst$default`(text, "c#", "androidx.compose.", false, 4, null)
        }

        /**
         * The TextBuffer is spliced in as the replacement sequence for startIndex until endIndex;
         * an endIndex below startIndex throws IndexOutOfBoundsException.
         */
        @JvmStatic
        public fun O(text: CharSequence, startIndex: Int, endIndex: Int, replacement: TextBuffer): CharSequence {
            return StringsKt__StringsKt.replaceRange(text, startIndex, endIndex, replacement)
        }

        /**
         * A limit of 0 means no cap and a negative one throws; the caller's mask decides which
         * arguments fall back to library defaults.
         */
        @JvmStatic
        public fun P(text: CharSequence, delimiters: Array<String>, limit: Int, defaultMask: Int): List<String> {
            return StringsKt__StringsKt.`split$default`(text, delimiters, false, limit, defaultMask, null)
        }

        /**
         * Mask 6 defaults both ignoreCase and limit, so this splits on any of the chars with no
         * cap and keeps empty pieces between adjacent delimiters.
         */
        @JvmStatic
        public fun Q(text: String, delimiters: CharArray): List<String> {
            return StringsKt__StringsKt.`split$default`(text, delimiters, false, 0, 6, null)
        }

        /**
         * Prefix test ignoring case, beginning at startIndex in text.
         */
        @JvmStatic
        public fun R(startIndex: Int, text: String, prefix: String): Boolean {
            return StringsKt__StringsJVMKt.startsWith(text, prefix, startIndex, true)
        }

        /**
         * Case-insensitive counterpart of V.
         */
        @JvmStatic
        public fun S(text: String, prefix: String): Boolean {
            return StringsKt__StringsJVMKt.startsWith(text, prefix, true)
        }

        /**
         * Empty text gives false, and the char match is case-sensitive.
         */
        @JvmStatic
        public fun T(char: Char, text: String): Boolean {
            return StringsKt__StringsKt.`startsWith$default`(text, char, false, 2, null)
        }

        /**
         * Case-sensitive counterpart of R.
         */
        @JvmStatic
        public fun U(startIndex: Int, text: String, prefix: String): Boolean {
            return StringsKt__StringsJVMKt.`startsWith$default`(text, prefix, startIndex, false, 4, null)
        }

        @JvmStatic
        public fun V(text: String, prefix: String): Boolean {
            return StringsKt__StringsJVMKt.`startsWith$default`(text, prefix, false, 2, null)
        }

        /**
         * Returns the rest after the first "journal_mode", or "" when it is absent, e.g. "x
         * journal_mode=y" gives "=y".
         */
        @JvmStatic
        public fun W(text: String): String {
            return StringsKt__StringsKt.substringAfter(text, "journal_mode", "")
        }

        /**
         * A missing '$' returns text itself, so "Outer$Inner" gives "Inner" and "Plain" stays
         * "Plain".
         */
        @JvmStatic
        public fun X(text: String): String {
            return StringsKt__StringsKt.`substringAfter$default`(text, '$', null, 2, null)
        }

        /**
         * Cuts after the first occurrence of delimiter; text without it comes back whole.
         */
        @JvmStatic
        public fun Y(text: String, delimiter: String): String {
            return StringsKt__StringsKt.`substringAfter$default`(text, delimiter, null, 2, null)
        }

        /**
         * Unlike b0, text with no '.' yields "" here, e.g. "a.b.c" gives "c" and "abc" gives "".
         */
        @JvmStatic
        public fun Z(text: String): String {
            return StringsKt__StringsKt.substringAfterLast(text, '.', "")
        }

        /**
         * Text without the delimiter comes back whole.
         */
        @JvmStatic
        public fun a0(delimiter: Char, text: String): String {
            return StringsKt__StringsKt.`substringAfterLast$default`(text, delimiter, null, 2, null)
        }

        /**
         * Text with no "." comes back whole, so "abc" stays "abc".
         */
        @JvmStatic
        public fun b0(text: String): String {
            return StringsKt__StringsKt.`substringAfterLast$default`(text, ".", null, 2, null)
        }

        /**
         * Keeps what precedes the first delimiter, or all of text when it is absent.
         */
        @JvmStatic
        public fun c0(delimiter: Char, text: String): String {
            return StringsKt__StringsKt.`substringBefore$default`(text, delimiter, null, 2, null)
        }

        @JvmStatic
        public fun d0(text: String, delimiter: String): String {
            return StringsKt__StringsKt.`substringBefore$default`(text, delimiter, null, 2, null)
        }

        /**
         * Drops the last '/' and everything after it, e.g. "a/b/c" gives "a/b"; with no '/' the
         * result is "".
         */
        @JvmStatic
        public fun e0(text: String): String {
            return StringsKt__StringsKt.substringBeforeLast(text, '/', "")
        }

        /**
         * Returns "" on a miss like e0, but cuts at the last ".".
         */
        @JvmStatic
        public fun f0(text: String): String {
            return StringsKt__StringsKt.substringBeforeLast(text, ".", "")
        }

        /**
         * g0 and h0 return text whole when it has no dot, unlike f0.
         */
        @JvmStatic
        public fun g0(text: String): String {
            return StringsKt__StringsKt.`substringBeforeLast$default`(text, '.', null, 2, null)
        }

        @JvmStatic
        public fun h0(text: String): String {
            return StringsKt__StringsKt.`substringBeforeLast$default`(text, ".", null, 2, null)
        }

        /**
         * Parses in base 36 using digits and letters, e.g. "z" gives 35 and "10" gives 36; invalid
         * or out-of-Int-range input gives null.
         */
        @JvmStatic
        public fun i0(text: String): Int? {
            return StringsKt__StringNumberConversionsKt.toIntOrNull(text, 36)
        }

        /**
         * Strips leading blanks and the default "|" margin from each line and drops a blank first
         * and last line.
         */
        @JvmStatic
        public fun j0(text: String): String {
            return StringsKt__IndentKt.`trimMargin$default`(text, null, 1, null)
        }

        /**
         * Appends the values to builder in order, changing it in place.
         */
        @JvmStatic
        public fun m(builder: StringBuilder, vararg values: String) {
            StringsKt__StringBuilderKt.append(builder, *values)
        }

        /**
         * The fixed 8 is the end index, so this returns chars from startIndex up to but not
         * including index 8; startIndex 2 gives six chars, and an array shorter than 8 or a
         * startIndex past 8 throws.
         */
        @JvmStatic
        public fun n(chars: CharArray, startIndex: Int): String {
            return StringsKt__StringsJVMKt.concatToString(chars, startIndex, 8)
        }

        /**
         * Containment test ignoring case.
         */
        @JvmStatic
        public fun o(text: CharSequence, other: CharSequence): Boolean {
            return StringsKt__StringsKt.contains(text, other, true)
        }

        @JvmStatic
        public fun p(text: CharSequence, char: Char): Boolean {
            return StringsKt__StringsKt.`contains$default`(text, char, false, 2, null)
        }

        /**
         * Case-sensitive; an empty other is always contained.
         */
        @JvmStatic
        public fun q(text: CharSequence, other: CharSequence): Boolean {
            return StringsKt__StringsKt.`contains$default`(text, other, false, 2, null)
        }

        /**
         * Ignores case, so "Foo.CLASS" also matches.
         */
        @JvmStatic
        public fun r(text: String): Boolean {
            return StringsKt__StringsJVMKt.endsWith(text, ".class", true)
        }

        /**
         * Empty text gives false.
         */
        @JvmStatic
        public fun s(char: Char, text: String): Boolean {
            return StringsKt__StringsKt.`endsWith$default`(text, char, false, 2, null)
        }

        /**
         * Case-sensitive, so "a.XML" does not match.
         */
        @JvmStatic
        public fun t(text: CharSequence): Boolean {
            return StringsKt__StringsKt.`endsWith$default`(text, ".xml", false, 2, null)
        }

        @JvmStatic
        public fun u(text: String, suffix: String): Boolean {
            return StringsKt__StringsJVMKt.`endsWith$default`(text, suffix, false, 2, null)
        }

        /**
         * Equality ignoring case.
         */
        @JvmStatic
        public fun v(text: String, other: String): Boolean {
            return StringsKt__StringsJVMKt.equals(text, other, true)
        }

        /**
         * Only an exact, case-sensitive match counts.
         */
        @JvmStatic
        public fun w(text: String): Boolean {
            return StringsKt__StringsJVMKt.`equals$default`(text, "premium_monthly", false, 2, null)
        }

        /**
         * Empty text throws NoSuchElementException.
         */
        @JvmStatic
        public fun x(text: String): Char {
            return StringsKt___StringsKt.first(text)
        }

        /**
         * Empty text gives the empty range 0..-1.
         */
        @JvmStatic
        public fun y(text: String): IntRange {
            return StringsKt__StringsKt.getIndices(text)
        }

        /**
         * Char counterpart of A, with the same caller-controlled mask and -1 when absent.
         */
        @JvmStatic
        public fun z(text: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int {
            return StringsKt__StringsKt.`indexOf$default`(text, char, startIndex, false, defaultMask, null)
        }
    }
}
