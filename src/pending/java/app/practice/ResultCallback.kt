/*
 * Forwards an activity result to the owning fragment's presenter, tagged with a request code
 * chosen by kind: 0 gives 9999, 1 gives 8888, and any other value gives 121. The result code and
 * data pass through unchanged, so the presenter tells the launches apart by that code alone.
 */
package app.practice

import androidx.activity.result.ActivityResult

class ResultCallback(
    private val owner: QuestionEditFragment,
    private val kind: Int
) : i.a_2<ActivityResult> {
    override fun a(result: ActivityResult) {
        when (kind) {
            0 -> {
                owner.presenter.handleActivityResult(
                    9999,
                    result.getResultCode(),
                    result.getData()
                )
            }
            1 -> {
                owner.presenter.handleActivityResult(
                    8888,
                    result.getResultCode(),
                    result.getData()
                )
            }
            else -> owner.presenter.handleActivityResult(
                121,
                result.getResultCode(),
                result.getData()
            )
        }
    }
}
