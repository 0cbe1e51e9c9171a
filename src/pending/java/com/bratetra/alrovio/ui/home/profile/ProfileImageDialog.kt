/*
 * Shows a profile image full screen with a progress indicator, loading it from a bundled drawable,
 * a local file path or a URL depending on imageUrl, and lets the owner open an edit menu. imageUrl
 * and owner are read in onCreateView, which runs after onCreate has called
 * ProfileImageDialogCreator.read. Load results go to two callbacks that create a PhotoViewAttacher
 * on the image, or call i() on the one that already exists. The edit menu gets this dialog as its
 * target, and onActivityResult forwards a matching request code to this dialog's own target
 * fragment, then closes.
 */
package com.bratetra.alrovio.ui.home.profile

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import b.o.a.DialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.DialogProfileImageBinding
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.visible
import com.squareup.picasso.Picasso
import d.s.a.Callback
import java.io.File
import p.a.b.a.PhotoViewAttacher

class ProfileImageDialog : DialogFragment() {

    lateinit var binding: DialogProfileImageBinding

    var imageUrl = ""
    var owner = false

    private var photoViewAttacher: PhotoViewAttacher? = null

    interface OnProfileImageChangeListener {
        fun onClickTakePhoto()
        fun onClickPickImage()
    }

    /**
     * Builds a title-less dialog with a transparent background, sized to match its parent and
     * cancelled by a touch outside it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs once the dialog exists and widens its window to the full display width in pixels.
        val params = dialog!!.window!!.attributes
        params.width = resources.displayMetrics.widthPixels
        dialog!!.window!!.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProfileImageDialogCreator.read(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogProfileImageBinding.inflate(inflater, container, false)
        binding.progress.visible()

        // No profile image set: show the default icon
        if (imageUrl == "missing_large.png" || imageUrl == "missing_thumb.png" || imageUrl == "") {
            binding.progress.gone()
            val picasso = Picasso.a().a(R.drawable.icon_h120)
            picasso.a(binding.image, defaultImageCallback)
            showEditMenu()
        } else {
            if (!imageUrl.contains("http") && !imageUrl.contains("https")) {
                val picasso = Picasso.a().a(File(imageUrl))
                picasso.a(binding.image, userImageCallback)
            } else {
                val picasso = Picasso.a().a(imageUrl)
                picasso.a(binding.image, userImageCallback)
            }
        }

        // Non-owners get no edit button, and showEditMenu also refuses them.
        if (owner) {
            binding.editProfileImageButton.setOnClickListener {
                showEditMenu()
                }
        } else {
            binding.editProfileImageButton.gone()
        }
        return binding.root
    }

    /**
     * Request code 4372 maps to onClickPickImage and 4373 to onClickTakePhoto, and only when the
     * target fragment implements the listener; any other code just closes the dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            4372 -> {
                (targetFragment as? OnProfileImageChangeListener)?.onClickPickImage()
            }
            4373 -> {
                (targetFragment as? OnProfileImageChangeListener)?.onClickTakePhoto()
            }
        }
        dismiss()
    }

    fun showEditMenu() {
        if (!owner) return
        // The menu gets this dialog as its target with request code 1, so the results it sends to
        // its target reach onActivityResult.
        val dialog = ProfileImageEditMenuDialogCreator.Builder(null).build()
        dialog.setTargetFragment(this, 1)
        dialog.show(requireFragmentManager(), "edit")
    }

    private val defaultImageCallback = object : Callback {
        override fun onSuccess() {
            // The load can finish after the fragment has lost its activity, so it returns before
            // touching binding.
            if (activity == null || isDetached) return
            if (photoViewAttacher != null) {
                photoViewAttacher!!.i()
            } else {
                photoViewAttacher = PhotoViewAttacher(binding.image)
            }
        }

        override fun onError(e: Exception) {
        }
    }

    private val userImageCallback = object : Callback {
        override fun onSuccess() {
            if (activity == null || isDetached) return
            binding.progress.gone()
            if (photoViewAttacher != null) {
                photoViewAttacher!!.i()
            } else {
                photoViewAttacher = PhotoViewAttacher(binding.image)
            }
        }

        // The toast needs an attached fragment, and dismissAllowingStateLoss still closes the
        // dialog after its state has been saved, where a plain dismiss would throw.
        override fun onError(e: Exception) {
            if (activity == null || isDetached) return
            if (isAdded) {
                Toast.makeText(activity, getString(R.string.error_common_message), Toast.LENGTH_SHORT).show()
            }
            binding.progress.gone()
            dismissAllowingStateLoss()
        }
    }
}
