package app.answer2

import app.questiondetail.ItemAction

/**
 * イベント更新状態クラス
 */
class ItemUpdate(
        val itemState: ItemAction,
        val timestamp: Long,
        val liked: Boolean? = null,
        val disagreed: Boolean? = null)
