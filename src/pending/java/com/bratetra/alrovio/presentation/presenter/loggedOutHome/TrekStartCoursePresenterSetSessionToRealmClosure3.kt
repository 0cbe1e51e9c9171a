package com.bratetra.alrovio.presentation.presenter.loggedOutHome

import rx.functions.Action0 as a_2

/**
 * Stateless singleton, so every use shares one instance with nothing to reset.
 */
internal object TrekStartCoursePresenterSetSessionToRealmClosure3 : a_2 {
    override fun call() {
        // Intentionally does nothing
    }
}
