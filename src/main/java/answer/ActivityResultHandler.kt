package answer

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResult

// Forwards activity results to the presenter with the request code chosen by kind.
class ActivityResultHandler(
  val fragment: AnswerEditFragment,
  val kind: Int
) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    // Kind 0 reports request code 9999 and every other kind 8888, so the presenter can tell the
    // two result sources apart.
    when (kind) {
      0 -> {
        fragment.presenter.onActivityResult(fragment.requireContext(), 9999, result.resultCode, result.data)
      }
      else -> {
        fragment.presenter.onActivityResult(fragment.requireContext(), 8888, result.resultCode, result.data)
      }
    }
  }
}
