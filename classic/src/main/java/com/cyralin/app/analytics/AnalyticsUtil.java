/*
 * Sends analytics hits through two trackers taken from the application component: basic actions go
 * to the FATracker, while campaign, dimension and exception hits go to the Analytics Tracker. Two
 * custom dimensions are kept as static string resource ids; the update methods send a new-session
 * hit carrying both dimensions before storing the new value. A secondary dimension of -1 is left
 * out of the hit.
 */
package com.cyralin.app.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ExceptionBuilder;
import com.google.android.gms.analytics.Tracker;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.events.BasicActionEvent;
import com.cyralin.app.extensions.StringExtsKt;

import nl.jool.isic.R;

public final class AnalyticsUtil {

    /**
     * Holds a string resource id; until changed it names the not-authenticated state.
     */
    private static int primaryDimension = R.string.analytics_dimension_not_authenticated;
    /**
     * -1 is the "no secondary dimension" marker, which sendDimensions checks before adding
     * dimension 2.
     */
    private static int secondaryDimension = -1;

    /**
     * Returns the whole query string, not only the utm_source value, and only when utm_source is
     * present and not blank. For "...?utm_source=news&utm_medium=mail" it returns
     * "utm_source=news&utm_medium=mail"; for a URL without utm_source it returns null.
     */
    private static String getUtmQuery(String url) {
        if (StringExtsKt.isNullOrBlank(url)) return null;
        Uri uri = Uri.parse(url);
        String source = uri.getQueryParameter("utm_source");
        if (StringExtsKt.isNullOrBlank(source)) return null;
        return uri.getQuery();
    }

    public static int getSecondaryDimension() {
        return secondaryDimension;
    }

    private static FATracker getTracker() {
        return ISICApplication.getInstance().getAppComponent().getFATracker();
    }

    private static void handleException(final TrackedException exception) {
    }

    public static void trackBasicAction(int action, int dimension) {
        // The event is built from resource ids; a null result means nothing is sent.
        BasicActionEvent event = new BasicActionEvent.Adapter().createFromResources(action, dimension);
        if (event != null) getTracker().track(event);
    }

    public static void trackEvent(String value) {
        String params = getUtmQuery(value);
        // Values without UTM campaign data are dropped, so no hit is sent for them.
        if (StringExtsKt.isNullOrBlank(params)) return;
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setCampaignParamsFromUrl(params);
        final Tracker tracker = ISICApplication.getInstance().getAppComponent().getTracker();
        tracker.send(eventBuilder.build());
    }

    public static void setPrimaryDimension(int dimension) {
        primaryDimension = dimension;
    }

    /**
     * The hit is sent with the new primary and the current secondary before the new value is
     * stored.
     */
    public static void updatePrimaryDimension(int dimension) {
        ISICApplication application = ISICApplication.getInstance();
        sendDimensions(application, dimension, secondaryDimension);
        primaryDimension = dimension;
    }

    /**
     * The mirror of updatePrimaryDimension: it sends with the stored primary and the new
     * secondary, then stores the new secondary.
     */
    public static void updateSecondaryDimension(int dimension) {
        ISICApplication application = ISICApplication.getInstance();
        sendDimensions(application, primaryDimension, dimension);
        secondaryDimension = dimension;
    }

    private static void sendDimensions(ISICApplication application, int dimension1, int dimension2) {
        Tracker tracker = application.getAppComponent().getTracker();
        EventBuilder eventBuilder = new EventBuilder();
        // Each dimension change starts a new session, and the dimensions ride on that hit as
        // indexes 1 and 2.
        eventBuilder.setNewSession();
        eventBuilder.setCustomDimension(1, application.getString(dimension1));
        if (dimension2 != -1) eventBuilder.setCustomDimension(2, application.getString(dimension2));
        tracker.send(eventBuilder.build());
    }

    /**
     * The exception hit carries the subclass's description and fatal flag.
     */
    public static void trackException(TrackedException exception) {
        final Tracker tracker = ISICApplication.getInstance().getAppComponent().getTracker();

        ExceptionBuilder exceptionBuilder = new ExceptionBuilder();
        exceptionBuilder.setDescription(exception.getDescription());
        exceptionBuilder.setFatal(exception.isFatal());
        tracker.send(exceptionBuilder.build());
        handleException(exception);
    }
}
