/*
 * Shows a user's interested countries in a RecyclerView, one row per CountryParam, each labelled
 * with the country name looked up by id through CountryInfoManager. Taps on the name go straight
 * to the supplied listener, while delete taps are emitted on deleteButtonSubject for an outside
 * subscriber. The delete button appears only when more than one country is listed. An error icon
 * marks a single entry with no country id and fades out on a later bind once that no longer holds.
 */
package com.bratetra.alrovio.presentation.view.adapter.profileEdit

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.CountryParam
import com.bratetra.alrovio.databinding.ItemProfileEditInterestedCountryBinding
import com.bratetra.alrovio.util.extension.invisible
import com.bratetra.alrovio.util.extension.isVisible
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.presentation.util.OnInterestedCountryRecyclerViewItemClickListener
import com.bratetra.alrovio.ui.CountryInfoManager
import com.bratetra.alrovio.util.functions.setIcomoonFont

import rx.subjects.PublishSubject

class InterestedCountryRecyclerAdapter(val context: Context, var interestedCountry: MutableList<CountryParam>, val listener: OnInterestedCountryRecyclerViewItemClickListener, val inflater: LayoutInflater = LayoutInflater.from(context)) : RecyclerView.Adapter<InterestedCountryRecyclerAdapter.ViewHolder>() {
    /**
     * Emits the tapped row's CountryParam without removing it from interestedCountry, so the
     * subscriber has to change the list and notify the adapter itself.
     */
    val deleteButtonSubject: PublishSubject<CountryParam> = PublishSubject.create()

    override fun getItemCount(): Int {
        return interestedCountry.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder? {
        val binding = DataBindingUtil.inflate<ItemProfileEditInterestedCountryBinding>(
                inflater,
                R.layout.item_profile_edit_interested_country,
                parent,
                false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val item = interestedCountry[position]

        // A null countryId stays null here; when no destination comes back, the label is cleared
        // below.
        val destination = CountryInfoManager.get(item.countryId?.toInt())

        holder?.let {
            it.binding.icEarth?.setIcomoonFont(R.string.ic_earth, context)
            it.binding.interestedCountry?.setOnClickListener { listener.onClickInterestedCountry(item) }

            val textView = it.binding.interestedCountry
            if (destination != null && textView != null) {
                textView.setText(destination.resourceId)
            } else {
                // Clearing is needed because recycled rows would otherwise keep an earlier
                // country's name.
                textView?.text = ""
            }

            it.binding.buttonDelete.setOnClickListener { deleteButtonSubject.onNext(item) }
            // Each row judges by the whole list size, so going from two entries to one hides the
            // remaining button only after that row is rebound; invisible keeps the button's layout
            // space.
            it.setDeleteButtonVisibility(interestedCountry.size > 1)
            it.setCountryRequirementIconVisibility(interestedCountry)
        }
    }

    class ViewHolder(val binding: ItemProfileEditInterestedCountryBinding) : RecyclerView.ViewHolder(binding.root){

        fun setDeleteButtonVisibility(hasManyItem: Boolean) {
            if (hasManyItem)
                binding.deleteButtonContainer.visible()
            else binding.deleteButtonContainer.invisible()
        }

        fun setCountryRequirementIconVisibility(countries: MutableList<CountryParam>) {
            // Exactly one entry whose countryId is null, for example a single unselected row,
            // shows the error; otherwise a visible icon fades out over 600 ms.
            if (countries.size == 1 && countries[0].countryId == null) {
                binding.icError.visible()
            } else if (binding.icError.isVisible()){
                val animation = AnimationUtils.loadAnimation(
                        binding.root.context,
                        android.R.anim.fade_out)
                animation.duration = 600
                binding.icError.startAnimation(animation)
                binding.icError.invisible()
            }
        }
    }
}
