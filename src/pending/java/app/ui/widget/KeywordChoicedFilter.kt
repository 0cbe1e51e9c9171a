package app.ui.widget

import com.bratetra.alrovio.data.entity.KeywordEntity
import predicates.ItemListener

object KeywordChoicedFilter : ItemListener, BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
    }

    /**
     * Throws if the item is not a KeywordEntity; only items with choiced set pass.
     */
    override fun test(item: Any): Boolean {
        item as KeywordEntity
        return item.choiced
    }
}
