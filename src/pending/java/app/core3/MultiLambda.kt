/*
 * Packs nine small one-argument functions into one class, with id choosing the branch, and the
 * companion holds one shared instance for each id from 0 to 8. The branches test semantics entries
 * and tree nodes, pass values through or convert them, or read resources from a LocalValueMap.
 */
package app.core3

import android.content.Context
import kotlin.jvm.internal.Lambda
import node.TreeNode
import runtime.LocalReads
import runtime.LocalValueMap
import semantics.SemanticsNodeEntry
import semantics.SemanticsProps
import values.PassthroughValue

class MultiLambda(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> true
            1 -> (value as SemanticsNodeEntry).unmergedConfig().props.containsKey(SemanticsProps.PRIMARY_KEY)
            // A node without a semantics config gives false, because null == true is false.
            2 -> (value as TreeNode).semanticsConfig()?.let { it.isMerging } == true
            3 -> (value as TreeNode).nodes.hasKind(8)
            // True only when the config merges and also holds NESTED_KEY; a missing config gives
            // false.
            4 -> (value as TreeNode).semanticsConfig()
                ?.let { if (it.isMerging) it.props.containsKey(SemanticsProps.NESTED_KEY) else false } == true
            5 -> value as PassthroughValue?
            6 -> {
                val map = value as LocalValueMap
                LocalReads.read(map, Locals.TRACKED_LOCAL)
                (LocalReads.read(map, Locals.CONTEXT_LOCAL) as Context).resources
            }
            7 -> ValueConverters.convert(value)
            else -> {
                // Accepts only null and returns Unit for it; any other argument throws
                // ClassCastException.
                if (value != null) {
                    throw ClassCastException()
                }
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val ALWAYS_TRUE: MultiLambda = MultiLambda(1, 0)

        @JvmField
        val PRIMARY_CHECK: MultiLambda = MultiLambda(1, 1)

        @JvmField
        val ATTACHED_CHECK: MultiLambda = MultiLambda(1, 2)

        @JvmField
        val FLAG_EIGHT_READER: MultiLambda = MultiLambda(1, 3)

        @JvmField
        val NESTED_CHECK: MultiLambda = MultiLambda(1, 4)

        @JvmField
        val CAST_PASSTHROUGH: MultiLambda = MultiLambda(1, 5)

        @JvmField
        val RESOURCES_GETTER: MultiLambda = MultiLambda(1, 6)

        @JvmField
        val CONTEXT_CONVERTER: MultiLambda = MultiLambda(1, 7)

        @JvmField
        val NULL_CHECK: MultiLambda = MultiLambda(1, 8)
    }
}
