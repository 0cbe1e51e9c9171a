/*
 * Contract through which the presenter drives the screen: it toggles loading, buttons and toasts,
 * starts sign-up navigation, and reaches the hosting activity. The presenter also uses it for
 * lifecycle binding of requests and for liveness checks before touching UI in callbacks.
 */
package com.bratetra.alrovio.ui.loggedout

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import rx.Observable

interface TrekStartCourseView {
    fun showEmailAddressSelectDialog(emails: ArrayList<String>)

    fun openNewChooseAccountIntent()

    fun toast(id: Int)
    fun startSignUp(signUpUser: SignUpUserEntity, isViaFacebook: Boolean)

    fun showLoading()

    fun hideLoading()

    fun enableButtons()

    fun disableButtons()

    fun showRequestedPage(url: Uri)


    fun intentToSignUpActivity(signUpUser: SignUpUserEntity)

    /**
     * The presenter composes each request through this transformer, so emissions follow the view
     * lifecycle.
     */
    fun <T> getBindToLifecycle(): Observable.Transformer<T, T>

    fun showAccountInfoEditDialogEmail()

    fun showAccountInfoEditDialogTwitter(name: String)
    fun showAccountInfoEditDialogFacebook(email: String, name: String)

    fun isActiveView(): Boolean


    /**
     * Nullable; the presenter skips navigation and dialogs when this returns null.
     */
    fun getViewActivity(): AppCompatActivity?

    fun init()
}
