package app.languageselector

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import app.ui.TrackSelectorView
import app.answer2.UserViewHolder
import app.menu.ClickDispatcher
import cylavan.TagInfo
import images.ImageLoader
import com.bratetra.alrovio.R

/**
 * Mode 1 of [SelectorAdapter] (the settings list of media3's PlayerControlView, merged in by R8):
 * no own file constructs it. Mode 2 (the mention candidates' user list, filtered by a predicate):
 * no own file constructs it either (no caller of the no-argument constructor). Both moved here as
 * they stood; this file stays out of the build.
 */
class SelectorAdapterLibraryParts {

    /**
     * Mode 2 leaves items and resource null. Both must be set, items to a List and resource to a
     * predicate, before the first count or bind.
     */
    constructor() : this(2)

    /**
     * This builds a new list on every call. getItemCount and onBindViewHolder both call it, so the
     * predicate must give the same answers between them or positions shift.
     */
    fun filterItems(): ArrayList<Any?> {
        val build = resource as (Any?) -> Boolean
        val result = arrayListOf<Any?>()
        for (element in items as List<*>) {
            if (build.invoke(element)) {
                result.add(element)
            }
        }
        return result
    }

    constructor(
        playerControlView: PlayerControlView,
        names: Array<String>,
        drawables: Array<Drawable?>,
    ) : this(1) {
        resource = playerControlView
        items = names
        // One optional subtitle per row, all null at first. It has the same size as names, so
        // indexing by position stays in range.
        host = arrayOfNulls<String>(names.size)
        callback = drawables
    }

    /**
     * Without a player nothing is available. Row 0 needs command 13, row 1 needs both 30 and 29,
     * and every other row is always available.
     */
    fun isCommandAvailable(i: Int): Boolean {
        val player = (resource as PlayerControlView).player ?: return false
        return if (i == 0) {
            player.isCommandAvailable(13)
        } else {
            i != 1 ||
                player.isCommandAvailable(30) &&
                player.isCommandAvailable(29)
        }
    }

    override fun getItemCount(): Int = when (viewType) {
        2 -> filterItems().size
        1 -> (items as Array<*>).size
    }

    override fun getItemId(position: Int): Long = when (viewType) {
        // In mode 1 the ids are the row positions.
        1 -> position.toLong()
        else -> super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            2 -> {
                val userHolder = holder as UserViewHolder
                val userSelectionItem = filterItems()[position] as TagInfo
                userHolder.userName.text = userSelectionItem.name
                val userThumbnail = userHolder.userImage

                val thumbnailContext = userThumbnail.context
                // This View is never attached. It only loads the default drawable used as the
                // placeholder.
                val fallbackNode = View(thumbnailContext)
                fallbackNode.background = thumbnailContext.getDrawable(R.drawable.drawable_default_user_image)

                val imageLabel = userSelectionItem.label
                // A label of "missing_thumb.png" counts as no image and gets the default avatar.
                // Cross-fade applies only to loaded labels.
                val hasAltText = !imageLabel.isNullOrEmpty() && imageLabel != "missing_thumb.png"
                val imageRequest = if (hasAltText) {
                    ImageLoader.getInstance().load(imageLabel!!)
                } else {
                    ImageLoader.getInstance().load(R.drawable.ic_alrovio_default_avatar_64dp)
                }.placeholder(fallbackNode.background)
                if (hasAltText) {
                    imageRequest.crossFade = true
                }
                imageRequest.into(userThumbnail, null)

                // The whole row is clickable.
                holder.itemView.setOnClickListener(ClickDispatcher(this, userSelectionItem, 21))
            }
            1 -> {
                val trackHolder = holder as TrackSelectorView
                // Unavailable rows collapse to 0x0 instead of being removed, so positions still
                // line up with the names, subtitle and drawable arrays.
                if (isCommandAvailable(position)) {
                    trackHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                    )
                } else {
                    trackHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }

                val trackName = trackHolder.title
                val trackSupplementalInfo = trackHolder.subtitle
                val trackSelectionIndicator = trackHolder.icon

                trackName.text = (items as Array<*>)[position] as String?
                val trackInfo = (host as Array<*>)[position] as String?
                if (trackInfo == null) {
                    trackSupplementalInfo.visibility = View.GONE
                } else {
                    trackSupplementalInfo.text = trackInfo
                }

                val indicatorDrawable = (callback as Array<*>)[position] as Drawable?
                if (indicatorDrawable == null) {
                    trackSelectionIndicator.visibility = View.GONE
                } else {
                    trackSelectionIndicator.setImageDrawable(indicatorDrawable)
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder = when (viewType) {
        2 -> {
            val inflatedView = LayoutInflater
                .from(group.context)
                .inflate(R.layout.question_detail_mention_candidate, group, false)
            UserViewHolder(inflatedView)
        }
        1 -> {
            val playerControlView = resource as PlayerControlView
            val inflatedView = LayoutInflater
                .from(playerControlView.context)
                .inflate(R.layout.exo_styled_settings_list_item, group, false)
            TrackSelectorView(playerControlView, inflatedView)
        }
    }
}
