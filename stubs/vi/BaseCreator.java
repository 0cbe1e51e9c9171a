// Stand-in for the base class of the FragmentCreator annotation processor's generated *Creator classes
// (library not served, coordinates unknown; `vi` is its renamed package): only the static check the
// generated read() methods call.
package vi;

public abstract class BaseCreator {
    /** A required argument that is missing from the fragment's arguments is an error of the caller. */
    protected static void checkRequire(Object value, String name) {
        if (value == null) {
            throw new IllegalStateException(name + " is required.");
        }
    }
}
