/*
 * Stateless helpers: string builders that concatenate ints, longs, objects and strings, arithmetic
 * that combines ints into hash-like values, lookups from small int codes to fixed names, and thin
 * wrappers that pass arguments on to other classes. Functions that take a StringBuilder change it
 * in place, and several also return its whole contents. Nothing is cached between calls.
 */
package app.async

import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzll
import com.google.android.gms.internal.play_billing.zzfx
import com.google.android.gms.measurement.internal.zzib
import com.google.firebase.perf.util.Timer

import java.util.Locale

import androidx.fragment.app.a_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.p1_2
import app.menu.AbuseColors
import app.metrics.SpanRegistry
import app.rx2.RalnoZaFragment

object CommonUtils {

    @JvmStatic
    fun appendIntStringInt(builder: StringBuilder, num: Int, sep: String, secondNum: Int, suffix: String) {
        // Appends to the caller's builder in order and returns nothing; for example 3, "x", 4, ""
        // adds "3x4".
        builder.append(num)
        builder.append(sep)
        builder.append(secondNum)
        builder.append(suffix)
    }

    @JvmStatic
    fun buildIntAndStrings(num: Int, prefix: String, suffix: String): StringBuilder {
        // Returns the builder instead of a string so the caller can keep appending.
        return StringBuilder(prefix).append(num).append(suffix)
    }

    @JvmStatic
    fun concatStringIntString(num: Int, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(num).append(suffix).toString()
    }

    @JvmStatic
    fun concatWithObject(str1: String, importOnInit: m0_2, str2: String): String {
        // The object is appended through its string form.
        return StringBuilder(str1).append(importOnInit).append(str2).toString()
    }

    @JvmStatic
    fun concatFourStrings(s1: String, s2: String, s3: String, s4: String): String {
        return StringBuilder(s1).append(s2).append(s3).append(s4).toString()
    }

    @JvmStatic
    fun scaleAndOffset(scale: Int, numerator: Int, denominator: Int, initial: Int): Int {
        // Multiplication happens before integer division, and the quotient truncates toward zero:
        // 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11. A zero denominator throws
        // ArithmeticException, and the product can overflow Int before it is divided.
        return scale * numerator / denominator + initial
    }

    @JvmStatic
    fun castFailure(value: Any): ClassCastException {
        return ClassCastException()
    }

    @JvmStatic
    fun alignmentName(num: Int): String {
        // Codes 1 through 9 map to names; any other code throws NullPointerException.
        return when (num) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, value: String, suffix: Char): String {
        return builder.append(value).append(suffix).toString()
    }

    @JvmStatic
    fun formatStrings(args: Array<Any?>, argCount: Int, format: String, separator: String): String {
        // copyOf truncates to argCount, or pads with nulls when argCount is larger; with three
        // args and argCount 2, only the first two reach the format.
        val formatArgs = args.copyOf(argCount)
        return String.format(format, *formatArgs)
    }

    @JvmStatic
    fun appendFormattedLong(value: Long, suffix: String, builder: StringBuilder) {
        // Changes the caller's builder and returns nothing.
        builder.append(AbuseColors.format(value)).append(suffix)
    }

    @JvmStatic
    fun concatTwoStrings(str1: String, str2: String): StringBuilder {
        return StringBuilder().append(str1).append(str2)
    }

    @JvmStatic
    fun hashCombineIntsAlt(a: Int, b: Int, c: Int): Int {
        // Sums the transformed first value with the other two; Int overflow wraps silently.
        return zzfx.zzy(a) + b + c
    }

    @JvmStatic
    fun hashCombine3(a: Int, b: Int, c: Int): Int {
        return zzll.zzz(a) + b + c
    }

    @JvmStatic
    fun hashCombine4(a: Int, b: Int, c: Int, d: Int): Int {
        return zzfx.zzy(a) + b + c + d
    }

    @JvmStatic
    fun hashCombineULong(hash: Int, prime: Int, value: Long): Int {
        // Adds the unsigned hash of value, then multiplies; value 5, hash 1 and prime 31 give (5 +
        // 1) * 31 = 186.
        return (value.toULong().hashCode() + hash) * prime
    }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, s1: String, s2: String, s3: String, s4: String) {
        builder.append(s1).append(s2).append(s3).append(s4)
    }

    @JvmStatic
    fun barcodeFormatName(num: Int): String {
        // Codes 1 through 17 map to names; any other code returns the four-letter text "null", not
        // a null reference.
        return when (num) {
            1 -> "AZTEC"
            2 -> "CODABAR"
            3 -> "CODE_39"
            4 -> "CODE_93"
            5 -> "CODE_128"
            6 -> "DATA_MATRIX"
            7 -> "EAN_8"
            8 -> "EAN_13"
            9 -> "ITF"
            10 -> "MAXICODE"
            11 -> "PDF_417"
            12 -> "QR_CODE"
            13 -> "RSS_14"
            14 -> "RSS_EXPANDED"
            15 -> "UPC_A"
            16 -> "UPC_E"
            17 -> "UPC_EAN_EXTENSION"
            else -> "null"
        }
    }

    @JvmStatic
    fun createFragmentTransaction(manager: p1_2, host: p1_2): a_2 {
        return a_2(host)
    }

    @JvmStatic
    fun logMessage(service: zzib, str: String) {
        service.zzaV().zzb().zza(str)
    }


    @JvmStatic
    fun hashCombineLongAlt(a: Int, b: Int, c: Long): Int {
        // Long.hashCode folds the high and low 32 bits together; c = 2, a = 1, b = 31 gives (2 +
        // 1) * 31 = 93.
        return (c.hashCode() + a) * b
    }

    @JvmStatic
    fun concatIntAndString(num: Int, num2: Int, str: String): String {
        return StringBuilder(num).append(str).append(num2).toString()
    }

    @JvmStatic
    fun hashCombineBoolean(a: Int, b: Int, c: Boolean): Int {
        // Boolean.hashCode is 1231 for true and 1237 for false, so true, a = 0, b = 31 gives
        // 38161.
        return (c.hashCode() + a) * b
    }

    @JvmStatic
    fun concatObjectAndString(obj: Any?, str: String): String {
        // str comes first; a null obj is appended as the text "null".
        return StringBuilder(str).append(obj).toString()
    }

    @JvmStatic
    fun getListItem(command: zzbk, num: Int, args: List<Any?>, index: Int): Any? {
        // This call runs with the command's name, num and the whole list before the element is
        // read; an index outside the list throws IndexOutOfBoundsException.
        zzh.zza(command.name, num, args)

        return args[index]
    }

    @JvmStatic
    fun appendLongAndString(num: Long, str: String, builder: StringBuilder): String {
        builder.append(num)
        builder.append(str)

        // The result is the builder's whole content, including any text it held before this call.
        return builder.toString()
    }

    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, first: String, second: String, third: String): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)

        return builder.toString()
    }

    @JvmStatic
    fun toLowerLocale(locale: Locale, format: String, formats: String, locale2: Locale, locale3: String): String {
        // Only the third string is lowercased, using locale2.
        return formats.lowercase(locale2)
    }

    @JvmStatic
    fun formatLocalized(args: Array<Any?>, argCount: Int, locale: Locale, format: String, suffix: String): String {
        val formatArgs = args.copyOf(argCount)

        // The given locale sets locale-dependent output such as decimal separators; the argument
        // count is cut or padded with nulls as in formatStrings.
        return String.format(locale, format, *formatArgs)
    }

    @JvmStatic
    fun recordTimerSpan(timer: Timer, spanReference: RalnoZaFragment, spanReference2: RalnoZaFragment) {
        // The first reference records the time before the second one is submitted.
        spanReference.recordTime(timer.a())
        SpanRegistry.submit(spanReference2)
    }

}
