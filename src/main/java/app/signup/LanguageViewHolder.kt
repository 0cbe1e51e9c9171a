/*
 * Holds a SummaryBinding for a recycler row and passes its root view to BaseViewHolder.
 */
package app.signup

import recycler.BaseViewHolder
import app.binding.SummaryBinding

class LanguageViewHolder(val binding: SummaryBinding) : BaseViewHolder(binding.root)
