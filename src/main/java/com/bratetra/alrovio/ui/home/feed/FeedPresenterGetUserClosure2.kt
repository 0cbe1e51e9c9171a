/*
 * A suspend function object that ignores its coroutine scope and returns
 * UserModel.getCurrentUser() as Any?.
 */
package com.bratetra.alrovio.ui.home.feed

import com.bratetra.alrovio.domain.model.UserModel
import kotlinx.coroutines.CoroutineScope

// 現在のユーザーを取得する
class FeedPresenterGetUserClosure2 : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = UserModel.getCurrentUser()
}
