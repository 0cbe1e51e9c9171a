/*
 * Draws underlines beneath its child views: a colored bar under the child at selectedPosition,
 * slid and color-blended toward the next child by selectionOffset, and a full-width bottom border.
 * Callers set those two fields and then invalidate. The bar's color comes from the custom
 * colorizer when set, otherwise from the default colorizer's list, cycled by position.
 */
package app.ui.misc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.cache.UserNameCache
import app.util.AppHelper
import com.bratetra.alrovio.R

class TabIndicatorView : LinearLayout {
    private val bottomBorderThickness: Int
    private val bottomBorderPaint: Paint
    private val selectedIndicatorThickness: Int
    private val selectedIndicatorPaint: Paint
    private val defaultTabColorizer: UserNameCache = UserNameCache(21,false)
    var selectedPosition: Int = 0

    /**
     * When set it replaces the default colorizer, but onDraw still casts it to UserNameCache and
     * reads an IntArray from it.
     */
    private var customTabColorizer: CaptureState? = null

    var selectionOffset: Float = 0.toFloat()

    constructor(context: Context) : super(context, null) {
        // A LinearLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)

        val density = resources.displayMetrics.density

        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorForeground, typedValue, true)
        val baseColor = typedValue.data
        val DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 0.15f
        // 0.15 × 255 = 38.25, truncated to an alpha of 38, applied to the theme's foreground
        // color.
        val a = (DEFAULT_BOTTOM_BORDER_COLOR_ALPHA * 255).toInt()
        val DEFAULT_BOTTOM_BORDER_COLOR_ARGB = Color.argb(a, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
        val DEFAULT_SELECTED_INDICATOR_COLOR = ContextCompat.getColor(AppHelper.appController(), R.color.primary)
        defaultTabColorizer.colors= intArrayOf(DEFAULT_SELECTED_INDICATOR_COLOR)

        val DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 0
        // 0 dips gives a 0-pixel border, so the bottom rectangle drawn in onDraw has no height.
        bottomBorderThickness = (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density).toInt()
        bottomBorderPaint = Paint()
        bottomBorderPaint.color = DEFAULT_BOTTOM_BORDER_COLOR_ARGB

        val DEFAULT_SELECTED_INDICATOR_THICKNESS_DIPS = 3
        // 3 dips at density 2.625 gives 7.875, truncated to 7 pixels.
        selectedIndicatorThickness = (DEFAULT_SELECTED_INDICATOR_THICKNESS_DIPS * density).toInt()
        selectedIndicatorPaint = Paint()
    }



    override fun onDraw(canvas: Canvas) {
        val height = height
        val childCount = childCount
        val u:CaptureState = customTabColorizer ?: defaultTabColorizer

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // selectedPosition must be a valid child index, since getChildAt returns null outside
            // the range.
            val selectedTitle = getChildAt(selectedPosition)
            var left = selectedTitle.left
            var right = selectedTitle.right
            val indicatorColors = (u as UserNameCache).colors as IntArray
            // Colors cycle by position: with two colors, position 3 uses index 1. The array must
            // hold at least one color.
            var color = indicatorColors[selectedPosition % indicatorColors.size]

            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                val nextColor = indicatorColors[(selectedPosition + 1) % indicatorColors.size]
                if (color != nextColor) {
                    // Blend the two indicator colors by the scroll offset
                    val inverseOffset = 1.0f - selectionOffset
                    // Linear mix per channel: red 200 and 100 at offset 0.25 give 200×0.75 +
                    // 100×0.25 = 175; Color.rgb makes the result fully opaque.
                    val red = Color.red(color) * inverseOffset + Color.red(nextColor) * selectionOffset
                    val green = Color.green(color) * inverseOffset + Color.green(nextColor) * selectionOffset
                    val blue = Color.blue(color) * inverseOffset + Color.blue(nextColor) * selectionOffset
                    color = Color.rgb(red.toInt(), green.toInt(), blue.toInt())
                }

                // Draw the selection partway between the tabs
                val nextTitle = getChildAt(selectedPosition + 1)
                // Edges interpolate the same way: left 0, next left 120 and offset 0.5 give 60.
                left = (selectionOffset * nextTitle.left + (1.0f - selectionOffset) * left).toInt()
                right = (selectionOffset * nextTitle.right + (1.0f - selectionOffset) * right).toInt()
            }

            selectedIndicatorPaint.color = color

            canvas.drawRect(left.toFloat(), (height - selectedIndicatorThickness).toFloat(), right.toFloat(),
                    height.toFloat(), selectedIndicatorPaint)
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0f, (height - bottomBorderThickness).toFloat(), width.toFloat(), height.toFloat(), bottomBorderPaint)
    }

    fun setCustomTabColorizer(colorizer: CaptureState?) {
        customTabColorizer = colorizer
        invalidate()
    }

    /**
     * Sets the colors used in the selected indicator
     *
     * @param colors indicator color if only one is provided, otherwise this is used as an array
     *               of indicator colors
     */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null
        // Copied so later changes to the caller's array do not reach the indicator.
        defaultTabColorizer.colors = colors.copyOf()
        invalidate()
    }

}
