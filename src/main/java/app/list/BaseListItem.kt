package app.list

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * A list row bound through its data-binding layout: the row names its layout with getLayoutId and
 * fills the binding in bind. getItemId is the row's stable id (by default the one given at
 * construction, or an id of its own).
 */
abstract class BaseListItem : BindableItem<ViewDataBinding> {
    constructor() : super()

    constructor(id: Long) : super(id)

    abstract fun getLayoutId(): Int

    override fun getLayout(): Int = getLayoutId()

    open fun getItemId(): Long = super.getId()

    override fun getId(): Long = getItemId()
}
