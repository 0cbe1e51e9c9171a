/*
 * Abstract base whose constructor forwards its m0_2 argument and id to StrictModeViolation.
 */
package app.fragment.states;

import androidx.fragment.app.m0_2;

public abstract class BaseStateFragment extends StrictModeViolation {

    public BaseStateFragment(m0_2 supportFragmentManager, String id) {
        super(supportFragmentManager, id);
    }

}
