package app.ui.dialog;

/**
 * Declares no members, so any class can implement it.
 */
public interface ItemListener {
}
