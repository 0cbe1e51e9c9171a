/*
 * Declares two callbacks: onStarted takes a CardKind, and onStopped a TypeOptionItem.
 */
package typeoption;

public interface ConnectionListener {
   void onStarted(CardKind kind);

   void onStopped(TypeOptionItem item);
}
