/*
 * A list item that binds a TypeOptionKind's icon and title into a TypeOptionViewHolder and gives
 * the premium button a ClickDispatcher of kind 0 that targets this item.
 */
package typeoption

import android.view.View

import androidx.fragment.app.Fragment

import listevents.HostNotifier
import recycler.ListItem
import recycler.RecyclerViewHolder

class TypeOptionItem(
    val type: TypeOptionKind
) : ListItem(), HostNotifier {
    var host: Fragment? = null

    override fun getLayout(): Int = type.layoutRes

    override fun createViewHolder(itemView: View) = TypeOptionViewHolder(itemView)

    /**
     * Nothing happens while host is null, and a non-null host that is not a TypeOptionHost throws
     * on the cast.
     */
    override fun notifyHost() {
        (host as TypeOptionHost?)?.onItemNotified(this)
    }

    override fun bind(holder: RecyclerViewHolder) {

        val vh = holder as TypeOptionViewHolder

        with(vh) {
            iconView.setImageResource(type.iconRes)
            titleView.text = type.title(vh.itemView.resources)
            premiumButton.setOnClickListener(ClickDispatcher(this@TypeOptionItem, 0))
        }
    }
}
