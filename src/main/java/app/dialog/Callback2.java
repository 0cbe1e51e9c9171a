/*
 * Callback with no arguments or result, fired by CallbackDismissListener's code 0.
 */
package app.dialog;

public interface Callback2 {
    void onCallback();
}
