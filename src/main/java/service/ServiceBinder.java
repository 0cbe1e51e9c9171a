/*
 * Contract for listing components and binding one by ComponentName in a Context, failing with
 * ServiceBindException.
 */
package service;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ServiceBinder {
    List getComponents();

    void bindComponent(Context context, ComponentName componentName, int i) throws ServiceBindException;
}
