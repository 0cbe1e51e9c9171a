/*
 * Stateless RxJava predicate that passes only KeywordEntity items whose choiced flag is set.
 */
package app.ui.widget

import com.bratetra.alrovio.data.entity.KeywordEntity
import io.reactivex.rxjava3.functions.Predicate

object KeywordChoicedFilter : Predicate<Any>, BooleanCallback {
    override fun onToggled(isChecked: Boolean) {
    }

    override fun test(item: Any): Boolean {
        // Any other item type throws ClassCastException here.
        item as KeywordEntity
        return item.choiced
    }
}
