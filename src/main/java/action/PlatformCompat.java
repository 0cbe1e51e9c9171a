/*
 * Stateless static helpers around Android framework calls; most of them forward their arguments to
 * a single platform method, filling in fixed flags, names or style values. The font helpers chain:
 * a FontFamily built from a Font can seed a CustomFallbackBuilder, which then takes extra fallback
 * families and a system fallback name before the Typeface is built.
 */
package action;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bratetra.alrovio.R;

import java.util.concurrent.ExecutorService;

public abstract class PlatformCompat {
    public static void initStub() {
    }

    /**
     * Reads pointer index 0, so with several fingers down it reports the first pointer's screen X,
     * not that of the pointer that moved.
     */
    public static float getRawX(MotionEvent paramMotionEvent) {
        return paramMotionEvent.getRawX(0);
    }

    public static int getRecommendedTimeout(AccessibilityManager paramAccessibilityManager) {
        // Original timeout 0 with FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT returns the
        // user's preferred timeout for icon-and-text content.
        return paramAccessibilityManager.getRecommendedTimeoutMillis(0, AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }

    /**
     * The string given to RenderNode is a debug label; each call returns a new, independent node.
     */
    public static RenderNode createMainLayerNode() {
        return new RenderNode("OffscreenLayer.main");
    }

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily paramFontFamily) {
        return new Typeface.CustomFallbackBuilder(paramFontFamily);
    }

    public static FontFamily.Builder newFontFamilyBuilder(Font paramFont) {
        return new FontFamily.Builder(paramFont);
    }

    public static void releaseStub() {
    }

    /**
     * Each call appends one more family, so fallbacks are tried in the order they were added,
     * after the builder's initial family.
     */
    public static void addFallbackFamily(Typeface.CustomFallbackBuilder paramBuilder, FontFamily paramFontFamily) {
        paramBuilder.addCustomFallback(paramFontFamily);
    }

    public static void setSystemFallbackName(Typeface.CustomFallbackBuilder paramBuilder, String paramString) {
        paramBuilder.setSystemFallback(paramString);
    }

    /**
     * Passes 0 as the default style attribute and the CoordinatorLayout widget style as the
     * default style resource; saveCoordinatorAttributesAt does the reverse, taking the caller's
     * attribute and a 0 resource.
     */
    public static void saveCoordinatorAttributes(CoordinatorLayout paramCoordinatorLayout, Context paramContext, int[] paramArrayOfInt, AttributeSet paramAttributeSet, TypedArray paramTypedArray) {
        paramCoordinatorLayout.saveAttributeDataForStyleable(paramContext, paramArrayOfInt, paramAttributeSet, paramTypedArray, 0, R.style.Widget_Support_CoordinatorLayout);
    }

    public static void saveCoordinatorAttributesAt(CoordinatorLayout paramCoordinatorLayout, Context paramContext, int[] paramArrayOfInt, AttributeSet paramAttributeSet, TypedArray paramTypedArray, int paramInt) {
        paramCoordinatorLayout.saveAttributeDataForStyleable(paramContext, paramArrayOfInt, paramAttributeSet, paramTypedArray, paramInt, 0);
    }

    public static boolean bindServiceCompat(Context context, Intent intent, ExecutorService executorService, ServiceConnection connection) {
        // BIND_AUTO_CREATE creates the service if it is not running; callbacks
        // run on the given executor.
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executorService, connection);
    }

    /**
     * Like getRawX, this always reads pointer index 0.
     */
    public static float getRawY(MotionEvent paramMotionEvent) {
        return paramMotionEvent.getRawY(0);
    }

    public static RenderNode createShadowLayerNode() {
        return new RenderNode("OffscreenLayer.shadow");
    }
}
