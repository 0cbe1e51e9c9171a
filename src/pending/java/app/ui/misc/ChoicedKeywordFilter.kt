/*
 * Stateless predicate accepting only keywords whose choiced flag is true; setChoiced ignores its
 * argument.
 */
package app.ui.misc

import app.predicates.ItemPredicate
import com.bratetra.alrovio.data.entity.KeywordEntity

internal object ChoicedKeywordFilter : ItemPredicate<KeywordEntity>, AcknowledgeScopeLambda {
    override fun setChoiced(b: Boolean) {}

    override fun test(t: KeywordEntity): Boolean = t.choiced
}
