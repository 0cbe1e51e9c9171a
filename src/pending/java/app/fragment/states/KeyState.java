/*
 * Final BaseStateFragment subclass whose constructor just forwards both arguments.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class KeyState extends BaseStateFragment {

    public KeyState(m0_2 fragmentManager, String id) {
        super(fragmentManager, id);
    }
}
