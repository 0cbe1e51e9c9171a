/*
 * Carries a dialog's tag, the button pressed, and optional extra data.
 */
package app.ui.widget

import android.os.Bundle
import app.ui.misc.DialogButton

data class DialogEvent(val tag: String, val type: DialogButton, val data: Bundle?)
