/*
 * Binds a list of Language entries to rows that show the localized language name, a learning-level
 * label, the quality point and a formatted top percentage. Every row click calls the same shared
 * onClickItem callback. fillParent is read only in onCreateViewHolder, so it must be set before
 * rows are created to have any effect.
 */
package com.bratetra.alrovio.ui.profile

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.response.Language
import databinding.RowProfileQualityPointBinding
import com.bratetra.alrovio.ui.LanguageInfoManager

class ProfileQualityPointListAdapter : RecyclerView.Adapter<ProfileQualityPointListAdapter.Holder>() {
    var fillParent = false
    var onClickItem: (() -> Unit) = {}
    var nativeLanguages = listOf<Language>()

    override fun onBindViewHolder(holder: ProfileQualityPointListAdapter.Holder, position: Int) {
        val nativeLanguage = nativeLanguages[position]
        val binding = holder.binding
        // An unknown languageId gives a null lookup, and orEmpty turns that into a blank name.
        val languageName = LanguageInfoManager.get(nativeLanguage.languageId)?.let {
            binding.root.context.getString(it.resourceId)
        }.orEmpty()

        binding.languageName.text = languageName

        // Only levels 6 and 5 have a label, and any other id leaves the text blank.
        val learningLevel = when (nativeLanguage.learningLevelId) {
            6L -> binding.root.context.getText(R.string.edit_profile_label_learning_level_id_6)
            5L -> binding.root.context.getText(R.string.edit_profile_label_learning_level_id_5)
            else -> ""
        }
        binding.learningLevelText.text = learningLevel

        binding.qualityPointText.text = "${nativeLanguage.qualityPoint}"
        binding.topPercentageText.text = getFormattedPercentage(nativeLanguage.qualityPointTopPercentage)
        binding.root.setOnClickListener { onClickItem() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RowProfileQualityPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The row is stretched to the parent's full width and its padding is removed.
        if (fillParent) {
            binding.itemContainer.layoutParams = binding.itemContainer.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            binding.itemContainer.setPadding(0, 0, 0, 0)
        }
        return Holder(binding)
    }

    override fun getItemCount() = nativeLanguages.size

    // Formats a percentage with at most two decimals, showing a tiny positive value as the smallest step
    private fun getFormattedPercentage(percentage: Float): String {
        // toInt truncates the value, so 12.345 becomes 1234 and shows "12.34%". The value 12.5
        // becomes 1250 and drops the trailing zero, showing "12.5%". The value 0.003 becomes 0,
        // but because it is positive it shows "0.01%".
        val value = (percentage * 100.0f).toInt()
        return when {
            value % 100 >= 10 -> if (value % 10 == 0) String.format("%d.%d%%", value/100, (value%100)/10) else String.format("%d.%d%%", value/100, (value%100))
            (value % 100) > 0 -> String.format("%d.%02d%%", value/100, (value%100))
            (value / 100) == 0 && percentage > 0 -> "0.01%"
            else -> String.format("%d%%", value/100)
        }
    }

    class Holder(val binding: RowProfileQualityPointBinding) : RecyclerView.ViewHolder(binding.root)
}
