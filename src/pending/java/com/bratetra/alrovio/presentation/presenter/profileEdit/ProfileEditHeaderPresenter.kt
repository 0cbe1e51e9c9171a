/*
 * Drives the profile-edit header. It checks a typed user name, first locally and then against the
 * server, shows the user's name and picture, and starts a picture upload from a gallery or camera
 * result. One flag, isUploadingImage, is set just before saveProfileImage is called and cleared by
 * onFinishUpdateProfileImage, onPause or detachView; while it is set, taps on the picture do
 * nothing. attachView must run before any other method, because view is lateinit. Name-check
 * subscriptions go into the shared compositeSubscription, which detachView unsubscribes.
 */
package com.bratetra.alrovio.presentation.presenter.profileEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.domain.usecase.profileEdit.ProfileEditHeaderUseCase
import com.bratetra.alrovio.kotlin.onNext
import com.bratetra.alrovio.presentation.presenter.Presenter
import com.bratetra.alrovio.presentation.view.profileEdit.ProfileEditHeaderView
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.ValidatorImpl
import java.io.File
import java.io.IOException
import retrofit.RetrofitError
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class ProfileEditHeaderPresenter(internal val useCase: ProfileEditHeaderUseCase,
                                 internal val validator: ValidatorImpl,
                                 val compositeSubscription: CompositeSubscription) : Presenter<ProfileEditHeaderView> {

    private lateinit var view: ProfileEditHeaderView
    private var isUploadingImage = false

    override fun attachView(view: ProfileEditHeaderView) {
        this.view = view
    }

    override fun detachView() {
        isUploadingImage = false
        // In RxJava 1 an unsubscribed CompositeSubscription unsubscribes anything added later at
        // once, so name checks started after this call never reach the view.
        compositeSubscription.unsubscribe()
    }

    fun onPause() {
        isUploadingImage = false
    }

    fun validateUserName(userName: String) {
        // checkName returns a pair: second says whether the name is valid and first holds the
        // error text. The server is asked only when the local check passes.
        if (validator.checkName(userName).second) {
            compositeSubscription.add(useCase.checkUserName(userName)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onNext {
                        // When handleResponse reports failure here, the error text and button
                        // state are left as they were.
                        if (validator.handleResponse(it, null, true).second) {
                            view.clearErrorFromEditText()
                            view.setUpdateButtonEnable(true)
                        }
                    }
                    .onError { it ->
                        val k1 = validator.handleResponse(null, (it as RetrofitError), true)
                        view.setErrorToEditText(k1.first)
                        view.setUpdateButtonEnable(false)
                    }
                    .onCompleted { }
                    .subscribe())
        } else {
            // checkName runs a second time only to get the error text.
            view.setErrorToEditText(validator.checkName(userName).first)
            view.setUpdateButtonEnable(false)
        }
    }

    fun setUserName(profile: Profile) {
        val name = profile.user.name
        view.showUserName(name)
    }

    fun setUserImage(imageUrl: String?) {
        // hasUserImage rejects null, so the non-null assertion below cannot fail.
        if (hasUserImage(imageUrl)) {
            view.showUserImage(imageUrl!!)
        } else {
            view.showDefaultUserImage()
        }
    }

    fun clickUserImage() {
        // While an upload is in flight, the image dialog is not opened again.
        if (!isUploadingImage) {
            view.showProfileImageDialogWithCheckPermission()
        }
    }

    fun uploadAndSetNewProfileImage(intent: Intent?, context: Context, requestCode: Int, resultCode: Int, pictureFile: File? = null) {
        // Any other request code, and any result other than RESULT_OK, does nothing and shows no
        // loading indicator.
        when (requestCode) {
            // picked from the gallery
            8888 -> if (resultCode == Activity.RESULT_OK) {
                view.showLoadingOnProfileImage()
                // With a null intent, toString gives the text "null", which has no "mediakey". The
                // else branch then finds a null uri and shows the failure message.
                if (intent?.data.toString().contains("mediakey")) {
                    try {
                        // A null path becomes an empty string and is still passed to
                        // saveProfileImage.
                        val path = IOUtil.createImageAndGetPath(intent?.data) ?: ""
                        // The flag is set only after the path is built, so an IOException leaves
                        // it false.
                        isUploadingImage = true
                        useCase.saveProfileImage(context, path)
                    } catch (e: IOException) {
                        view.hideLoadingOnProfileImage()
                        view.showMessage(R.string.error_user_fail_to_upload_profile_image_message)
                    }
                } else {
                    val selectedImageUri = intent?.data
                    if (selectedImageUri != null) {
                        val path = IOUtil.getPath(selectedImageUri, context)
                        isUploadingImage = true
                        useCase.saveProfileImage(context, path)
                    } else {
                        view.hideLoadingOnProfileImage()
                        view.showMessage(R.string.error_user_fail_to_upload_profile_image_message)
                    }
                }
            }
            // taken with the camera
            9999 -> if (resultCode == Activity.RESULT_OK) {
                view.showLoadingOnProfileImage()

                var path: String? = null
                // A uri in the intent takes priority over pictureFile. If neither is present, path
                // stays null and the failure message is shown.
                val selectedImageUri = intent?.data
                if (selectedImageUri != null) {
                    isUploadingImage = true
                    path = IOUtil.getPath(selectedImageUri, context)
                } else if (pictureFile != null) {
                    isUploadingImage = true
                    path = pictureFile.path
                }
                if (path != null) {
                    useCase.saveProfileImage(context, path)
                } else {
                    view.hideLoadingOnProfileImage()
                    view.showMessage(R.string.error_user_fail_to_upload_profile_image_message)
                }
            }
        }
    }

    /**
     * Ends an upload started above. The flag is cleared whether or not the upload succeeded, so
     * picture taps work again.
     */
    fun onFinishUpdateProfileImage(success: Boolean, imageUrl: String?) {
        if (success) {
            setUserImage(imageUrl)
            view.hideLoadingOnProfileImage()
            view.showMessage(R.string.profile_message_upload_image)
        } else {
            view.hideLoadingOnProfileImage()
            view.showMessage(R.string.error_user_fail_to_upload_profile_image_message)
        }
        isUploadingImage = false
    }

    internal fun hasUserImage(imageUrl: String?): Boolean {
        // Null, empty and the two placeholder names all count as no image. For example,
        // "missing_large.png" gives false, so the default image is shown.
        return !(imageUrl == null || imageUrl.isEmpty() ||
                imageUrl == "missing_thumb.png" ||
                imageUrl == "missing_large.png")
    }
}
