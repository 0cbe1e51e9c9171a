package viewbinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegates that give a fragment the data binding of its view. The binding is looked up
 * (or made, from the layout's tag) on first read after the view is created, and made again once
 * the fragment has a new view; reading it while the fragment has no view throws.
 */
object ViewBindingDelegates {
    @JvmStatic
    fun <T : ViewDataBinding> viewBinding(fragment: Fragment): ReadOnlyProperty<Fragment, T> =
        FragmentBindingProperty()
}

/** The binding of this fragment's view, as [ViewBindingDelegates.viewBinding]. */
fun <T : ViewDataBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    ViewBindingDelegates.viewBinding(this)

private class FragmentBindingProperty<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T> {
    private var view: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val current = thisRef.requireView()
        val cached = binding
        if (cached != null && view === current) {
            return cached
        }
        val bound: T = DataBindingUtil.getBinding(current) ?: DataBindingUtil.bind(current)
            ?: throw IllegalStateException("No data binding for the view of ${thisRef.javaClass.simpleName}")
        view = current
        binding = bound
        return bound
    }
}
