// Stand-in for Puree's PureeLog (com.cookpad.puree, not served by the registry): the marker
// interface that the app's analytics log classes implement so they can be sent as logs.
package com.cookpad.puree;

public interface PureeLog {
}
