/*
 * Supplies an Android Context to callers through one required accessor.
 */
package app.callbacks;

import android.content.Context;

public interface ContextProvider {
    Context requireContext();
}
