/*
 * A splash screen that decodes a Base64 request address and checks for an active network before
 * going further. When online, it posts an AppPackageRequest through a new Volley queue, with
 * response and error listeners that each receive this activity. When offline, it shows a toast
 * after two seconds and closes the task. The public static fields hold ad ids, ad type, links and
 * counters that start at fixed defaults, and other screens read them (HS_StartActivity reads
 * privacyUrl). The two static helpers take the activity, so code given this instance can either
 * open the permission screen or show a store-link dialog.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AppPackageRequest;
import app.callbacks.MarketLinkClickListener;
import app.callbacks.SplashErrorListener;
import app.callbacks.SplashResponseListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_SplashActivity extends AppCompatActivity {

    /**
     * This and the following statics keep their values for the life of the process. They start as
     * "000", "0", empty strings or the numbers shown. The int fields with no initializer are 0.
     */
    public static String admobBanner = "000";
    public static String admobInterstitial = "000";
    public static String admobNative = "000";
    public static String admobOpen = "000";
    public static String fbNative = "000";
    public static String fbInterstitial = "000";
    public static String fbBanner = "000";
    public static String adsType = "0";
    public static String privacyUrl = "";
    public static String qureka = "";
    public static String gamezop = "";
    public static int counter = 2;
    public static int applovinNative;
    public static int nativeCounter = 1;
    public static int interstitialAlternation = 1;
    public static int bannerAlternation;
    public static String applovinBanner = "";
    public static String newPackageName = "";
    public static int nativeAlternation;

    /**
     * Set in onCreate from the decoded string before the request is built, and empty until then.
     */
    public String requestUrl = "";

    /**
     * It is static and takes the activity, so callers holding only this instance can move on.
     * finish() removes the splash, so back from the permission screen does not return to it.
     */
    public static void openPermissionScreen(HS_SplashActivity activity) {
        activity.startActivity(new Intent(activity, HS_PermissionActivity.class));
        activity.finish();
    }

    /**
     * The dialog is not cancelable, so the back key and outside taps do not dismiss it, and its
     * button with a MarketLinkClickListener for the given link is the only way forward.
     */
    public static void showUpdateDialog(HS_SplashActivity activity, String link) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.hs_dialog_new_app);
        Button button = (Button) dialog.findViewById(R.id.btnUpdate);
        // getWindow can return null, so the background is only set when a window exists.
        // A transparent window background leaves the layout's own background.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        button.setOnClickListener(new MarketLinkClickListener(activity, link));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_splash);
        // The Base64 request address is assembled from single characters
        List<String> parts = new ArrayList();
        parts.add("a");
        parts.add("H");
        parts.add("R");

        parts.add("0");
        parts.add("c");
        parts.add("D");
        parts.add("o");

        parts.add("v");
        parts.add("L");
        parts.add("2");
        parts.add("F");

        parts.add("k");
        parts.add("b");
        parts.add("W");
        parts.add("l");
        parts.add("u");
        parts.add("L");
        parts.add("m");
        parts.add("x");


        parts.add("2");
        parts.add("a");
        parts.add("W");
        parts.add("5");

        parts.add("m");
        parts.add("b");
        parts.add("3");
        parts.add("R");

        parts.add("l");
        parts.add("Y");
        parts.add("2");
        parts.add("g");

        parts.add("u");
        parts.add("Y");
        parts.add("2");
        parts.add("9");

        parts.add("t");
        parts.add("L");
        parts.add("2");
        parts.add("F");

        parts.add("w");
        parts.add("a");
        parts.add("S");
        parts.add("9");

        parts.add("h");
        parts.add("c");
        parts.add("H");
        parts.add("B");

        parts.add("s");
        parts.add("a");
        parts.add("W");
        parts.add("N");

        parts.add("h");
        parts.add("d");
        parts.add("G");
        parts.add("l");

        parts.add("v");
        parts.add("b");
        parts.add("g");
        parts.add("=");

        parts.add("=");

        // Joins the characters in list order, so reordering, adding or removing any add call above
        // changes the decoded address.
        StringBuffer serviceBuffer = new StringBuffer();
        for (int index = 0; index < parts.size(); index++) {
            serviceBuffer.append(parts.get(index));
        }
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, which would
        // surface here during onCreate.
        byte[] array = Base64.decode(serviceBuffer.toString(), Base64.DEFAULT);
        // The decoded bytes are read as UTF-8 to form the address string.
        requestUrl = new String(array, StandardCharsets.UTF_8);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so the null check
        // comes before isConnected to avoid a NullPointerException.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();


        if (isConnected) {
            // POST to requestUrl with a queue created for this call. What follows the response or
            // error is decided by the two listeners, which hold this activity.
            Volley.newRequestQueue(this).add(new AppPackageRequest(this, Request.Method.POST, requestUrl, new SplashResponseListener(HS_SplashActivity.this), new SplashErrorListener(HS_SplashActivity.this)));
        } else {
            // A Handler built with no arguments uses the current thread's Looper, here the main
            // thread. The 2000 ms delay keeps the splash visible before the toast, and
            // finishAffinity then closes this activity and those below it in the same task.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Toast.makeText(HS_SplashActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    HS_SplashActivity.this.finishAffinity();
                }
            }, 2000);
        }
    }
}
