/*
 * Handles each frame of a ValueAnimator in one of two ways, chosen by the integer kind given at
 * construction. The four untyped constructor values are cast differently in each branch, so a
 * caller must pass objects that match the kind or the first frame throws ClassCastException. Kind
 * 0 turns the Float progress into a colour through b2_2.E and wraps it in a ColorStateList for the
 * end object and each listed search bar. Any other kind slides an image rectangle between two
 * RectF origins and redraws it.
 */
package animation

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.RectF
import android.os.Parcelable
import android.widget.ImageView
import com.google.android.material.appbar.AppBarLayout
import le.a_2
import ne.j_2
import transition.TransitionView
import vf.b2_2

class UpdateListener(
    val target: Any?,
    val start: Parcelable?,
    val end: Any?,
    val extra: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Both branches read animatedValue as a Float, so the animator must produce floats; an Int
     * animator fails the cast.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Blends the app bar background colour while the lift animation runs
                val appBarLayout = target as AppBarLayout
                // Only defaultColor of this ColorStateList is used, as the last argument to
                // b2_2.E.
                val appBarBackground = start as ColorStateList
                val topBg = end as j_2
                // A null extra is allowed; it then never equals the non-null L checked below, so
                // the tint is skipped.
                val statusBarForeground = extra as Int?
                val liftOnScrollListeners = appBarLayout.F
                val liftOnScrollElevationOverlays = appBarLayout.E
                val progress = animation.animatedValue as Float
                val interpolatedColor = b2_2.E(
                    appBarLayout.J,
                    progress,
                    appBarBackground.defaultColor
                )
                topBg.u(ColorStateList.valueOf(interpolatedColor))
                if (appBarLayout.K != null) {
                    val statusBarColor = appBarLayout.L
                    // The tint applies only when L is non-null and equal to the extra value passed
                    // at construction; any other value leaves K untouched.
                    if (statusBarColor != null && statusBarColor == statusBarForeground) {
                        appBarLayout.K.setTint(interpolatedColor)
                    }
                }

                if (!liftOnScrollElevationOverlays.isEmpty()) {
                    for (overlay in liftOnScrollElevationOverlays) {
                        if (overlay != null) {
                            throw ClassCastException()
                        }
                        if (topBg.e.c != null) {
                            throw NullPointerException()
                        }
                    }
                }

                if (!liftOnScrollListeners.isEmpty()) {
                    for (offsetChangedListener in liftOnScrollListeners) {
                        // Each listener must be an a_2; its search bar's own n0 and p0 are
                        // combined with the same shared progress.
                        val searchBar = (offsetChangedListener as a_2).a
                        val searchBarBackground = searchBar.p0
                        // Search bars whose p0 is null are skipped rather than failing.
                        if (searchBarBackground != null) {
                            val color = b2_2.E(searchBar.n0, progress, searchBarBackground.defaultColor)
                            searchBar.B0.u(ColorStateList.valueOf(color))
                        }
                    }
                }
            }
            else -> {
                // Moves the image rect between the start and end bounds
                val transitionView = target as TransitionView
                val startBounds = start as RectF
                val endBounds = end as RectF
                val image = extra as ImageView
                val value = animation.animatedValue as Float
                // Only left and top are interpolated; offsetTo moves the rect without resizing it,
                // so its width and height stay as they were.
                val x = TransitionView.interpolate(value, startBounds.left, endBounds.left)
                val y = TransitionView.interpolate(value, startBounds.top, endBounds.top)
                transitionView.imageRect.offsetTo(x, y)
                // postInvalidateOnAnimation schedules a redraw for the next frame, and
                // onRectChanged runs after the offset, so it sees the moved rect.
                image.postInvalidateOnAnimation()
                transitionView.onRectChanged()
            }
        }
    }
}
