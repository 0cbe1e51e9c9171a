/*
 * Acts as a four-argument function reference whose invoke branch is chosen by action. Codes 0 to 3
 * cast the arguments to a question, choice parameters, a subscribed flag and an optional parent
 * answer id, then call the matching choice method on the receiver fragment; any other code builds
 * a PreviewViewInfo from a slot group and its call group data.
 */
package app.questiondetail2

import androidx.compose.ui.tooling.ComposeViewAdapter
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.param.ChoiceParams
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import groups.CallGroupData
import kotlin.jvm.internal.FunctionReferenceImpl
import nodes.LayoutNodeInfo
import preview.PreviewViewInfo
import slots.SlotGroup

/**
 * Only action picks the branch; the other constructor arguments go unchanged to
 * FunctionReferenceImpl.
 */
class ChoiceSelectionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val action: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Each cast throws ClassCastException on a wrong type; a null p3 fails the Boolean cast, while
     * p4 may be null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        if (action == 0) {
            val question = p1 as QuestionEntity
            val params = p2 as ChoiceParams
            val isSubscribed = p3 as Boolean
            val parentAnswerId = p4 as Long?
            (receiver as QuestionDetailFragment).onClickNatural(question, params, isSubscribed, parentAnswerId)
            return Unit
        }else if (action == 1) {
            val question = p1 as QuestionEntity
            val params = p2 as ChoiceParams
            val isSubscribed = p3 as Boolean
            val parentAnswerId = p4 as Long?
            (receiver as QuestionDetailFragment).onClickALittleUnnatural(question, params, isSubscribed, parentAnswerId)
            return Unit
        }else if (action == 2) {
            val question = p1 as QuestionEntity
            val params = p2 as ChoiceParams
            val isSubscribed = p3 as Boolean
            val parentAnswerId = p4 as Long?
            (receiver as QuestionDetailFragment).onClickUnnatural(question, params, isSubscribed, parentAnswerId)
            return Unit
        }else if (action == 3) {
            val question = p1 as QuestionEntity
            val params = p2 as ChoiceParams
            val isSubscribed = p3 as Boolean
            val parentAnswerId = p4 as Long?
            (receiver as QuestionDetailFragment).onClickNotUnderstand(question, params, isSubscribed, parentAnswerId)
            return Unit
        }else {
            val group = p1 as SlotGroup
            val callGroup = p2 as CallGroupData
            @Suppress("UNCHECKED_CAST")
            val children = p3 as List<Any?>
            @Suppress("UNCHECKED_CAST")
            val extraChildren = p4 as List<Any?>?
            this.receiver as ComposeViewAdapter
            val allChildren = if (extraChildren != null) children + extraChildren else children
            // Without a location, fileName becomes empty and lineNumber becomes -1.
            val fileName = callGroup.location()?.fileName ?: ""
            val lineNumber = callGroup.location()?.lineNumber ?: -1
            val bounds = callGroup.bounds
            val location = callGroup.location()
            val layoutInfo = group.node() as? LayoutNodeInfo
            // last() throws on an empty groups list, and that last entry must be a SlotGroup.
            val sourceInfo = (callGroup.groups.last() as SlotGroup).sourceInfo()
            var name: String? = null
            if (sourceInfo != null) {
                // The call name sits between the "CC(" or "C(" prefix and the first ')'
                val prefixLength = if (sourceInfo.startsWith("CC(")) {
                    3
                }else if (sourceInfo.startsWith("C(")) {
                    2
                } else null
                if (prefixLength != null) {
                    val end = sourceInfo.indexOf(')')
                    // For "C(Button)" the prefix is 2 and ')' sits at 8, giving "Button"; for
                    // "CC(Row)" they are 3 and 6, giving "Row"; "C()" has end 2, so name stays
                    // null.
                    if (end > prefixLength) {
                        name = sourceInfo.substring(prefixLength, end)
                    }
                }
            }
            // name stays null when sourceInfo is missing, lacks either prefix, or has nothing
            // before the ')'.
            return PreviewViewInfo(fileName, lineNumber, bounds, location, allChildren, layoutInfo, name)
        }
    }
}
