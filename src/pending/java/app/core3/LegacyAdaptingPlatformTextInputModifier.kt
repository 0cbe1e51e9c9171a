/*
 * Supplies a modifier element that builds and refreshes a TextInputNode from three inputs: a
 * service adapter, a legacy text field state and a selection manager. create makes a new node from
 * them. update moves an existing node onto the current inputs and rebinds it from its old adapter
 * to the new one when it is attached. equals and hashCode both use the same three fields.
 */
package app.core3

import element.NodeElement
import errors.InlineErrors
import modifier.ModifierNode
import selection.TextFieldSelectionManager
import textfield.LegacyTextFieldState

internal class LegacyAdaptingPlatformTextInputModifier(
    @JvmField val serviceAdapter: ServiceAdapter,
    @JvmField val legacyTextFieldState: LegacyTextFieldState,
    @JvmField val textFieldSelectionManager: TextFieldSelectionManager
) : NodeElement() {
    override fun create(): ModifierNode {
        return TextInputNode(serviceAdapter, legacyTextFieldState, textFieldSelectionManager)
    }

    override fun update(o: ModifierNode) {
        val node = o as TextInputNode
        // An attached node is first told to stop input and dropped from its old adapter, so the
        // old adapter no longer refers to it once the node moves.
        if (node.isAttached) {
            (node.serviceAdapter as AndroidServiceAdapter).stopInput()
            node.serviceAdapter.unregisterNode(node)
        }
        val adapter = serviceAdapter
        node.serviceAdapter = adapter
        if (node.isAttached) {
            // An adapter keeps one textInputModifierNode, so finding one already set is treated as
            // an illegal state rather than replaced.
            if (adapter.textInputModifierNode != null) {
                InlineErrors.throwIllegalState("Expected textInputModifierNode to be null")
            }
            adapter.textInputModifierNode = node
        }
        // These two fields are replaced whether or not the node is attached.
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }

    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, in the order equals compares them, so equal
        // modifiers hash equally.
        var result: Int = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    /**
     * Two modifiers are the same iff all three of the adapter, state, and selection manager are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that: LegacyAdaptingPlatformTextInputModifier =
            other as? LegacyAdaptingPlatformTextInputModifier ?: return false
        if (serviceAdapter != that.serviceAdapter) return false
        if (legacyTextFieldState != that.legacyTextFieldState) return false
        return if (textFieldSelectionManager != that.textFieldSelectionManager) false else true
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(" +
                "serviceAdapter=$serviceAdapter, " +
                "legacyTextFieldState=$legacyTextFieldState, " +
                "textFieldSelectionManager=$textFieldSelectionManager" +
                ")"
    }
}
