/*
 * Drives two value animations from one listener, selected by kind. Kind 0 animates colours of an
 * app bar and its search bars, and any other kind slides a zoom rectangle. Each frame reads the
 * animator's value as a Float fraction and writes derived values into the objects given to the
 * constructor.
 */
package ui.animation

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.RectF
import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import app.ui.touch.SearchBarColorListener

import com.google.android.material.appbar.AppBarLayout

import common.AppContextHolder

import compat.ViewCompatHelper

import shape.FillDrawable

import zoom.ZoomController

class AnimationUpdateListener(
    val owner: Any?,
    val state: Parcelable?,
    val start: Any?,
    val extra: Any?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
        0 -> {
            val layout = owner as AppBarLayout
            val colors = state as ColorStateList
            val drawable = start as FillDrawable
            val expectedColor = extra as Int?
            val listeners = layout.F
            val pendingListeners = layout.E
            val floatValue = animator.animatedValue as Float
            // The fill is blendColors of layout.J and the state's default colour at the current
            // fraction, recomputed every frame.
            val color = AppContextHolder.blendColors(layout.J, floatValue, colors.defaultColor)
            drawable.setFillColor(ColorStateList.valueOf(color))
            if (layout.K != null) {
                val currentColor = layout.L
                // K is tinted only while L still equals the expected colour passed in at
                // construction.
                if (currentColor != null && currentColor == expectedColor) {
                    layout.K.setTint(color)
                }
            }
            if (!pendingListeners.isEmpty()) {
                for (entry in pendingListeners) {
                    if (entry != null) {
                        throw ClassCastException()
                    }
                    if (drawable.state.overlay != null) {
                        throw NullPointerException()
                    }
                }
            }
            if (!listeners.isEmpty()) {
                for (item in listeners) {
                    // Each search bar is blended the same way, from its n0 toward p0's default
                    // colour. Bars whose p0 is null are skipped.
                    val searchBar = (item as SearchBarColorListener).searchBar
                    val tintList = searchBar.p0
                    if (tintList != null) {
                        val blended = AppContextHolder.blendColors(searchBar.n0, floatValue, tintList.defaultColor)
                        searchBar.B0.setFillColor(ColorStateList.valueOf(blended))
                    }
                }
            }
            return
        }
        else -> {
            val controller = owner as ZoomController
            val from = state as RectF
            val to = start as RectF
            val view: View = extra as ImageView
            val floatValue = animator.animatedValue as Float
            // Only left and top are interpolated, and offsetTo moves bounds without changing its
            // width or height.
            val left = ZoomController.interpolate(floatValue, from.left, to.left)
            val top = ZoomController.interpolate(floatValue, from.top, to.top)
            controller.bounds.offsetTo(left, top)
            val viewMap = ViewCompatHelper.viewMap
            view.postInvalidateOnAnimation()
            controller.onBoundsChanged()
            return
        }
        }
    }
}
