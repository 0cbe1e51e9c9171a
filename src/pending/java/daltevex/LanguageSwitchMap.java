/*
 * Maps FeedListType ordinals 0 and 1 to switch case numbers 1 and 2; every other ordinal stays 0.
 */
package daltevex;

import feedlist.FeedListType;

public abstract class LanguageSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[FeedListType.values().length];
        try {
            // Missing constants raise NoSuchFieldError, which leaves the slot at 0.
            FeedListType type = FeedListType.LANGUAGE;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FeedListType type = FeedListType.LANGUAGE;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
