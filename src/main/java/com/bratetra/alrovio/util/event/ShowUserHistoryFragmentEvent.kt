package com.bratetra.alrovio.util.event

/** Posted to have the home screen show the user's history. */
class ShowUserHistoryFragmentEvent
