/*
 * Adds no behaviour; its constructor passes both arguments up to BaseStateFragment.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class GroupState extends BaseStateFragment {
    public GroupState(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }
}
