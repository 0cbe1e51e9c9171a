package app.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.audio.BitmapLoader

/**
 * The contact form's image attachment (app.tormemex.ContactSettingFragment): with the photo
 * permission granted an image is picked from the gallery (or, while one is shown, the delete
 * confirmation opens first, as a tap on the thumbnail does); the picked image comes back under
 * request 8888 and is shown, and a confirmed delete (request 10) brings the attach button back.
 */
class ContactSettingPresenter(private val context: Context) {
    private var view: ContactSettingView? = null

    fun attachView(view: ContactSettingView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    /** The form opens without an attachment. */
    fun start() {
        view?.showAttachmentButton()
    }

    fun onPhotoPermissionGranted(hasImage: Boolean) {
        if (hasImage) {
            view?.showDeleteAttachmentDialog()
        } else {
            view?.pickImageFromGallery()
        }
    }

    /** The attached image's thumbnail: asks before deleting it. */
    fun onViewClicked(id: Int) {
        view?.showDeleteAttachmentDialog()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            GALLERY_REQUEST -> {
                // The picked image is copied to the app's upload file, which the form then sends.
                val uri = data?.data ?: return
                view?.showImageThumbnail(BitmapLoader.copyToUploadFile(context, uri))
            }
            DELETE_ATTACHMENT_REQUEST -> view?.showAttachmentButton()
        }
    }

    companion object {
        /** The gallery result, as the form's image picker forwards it (CallbackDispatcher 18). */
        const val GALLERY_REQUEST = 8888

        /** The delete confirmation's target request code (showDeleteAttachmentDialog). */
        const val DELETE_ATTACHMENT_REQUEST = 10
    }
}
