/*
 * Tests the launch flow and exposes helpers that Start reuses. start builds any activity named by
 * an explicit intent. launchIntent asks the package manager for the app's launcher intent. grid
 * digs the GridView out of a started MainActivity.
 */
package zenrinor.jugo.pack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import gallero.jugo.pack.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the activity that the intent names, as the phone does, and returns it. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, so one helper starts whichever
        // activity an intent names. An intent without a component would fail here with a
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its onCreate side effects
        // have happened on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launch intent that a phone's launcher takes for the app. */
    public static Intent launchIntent() {
        // This is null if the package declares no launcher activity.
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("gallero.jugo.pack");
    }

    public static GridView grid(Activity main) {
        // setContentView makes the given view the only child of the content frame, so child 0 is
        // the grid that MainActivity set.
        return (GridView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherOpensSplashWhichHandsOverToMainActivityShowingEveryIcon() throws Exception {
        Activity splash = start(launchIntent());
        assertTrue(splash instanceof SplashActivity);
        // The splash finishes itself right after handing over.
        assertTrue(splash.isFinishing());

        Activity main = start(shadowOf(splash).getNextStartedActivity());
        assertTrue(main instanceof MainActivity);
        GridView grid = grid(main);
        Field[] icons = R.drawable.class.getFields();
        assertEquals(icons.length, grid.getCount());
        for (int i = 0; i < icons.length; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            // Each cell must show the drawable of the field at the same index. This relies on both
            // getFields calls listing fields in the same order.
            assertEquals(icons[i].getName(), icons[i].getInt(null), shadowOf(cell.getDrawable()).getCreatedFromResId());
        }
    }

}
