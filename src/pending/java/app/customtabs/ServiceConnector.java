/*
 * Base ServiceConnection that turns a raw binder into a Custom Tabs service interface and passes
 * subclasses a client wrapper. setApplicationContext must run before the system delivers
 * onServiceConnected, or that callback throws IllegalStateException. A local binder is used
 * directly; otherwise it is wrapped in a proxy, and the result goes with the component name to
 * onCustomTabsServiceConnected.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ServiceConnector implements ServiceConnection
{
    public abstract void onCustomTabsServiceConnected(ComponentName componentname, TabsServiceClient session);

    /**
     * Null until setApplicationContext is called, and checked on every connection.
     */
    private Context mApplicationContext;

    public Context getApplicationContext()
    {
        return mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder)
    {
        if (mApplicationContext == null)
        {
            throw new IllegalStateException("Custom Tabs Service connected before an application" + "context has been provided.");
        }

        int version = tabsbinder.TabsServiceStub.VERSION;
        tabsbinder.TabsService serviceInterface;
        // use the local implementation when present, otherwise wrap the remote binder in a proxy
        if (iBinder == null)
        {
            // A null binder yields a null interface, which is still wrapped in a
            // ConnectedTabsClient and passed on.
            serviceInterface = null;
        }
        else
        {
            IInterface localInterface = iBinder.queryLocalInterface(tabsbinder.TabsService.DESCRIPTOR);
            if (localInterface != null && localInterface instanceof tabsbinder.TabsService)
            {
                serviceInterface = (tabsbinder.TabsService) localInterface;
            }
            else
            {
                // The proxy reaches the service only through the binder stored in remote.
                tabsbinder.TabsServiceProxy proxy = new tabsbinder.TabsServiceProxy();
                proxy.remote = iBinder;
                serviceInterface = proxy;
            }
        }
        onCustomTabsServiceConnected(componentName, new ConnectedTabsClient(serviceInterface, componentName));
    }

    public void setApplicationContext(Context context)
    {
        mApplicationContext = context;
    }
}
