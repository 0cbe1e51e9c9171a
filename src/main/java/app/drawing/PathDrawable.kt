/*
 * Draws either a ScaledPath outline with a Paint or another drawable clipped to a circle, and the
 * constructor that ran fixes which one. The fields content and paint are typed Any and mean
 * different things per kind, so every method switches on kind before casting them. The outline is
 * only built in onBoundsChange, so a path-kind drawable draws nothing until its bounds are set.
 */
package app.drawing

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

// kind 0: filled ScaledPath, 1: stroked ScaledPath, 2: a drawable clipped to a circle
class PathDrawable : Drawable {
    @JvmField
    val kind: Int
    @JvmField
    val content: Any
    /**
     * For kinds 0 and 1 this is a Paint; for kind 2 it is the circular clip Path.
     */
    @JvmField
    val paint: Any

    constructor(path: Int, paintStyle: Int) : super() {
        // Any paintStyle other than 1 gives the filled kind 0.
        this.kind = if (paintStyle == 1) 1 else 0
        when (this.kind) {
            1 -> {
                val metrics = Resources.getSystem().displayMetrics
                // The int becomes ScaledPath.drawerRes, so only -1 or 1 produce an outline.
                this.content = ScaledPath(path)
                this.paint = Paint().apply {
                    // A 1 dp stroke, e.g. 3 px at density 3.
                    strokeWidth = 1.0f * metrics.density
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    isAntiAlias = true
                }
            }
            else -> {
                this.content = ScaledPath(path)
                this.paint = Paint().apply {
                    style = Paint.Style.FILL
                    setAntiAlias(true)
                }
            }
        }
    }

    private fun applySize(intValue: Int) {
    }

    private fun applyTint(intValue: Int) {
    }

    private fun applyAlpha(filter: ColorFilter?) {
    }

    private fun applyFilter(filter: ColorFilter?) {
    }

    override fun draw(canvas: Canvas) {
        when (kind) {
            0, 1 -> canvas.drawPath(content as ScaledPath, paint as Paint)
            else -> {
                // Save and restore keep the clip from affecting whatever the caller draws next.
                val saveCount = canvas.save()
                canvas.clipPath(paint as Path)
                (content as Drawable).draw(canvas)
                canvas.restoreToCount(saveCount)
            }
        }
    }

    constructor(source: Drawable, radius: Float) : super() {
        this.kind = 2
        this.content = source
        this.paint = Path().apply {
            val circlePath = this
            // The circle's radius is half the given value, and it stays centred at the origin
            // until onBoundsChange moves it; e.g. 40 gives a 20 px radius.
            circlePath.addCircle(0.0f, 0.0f, radius / 2, Path.Direction.CW)
        }
    }

    override fun getOpacity(): Int {
        return when (kind) {
            0, 1 -> -3 // android.graphics.PixelFormat.TRANSLUCENT
            else -> (content as Drawable).getOpacity()
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        when (kind) {
            0, 1 -> (content as ScaledPath).buildShape(
                Math.abs(bounds.right - bounds.left)
                    .toFloat(), Math.abs(bounds.bottom - bounds.top).toFloat()
            )
            else -> {
                super.onBoundsChange(bounds)
                (content as Drawable).setBounds(bounds)
                val area = RectF()
                (paint as Path).computeBounds(area, true)
                // Offsetting by the gap between centres re-centres the circle from wherever it
                // currently is: bounds 0,0,100,100 move an origin-centred circle by 50,50, and a
                // second identical call moves it by 0.
                paint.offset(bounds.exactCenterX() - area.centerX(), bounds.exactCenterY() - area.centerY())
            }
        }
    }

    /**
     * Path kinds ignore alpha; only the wrapped drawable receives it.
     */
    override fun setAlpha(alpha: Int) {
        when (kind) {
            0, 1 -> { }
            else -> (content as Drawable).alpha = alpha
        }
    }

    override fun setColorFilter(filter: ColorFilter?) {
        when (kind) {
            0, 1 -> {}
            else -> (content as Drawable).colorFilter = filter
        }
    }
}
