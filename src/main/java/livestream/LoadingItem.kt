/*
 * Placeholder loading row for the live stream list; bind only casts the binding, so anything other
 * than BasicBinding fails with ClassCastException.
 */
package livestream

import androidx.databinding.ViewDataBinding
import com.bratetra.alrovio.R
import app.binding.BasicBinding
import app.list.BaseListItem

class LoadingItem: BaseListItem() {
    override fun getLayoutId(): Int {
        return R.layout.item_live_stream_loading
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        viewBinding as BasicBinding
    }
}
