/*
 * Shows one image full screen, chosen from the URL string in the launching intent, with an
 * optional edit button. The lazy extras are read in onCreate, which picks one of three sources:
 * the placeholder drawable for the two placeholder names or an empty string, a network load when
 * the string contains http, and otherwise a local file path. Every way of closing goes through
 * finish, which fades the screen out. startEnterAnimation reads the binding, so it only works once
 * onCreate has set it.
 */
package com.bratetra.alrovio.ui.imagedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import animation.LaunchStateClearView
import app.messaging.ActivityWithToolbar
import app.playback.TaskHolder
import app.campaign.ClickHandler
import com.bratetra.alrovio.R
import databinding.ActivityImageDetailBinding
import app.common.MultiTypeHandler
import com.squareup.picasso.Picasso
import java.io.File
import transition.TransitionView
import executors.ViewUtils

class ImageDetailActivity : ActivityWithToolbar() {

    /**
     * Assigned in onCreate; reading it earlier, for example from startEnterAnimation, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityImageDetailBinding

    /**
     * A missing extra becomes an empty string, which selects the placeholder branch in onCreate.
     */
    val imageUrl: String by lazy {
        intent.getStringExtra("KEY_IMAGE_URL").orEmpty()
    }

    /**
     * Defaults to true when the extra is absent, so the button shows unless the caller passes
     * false.
     */
    private val showEditButton: Boolean by lazy {
        intent.getBooleanExtra("KEY_SHOW_EDIT_BUTTON", true)
    }

    /**
     * Passed to Picasso only for the placeholder load.
     */
    val loadCallback = MultiTypeHandler(this, 29)

    /**
     * Passed to Picasso for both the URL load and the file load.
     */
    val requestListener = TaskHolder(this, 27)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_detail)
        setToolbar(binding.toolbarImageDetail)

        toolbarHelper?.apply {
            setDisplayHomeAsUpEnabled(true)
            show()
            setTitle("")
        }
        // The placeholder branch hides this again right away; the other two branches leave it
        // shown when the load starts.
        ViewUtils.show(binding.progress)

        // Placeholder file names stand for images that were never uploaded
        if (imageUrl == "missing_large.png" || imageUrl == "missing_thumb.png" || imageUrl.isEmpty()) {
            ViewUtils.hide(binding.progress)
            Picasso.get().load(R.drawable.user_image_placeholder).into(binding.image, loadCallback)
        } else if (imageUrl.contains("http") || imageUrl.contains("https")) {
            Picasso.get().load(imageUrl).into(binding.image, requestListener)
        } else {
            // Anything without http is treated as a path on the device.
            Picasso.get().load(File(imageUrl)).into(binding.image, requestListener)
        }

        if (showEditButton) {
            binding.editProfileImageButton.setOnClickListener(ClickHandler(this, 22))
        } else {
            ViewUtils.hide(binding.editProfileImageButton)
        }
    }

    override fun finish() {
        super.finish()
        // Because finish is overridden, navigate up also gets this fade; 0 means no enter
        // animation for the screen underneath.
        overridePendingTransition(0, R.anim.fade_out_fast)
    }

    override fun onSupportNavigateUp(): Boolean {
        // finish runs first, and the result of the superclass is still returned.
        finish()
        return super.onSupportNavigateUp()
    }

    companion object {

        /** The extras the lazy imageUrl and showEditButton fields read. */
        @JvmStatic
        fun createIntent(context: Context, imageUrl: String, showEditButton: Boolean): Intent =
            Intent(context, ImageDetailActivity::class.java)
                .putExtra("KEY_IMAGE_URL", imageUrl)
                .putExtra("KEY_SHOW_EDIT_BUTTON", showEditButton)

        /**
         * Builds a 375 ms transition over the image and its container; call it only after onCreate
         * has set binding.
         */
        @JvmStatic
        fun startEnterAnimation(activity: ImageDetailActivity) {
            TransitionView(activity.binding.image, activity.binding.containerLayout).apply {
                duration = 375L
                listener = LaunchStateClearView(activity, 3)
            }
        }
    }
}
