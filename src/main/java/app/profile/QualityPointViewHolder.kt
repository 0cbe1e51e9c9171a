package app.profile

import databinding.RowProfileQualityPointBinding
import recycler.BaseViewHolder

/**
 * A language's quality-point row; keeps the binding so the adapter fills its views directly.
 */
class QualityPointViewHolder(val binding: RowProfileQualityPointBinding) : BaseViewHolder(binding.root)
