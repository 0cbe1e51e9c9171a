/*
 * Callback interface whose single method receives an int position value.
 */
package app.callback;

public interface IndexCallback {

    void onPositionChanged(int position);

}
