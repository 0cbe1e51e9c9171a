package app.ui.animation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.HomeTabBinding
import app.binding.ImageOnlyBinding
import app.country.CountryRegistry
import app.country.LanguageRegistry
import app.feed3.FeedItemViewHolder
import app.lambda.SwitchingFunction
import search.SearchPagerAdapter

// Mode 0 of app.ui.animation.FeedTabAdapter (an R8 merge of the home feed's tab adapter with
// Media3's PlayerControlView playback-speed list), which only library code constructs. Moved here
// as it stands (its constructor and the mode-0 `when` cases); this file stays out of the build.
class FeedTabAdapterLibraryParts private constructor(
    val mode: Int,
    var pool: Any,
    var host: Any,
    val source: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mode 0 keeps the labels in host and the matching values in source, with the same indexes in
     * both.
     */
    constructor(view: PlayerControlView, strings: Array<String>, floats: FloatArray) :
        this(0, view, strings, floats)

    // mode-0 cases of getItemCount, onBindViewHolder and onCreateViewHolder
    fun cases(holder: RecyclerView.ViewHolder, parent: ViewGroup, position: Int): Any = when (mode) {
        // Mode 0 has one row per label.
        0 -> (host as Array<String>).size
            0 -> {
                holder as SubSettingsViewHolder
                val checkView = holder.checkView
                val rootView = holder.itemView
                val labels = host as Array<String>
                // A position past the labels keeps whatever text the reused holder already had.
                if (position < labels.size) {
                    holder.labelView.text = labels[position]
                }
                // Both branches set selection and check visibility, so a recycled row never keeps
                // the last row's look; INVISIBLE keeps the check's space in the layout.
                if (position == selectedPosition) {
                    rootView.isSelected = true
                    checkView.visibility = View.VISIBLE
                } else {
                    rootView.isSelected = false
                    checkView.visibility = View.INVISIBLE
                }
                // Kind 0 sends the click to the player-setting branch.
                rootView.setOnClickListener(ActionClickListener(position, 0, this))
            }
            0 -> {
                // Setting rows are inflated with the player view's context and not the parent's.
                val context = (pool as PlayerControlView).context
                val view = LayoutInflater.from(context).inflate(com.bratetra.alrovio.R.layout.exo_styled_sub_settings_list_item, parent, false)
                SubSettingsViewHolder(view)
            }

        else -> Unit
    }
}
