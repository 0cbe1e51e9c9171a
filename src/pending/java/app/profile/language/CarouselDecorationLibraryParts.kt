/*
 * An item decoration for a RecyclerView that runs in one of two modes, fixed by the constructor
 * used. Mode 0 adds a top gap above each item except the first. Mode 1 paints the carousel's
 * keylines as coloured lines over the list. getItemOffsets and onDraw both branch on mode. value
 * and keylines hold a different type in each mode, so every cast in those methods relies on the
 * constructor having set the matching mode.
 */
package app.profile.language

// Library parts of CarouselDecoration (R8 merge): Material carousel's keyline debug decoration
// (the no-argument constructor and onDraw), moved as it stood. Stays out of the build.

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alrovio.dispatch.CaseFunction
import colors.ColorMath
import com.google.android.material.carousel.CarouselLayoutManager
import com.bratetra.alrovio.R
import keylines.Keyline
import recycler.BaseItemDecoration
import recycler.ItemState
import java.util.ArrayList
import java.util.Collections

class CarouselDecorationLibraryParts : BaseItemDecoration {

    val mode: Int
    val value: Any
    var keylines: Any

    constructor(context: Context) : super() {
        mode = 0
        value = context
        // Mode 0 keeps the context in value and a lazy gap size in keylines. getItemOffsets reads
        // keylines as Lazy<Int>, so the gap is computed on first use and then reused.
        keylines = lazy(CaseFunction(this, 24))
    }

    // Keyline debug drawing mode
    constructor() : super() {
        mode = 1
        value = Paint()
        // keylines starts as an empty list, so onDraw draws nothing until keylines is given a list
        // of Keyline.
        keylines = Collections.unmodifiableList(ArrayList<Keyline>())
        (value as Paint).apply {
            strokeWidth = 5f
            color = Color.MAGENTA
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: ItemState) {
        when (mode) {
            0 -> {
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // The item at adapter position 0 gets no gap, and a GONE item returns early. In
                // both cases outRect is left as it was passed in.
                if (childAdapterPosition != 0) {
                    val childAt: View? = view
                    if (childAt != null) {
                        if (childAt.visibility == View.GONE) return
                    }
                    outRect.set(0, (keylines as Lazy<Int>).value, 0, 0)
                }
            }

            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(canvas: Canvas, view: RecyclerView, state: ItemState) {
        when (mode) {
            1 -> {
                (value as Paint).apply {
                    // On each draw, the width from the dimension resource replaces the 5f set in
                    // the constructor.
                    strokeWidth =
                        view.resources.getDimension(R.dimen.m3_carousel_debug_keyline_width)
                    (keylines as List<Keyline>).forEach {
                        // The paint colour is recomputed for each keyline from magenta, blue and
                        // that keyline's tint.
                        color = ColorMath.interpolate(Color.MAGENTA, it.tint, Color.BLUE)
                        val carouselLayoutManager =
                            view.layoutManager as CarouselLayoutManager
                        // drawLine takes startX, startY, stopX, stopY. When c1() is true, each
                        // keyline is drawn at x = offset from L.n() to L.j(). Otherwise it is
                        // drawn at y = offset from L.k() to L.l().
                        if (carouselLayoutManager.c1()) {
                            canvas.drawLine(
                                it.offset,
                                carouselLayoutManager.L.n(),
                                it.offset,
                                carouselLayoutManager.L.j(),
                                this,
                            )
                        } else {
                            canvas.drawLine(
                                carouselLayoutManager.L.k(),
                                it.offset,
                                carouselLayoutManager.L.l(),
                                it.offset,
                                this,
                            )
                        }
                    }
                }
            }

            else -> kotlin.Unit
        }
    }
}
