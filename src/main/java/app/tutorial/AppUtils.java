/*
 * Static helpers for building strings from parts, logging a number after a prefix, posting an
 * IntEvent on an EventBus and mixing a float into a running hash.
 */
package app.tutorial;

import org.greenrobot.eventbus.EventBus;

import app.codec.Logs;
import up.IntEvent;

public abstract class AppUtils {
    /**
     * Logs under tag the prefix followed by the number, so prefix "count=" with 3 logs "count=3".
     */
    public static void logWithNumber(int number, String prefix, String tag) {
        Logs.log(tag, prefix + number);
    }

    public static void appendIntParts(StringBuilder sb, int first, String separator, int second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    /**
     * getClass throws NullPointerException for a null obj. Otherwise the new exception, which has
     * no message, is returned for the caller to throw.
     */
    public static ClassCastException newClassCastException(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static void appendParts(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }

    /**
     * Returns everything the builder holds, not only the two values appended here.
     */
    public static String appendFloatAndChar(StringBuilder sb, float value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder twoPartBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * One step of a 31-based hash: hash 10 and a value hashing to 5 give (5 + 10) * 31 = 465, and
     * int overflow wraps.
     */
    public static int hashWithFloat(int hash, float value, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static void postIntEvent(int value, EventBus eventBus) {
        eventBus.post(new IntEvent(value));
    }

    public static StringBuilder fivePartBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
