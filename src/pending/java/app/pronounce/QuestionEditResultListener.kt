package app.pronounce

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Maps each result type to the request code the view model expects: 0 to 9999, 1 to 8888, anything
 * else to 121.
 */
class QuestionEditResultListener(private val screen: QuestionEditFragment, private val type: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                screen.viewModel.onActivityResult(9999, result.resultCode, result.data)
            }

            1 -> {
                screen.viewModel.onActivityResult(8888, result.resultCode, result.data)
            }

            else -> {
                screen.viewModel.onActivityResult(121, result.resultCode, result.data)
            }
        }
    }
}
