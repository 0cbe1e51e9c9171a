/*
 * Keeps a growing list of gift rows for a grouped list adapter. Each setGifters call appends rows
 * built from the given gifts, keeps only the first row for each gift id, and pushes the list to
 * the adapter. setListener reaches only the rows held when it runs.
 */
package app.coin

import app.camera.DefaultValueProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import app.gift.GifterBottomSheetDialog
import com.bratetra.alrovio.data.entity.GiftEntity
import feed.rows.FooterItem

class GiftAdapter : GroupAdapter<ViewHolder>()
{
    private var items: MutableList<GiftRowItem> = mutableListOf()

    val footerItem: FooterItem = FooterItem().apply { onLoad = { DefaultValueProvider(1)() } }

    fun setGifters(gifters: List<GiftEntity?>)
    {
        items.addAll(
                gifters.map {
                    GiftRowItem().apply {
                        // A null entry in gifters throws NullPointerException here.
                        gift = it!!
                        listener = null
                    }
                }
        )

        // drop duplicate gifts by id
        val seen = mutableSetOf<Long?>()
        val itemsFiltered = items.filter {
            // Set.add returns false for an id already seen, so repeats from this call or earlier
            // calls are dropped.
            seen.add(it.gift.id)
        }
        items = itemsFiltered.toMutableList()

        update(items)
    }

    fun setListener(listener: GifterBottomSheetDialog)
    {
        items.forEach {
            it.listener = listener
        }
    }

}
