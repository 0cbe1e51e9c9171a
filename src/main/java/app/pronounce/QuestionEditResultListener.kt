package app.pronounce

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Maps each result type to the request code the presenter expects: 0 to 9999, 1 to 8888, anything
 * else to 121.
 */
class QuestionEditResultListener(private val screen: QuestionEditFragment, private val type: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                screen.presenter.onActivityResult(9999, result.resultCode, result.data)
            }

            1 -> {
                screen.presenter.onActivityResult(8888, result.resultCode, result.data)
            }

            else -> {
                screen.presenter.onActivityResult(121, result.resultCode, result.data)
            }
        }
    }
}
