/*
 * Final subclass of BaseStateFragment that only forwards its m0_2 argument and id.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class FirstReplaceState extends BaseStateFragment {
    public FirstReplaceState(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }
}
