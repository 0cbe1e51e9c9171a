/*
 * Adds nothing: the constructor forwards both arguments to StrictModeViolation.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class EntryState extends StrictModeViolation {

    public EntryState(m0_2 fm, String id) {
        super(fm, id);
    }

}
