/*
 * Shows a fixed list of stickers in a RecyclerView and reports which one the user taps. Each row
 * is inflated through data binding, its image is loaded with Picasso, and a tap sends a sticker id
 * to the listener given to the constructor.
 */
package com.bratetra.alrovio.presentation.view.adapter.questionDetail

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bratetra.alrovio.R
import databinding.StickerItemRecyclerRowBinding
import sticker.Sticker
import com.bratetra.alrovio.stickers.StickerManager
import com.squareup.picasso.Picasso

class StickerGridRecyclerAdapter(
        val stickers: List<Sticker>,
        val onStickerClickListener: OnStickerClickListener
) : RecyclerView.Adapter<StickerGridRecyclerAdapter.StickerViewHolder>() {

    /**
     * Gets the chosen sticker's id as a Long.
     */
    interface OnStickerClickListener {

        fun onClickSticker(stickerId: Long)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<StickerItemRecyclerRowBinding>(LayoutInflater.from(parent.context), R.layout.sticker_item_recycler_row, parent, false)

        return StickerViewHolder(binding)
    }

    override fun getItemCount() = stickers.size

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        // If this sticker has no image, the image of sticker 1 from StickerManager is used, and
        // the !! throws when that one has no image either.
        holder.sticker()?.let {
            holder.context()?.let { context ->
                // Falls back to the first sticker's image when this one has none
                Picasso.get().load(stickers[position].stickerResId ?: StickerManager.get(1).stickerResId!!).into(it, null)
            }
        }

        // The click listener is set again on every bind, so a recycled row reports the sticker at
        // its newest position.
        holder.sticker()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A sticker with no stickerId is reported as id 1.
                onStickerClickListener.onClickSticker(stickers[position].stickerId?.toLong() ?: 1)
            }
        })
    }

    class StickerViewHolder(val binding: StickerItemRecyclerRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both accessors read the same chatIvSticker view from the row binding.
         */
        fun sticker(): ImageView? = binding.chatIvSticker

        fun context(): Context? = binding.chatIvSticker.context
    }
}
