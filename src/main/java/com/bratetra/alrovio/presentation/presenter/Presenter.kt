package com.bratetra.alrovio.presentation.presenter

/**
 * A screen's presenter: the screen attaches its view when it starts showing and detaches it when
 * it goes away, so that the presenter stops talking to a view that no longer exists.
 */
interface Presenter<V> {
    fun attachView(view: V)

    fun detachView()
}
