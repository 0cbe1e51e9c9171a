/*
 * Renders a list of choosers in a RecyclerView, with a circular avatar, a name, one sub-row per
 * native language and a delete button on each row. The delete button is visible only on the row
 * whose id equals userId. Data enters through addAll, which replaces the whole list, or is cleared
 * by removeAll. Taps on the row content or on the delete button are passed to
 * OnChooserListClickListener with the chooser bound at that moment. onCreateViewHolder stores its
 * parent in mParent, and onBindViewHolder then uses it as the parent when inflating language
 * sub-rows.
 */
package com.bratetra.alrovio.presentation.view.adapter

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.ChooserListResponse
import com.bratetra.alrovio.databinding.PollResultsRowChooserBinding
import com.bratetra.alrovio.databinding.PollResultsRowChooserNativeBinding
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.CircleTransform
import com.squareup.picasso.Picasso

/**
 * inflater defaults to one built from context; it inflates the language sub-rows, while the row
 * itself uses the parent's context.
 */
class ChooserListRecyclerAdapter(val context: Context, val onChooserListClickListener: OnChooserListClickListener, val userId: Long, private val inflater: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<ChooserListRecyclerAdapter.ChooserListViewHolder>() {
    /**
     * Backing list; changes made to it directly bypass the adapter's change notifications.
     */
    val choosers = mutableListOf<ChooserListResponse.Keyword.Chooser>()
    var mParent: ViewGroup? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserListViewHolder {
        // Kept for sub-row inflation in onBindViewHolder; with attachToRoot false the parent only
        // supplies layout params.
        mParent = parent
        val binding = DataBindingUtil.inflate<PollResultsRowChooserBinding>(
                LayoutInflater.from(parent.context), R.layout.poll_results_row_chooser, parent, false)
        return ChooserListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChooserListViewHolder, position: Int) {

        if (itemCount >= 0) {
            var choose = choosers[position]
            // An empty URL and the placeholder name "missing_thumb.png" both fall back to the
            // bundled drawable; both paths crop the image to a circle.
            if (choose.image_url.isNullOrEmpty() || choose.image_url == "missing_thumb.png") {
                Picasso.with(context).load(R.drawable.icon_h120).transform(CircleTransform()).into(holder.binding.userImage, null)
            } else {
                Picasso.with(context).load(choose.image_url).transform(CircleTransform()).into(holder.binding.userImage, null)
            }
            holder.binding.userName.setText(choose.name, choose.choice_id, TextView.BufferType.NORMAL)
            var nativeLayout = holder.binding.nativeLayout
            // Rows left from a previously bound chooser are cleared, then language rows are added
            // while the container is empty.
            nativeLayout.removeAllViews()
            if (nativeLayout.childCount == 0) {
                choose.native_languages?.forEachIndexed { index, user ->
                    val bindingNativeLayout = DataBindingUtil.inflate<PollResultsRowChooserNativeBinding>(inflater, R.layout.poll_results_row_chooser_native, mParent, false)
                    // Looks up the language by its id converted to a string, and the mapped
                    // resourceId gives the displayed name.
                    bindingNativeLayout.language.text = context.getString(LanguageInfoManager.languageInfoMap[user.language_id.toString()]!!.resourceId)
                    // Only levels 5 and 6 set text; any other level leaves the freshly inflated
                    // layout's default.
                    when (user.learning_level_id) {
                        5 -> {
                            bindingNativeLayout.languageLevel.text = context.getText(R.string.edit_profile_label_learning_level_id_5)
                        }
                        6 -> {
                            bindingNativeLayout.languageLevel.text = context.getText(R.string.edit_profile_label_learning_level_id_6)
                        }
                    }
                    // A separator appears before every language except the first, e.g. three
                    // languages give GONE, VISIBLE, VISIBLE.
                    if (index > 0) {
                        bindingNativeLayout.languageSeparator.visibility = View.VISIBLE
                    } else {
                        bindingNativeLayout.languageSeparator.visibility = View.GONE
                    }
                    holder.binding.nativeLayout.addView(bindingNativeLayout.root)
                }
                // Asks for a new measure pass because the number of language sub-rows has just
                // changed.
                holder.binding.chooserContent.requestLayout()
            }
            if (userId == choose.id) {
                holder.binding.deleteChooseButton.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or
                // not they can be deleted.
                holder.binding.deleteChooseButton.visibility = View.INVISIBLE
            }
            // Listeners are set again on every bind so they capture this position's chooser, not
            // the one a recycled holder showed before.
            holder.binding.deleteChooseButton.setOnClickListener {
                onChooserListClickListener.onClickDeleteChooserButton(choose)
            }
            holder.binding.chooserContent.setOnClickListener {
                onChooserListClickListener.onClickChooserList(choose)
            }
        }

    }

    /**
     * Replaces the whole list, reporting the old items as removed and every new item as inserted
     * from position 0.
     */
    fun addAll(chs: List<ChooserListResponse.Keyword.Chooser>) {
        // TODO: if add more data, need to change this.
        val oldCount = itemCount
        // Empties the list; oldCount was read before this so the removal notice covers the
        // previous size.
        choosers.removeAll(choosers)
        notifyItemRangeRemoved(0, oldCount)
        choosers.addAll(chs)
        // itemCount is now the new size, e.g. 3 old and 5 new items give removed(0, 3) then
        // inserted(0, 5).
        notifyItemRangeInserted(0, itemCount)

    }

    /**
     * Reports every current row as removed, using the count read before the list is cleared.
     */
    fun removeAll() {
        notifyItemRangeRemoved(0, itemCount)
        choosers.removeAll(choosers)
    }

    override fun getItemCount() = choosers.size

    class ChooserListViewHolder(val binding: PollResultsRowChooserBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnChooserListClickListener {
        fun onClickChooserList(chooser: ChooserListResponse.Keyword.Chooser)
        fun onClickDeleteChooserButton(chooser: ChooserListResponse.Keyword.Chooser)
    }
}
