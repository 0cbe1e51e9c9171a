/*
 * Binds a RecyclerView list of PlayerControlView settings rows from three parallel arrays indexed
 * by position: items holds each title, host an optional subtitle and callback an optional icon.
 * The constructor fills all three and keeps the control view in resource. onCreateViewHolder uses
 * that view as the inflation context, and isCommandAvailable uses it to reach the player. Each
 * adapter method branches on viewType, and only the value 1 is handled. Rows whose command is
 * unavailable are shrunk to zero size rather than removed, so positions always match the arrays
 * and the item count equals the number of names.
 */
package app.languageselector

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import app.ui.TrackSelectorView
import com.bratetra.alrovio.R

/**
 * Mode 1 of [SelectorAdapter] (the settings list of media3's PlayerControlView, merged in by R8):
 * no own file constructs it. Moved here as it stood; this file stays out of the build. (Mode 2, the
 * mention candidates, stands in SelectorAdapter: the question detail's mention list builds it.)
 */
class SelectorAdapterLibraryParts {

    /**
     * host starts with one null per name, so every row starts with no subtitle. drawables must be
     * at least as long as names, because binding reads callback at every position below
     * names.size.
     */
    constructor(
        playerControlView: PlayerControlView,
        names: Array<String>,
        drawables: Array<Drawable?>,
    ) : this(1) {
        resource = playerControlView
        items = names
        host = arrayOfNulls<String>(names.size)
        callback = drawables
    }

    /**
     * Row 0 needs command 13 and row 1 needs both 30 and 29; every other row counts as available.
     * With no player attached, every row counts as unavailable, including rows past 1.
     */
    fun isCommandAvailable(i: Int): Boolean {
        val player = (resource as PlayerControlView).player ?: return false
        return if (i == 0) {
            player.isCommandAvailable(13)
        } else {
            // && binds tighter than ||, so this reads as i != 1 || (30 available && 29 available).
            i != 1 ||
                player.isCommandAvailable(30) &&
                player.isCommandAvailable(29)
        }
    }

    override fun getItemCount(): Int = when (viewType) {
        1 -> (items as Array<*>).size
    }

    /**
     * Each row's id is its own position, so ids stay stable as long as the arrays keep their
     * order.
     */
    override fun getItemId(position: Int): Long = when (viewType) {
        1 -> position.toLong()
        else -> super.getItemId(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            1 -> {
                val trackHolder = holder as TrackSelectorView
                // An unavailable row keeps its slot but gets 0 by 0 layout params, so it takes no
                // space and later positions still line up with the arrays.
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

    /**
     * The type argument is ignored, and the adapter's own viewType picks the layout. Inflating
     * against the parent with attachToRoot false gives the row the parent's layout params but
     * leaves attaching it to RecyclerView.
     */
    override fun onCreateViewHolder(group: ViewGroup, type: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            val playerControlView = resource as PlayerControlView
            val inflatedView = LayoutInflater
                .from(playerControlView.context)
                .inflate(R.layout.exo_styled_settings_list_item, group, false)
            TrackSelectorView(playerControlView, inflatedView)
        }
    }
}
