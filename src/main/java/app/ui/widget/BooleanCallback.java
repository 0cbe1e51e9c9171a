/*
 * Single-method callback that receives one boolean value per onToggled call.
 */
package app.ui.widget;

public interface BooleanCallback {
    void onToggled(boolean value);
}
