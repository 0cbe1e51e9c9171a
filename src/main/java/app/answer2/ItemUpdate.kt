package app.answer2

import app.questiondetail.ItemAction as AnswerStatus

/**
 * イベント更新状態クラス
 */
class ItemUpdate(
        val itemState: AnswerStatus,
        val timestamp: Long,
        val liked: Boolean? = null,
        val disagreed: Boolean? = null)
