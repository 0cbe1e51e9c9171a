/*
 * Provides a single shared RxJava Action0 whose call completes without any effect.
 */
package com.bratetra.alrovio.presentation.presenter.loggedOutHome

import rx.functions.Action0

internal object TrekStartCoursePresenterSetSessionToRealmClosure3 : Action0 {
    override fun call() {
        // Intentionally does nothing
    }
}
