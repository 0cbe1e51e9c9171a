/*
 * Punycode helpers: adaptBias recomputes the bias after each encoded code point, encodeDigit maps
 * a base-36 digit to ASCII, and ACE_PREFIX holds the encoded xn-- prefix.
 */
package text.punycode;

import encoding.ResultKey;

import bytes.NotificationSettingViewModel;

public abstract class PunycodeUtil {
    public static final NotificationSettingViewModel ACE_PREFIX;

    public static int adaptBias(int delta, int n, boolean first) {
        // The first adaptation damps delta by 700 and later ones by 2, before adding delta / n.
        delta /= first ? 700 : 2;
        delta += delta / n;

        int result;
        for(result = 0; delta > 455; result += 36) {
            delta /= 35;
        }

        return result + delta * 36 / (delta + 38);
    }

    public static int encodeDigit(int digit) {
        // 0 to 25 map to 'a' to 'z', and 26 to 35 map to '0' to '9'; for example, 26 + 22 = 48,
        // which is '0'.
        if (digit < 26) {
            return digit + 97;
        } else if (digit < 36) {
            return digit + 22;
        } else {
            throw (new IllegalStateException(("unexpected digit: " + digit).toString()));
        }
    }

    static {
        NotificationSettingViewModel defaultValue = NotificationSettingViewModel.DEFAULT;
        ACE_PREFIX = ResultKey.encode("xn--");
    }
}
