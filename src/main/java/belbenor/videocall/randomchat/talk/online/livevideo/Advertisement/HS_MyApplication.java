/*
 * Sets up the process at launch: it fixes the theme to light mode and quiets a java.util.logging
 * logger named after the package. It then starts the Google Mobile Ads and AppLovin SDKs, both
 * with empty completion callbacks, so nothing waits for either to finish.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Advertisement;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.logging.Level;
import java.util.logging.Logger;

public class HS_MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set the default mode to night off; AppCompat re-applies it to every live delegate
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Logger logger = Logger.getLogger(getPackageName());
        // Only WARNING and more severe records pass this logger.
        logger.setLevel(Level.WARNING);
        // Records are not forwarded to parent handlers, so the root logger's console output does
        // not repeat them.
        logger.setUseParentHandlers(false);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The mediation provider is set before initializeSdk runs.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

    }
}
