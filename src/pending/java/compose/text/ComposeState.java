/*
 * Mutable holder for a value, its recompose scopes and one current scope.
 */
package compose.text;

import java.util.ArrayList;

import runtime.RecomposeScope;

public final class ComposeState {

    public Object value;

    public ArrayList scopes;

    public RecomposeScope scope;
}
