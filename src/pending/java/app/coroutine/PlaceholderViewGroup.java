/*
 * Holds a single CoinFlowStep child, added at construction, while taking up no space itself. It
 * measures to zero by zero, lays out nothing, ignores layout requests, and is tagged so the
 * inspector hides it.
 */
package app.coroutine;

import android.content.Context;
import android.view.ViewGroup;

import app.misc.FormatParser;

import com.bratetra.alrovio.R;

import java.util.ArrayList;

/**
 * A view group that holds its child views without measuring or laying them out.
 */
public final class PlaceholderViewGroup extends ViewGroup {
    public int currentState;
    public final int maxItems = 5;
    public final ArrayList items = new ArrayList();
    public final ArrayList views = new ArrayList();
    public final FormatParser rippleState = new FormatParser(2, (byte) 0);

    public PlaceholderViewGroup(Context context) {
        super(context);
        // Clipping is turned off so the child can draw outside this zero-size group.
        this.setClipChildren(false);
        CoinFlowStep coinFlowStep = new CoinFlowStep(context);
        this.addView(coinFlowStep);
        this.items.add(coinFlowStep);
        this.views.add(coinFlowStep);
        // The child is recorded in both lists, and currentState starts at 1.
        this.currentState = 1;
        this.setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Ignoring requestLayout stops changes in the child from starting a layout pass up the view
     * tree.
     */
    @Override
    public final void requestLayout() {
    }
}
