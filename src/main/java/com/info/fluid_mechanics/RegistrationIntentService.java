/*
 * Gets a GCM token and registers it with the app server, along with user details read from
 * MainActivity's static fields, and records success in a shared-preferences flag. It runs only
 * when that flag is unset or the intent carries the "refresh" extra. Afterwards it sends a local
 * registration-complete broadcast whether or not registration succeeded.
 */
package com.info.fluid_mechanics;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegistrationIntentService.class.getSimpleName()";
    String url_update = "https://www.appserver.example/notes/recipes/gcm_server_php/update.php";

    public RegistrationIntentService() {
        super(TAG);
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default is false, so a first run with no stored flag always registers.
        boolean sentToken = sharedPreferences.getBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false);

        // Runs while the sent flag is false, and on every token refresh.
        if (!sentToken || intent.hasExtra("refresh")) {
            try {
                synchronized (TAG) {
                    InstanceID instanceID = InstanceID.getInstance(this);
                    // getToken can block on the network, which is acceptable here because
                    // IntentService calls onHandleIntent on a worker thread.
                    String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);

                    String name = MainActivity.name;
                    String email = MainActivity.email;
                    String appId = MainActivity.appId;
                    String date = MainActivity.date;
                    String cityname = MainActivity.cityname;
                    String country = MainActivity.country;
                    ServerUtilities.register(getApplicationContext(), name, email, token, appId, date, cityname,country);


                    // Set only after register returns without throwing, so a failed attempt leaves
                    // the next start to retry.
                    sharedPreferences.edit().putBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), true).apply();
                }
            }
            catch (Exception e) {
                // Any exception, from token fetch or registration, clears the flag so the next
                // intent tries again.
                sharedPreferences.edit().putBoolean(getString(R.string.pref_key_SENT_TOKEN_TO_SERVER), false).apply();
            }
            //Notify somebody that the register has completed
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(getString(R.string.intent_name_REGISTRATION_COMPLETE)));

        }
    }
}
