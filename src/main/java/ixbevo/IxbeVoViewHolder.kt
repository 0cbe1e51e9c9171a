/*
 * Keeps a row's data binding so the adapter can fill its views directly.
 */
package ixbevo

import app.binding.SummaryBinding
import recycler.BaseViewHolder

class IxbeVoViewHolder constructor(val binding: SummaryBinding) : BaseViewHolder(binding.root)
