/*
 * Backs a RecyclerView with one of two row kinds fixed at construction: profile menu rows or
 * sticker images. The chosen constructor sets viewType, items and listener. onCreateViewHolder
 * inflates the matching layout from that stored viewType, and onBindViewHolder casts the holder
 * back to the same kind, so every row in one adapter shares one layout. Menu rows bind an icon, a
 * label and a ClickDispatcher; sticker rows load the image with Picasso and attach a
 * FeedClickDispatcher.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed2.ClickDispatcher as FeedClickDispatcher
import app.menu.ClickDispatcher
import app.profile2.ProfileMenuItem
import com.squareup.picasso.Picasso
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import databinding.RowMenuItemBinding
import databinding.StickerItemRecyclerRowBinding
import sticker.Sticker

class StickerMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Never changes after construction; it, not RecyclerView's per-position view type, picks both
     * the layout and the binding.
     */
    val viewType:Int  //0 menu, 1 sticker
    val items: List<Any>
    /**
     * Typed Any so it can hold the no-op lambda, the fragment, or whatever a caller assigns later,
     * as ProfileImageEditMenuDialog does.
     */
    var listener: Any

    constructor(menus :List<ProfileMenuItem>) : super() {
        this.viewType = 0
        this.items = menus
        this.listener = fun(_: Any){} // no-op until a click handler is set
    }

    constructor(items: List<Any>, listener: QuestionDetailFragment) {
        this.viewType = 1
        this.items = items
        this.listener = listener
    }


    /**
     * Both kinds show one row per item, so an empty list gives no rows.
     */
    override fun getItemCount(): Int = when(viewType) {
            0 -> items.size
            else -> items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                val vh = holder as StickerViewHolder
                bindMenu(vh,  items[position] as ProfileMenuItem)
            }
            else -> {
                val viewHolder = holder as StickerItemViewHolder

                // stickerResId must be non-null, since the !! throws otherwise; passing null as
                // the callback means load results are not reported back.
                Picasso.get()
                    .load((items[position] as Sticker).stickerResId!!)
                    .into(viewHolder.binding.chatIvSticker, null)

                viewHolder.binding.stickerContainer.setOnClickListener(FeedClickDispatcher(this, position, 9))
            }
        }

    }

    private fun bindMenu(holder: StickerViewHolder, item: ProfileMenuItem) {
        val binding = holder.binding
        binding.menuIcon.setImageResource(item.icon)
        binding.menuLabel.setText(item.title)
        // The colour is set on every bind, so recycled rows always show black labels.
        binding.menuLabel.setTextColor(binding.root.context.getColor(R.color.black))
        binding.root.setOnClickListener(ClickDispatcher(this, item, 8))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(this.viewType) {
            0 -> {
                val binding : databinding.RowMenuItemBinding = DataBindingUtil.inflate<databinding.RowMenuItemBinding>(LayoutInflater.from(parent.context), R.layout.row_menu_item, parent, false)
                StickerViewHolder(binding)
            }
            else ->
            {
                val binding: databinding.StickerItemRecyclerRowBinding =
                    DataBindingUtil.inflate<StickerItemRecyclerRowBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.sticker_item_recycler_row,
                        parent,
                        false
                    )
                StickerItemViewHolder(binding)
            }
        }

}
