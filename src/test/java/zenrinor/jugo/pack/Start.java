/*
 * Runs the app end to end under Robolectric with native graphics, reusing the helpers of
 * SplashActivityTest and ClockWidgetTest. It first starts the launcher's activity, then the
 * activity that it started. Next it adds the clock widget. It prints what each step shows and
 * renders the screens to PNG files through save. The order matters: the shown screen exists only
 * as the splash's next started intent.
 */
package zenrinor.jugo.pack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextClock;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import zenrinor.jugo.pack.activities.SplashActivityTest;
import zenrinor.jugo.pack.services.ClockWidgetTest;

/**
 * Starts the app as a phone does: the launcher's intent, the splash screen and the screen it opens, then the
 * clock widget added to the home screen. Prints what is shown and saves PNGs of it under target/.
 * Run it with: mvn -B -ntp -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Activity splash = SplashActivityTest.start(SplashActivityTest.launchIntent());
        // The splash's onCreate already asked to start its target, and getNextStartedActivity
        // hands back that intent so it can be started for real.
        Activity shown = SplashActivityTest.start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Launcher opened " + splash.getClass().getSimpleName()
                + (splash.isFinishing() ? ", which finished" : ""));
        System.out.println("Shown: " + shown.getClass().getSimpleName()
                + " with " + SplashActivityTest.grid(shown).getCount() + " icons");
        View screen = shown.getWindow().getDecorView();
        // The decor view is drawn at the size it already has after the activity's setup.
        save(screen, screen.getWidth(), screen.getHeight(), "target/main-screen.png");

        TextClock clock = (TextClock) ClockWidgetTest.addToHomeScreen(1);
        clock.refreshTime();
        System.out.println("Clock widget shows: " + clock.getText() + " (phone's clock: "
                + ClockWidgetTest.phoneTime(clock) + ")");
        // The widget view has no window to size it, so a fixed 480 by 160 area is measured for it.
        save(clock, 480, 160, "target/clock-widget.png");
    }

    private static void save(View view, int width, int height, String path) throws IOException {
        // Measuring with EXACTLY and then laying out gives the view the requested size before
        // draw. Without this, an unattached view has zero width and height, so nothing is drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Transparent regions come out white in the PNG instead of clear.
        bitmap.eraseColor(0xffffffff);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }

}
