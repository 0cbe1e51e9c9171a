/*
 * Displays one image in a borderless, transparent, full-screen dialog with pinch-zoom. The source
 * comes from the imgUrl argument read in onCreate. onCreateView loads the app icon for empty or
 * placeholder names, uses Picasso to load values containing http from the network, and treats any
 * other value as a local file. Two Picasso callbacks share the photoViewAttacher field: the first
 * success creates the attacher and later successes call update on it, while a failed user image
 * shows an error toast and closes the dialog.
 */
package com.bratetra.alrovio.ui.common.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import uk.co.senab.photoview.PhotoViewAttacher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import java.io.File

class ImageShowingDialog : DialogFragment() {

    /**
     * This is set in onCreate; a missing argument becomes the empty string, which the when below
     * handles together with the placeholder names.
     */
    private lateinit var imageUrl: String
    lateinit var imageView: ImageView
    lateinit var loadingProgress: ProgressBar
    /**
     * Whichever callback succeeds first creates this, and later loads reuse it, so the zoom
     * handling is attached to imageView only once.
     */
    private var photoViewAttacher: PhotoViewAttacher? = null

    companion object {
        fun newInstance(url: String): ImageShowingDialog {
            val fragment = ImageShowingDialog()
            val args = Bundle()
            args.putString("imgUrl", url)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrl = arguments?.getString("imgUrl") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_show_image)
        // The transparent background and MATCH_PARENT size let the window cover the whole screen
        // without the default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_show_image, null)

        imageView = view.findViewById(R.id.imageView)
        loadingProgress = view.findViewById(R.id.loadingProgress)
        // The spinner stays visible until a callback hides it; the icon branch hides it at once
        // because that image comes from a bundled resource.
        loadingProgress.visible()

        when (imageUrl) {
            // Placeholder or empty URLs fall back to the app icon
            "missing_thumb.png",
            "missing_large.png",
            "" -> {
                loadingProgress.gone()
                val requestCreator = Picasso.get().load(R.drawable.icon_h120)
                requestCreator.into(imageView, defaultImageCallback)
            }

            else -> {
                // Any value containing the substring http goes to the network loader; every other
                // value is taken as a filesystem path and wrapped in File.
                if (imageUrl.contains("http") || imageUrl.contains("https")) {
                    val requestCreator = Picasso.get().load(imageUrl)
                    requestCreator.into(imageView, userImageCallback)
                } else {
                    val requestCreator = Picasso.get().load(File(imageUrl))
                    requestCreator.into(imageView, userImageCallback)
                }
            }
        }
        return view
    }

    private var defaultImageCallback: Callback = object : Callback {
        override fun onSuccess() {
            // Picasso can report its result after the fragment has left its activity, so the
            // callback returns without touching any views in that case.
            if (activity == null || isDetached) {
                return
            }
            if (photoViewAttacher != null) {
                photoViewAttacher!!.update()
            } else {
                photoViewAttacher = PhotoViewAttacher(imageView)
            }
        }

        override fun onError(e: Exception) {
        }
    }

    private var userImageCallback: Callback = object : Callback {
        override fun onSuccess() {
            if (activity == null || isDetached) {
                return
            }
            loadingProgress.gone()
            if (photoViewAttacher != null) {
                photoViewAttacher!!.update()
            } else {
                photoViewAttacher = PhotoViewAttacher(imageView)
            }
        }

        override fun onError(e: Exception) {
            if (activity == null || isDetached) {
                return
            }
            if (isAdded) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.error_common_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
            loadingProgress.gone()
            // A failed user image ends the dialog; dismissAllowingStateLoss lets this run even
            // after the host's state has been saved.
            dismissAllowingStateLoss()
        }
    }
}
