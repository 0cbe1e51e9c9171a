/*
 * One stored flag, default false, for showing point descriptions in the disagree dialog.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import konfigdelegate.booleanKey

object DisagreeKonfig : PreferenceStore {
    val showPointDescription by booleanKey("disagree_dialog_show_point_description", false)
}
