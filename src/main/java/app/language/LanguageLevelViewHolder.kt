/*
 * Wraps a TitleFrameBinding so a recycler row can reach its views, passing the binding's root to
 * BaseViewHolder.
 */
package app.language

import app.binding.TitleFrameBinding
import recycler.BaseViewHolder

class LanguageLevelViewHolder(val binding: TitleFrameBinding) : BaseViewHolder(
  binding.root
)
