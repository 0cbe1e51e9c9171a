package app.contract

import app.binding.TitleFrameBinding
import recycler.BaseViewHolder

/**
 * View holder backed by a [TitleFrameBinding].
 */
class LanguageDividerViewHolder(val binding: TitleFrameBinding) : BaseViewHolder(binding.root)
