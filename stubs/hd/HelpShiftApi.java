// Stand-in for part of the Helpshift support SDK (com.helpshift): the app calls another version's obfuscated internals,
// which the one served version, 4.9.1 (public API com.helpshift.support.Support), does not have; the SDK's support
// screens are not rebuilt; this keeps what the app hands over.
package hd;

import android.app.Activity;

/**
 * The SDK's entry points. With no support service here, a shown screen is only remembered, and the
 * count of unread support messages stays at what was last reported.
 */
public final class HelpShiftApi {
    private static int notificationCount;
    private static String lastScreen;

    private HelpShiftApi() {
    }

    public static Integer notificationCount() {
        return notificationCount;
    }

    public static void setNotificationCount(int count) {
        notificationCount = count;
    }

    public static void showConversation(Activity activity) {
        lastScreen = "conversation";
        notificationCount = 0;
    }

    public static void showFAQs(Activity activity) {
        lastScreen = "faqs";
    }

    static void showSingleFAQ(Activity activity, String faqId) {
        lastScreen = "faq:" + faqId;
    }

    public static String lastScreen() {
        return lastScreen;
    }
}
