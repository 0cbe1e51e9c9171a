/*
 * Abstract base for a web page layout holding a web view, a progress bar, an icon and the
 * constraint layout container; the constructor receives the icon before the container and
 * registers zero observable fields with the parent binding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView icon;
    public final ProgressBar progressBar;
    public final WebView webView;

    public WebBinding(DataBindingComponent bindingComponent, View view, ImageView icon, ConstraintLayout container, ProgressBar progressBar, WebView webView) {
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.container = container;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
