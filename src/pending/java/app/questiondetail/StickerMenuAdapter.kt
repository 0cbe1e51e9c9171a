/*
 * Feeds a RecyclerView from a single list in one of two modes, fixed by which constructor is used.
 * The kind field drives both onCreateViewHolder, which inflates the matching layout and holder,
 * and onBindViewHolder, which casts the holder back and fills it, so the two branches must stay in
 * step. Clicks in either mode go to listeners that receive this adapter.
 */
package app.questiondetail

import app.ui.animation.ActionClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import bindingcore.DataBindingUtil
import bindingcore.ViewDataBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import compat.ContextCompat
import imageloading.ImageLoader
import app.profile2.MenuViewHolder
import app.profile2.ProfileMenuItem
import app.ui.ViewClickListener
import model.DefaultStickerSource
import recycler.RecyclerAdapter
import recycler.RecyclerViewHolder
import app.sticker.Sticker
import app.binding.IconLabelBinding
import app.binding.ThumbnailFrameBindingBase

// kind 0 lists stickers, kind 1 lists menu entries.
class StickerMenuAdapter : RecyclerAdapter<RecyclerViewHolder> {
    /**
     * Set only by the constructors, to 0 or 1; every branch tests for 0 and treats anything else
     * as menu mode.
     */
    val kind: Int
    val items: List<*>
    /**
     * Holds the fragment in sticker mode and a DefaultStickerSource in menu mode.
     */
    var clickListener: Any?

    constructor(stickers: List<*>, onStickerClickListener: QuestionDetailFragment) : super() {
        kind = 0
        items = stickers
        clickListener = onStickerClickListener
    }

    override fun getItemCount(): Int {
        when (kind) {
            0 -> return items.size
            else -> return items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // This cast holds because onCreateViewHolder built a StickerViewHolder for kind 0,
                // and items must contain Sticker objects in this mode.
                val stickerHolder = holder as StickerViewHolder
                val request = ImageLoader.get().load((items[position] as Sticker).stickerResId)
                val binding = stickerHolder.binding
                request.into(binding.thumbnail, null)
                // Sticker frames pass their position to the listener, so a click is resolved by
                // index into items.
                binding.frame.setOnClickListener(ActionClickListener(position, 6, this))
                return
            }
            else -> {
                val menuHolder = holder as MenuViewHolder
                val profileMenuItem = items[position] as ProfileMenuItem
                val binding = menuHolder.binding
                binding.icon.setImageResource(profileMenuItem.icon)
                val label = binding.label
                label.setText(profileMenuItem.title)
                // The label color is always black, whatever the item.
                label.setTextColor(ContextCompat.getColor(binding.root.context, R.color.black))
                // Menu rows pass the ProfileMenuItem itself, not its position, to the listener.
                binding.root.setOnClickListener(ViewClickListener(this, profileMenuItem, 2))
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        when (kind) {
            0 -> {
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.sticker_item_recycler_row, parent, false)
                return StickerViewHolder(binding as ThumbnailFrameBindingBase)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.row_menu_item, parent, false)
                return MenuViewHolder(binding as IconLabelBinding)
            }
        }
    }

    constructor(menus: List<*>) : super() {
        kind = 1
        items = menus
        clickListener = DefaultStickerSource(9)
    }
}
