package app.report2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * What the report screen's form holds: the chosen reason's position (-1 while none is chosen) and
 * the detail text. Both are required (the form marks them with *), so the report can be sent only
 * once a reason is chosen and the detail is not blank.
 */
class ReportState {
    var selectedIndex by mutableIntStateOf(-1)
    var description by mutableStateOf("")

    val isSendable: Boolean
        get() = selectedIndex >= 0 && description.isNotBlank()
}
