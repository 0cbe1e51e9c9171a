/*
 * Declares an abstract class that implements RememberObserver and adds no members of its own.
 */
package app.ui.scaffold;

import app.coroutines3.RememberObserver;

public abstract class AbstractLayoutNode implements RememberObserver {}
