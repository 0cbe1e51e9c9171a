/*
 * Passes its m0_2 argument and id unchanged to the StrictModeViolation constructor.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class AddState extends StrictModeViolation {
    public AddState(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }
}
