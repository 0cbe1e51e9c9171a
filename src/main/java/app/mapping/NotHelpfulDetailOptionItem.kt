package app.mapping

import app.list.BaseListItem
import common.AppContextHolder
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MasterDataEntity
import databinding.NotHelpfulDetailOptionBinding
import androidx.databinding.ViewDataBinding

class NotHelpfulDetailOptionItem : BaseListItem() {

  /**
   * Both must be set before bind, or accessing them throws.
   */
  lateinit var option: MasterDataEntity.NotHelpfulDetailOption
  lateinit var callback: (Int) -> Unit

  override fun getLayoutId(): Int =
    R.layout.row_not_helpful_detail_option

  override fun bind(viewBinding: ViewDataBinding, position: Int) {
    val binding = viewBinding as NotHelpfulDetailOptionBinding
    val appctr = AppController.instance
    val context = AppContextHolder.getAppContext()
    // The option's label is looked up by its localisation key
    val id = context.resources.getIdentifier(
      option.lokaliseKey,
      "string", context.packageName
    )
    // getIdentifier returns 0 when no string matches the key, and the label is then
    // cleared.
    if (id != 0) {
      binding.text.text = context.getString(id)
    } else {
      binding.text.text = ""
    }
    binding.root.setOnClickListener { callback(position) }
  }
}
