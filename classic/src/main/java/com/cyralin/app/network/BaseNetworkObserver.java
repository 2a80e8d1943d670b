/*
 * Adds handling of network failures on top of the base RxJava observer. onError first lets the
 * base class deal with token expiry and call onFinished. It then sends I/O failures to the
 * no-connection hook, parses the error body of HTTP failures, and sends anything else to the
 * unexpected-error hook. Both hooks record a screen view with the analytics tracker, and server
 * messages are shown as toasts. Subclasses override onServerError or the hooks to add their own
 * handling.
 */
package com.cyralin.app.network;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.Tracker;
import com.cyralin.app.analytics.events.FAEvent;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.helper.JsonHelper;
import com.cyralin.app.model.entities.CustomServerError;
import com.cyralin.app.model.entities.ServerError;
import com.cyralin.app.util.ToastUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;
import java.lang.ref.WeakReference;

import nl.jool.isic.R;

import retrofit2.Response;

public abstract class BaseNetworkObserver<T> extends BaseObserver<T> {
    /**
     * Held weakly so a pending request does not keep a closed activity in memory; once it has been
     * collected, the hooks skip tracking.
     */
    private final WeakReference<Activity> activityRef;
    private final Tracker<FAEvent> analyticsTracker;

    protected BaseNetworkObserver(Activity activity) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.analyticsTracker = ((ISICApplication) activity.getApplication()).getAppComponent().getFATracker();
    }

    private void showServerErrorMessage() {
        // Joins the two localized strings with one space: the server-error text first, then the
        // please-try-again text.
        String errorMessage = String.format("%1$s %2$s", context.getString(R.string.error_message_server_error), context.getString(R.string.general_please_try_again));
        ToastUtils.showToast(context, errorMessage);
    }

    public void showCustomServerError(CustomServerError error) {
        ToastUtils.showToast(context, error.getMessage());
    }

    public void onNoInternetConnection() {
        Activity activity = activityRef.get();
        if (activity != null) {
            analyticsTracker.track(new ScreenView(activity.getString(R.string.analytics_screen_no_internet_connection), activity));
        }
    }

    public void onUnexpectedError(Throwable t) {
        Activity activity = activityRef.get();
        if (activity != null) {
            analyticsTracker.track(new ScreenView(activity.getString(R.string.analytics_screen_something_went_wrong), activity));
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (t == null) {
            return;
        }

        if (t instanceof IOException) {
            onNoInternetConnection();
        } else if (t instanceof HttpException) {
            HttpException ex = (HttpException) t;
            try {
                Response<?> response = ex.response();
                // The error body is read once as a string and parsed; a body that is not valid
                // JSON throws JsonSyntaxException, which is handled below by status code.
                ServerError serverError = JsonHelper.fromJson(response.errorBody().string(), ServerError.class);
                // A parsed error with code 0 counts as no server error, so the HTTP status decides
                // what happens next.
                boolean hasServerError = serverError != null && serverError.getErrorCode() != 0;
                if (hasServerError) {
                    showCustomServerError(new CustomServerError(serverError));
                } else {
                    // Statuses 400, 401, 403, 404 and 409 fall through to one onServerError call;
                    // serverError here is either null or has code 0.
                    switch (response.code()) {
                        case 400:
                            // Client error
                        case 401:
                            // Authentication error
                        case 403:
                            // Authorization error
                        case 404:
                            // Not found error
                        case 409:
                            // Conflict error
                            onServerError(serverError);
                            break;
                        default:
                            onUnexpectedError(t);
                            break;
                    }
                }
            } catch (IOException ex2) {
                onUnexpectedError(ex2);
            } catch (JsonSyntaxException ex2) {
                // When the body is not valid JSON, only status 503 shows the generic server
                // message; every other status goes to onUnexpectedError.
                switch (ex.code()) {
                    case 503:
                        showServerErrorMessage();
                        break;
                    default:
                        onUnexpectedError(ex2);
                        break;
                }
            }
        } else {
            onUnexpectedError(t);
        }
    }

    public void onServerError(ServerError serverError) {
    }
}
