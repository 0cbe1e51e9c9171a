/*
 * Lists what a sign-up screen must provide: context, loading and toast feedback, two navigation
 * targets, and per-provider account-edit dialogs.
 */
package com.bratetra.alrovio.ui.signup

import android.content.Context

interface SignUp3View {
    fun context(): Context
    fun showLoading()
    fun hideLoading()
    fun toast(res: Int)
    fun intentToFeed()
    fun intentToTutorial()
    fun showAccountInfoEditDialogFacebook(email: String, name: String)
    fun showAccountInfoEditDialogTwitter(name: String)
    fun showAccountInfoEditDialogEmail()
}
