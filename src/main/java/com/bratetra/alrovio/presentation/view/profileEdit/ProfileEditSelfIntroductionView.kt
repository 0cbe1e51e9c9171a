/*
 * Declares the view contract for showing a self-introduction text while editing a profile.
 */
package com.bratetra.alrovio.presentation.view.profileEdit

import com.bratetra.alrovio.presentation.view.View

interface ProfileEditSelfIntroductionView : View {
    fun showSelfIntroduction(selfIntroduction: String)
}
