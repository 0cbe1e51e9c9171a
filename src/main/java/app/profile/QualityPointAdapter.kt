/*
 * Binds language entries to rows that show a language name, a learning level label, a quality
 * point and, for entries at or below 20, a formatted top percentage. Rows are inflated through
 * data binding into QualityPointViewHolder. items, onItemClick and fullWidth are public vars set
 * by the owner. fullWidth is read only when a holder is created, so changing it later affects only
 * rows inflated afterwards.
 */
package app.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import databinding.RowProfileQualityPointBinding
import executors.ViewUtils
import app.country.LanguageRegistry
import recycler.BaseAdapter2
import recycler.BaseViewHolder
import androidx.databinding.DataBindingUtil
import java.util.Locale

/**
 * Adapter for quality point items.
 * Supports a configurable item click handler and an optional full-width mode.
 */
class QualityPointAdapter : BaseAdapter2() {

    var items: List<Any> = emptyList()
    var onItemClick: () -> Unit = {}
    var fullWidth: Boolean = false

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // items is typed List<Any>, but every element must be a LanguageEntity and every holder a
        // QualityPointViewHolder, otherwise these casts throw ClassCastException.
        val item = items[position] as LanguageEntity
        val holder = viewHolder as QualityPointViewHolder
        val binding = holder.binding

        // The name is blank when LanguageRegistry has no language for the id.
        binding.languageName.text =
                LanguageRegistry.getLanguageByLong(item.languageId)
                        ?.let { binding.root.context.getString(it.resourceId) } ?: ""
        binding.learningLevelText.text =
                when (item.learningLevelId) {
                    // Only learning levels 5 and 6 get a label; any other id leaves the text
                    // blank.
                    5L -> binding.root.context.getText(R.string.editProfile_label_learningLevel_id_5)
                    6L -> binding.root.context.getText(R.string.editProfile_label_learningLevel_id_6)
                    else -> ""
                }
        binding.qualityPointText.text = item.qualityPoint.toString()

        // The container is hidden explicitly in the else branch, so a recycled row never keeps a
        // percentage shown for an earlier item.
        if (item.qualityPointTopPercentage <= 20f) {
            ViewUtils.show(binding.quickPointTopPercentageContainer)
            binding.topPercentageText.text =
                    (item.qualityPointTopPercentage * 100).toInt().let { percent ->
                        // percent holds hundredths of a percent
                        val whole = percent / 100
                        val fraction = percent % 100
                        // Examples: 12.5 gives 1250, so whole is 12 and fraction is 50, giving
                        // "12.5%"; 3.75 gives "3.75%"; 0.05 gives fraction 5, giving "0.05%";
                        // 0.004 truncates to 0 but is positive, giving "0.01%"; 4 gives "4%".
                        // Locale.US keeps a dot as the separator.
                        when {
                            fraction >= 10 ->
                                    if (fraction % 10 == 0) String.format(Locale.US, "%d.%d%%", whole, fraction / 10)
                                    else String.format(Locale.US, "%d.%d%%", whole, fraction)
                            fraction > 0 -> String.format(Locale.US, "%d.%02d%%", whole, fraction)
                            whole == 0 && item.qualityPointTopPercentage > 0f -> "0.01%"
                            else -> String.format(Locale.US, "%d%%", whole)
                        }
                    }
        } else {
            ViewUtils.hide(binding.quickPointTopPercentageContainer)
        }

        // Every row calls the same callback, and it receives no position or item.
        binding.root.setOnClickListener { onItemClick() }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val binding = DataBindingUtil.inflate<RowProfileQualityPointBinding>(
            inflater, R.layout.row_profile_quality_point, viewGroup, false
        ) as RowProfileQualityPointBinding
        // Stretches the item container to the parent's width and removes its padding.
        if (fullWidth) {
            val lp: ViewGroup.LayoutParams = binding.itemContainer.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.itemContainer.layoutParams = lp
            binding.itemContainer.setPadding(0, 0, 0, 0)
        }
        return QualityPointViewHolder(binding)
    }
}
