/*
 * Shows one page of gifts as a four-column grid. The gift list read from the fragment's arguments
 * is wrapped into GiftProductRow items and pushed into the Groupie adapter held by the adapter
 * lazy, and that same adapter is then attached to the inflated RecyclerView. Both lazies resolve
 * on first access in onCreateView, so arguments must be set before the view is created.
 */
package coin.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import app.compose.node.LambdaDispatcher
import androidx.core.os.BundleCompat
import app.camera.DefaultValueProvider

import databinding.FragmentGiftListBinding

import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

class GiftListFragment : Fragment() {
    @JvmField
    var callback: GiftSelectionListener? = null

    @JvmField
    val adapter: Lazy<Any?> = lazy(DefaultValueProvider(22))

    @JvmField
    val products: Lazy<Any?> = lazy {
        // The page's gifts, as GiftPagerAdapter puts them under "arg_gifts"; null without arguments.
        arguments?.let { BundleCompat.getParcelableArrayList(it, "arg_gifts", GiftProductItem::class.java) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (products.value as List<GiftProductItem>?)?.map {
            // A null product list skips the update, so the grid starts empty.
            GiftProductRow(it, LambdaDispatcher(this, 12))
        }?.let { (adapter.value as com.xwray.groupie.GroupAdapter<*>).update(it) }
        return FragmentGiftListBinding.inflate(inflater, container, false).apply {
            giftList.apply {
                setLayoutManager(GridLayoutManager(context, 4))
                setHasFixedSize(true)
                setAdapter(this@GiftListFragment.adapter.value as com.xwray.groupie.GroupAdapter<*>)
            }
        }.root
    }
}
