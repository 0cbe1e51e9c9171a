/*
 * Supplies the drawable shown behind a row while it is swiped, loaded with the enclosing closure's
 * activity as the context.
 */
package com.bratetra.alrovio.ui.signup

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

import com.bratetra.alrovio.R

/**
 * swipe時の背景
 */
internal class SignUp1InterestedLanguageSelectActivityIxbeVoDecorBackgroundClosure1x2(private val outer: SignUp1InterestedLanguageSelectActivityIxbeVoDecorClosure) : () -> Drawable {
    override fun invoke(): Drawable {
        // The !! throws if no drawable is returned.
        return ContextCompat.getDrawable(outer.activity,
            R.drawable.bg_swipe_to_dismiss)!!
    }
}
