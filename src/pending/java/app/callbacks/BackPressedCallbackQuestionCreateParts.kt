package app.callbacks

// The kind of app.callbacks.BackPressedCallback that app/callbacks/QuestionCreateFragment passes (kind
// 0: the composer's own back handling), moved here as it stood. That fragment is the second copy of
// the question composer, which stays out of the build (the program opens
// app/purchase/QuestionCreateFragment), and no other file passes kind 0; this file stays out with it.

import androidx.activity.OnBackPressedCallback

class BackPressedCallbackQuestionCreateParts(val target: Any, val kind: Int)
    : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as QuestionCreateFragment).onBackPressed()
        }
    }
}
