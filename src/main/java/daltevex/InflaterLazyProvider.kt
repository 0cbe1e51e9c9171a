/*
 * Creates a fragment's UserAdapter on the first read of its lazy adapter, with an inflater from
 * the fragment's context; reading isOwner requires the fragment's arguments to be set.
 */
package daltevex

import android.view.LayoutInflater

class InflaterLazyProvider(
    private val fragment: LikeDisagreesUsersFragment
) : Function0<UserAdapter> {

    override fun invoke(): UserAdapter =
        when (fragment.isOwner) {
            true -> UserAdapter(LayoutInflater.from(fragment.context))
            false -> UserAdapter(LayoutInflater.from(fragment.context))
        }
}
