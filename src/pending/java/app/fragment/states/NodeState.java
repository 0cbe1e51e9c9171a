/*
 * Adds no state or behaviour beyond forwarding both arguments upward.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public final class NodeState extends StrictModeViolation {

    public NodeState(m0_2 fm, String id) {
        super(fm, id);
    }

}
