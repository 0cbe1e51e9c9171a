package app.factory

import app.util.AbstractAppHelper

// Supplies the fragment's lazily created values; the value is chosen by [kind].
class FollowFragmentSuppliers<T>(val owner: FollowListFragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The unchecked cast to T holds only when kind matches the declared type: 0 params, 1
        // activity, 2 and others the view model factories.
        return when (kind) {
            0 -> AbstractAppHelper.getSerializableCompat(owner.requireArguments(), "params", FollowParams::class.java)!!
            1 -> owner.requireActivity()
            2 -> owner.viewModelFactory
            else -> owner.followViewModelFactory
        } as T
    }
}
