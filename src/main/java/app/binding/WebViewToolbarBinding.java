/*
 * Abstract base keeping a web view, its progress bar and a toolbar for a layout, each assigned
 * once in the constructor, which passes a zero observable field count to the binding framework.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewToolbarBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewToolbarBinding(DataBindingComponent bindingComponent, View view, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        super(bindingComponent, view, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
