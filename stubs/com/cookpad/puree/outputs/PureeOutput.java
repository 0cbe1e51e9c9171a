// Stand-in for Puree's PureeOutput (com.cookpad.puree, not served by the registry): the base of the
// places that logs are sent to; a configuration maps each log class to its outputs.
package com.cookpad.puree.outputs;

public abstract class PureeOutput {
}
