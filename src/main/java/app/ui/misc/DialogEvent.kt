/*
 * Pairs a dialog's tag with its pressed button and optional extra data.
 */
package app.ui.misc

import android.os.Bundle

data class DialogEvent constructor(val tag: String, val type: DialogButton, val data: Bundle?)
