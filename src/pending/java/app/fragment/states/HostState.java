/*
 * Final BaseStateFragment subclass; the constructor hands the m0_2 argument and id upward.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class HostState extends BaseStateFragment {

    public HostState(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }
}
