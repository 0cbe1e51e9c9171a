/*
 * Shows gift rows in a Groupie adapter. Each incoming batch is appended to the kept list, and
 * repeated gift ids are dropped before the adapter refreshes.
 */
package app.gift

import app.follow.ObjectPool
import gift2.GiftClickListener
import app.ui.rows.MixedRowItem
import com.bratetra.alrovio.data.entity.GiftEntity
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder

class GiftListAdapter : GroupAdapter<ViewHolder>() {

    private var gifters: MutableList<GiftRowItem> = mutableListOf()

    private val adapter = MixedRowItem().apply {
        data = ObjectPool(20)
    }

    fun setGifters(gifters: List<GiftEntity>) {
        // unique & add
        this.gifters.addAll(
            gifters.map { entity ->
                GiftRowItem().also {
                    it.gift = entity
                    it.listener = null
                }
            }
        )
        val set = HashSet<Long?>()
        // The first row seen for each id wins, because HashSet.add returns false on a repeat. For
        // example, ids 1, 2, 1 keep the first 1 and the 2, and a null id is kept once.
        val uniq = this.gifters.filter {
            set.add(it.gift.id)
        }.toMutableList()

        this.gifters = uniq
        update(this.gifters)
    }

    fun setListener(listener: GiftClickListener) {
        this.gifters.forEach {
            it.listener = listener
        }
    }
}
