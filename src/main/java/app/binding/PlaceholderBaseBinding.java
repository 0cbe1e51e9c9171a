package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Passes the arguments through to ViewDataBinding unchanged.
 */
public abstract class PlaceholderBaseBinding extends ViewDataBinding {
    public PlaceholderBaseBinding(int totalFiles, View root, Object filesToBundle) {
        super(filesToBundle, root, totalFiles);
    }

}
