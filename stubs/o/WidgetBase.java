/*
 * Stand-in for the widget base of the dashboard library that the app builds on, which is absent:
 * on update it gives each widget the layout that the widget's provider info declares.
 */
package o;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

public class WidgetBase extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            int layout = appWidgetManager.getAppWidgetInfo(appWidgetId).initialLayout;
            appWidgetManager.updateAppWidget(appWidgetId, new RemoteViews(context.getPackageName(), layout));
        }
    }

}
