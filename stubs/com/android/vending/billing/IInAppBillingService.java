/*
 * Stand-in for the Play Store's In-app Billing v3 AIDL interface (com.android.vending.billing.
 * IInAppBillingService), which apps copy into their sources and which no registry serves. Only the
 * calls that the app makes are declared; an implementation comes from the bound Play Store service,
 * so where none is bound (as under Robolectric) the app gets no billing and stays unpaid.
 */
package com.android.vending.billing;

import android.os.Bundle;
import android.os.RemoteException;

public interface IInAppBillingService {

    /** 0 (BILLING_RESPONSE_RESULT_OK) when the API version and purchase type are supported. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /** Bundle with RESPONSE_CODE and SKU_DETAILS_LIST / DETAILS_LIST for the skus in ITEM_ID_LIST. */
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    /** Bundle with RESPONSE_CODE and BUY_INTENT, a PendingIntent that starts the purchase flow. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    /** Bundle with RESPONSE_CODE, INAPP_PURCHASE_ITEM_LIST, INAPP_PURCHASE_DATA_LIST, INAPP_DATA_SIGNATURE_LIST. */
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    /** Bundle with RESPONSE_CODE and the purchase history lists, one page from continuationToken. */
    Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
            Bundle extraParams) throws RemoteException;
}
