/*
 * Error callback for asynchronous Realm transactions whose body takes no action.
 */
package com.bratetra.alrovio.domain.usecase

import io.realm.Realm

internal object QuestionEditUseCaseImplClearAllClosure3 : Realm.Transaction.OnError {
	override fun onError(error: Throwable) {
	}
}
