/*
 * Shows each LanguageEntity as a profile row with the language name, a learning-level label, the
 * quality point count and, for entities in the top 20 percent, a formatted percentage badge.
 * onCreateViewHolder inflates every row and can stretch it to full width, and onBindViewHolder
 * reads items by position to fill that binding. Callers set items and fullWidth from outside.
 */
package app.profile2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LanguageItemBaseBinding
import app.country.LanguageRegistry
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import gift.ComposeTypeClickListener
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import androidx.databinding.DataBindingUtil
import executors.hide
import executors.show

class QualityPointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A plain property: assigning it does not notify the adapter, so the caller must trigger a
     * refresh itself.
     */
    var items: List<LanguageEntity> = emptyList()
    var fullWidth = false
    var itemFactory: () -> Unit = {}

    override fun getItemCount(): Int = items.size

    /**
     * The holder is cast to ListItemViewHolder, so onCreateViewHolder must be the only place that
     * creates holders for this adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ListItemViewHolder
        val item: LanguageEntity = items[position]
        itemHolder.binding.run {
            // Looks up item.languageId in LanguageRegistry and resolves its string resource; an
            // unknown id or a null resourceId leaves the text empty.
            val languageId = LanguageRegistry.getLanguageByLong(item.languageId)?.resourceId?.let { root.context.getString(it) } ?: ""
            this.languageLevel.text = languageId
            // Only learning levels 5 and 6 get a label; every other id shows blank.
            val languageName = when (item.learningLevelId) {
                5L -> root.context.getText (R.string.editProfile_label_learningLevel_id_5)
                6L -> root.context.getText (R.string.editProfile_label_learningLevel_id_6)
                else -> ""
            }
            this.languageName.text = languageName
            this.qualityPoint.text = item.qualityPoint.toString()

            // ポイントの上位20%以内だったらパーセント表示
            if (item.qualityPointTopPercentage <= 20.0F) {
                this.percentageContainer.show()
                val qualityPointTopPercentage = item.qualityPointTopPercentage
                // Up to two decimal places; a trailing zero is dropped and values below 0.01 show as 0.01%
                val scaled = (100 * qualityPointTopPercentage).toInt()
                val integerPart = scaled / 100
                val fractionPart = scaled % 100
                val percents = if (fractionPart >= 10) {
                    if (fractionPart % 10 == 0) {
                        String.format(Locale.US, "%d.%d%%", integerPart, fractionPart / 10)
                    } else {
                        String.format(Locale.US, "%d.%d%%", integerPart, fractionPart)
                    }
                } else if (fractionPart > 0) {
                    String.format(Locale.US, "%d.%02d%%", integerPart, fractionPart)
                } else if (integerPart == 0 && qualityPointTopPercentage > 0.0F) {
                    "0.01%"
                } else {
                    String.format(Locale.US, "%d%%", integerPart)
                }
                this.percentageText.text = percents
            } else {
                this.percentageContainer.hide()
            }
        }
        // A new listener object, given this adapter and the value 13, is attached on every bind.
        itemHolder.binding.root.setOnClickListener(ComposeTypeClickListener(this, 13))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The inflated binding must really be a LanguageItemBaseBinding, or this cast throws.
        val binding = DataBindingUtil.inflate(inflater, R.layout.row_profile_quality_point, parent, false) as LanguageItemBaseBinding
        // fullWidth is read only when a holder is created, so changing it later affects only rows
        // inflated afterwards.
        if (fullWidth) {
            val params = binding.frameLayout.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.frameLayout.layoutParams = params
            binding.frameLayout.setPadding(0, 0, 0, 0)
        }
        return ListItemViewHolder(binding)
    }
}
