package com.bratetra.alrovio.ui.questiondetail.item

import android.widget.ImageView
import android.widget.TextView
import com.bratetra.alrovio.util.functions.setIcomoonFont
import com.facebook.shimmer.ShimmerFrameLayout
import com.like.LikeButton
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * What the answer rows' bindings (the Trek problem detail's ViewProblemAnswerRecyclerItem*Binding) do with an
 * answer's values: load the answerer's picture and the attached image, show the bookmark, like and language marks.
 */
object AnswerBindingAdapter {

    /** The answerer's picture; with none, a pending load stops and the view shows no picture, as the layout draws it. */
    @JvmStatic
    fun loadProfileImage(view: ImageView, url: String?) {
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url).into(view)
        } else {
            Picasso.get().cancelRequest(view)
            view.setImageDrawable(null)
        }
    }

    /**
     * The attached image (a picture or a sticker, both given by their image URL) into the container's image view,
     * shimmering until it has loaded; with no URL (or no image view in the container) the shimmer stops.
     */
    @JvmStatic
    fun loadAttachedImageUrl(container: ShimmerFrameLayout, imageUrl: String?, stampId: String?) {
        val imageView = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<ImageView>().firstOrNull()
        if (imageUrl.isNullOrEmpty() || imageView == null) {
            imageView?.let {
                Picasso.get().cancelRequest(it)
                it.setImageDrawable(null)
            }
            container.stopShimmer()
            return
        }
        container.startShimmer()
        Picasso.get().load(imageUrl).into(imageView, object : Callback {
            override fun onSuccess() = container.stopShimmer()
            override fun onError(e: Exception?) = container.stopShimmer()
        })
    }

    /** A bookmarked answer (it has a bookmark id) shows its bookmark button selected. */
    @JvmStatic
    fun setBookmarkStatus(view: ImageView, bookmarkId: Long?) {
        view.isSelected = bookmarkId != null
    }

    /** The icon font glyph whose string resource id is given (0: none). */
    @JvmStatic
    fun setIcomoonFont(view: TextView, icon: Int) {
        if (icon != 0) {
            view.setIcomoonFont(icon, view.context)
        }
    }

    /** The name of the answerer's language or country, by its string resource id (0: none). */
    @JvmStatic
    fun setLanguageOrCountryResourceId(view: TextView, resId: Int) {
        if (resId != 0) {
            view.setText(resId)
        }
    }

    @JvmStatic
    fun setLikeButtonCanVote(view: LikeButton, canVote: Boolean) {
        view.isEnabled = canVote
    }

    @JvmStatic
    fun setLikeButtonIsLiked(view: LikeButton, isLiked: Boolean) {
        view.setLiked(isLiked)
    }
}
