/*
 * When the instance ID token is refreshed, restarts registration with a "refresh" extra so the
 * service re-registers even if a token was already sent.
 */
package com.info.fluid_mechanics;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MyInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class).putExtra("refresh", true);
        startService(intent);
    }
}
