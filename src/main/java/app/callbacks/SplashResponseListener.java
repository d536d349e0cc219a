/*
 * Parses the splash config reply into static fields on HS_SplashActivity that later screens read,
 * as PolicyClickListener does with nativeCounter. The JSON needs a result array whose first object
 * holds ad unit ids, counters, adsType, newapp and an account object. When newapp is 0, it starts
 * the app-open manager and AdManager, then posts SplashDelayRunnable three seconds later. Any
 * other value shows the update dialog for newpackagename instead. A JSONException anywhere falls
 * back to the permission screen.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Advertisement.HS_AppOpenManager;
import belbenor.videocall.randomchat.talk.online.livevideo.Advertisement.HS_MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import com.android.volley.Response;

public class SplashResponseListener implements Response.Listener<String> {

    public final HS_SplashActivity activity;

    public SplashResponseListener(HS_SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // An empty result array makes getJSONObject(0) throw, which lands in the catch below.
            // Only the first element is ever read.
            JSONObject result = jsonObject.getJSONArray("result").getJSONObject(0);
            // Fields are assigned one at a time, so a missing key stops partway: earlier fields
            // hold the new values and later ones keep their old values.
            HS_SplashActivity.admobBanner = result.getString("admob_banner");
            HS_SplashActivity.admobInterstitial = result.getString("admob_interstitial");
            HS_SplashActivity.admobNative = result.getString("admob_native");
            HS_SplashActivity.admobOpen = result.getString("admob_open");
            HS_SplashActivity.fbNative = result.getString("fb_native");
            HS_SplashActivity.fbInterstitial = result.getString("fb_interstitial");
            HS_SplashActivity.fbBanner = result.getString("fb_banner");
            HS_SplashActivity.qureka = result.getString("qureka");
            HS_SplashActivity.gamezop = result.getString("gamezop");
            HS_SplashActivity.applovinBanner = result.getString("applovin_banner");
            try {
                // A non-numeric "applovin_native" is caught here, so parsing continues and
                // applovinNative keeps its earlier value.
                HS_SplashActivity.applovinNative = Integer.parseInt(result.getString("applovin_native"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            HS_SplashActivity.newPackageName = result.getString("newpackagename");
            // getInt throws JSONException on a non-numeric value, which sends the whole parse to
            // the fallback, unlike applovin_native above.
            HS_SplashActivity.counter = result.getInt("counter");
            int i1 = result.getInt("newapp");
            String adsType = result.getString("adsType");
            // adsType first holds the raw name. The chain below maps known names to "0"–"3" and
            // leaves unknown names unchanged.
            HS_SplashActivity.adsType = adsType;
            HS_SplashActivity.nativeCounter = result.getInt("native_counter");
            JSONObject accounts = result.getJSONObject("account");
            HS_SplashActivity.privacyUrl = accounts.getString("privacy");
            accounts.getString("name");

            // Replace the ad network name with its numeric code
            if (adsType.equals("Google")) {
                HS_SplashActivity.adsType = "0";
            } else if (HS_SplashActivity.adsType.equals("Facebook")) {
                HS_SplashActivity.adsType = "1";
            } else if (HS_SplashActivity.adsType.equals("Both")) {
                HS_SplashActivity.adsType = "2";
            } else if (HS_SplashActivity.adsType.equals("Applovin")) {
                HS_SplashActivity.adsType = "3";
            }


            // With newapp 0, the ad stack starts and the permission screen follows the
            // interstitial. With newapp 1, the update dialog for newPackageName shows instead and
            // no delayed runnable is posted.
            if (i1 == 0) {
                new HS_AppOpenManager((HS_MyApplication) activity.getApplication());

                AdManager.getInstance().initAds(activity);

                final Handler handler = new Handler(Looper.getMainLooper());
                // The 3000 ms delay counts from this point on the main looper. The runnable holds
                // this listener to reach the activity.
                handler.postDelayed(new SplashDelayRunnable(this), 3000);
            } else {
                HS_SplashActivity.showUpdateDialog(activity, HS_SplashActivity.newPackageName);
            }

        } catch (JSONException e3) {
            e3.printStackTrace();
            // A parse failure still moves on to the permission screen, as SplashErrorListener does
            // for network errors.
            HS_SplashActivity.openPermissionScreen(activity);
            Log.e("splash", "onResponse: " + e3.getLocalizedMessage());
        }
    }
}
