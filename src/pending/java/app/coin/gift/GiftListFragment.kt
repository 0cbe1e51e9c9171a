/*
 * One page of the gift dialog's pager, showing its gifts in a fixed-size four-column grid.
 * GiftPagerAdapter creates it, sets listener and puts the page's gifts into the arguments under
 * arg_gifts.
 */
package app.coin.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerListBinding
import app.factory.ErrorMapper
import app.signup.ActionDispatcher
import app.support.ClickCallback
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R

class GiftListFragment : Fragment() {
    private val adapter by lazy(ErrorMapper(1))
    private val gifts by lazy(ClickCallback(this, 18))
    var listener: GiftSelectionHost? = null

    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation and rebuilds all item models; if gifts is null the adapter
        // keeps what it already had.
        gifts?.map { GiftProductItemModel(it, ActionDispatcher(this, 27)) }?.let { adapter.update(it) }
        return (DataBindingUtil.inflate(inflater, R.layout.fragment_gift_list, container, false) as RecyclerListBinding).apply {
            recyclerView.apply {
                layoutManager = GridLayoutManager(context, 4)
                setHasFixedSize(true)
                adapter = this@GiftListFragment.adapter
            }
        }.root
    }
}
