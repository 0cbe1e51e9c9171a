/*
 * A RippleDrawable with a fixed ripple colour and, when hasBackground is set, a ColorDrawable mask
 * layer. The variant without a mask reports itself as projected only while getDirtyBounds is
 * running.
 */
package app.coroutine;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import graphics.AbuseColors;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean hasBackground;
    public AbuseColors colors;
    public Integer lastColor;
    public boolean projecting;

    public ProjectedRippleDrawable(boolean hasBackground) {
        super(ColorStateList.valueOf(-16_777_216), null, hasBackground ? new ColorDrawable(-1) : null);
        this.hasBackground = hasBackground;
    }

    @Override
    public final Rect getDirtyBounds() {
        // Without a mask, isProjected returns true during the super call, so the base class
        // computes dirty bounds as for a projected ripple. The flag is cleared before the method
        // returns.
        if (!hasBackground) {
            projecting = true;
        }

        Rect bounds = super.getDirtyBounds();
        projecting = false;
        return bounds;
    }

    @Override
    public final boolean isProjected() {
        return this.projecting;
    }
}
