/*
 * Collects language ids into the shared ids list and emits the whole list as an array on the
 * emitter. The value of i picks the item type: 0 casts each item to SignUpNativeLanguageEntity,
 * and any other value casts it to SignUpIxbeVoEntity.
 */
package app.signup

import io.reactivex.rxjava3.core.ObservableEmitter
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity

internal class LanguageIdCollector(private val service: ObservableEmitter<Any>, private val ids: ArrayList<Int>, private val i: Int) :
    (List<Any>) -> Unit {

    override fun invoke(languages: List<Any>) {
        when (i) {
            0 -> {
                languages.forEach { language ->
                    (language as SignUpNativeLanguageEntity).languageId.toInt().run {
                        // ids is never cleared, so a second call emits the earlier ids followed by
                        // the new ones.
                        ids.add(this)
                    }
                }
                // onNext receives a copied array, so later additions to ids are not in it.
                service.onNext(ids.toTypedArray())
            }
            else -> {
                languages.forEach { language ->
                    (language as SignUpIxbeVoEntity).languageId.toInt().run {
                        ids.add(this)
                    }
                }
                service.onNext(ids.toTypedArray())
            }
        }
    }
}
