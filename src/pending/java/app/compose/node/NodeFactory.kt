/*
 * Defines a node element that builds IxbeVoView nodes and binds each one to a delegate that
 * provider returns for source. create builds a fresh node, stores the delegate in state and
 * attaches it. update detaches the stored delegate before attaching a newly requested one.
 * Equality and hashing depend only on source and provider.
 */
package app.compose.node

import interaction.NodeSource
import modifier.Node
import nodes.NodeElement

class NodeFactory(val source: NodeSource, val provider: NodeProvider) : NodeElement() {
    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal factories always produce
        // equal hashes.
        return provider.hashCode() + (source.hashCode() * 31)
    }

    override fun create(): Node {
        val composable = provider.delegateFor(source)
        val node = IxbeVoView()
        // state records the delegate so that update can later detach exactly this one.
        node.state = composable
        node.attach(composable)
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NodeFactory) {
            return false
        }
        val factory = other as NodeFactory?
        if (this.source == factory!!.source && this.provider == factory.provider) {
            return true
        }
        return false
    }

    // Swaps the previously attached delegate for a freshly created one.
    override fun update(node: Node) {
        // The cast assumes the node came from create, which always builds a IxbeVoView.
        val sLView = node as IxbeVoView
        // The delegate is requested again on every update, even when source and provider are
        // unchanged.
        val composable = provider.delegateFor(source)
        // Detaching before reassigning state keeps the old delegate from staying attached
        // alongside the new one.
        sLView.detach(sLView.state)
        sLView.state = composable
        sLView.attach(composable)
    }
}
