package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

/**
 * The README's start command (mvn -B test -Dtest=AppLauncher): starts the app under Robolectric,
 * its host, from the manifest's launcher activity, follows each activity the app starts as the
 * system would, and prints each screen it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        AppHost.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("screen " + screen.getSimpleName() + ":" + texts);
            intent = null;
            // Ten seconds of the app's clock, in steps, while the network answers in real time.
            for (int step = 0; step < 100 && intent == null; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = AppHost.nextStarted();
            }
            if (activity instanceof HS_SplashActivity) {
                System.out.println("settings: privacy " + HS_SplashActivity.privacyUrl + ", ads code "
                        + HS_SplashActivity.adsType + ", interstitial every " + HS_SplashActivity.counter + " calls");
            }
        }
        System.out.println("the app waits for the user here");
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            texts.append(" [").append(text.length() > 60 ? text.substring(0, 60) + "..." : text).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
