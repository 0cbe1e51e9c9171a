/*
 * Only forwards the m0_2 argument and id string to BaseStateFragment's constructor.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class JoinState extends BaseStateFragment {
    public JoinState(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }
}
