package com.bratetra.alrovio.util.event

/** Posted to show or hide the tutorial overlay. */
class ShowTutorialOverRayEvent(val isShow: Boolean)
