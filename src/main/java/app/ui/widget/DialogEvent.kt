package app.ui.widget

import android.os.Bundle
import app.ui.misc.DialogButton as EventAction

/**
 * As a data class, equality and hashing use all three fields.
 */
data class DialogEvent(val tag: String, val type: EventAction, val data: Bundle?)
