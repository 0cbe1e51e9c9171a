package delegates

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view binding of type [T], read from its current view (bound on first use). Valid
 * from onViewCreated until the view is destroyed; the binding of a new view is picked up anew.
 */
fun <T : ViewDataBinding> Fragment.dataBinding(): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        DataBindingUtil.getBinding<T>(view) ?: DataBindingUtil.bind<T>(view)
            ?: throw IllegalStateException("${fragment.javaClass.simpleName}'s view has no data binding")
    }
