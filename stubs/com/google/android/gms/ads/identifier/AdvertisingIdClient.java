package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stands in for Google Play services' AdvertisingIdClient (play-services-ads-identifier), which
 * needs Play services on the device. Gives one id per installation: made on first use and kept in
 * the app's preferences.
 */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("advertising_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return new Info(id);
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
