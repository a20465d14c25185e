/*
 * Home-screen widget provider whose only view is a button that starts Main. onUpdate builds the
 * views once and sends that same RemoteViews object to each widget id it receives.
 */
package com.altatro.billard1;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class LuncherWidget extends AppWidgetProvider {

    /**
     * Updates every widget instance with the same views.
     */
    @Override
    public void onUpdate(Context ctx, AppWidgetManager mgr, int[] appWidgetIds)
    {
        final int len = appWidgetIds.length;
        // With an empty id array the views are still built, but nothing is sent.
        RemoteViews updateViews = buildUpdate(ctx, -1);

        for (int i = 0; i < len; i++)
        {
            int appWidgetId = appWidgetIds[i];
            mgr.updateAppWidget(appWidgetId, updateViews);
        }
    }

    /**
     * Builds the widget views.
     */
    static RemoteViews buildUpdate (Context ctx, int appWidgetId)
    {
        RemoteViews updateViews =
            new RemoteViews(ctx.getPackageName(), R.layout.widget);

        /*
         * Clicking the button launches the game.
        */
        updateViews.setOnClickPendingIntent(R.id.btn, getLaunchPendingIntent(ctx, appWidgetId));

        return updateViews;
    }

    /**
     * Builds the pending intent that starts the main activity.
     */
    private static PendingIntent getLaunchPendingIntent(Context ctx, int appWidgetId) {
    	Intent launchIntent = new Intent();
        launchIntent.setClass(ctx,  Main.class);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        
        // FLAG_CANCEL_CURRENT cancels any matching PendingIntent and creates a new one; with
        // request code 0 and the same intent, all widgets share that single launch intent.
        PendingIntent pi = PendingIntent.getActivity(ctx, 0 /* no requestCode */,
                                launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pi;

    }
}
