/*
 * Final subclass whose constructor hands its m0_2 argument and id to StrictModeViolation.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class OwnerState extends StrictModeViolation {

    public OwnerState(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }

}
