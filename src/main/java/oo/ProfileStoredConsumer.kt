package oo

import com.bratetra.alrovio.ui.MainActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The launcher's step after the fetched profile is stored (AnswerSelectListener 0 passes the
 * activity with kind 10): the start screen opens.
 */
class ProfileStoredConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        MainActivity.navigateToStartScreen(target as MainActivity)
    }
}
