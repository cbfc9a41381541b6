/*
 * Starts the app under Robolectric and checks what its application start set up before any screen:
 * Crashlytics as the first kit Fabric recorded, a subscription to the android topic, and an inited
 * ImageLoader whose default display options are read by reflection. It then takes the launcher
 * intent and builds that activity. It idles the main looper so the splash can finish and start the
 * next screen, then builds that screen from the captured intent, printing each screen's name.
 */
package pl.bramevex.myconf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import pl.bramevex.myconf.activities.AgendaSherlockFragmentActivity;
import pl.bramevex.myconf.activities.SplashScreenView;

/** Starts the app as Android does, from its launcher, and prints the screens that show. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheAppThenTheSplashThenTheAgenda() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof C4meApp);
        assertTrue(Fabric.kits.get(0) instanceof Crashlytics);
        assertTrue(FirebaseMessaging.getInstance().topics.contains("android"));
        assertTrue(ImageLoader.getInstance().isInited());
        // The default options sit in two private fields, ImageLoader.configuration and then its
        // defaultDisplayImageOptions, so both are opened with setAccessible before the chained get
        // below.
        Field configuration = ImageLoader.class.getDeclaredField("configuration");
        configuration.setAccessible(true);
        Field defaults = ImageLoaderConfiguration.class.getDeclaredField("defaultDisplayImageOptions");
        defaults.setAccessible(true);
        DisplayImageOptions options = (DisplayImageOptions) defaults.get(configuration.get(ImageLoader.getInstance()));
        assertTrue(options.getDisplayer() instanceof SimpleBitmapDisplayer);
        assertTrue(options.isCacheInMemory() && options.isCacheOnDisk() && options.shouldShowImageOnFail());

        // Taking the launcher intent from the package manager checks the manifest's launcher entry
        // instead of naming the splash class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenView.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenView.class, launch).setup().get();
        System.out.println("Screen shown: " + splash.getClass().getSimpleName());
        // Runs main-looper tasks due within three seconds; the checks below expect the splash to
        // have finished and started the next activity in that time.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        // The shadow returns the intent the splash started without launching it, so the agenda is
        // built by hand from that same intent, extras included.
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(AgendaSherlockFragmentActivity.class.getName(), next.getComponent().getClassName());
        Activity agenda = Robolectric.buildActivity(AgendaSherlockFragmentActivity.class, next).setup().get();
        System.out.println("Screen shown: " + agenda.getClass().getSimpleName() + " (" + agenda.getTitle() + ")");
    }
}
