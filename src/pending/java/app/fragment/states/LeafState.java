/*
 * Final StrictModeViolation subclass; the constructor passes both arguments straight through.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class LeafState extends StrictModeViolation {

    public LeafState(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }
}
