/*
 * Gives ElementFlagReader a callback that, for optional elements, sets absentFlag and returns
 * false; required elements return true and leave the flag unchanged.
 */
package app.serialization

import app.serial.ElementFlagReader
import kotlinx.serialization.descriptors.SerialDescriptor

class ReadIfAbsentHolder(descriptor: SerialDescriptor) {
    var absentFlag = false
    @JvmField
    val reader = ElementFlagReader(descriptor, ::readIfAbsent)

    private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
        if (descriptor.isElementOptional(index)) {
            this.absentFlag = true
            return false
        }
        return true
    }

}
