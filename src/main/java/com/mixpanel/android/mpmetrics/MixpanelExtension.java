/*
 * Hands out one analytics client per key and per application context, creating it on first request
 * and reusing it afterwards. The static map a holds these instances, b loads shared preferences,
 * and c caches that preferences future so it is loaded only once for the whole process. All
 * lookups, creation and the reflective field change run under a lock on a, so concurrent callers
 * agree on one instance per key and context.
 */
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class MixpanelExtension {
    public static Future<SharedPreferences> c = null;

    /**
     * Outer key is the override string and inner key is the application context; HashMap accepts a
     * null outer key, so a null override still gets its own slot.
     */
    public static final Map<String, Map<Context, MixpanelAPI>> a = new HashMap<String, Map<Context, MixpanelAPI>>();
    public static final SharedPreferencesLoader b = new SharedPreferencesLoader();

    public static MixpanelAPI a(Context context, String token, String override) {
        if (null == context) {
            return null;
        }

        // The override, not the token, picks the map slot, so two calls with the same override but
        // different tokens get the instance created by the first call.
        final String instanceKey = override;

        synchronized (a) {
            // Keying by the application context lets every activity of one app share an instance
            // and avoids holding an activity in the static map.
            Context appContext = context.getApplicationContext();

            if (c == null) {
                c = b.loadPreferences(context, "com.mixpanel.android.mpmetrics.ReferralInfo", null);
            }

            Map<Context, MixpanelAPI> instancesByContext = a.get(instanceKey);
            if (null == instancesByContext) {
                instancesByContext = new HashMap<>();
                a.put(instanceKey, instancesByContext);
            }

            MixpanelAPI instance = instancesByContext.get(appContext);

            // If the configuration check fails, no instance is stored and the next call checks
            // again.
            if (null == instance && ConfigurationChecker.checkBasicConfiguration(appContext)) {
                instance = new MixpanelAPI(appContext, c, token, false, new JSONObject());
                instancesByContext.put(appContext, instance);
            }

            // Clears the instance's debug tracking field through reflection
            try {
                Field mTrackingDebugField = MixpanelAPI.class.getDeclaredField("mTrackingDebug");
                mTrackingDebugField.setAccessible(true);
                // When instance is null this instance-field set throws, the catch prints it, and
                // null is returned.
                mTrackingDebugField.set(instance, null);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return instance;
        }
    }
}
