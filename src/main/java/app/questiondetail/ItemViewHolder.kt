/*
 * Keeps a thumbnail-frame binding on a view holder built from its root view.
 */
package app.questiondetail

import app.binding.ThumbnailFrameBindingBase
import recycler.BaseViewHolder

class ItemViewHolder(val binding: ThumbnailFrameBindingBase) : BaseViewHolder(binding.root)
