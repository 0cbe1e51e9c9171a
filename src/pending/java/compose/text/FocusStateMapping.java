/*
 * Lookup table that turns a NotificationPresenter ordinal into a case number for a switch. An
 * entry left at zero matches no case.
 */
package compose.text;

public abstract class FocusStateMapping {
    // case numbers of a switch over NotificationPresenter, by ordinal
    public static final int[] $SwitchMap$compose$text$NotificationPresenter;

    static {
        // The array is sized from the enum's value count when the class loads. Each store is
        // guarded, so a NoSuchFieldError raised while touching a constant leaves that slot at
        // zero.
        int[] cases = new int[NotificationPresenter.values().length];
        try {
            NotificationPresenter focused = NotificationPresenter.Focused;
            cases[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationPresenter focused = NotificationPresenter.Focused;
            cases[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NotificationPresenter focused = NotificationPresenter.Focused;
            cases[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$compose$text$NotificationPresenter = cases;
    }
}
