/*
 * Plays a home screen adding the clock widget, then checks that the widget shows the phone's time.
 * addToHomeScreen builds provider info from the receiver's meta-data and registers it with
 * Robolectric's AppWidgetManager. It then binds the id and sends the update broadcast, which runs
 * the provider's onUpdate. Finally it returns the view that the manager holds for that id.
 * phoneTime formats the simulated clock with the widget's own format, so the two strings can be
 * compared.
 */
package zenrinor.jugo.pack.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowSystem;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

    /**
     * Adds the clock widget as a home screen does: reads its provider info from the receiver's meta-data,
     * binds the widget id to it and sends the update. Returns the view that the widget then shows.
     */
    public static View addToHomeScreen(int appWidgetId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packageManager = app.getPackageManager();
        ComponentName provider = new ComponentName(app, ClockWidget.class);
        // The parser reads the provider XML that the receiver's android.appwidget.provider
        // meta-data points to.
        XmlResourceParser xml = packageManager.getReceiverInfo(provider, PackageManager.GET_META_DATA)
                .loadXmlMetaData(packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // This skips events before the root element, so the attributes below are read from the
        // appwidget-provider tag.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        // The layout comes from the android:initialLayout resource attribute, with 0 if the
        // attribute is absent.
        info.initialLayout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);

        ShadowAppWidgetManager homeScreen = shadowOf(AppWidgetManager.getInstance(app));
        // Registering the info lets the update's getAppWidgetInfo find the initial layout for a
        // bound id.
        homeScreen.addInstalledProvider(info);
        homeScreen.bindAppWidgetId(appWidgetId, provider);
        // The broadcast is explicit to the provider. AppWidgetProvider dispatches it to onUpdate
        // with the given ids.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {appWidgetId}));
        // Broadcasts run on the main looper, so it must be idled before the view exists.
        shadowOf(Looper.getMainLooper()).idle();
        return homeScreen.getViewFor(appWidgetId);
    }

    /** The phone's current time, which under Robolectric is its simulated clock, in the clock's own format. */
    public static String phoneTime(TextClock clock) {
        return DateFormat.format(clock.getFormat(), ShadowSystem.currentTimeMillis()).toString();
    }

    @Test
    public void updateShowsAClockWithThePhonesCurrentTime() throws Exception {
        View view = addToHomeScreen(1);
        assertTrue(view instanceof TextClock);
        TextClock clock = (TextClock) view;
        // refreshTime makes the text reflect the current time just before it is compared.
        clock.refreshTime();
        assertEquals(phoneTime(clock), clock.getText().toString());
    }

}
