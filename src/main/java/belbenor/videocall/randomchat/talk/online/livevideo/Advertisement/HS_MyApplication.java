package belbenor.videocall.randomchat.talk.online.livevideo.Advertisement;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.lang.ref.WeakReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import n.j_2;

public class HS_MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set the default mode to 1 and re-apply it to every live delegate
        if (j_2.a_4 != 1) {
            j_2.a_4 = 1;
            synchronized (j_2.c) {
                for (WeakReference<j_2> reference : j_2.b) {
                    j_2 delegate = reference.get();
                    if (delegate != null) {
                        delegate.d();
                    }
                }
            }
        }
        Logger logger = Logger.getLogger(getPackageName());
        logger.setLevel(Level.WARNING);
        // Records from this logger reach only handlers attached to it directly.
        logger.setUseParentHandlers(false);
        // The empty listener means nothing waits for initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Set before initializeSdk so the provider is in place when initialization runs.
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
