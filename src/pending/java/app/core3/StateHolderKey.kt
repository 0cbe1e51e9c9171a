/*
 * Creates a HostNode for its host and restores nothing. Equality is identity, while the hash comes
 * from host.
 */
package app.core3

import modifier.AttachedNode
import node.NodeElement

class StateHolderKey(@JvmField val host: HostView) : NodeElement() {

    override fun createState(): AttachedNode {
        return HostNode(host)
    }

    override fun restoreState(state: AttachedNode) {
    }

    override fun equals(other: Any?): Boolean {
        return (other === this)
    }

    override
    fun hashCode(): Int {
        return host.hashCode()
    }

}
