/*
 * A smoke test that starts whichever activity the manifest marks as the launcher, with the backend
 * running. It waits until every HTTP answer has landed and saves a screenshot. When the launcher
 * is MainActivity, it also switches through the other tabs, waiting and saving a screenshot for
 * each.
 */
package com.ixvera.startmall;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the app": resolves the LAUNCHER activity from the manifest, launches it with the stand-in backend running
 * and writes a screenshot of the home screen, then one of each tab.
 * mvn -q test -Dtest=LaunchAppTest [-Dscreenshot=target/launch.png]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest extends AppTest {

    @Test
    public void launchLauncherActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no MAIN/LAUNCHER activity, which the assertion below
        // reports.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Waits so the screenshot shows the loaded data, not loading placeholders.
        waitForAnswers();
        // The screenshot system property overrides the output path.
        File out = new File(System.getProperty("screenshot", "target/screenshots/launch.png"));
        Screenshots.save(activity, out);
        System.out.println("Launched " + cls.getName() + ", screenshot: " + out.getAbsolutePath());
        if (activity instanceof MainActivity) {
            // launch.png becomes launch-tab1.png through launch-tab4.png.
            String base = out.getPath().replaceAll("\\.png$", "");
            // Tabs 1 to 4; the first screenshot already shows the screen as launched.
            for (int tab = 1; tab < 5; tab++) {
                ((MainActivity) activity).showTab(tab);
                waitForAnswers();
                System.out.println("Tab " + tab + ": " + Screenshots.save(activity, new File(base + "-tab" + tab + ".png")));
            }
        }
    }
}
