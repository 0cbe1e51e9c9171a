package app.binding;

import android.view.View;
import android.webkit.WebView;

import u5.c_2;
import u5.i_2;

/**
 * Holds the single WebView of its layout, set once in the constructor.
 */
public abstract class WebViewBinding2 extends i_2 {

    public final WebView webView;

    public WebViewBinding2(c_2 bindingComponent, View view, WebView webView) {
        super(0, view, bindingComponent);
        this.webView = webView;
    }
}
