/*
 * Local binder that receives Custom Tabs callback transactions and reads each one's arguments off
 * the parcel. onTransact checks the interface token for user codes, answers the descriptor query
 * by writing DESCRIPTOR, and answers code 16777215 with the value 1. Codes 2 through 12 each read
 * their arguments, with 4, 5 and 7 also writing a no-exception reply. Any other code is passed to
 * Binder's default handling.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsServiceStub extends Binder implements tabsbinder.TabsCallback {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String DESCRIPTOR = tabsbinder.TabsCallback.DESCRIPTOR;
        // Only codes in the user range 1 to 16777215 carry the interface token; enforceInterface
        // throws SecurityException when the token does not match, while codes above the range,
        // such as the descriptor query, skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(DESCRIPTOR);
        }

        Bundle bundle;
        if (code == 1598968902) {
            reply.writeString(DESCRIPTOR);
            return true;
        } else if (code == 16777215) {
            // Reply layout is a no-exception header followed by the int 1.
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        } else {
            // Each case reads its arguments in the exact order the caller wrote them, because
            // reading out of order would misalign every later read from the parcel.
            switch (code) {
                case 2:
                    data.readInt();
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                case 3:
                    data.readString();
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                // Only cases 4, 5 and 7 write a reply; the other codes return true with the reply
                // left empty.
                case 4:
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.readString();
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    reply.writeNoException();
                    return true;
                case 6:
                    // Case 6 reads an int, a Uri, another int and then a Bundle.
                    data.readInt();
                    Uri uri = data.readTypedObject(Uri.CREATOR);
                    data.readInt();
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                case 7:
                    data.readString();
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    reply.writeNoException();
                    // For null, writeTypedObject writes a single 0 marker, so the reply carries no
                    // object.
                    reply.writeTypedObject(null, 1);
                    return true;
                case 8:
                    data.readInt();
                    data.readInt();
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                case 9:
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                // Case 10 reads five ints before the Bundle.
                case 10:
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                case 11:
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                case 12:
                    bundle = data.readTypedObject(Bundle.CREATOR);
                    return true;
                default:
                    // Binder.onTransact returns false for codes it does not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

}
