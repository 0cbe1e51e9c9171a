package app.binding;

import android.view.View;

import u5.i_2;

/**
 * Passes the arguments through to i_2 unchanged.
 */
public abstract class PlaceholderBaseBinding extends i_2 {
    public PlaceholderBaseBinding(int totalFiles, View root, Object filesToBundle) {
        super(totalFiles, root, filesToBundle);
    }

}
