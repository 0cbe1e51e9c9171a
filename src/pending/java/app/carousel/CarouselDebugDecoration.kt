/*
 * Decorates a carousel RecyclerView in one of two exclusive modes fixed by the constructor. The
 * context constructor sets only the lazy start margin, so getItemOffsets adds a top offset. The
 * no-argument constructor sets only the paint and the debug list, so onDraw strokes one line per
 * debug entry. Lines appear only after carouselItemDebugInfos is replaced with a non-empty list.
 */
package app.carousel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.carousel.CarouselLayoutManager
import com.bratetra.alrovio.R

import recycler.ItemDecoration
import recycler.RecyclerState

import color.ColorBlender

import java.util.ArrayList
import java.util.Collections

/**
 * Built with a context, it offsets every item except the first from the top.
 * Built without one, it draws the carousel keylines for debugging.
 */
class CarouselDebugDecoration : ItemDecoration {
    constructor(context: Context) {
        debugLinePaint = null
        // The width is read from the drawable only on the first offset request, and the !! throws
        // if the drawable cannot be loaded.
        startMarginDecoration = lazy { ContextCompat.getDrawable(context, R.drawable.m3_carousel_start_margin_indicator)!!.intrinsicWidth }
        carouselItemDebugInfos = null
    }

    constructor() {
        debugLinePaint = Paint()
        startMarginDecoration = null
        // Starts empty, so nothing is drawn until a new list is assigned; it must stay non-null in
        // this mode because onDraw uses !!.
        carouselItemDebugInfos = Collections.unmodifiableList(ArrayList<CarouselItemDebugInfo>())
        // Initial stroke only; onDraw overwrites it from a dimension resource on every pass.
        debugLinePaint!!.setStrokeWidth(5f)
        debugLinePaint!!.setColor(Color.MAGENTA)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        if (startMarginDecoration != null) {
            val position = RecyclerView.M(view)
            if (position == 0) {
                return
            }
            // The position value is used as a child index, and a GONE child at that index gets no
            // offset.
            val priorChild = parent.getChildAt(position)
            if (priorChild != null && priorChild.getVisibility() == View.GONE) {
                return
            }
            // Sets left 0, top to the drawable's intrinsic width, right 0 and bottom 0.
            outRect[0, startMarginDecoration!!.value, 0] = 0
            return
        }
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        if (debugLinePaint != null) {
            debugLinePaint!!.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width))
            for (carouselItemDebugInfo in carouselItemDebugInfos!!) {
                // Each line's colour is derived from magenta, the item's blend value and blue.
                debugLinePaint!!.setColor(ColorBlender.blend(Color.MAGENTA, carouselItemDebugInfo.blend, Color.BLUE))
                // When true, the line is vertical at x = position from L.m() to L.h(); otherwise
                // it is horizontal at y = position from L.i() to L.j().
                if ((parent.getLayoutManager() as CarouselLayoutManager).c1()) {
                    canvas.drawLine(
                        carouselItemDebugInfo.position, (parent.getLayoutManager() as CarouselLayoutManager).L.m(), carouselItemDebugInfo.position, (parent.getLayoutManager() as CarouselLayoutManager).L.h(), debugLinePaint!!
                    )
                } else {
                    canvas.drawLine(
                        (parent.getLayoutManager() as CarouselLayoutManager).L.i(), carouselItemDebugInfo.position, (parent.getLayoutManager() as CarouselLayoutManager).L.j(), carouselItemDebugInfo.position, debugLinePaint!!
                    )
                }
            }
        }
    }

    private val debugLinePaint: Paint?

    private val startMarginDecoration: Lazy<Int>?

    var carouselItemDebugInfos: List<CarouselItemDebugInfo>?
}
