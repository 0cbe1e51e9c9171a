/*
 * Applies a side effect to a held target whenever this RxJava Consumer receives a value; kind
 * selects the effect and the received value is ignored.
 */
package app.media

import androidx.fragment.app.Fragment

import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.ui.profileedit.ProfileEditActivity

import io.reactivex.rxjava3.functions.Consumer

// The library parts that the shrinker merged into this class stand in DispatchingHandlerLibraryParts.kt.
class DispatchingHandler : Consumer<Any> {

  @JvmField
  val kind: Int

  @JvmField
  var target: Any? = null

  constructor(target: Any?, kind: Int) {
    this.kind = kind
    this.target = target
  }

  override fun accept(value: Any) {

    // Kinds other than 5 and 8 do nothing; a target of another type fails its cast.
    when (kind) {
      5 -> {
        (target as ActivityEntity).readFlag = 0L
      }
      // The fragment must be attached to a ProfileEditActivity, which gets marked as edited.
      8 -> {
        val activity = (target as Fragment).activity
        (activity as ProfileEditActivity).isEdited = true
      }
    }
  }

}
