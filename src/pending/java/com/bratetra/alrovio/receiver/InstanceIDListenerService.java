/*
 * On each token refresh, takes the string returned by FirebaseInstanceId.a().d(), stores it with
 * PreferencesManager.setGcmRegId, passes it to c_2.a together with this service, and queues
 * SendDevTokenToKumaIntentService to send it on.
 */
package com.bratetra.alrovio.receiver;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.helpshift.c_2;
import com.bratetra.alrovio.service.SendDevTokenToKumaIntentService;
import com.bratetra.alrovio.util.PreferencesManager;

public class InstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        String refreshedToken = FirebaseInstanceId.a().d();
        PreferencesManager.setGcmRegId(refreshedToken);
        c_2.a(this, refreshedToken);
        SendDevTokenToKumaIntentService.sendTokenToKuma(getApplicationContext(), refreshedToken);
    }
}
