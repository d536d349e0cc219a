/*
 * Sends the user to a package's store page when a view is clicked, then closes the splash screen
 * whether or not a store app opened.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

public class MarketLinkClickListener implements View.OnClickListener {

    public final HS_SplashActivity activity;
    public final String packageName;

    public MarketLinkClickListener(HS_SplashActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(activity);
        // The market: scheme asks the system for a store app. If no app handles it, startActivity
        // throws ActivityNotFoundException and a toast shows instead.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
        // Runs after both the success and the catch path, so each click ends the splash screen.
        activity.finish();
    }



}
