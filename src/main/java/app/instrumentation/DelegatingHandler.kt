package app.instrumentation

import androidx.fragment.app.Fragment
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The library parts that the shrinker merged into this class stand in
 * DelegatingHandlerLibraryParts.kt.
 */
class DelegatingHandler(@JvmField val target: Any?, @JvmField val boxingR: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        value as String
        val activity = (target as Fragment).activity
        (activity as ProfileEditActivity).isEdited = true
    }

}
