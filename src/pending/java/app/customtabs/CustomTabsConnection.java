/*
 * Connection that asks the Custom Tabs service to warm up as soon as it binds and then unbinds at
 * once, so the binding lasts only for that one call.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class CustomTabsConnection extends ServiceConnector {
    public final Context context;

    public CustomTabsConnection(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, TabsServiceClient client)
    {
        try
        {
            ((tabsbinder.TabsServiceProxy)client.service).warmup();
        }
        catch (RemoteException e)
        {
            // a failed warm-up is ignored; the service is unbound either way
        }

        // unbindService must receive the same ServiceConnection object that was used to bind.
        context.unbindService(this);
    }

    /**
     * Holds no binding state, so a disconnect has nothing to release.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName)
    {

    }
}
