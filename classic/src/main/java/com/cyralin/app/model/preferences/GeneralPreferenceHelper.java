/*
 * Keeps app-wide settings in one private SharedPreferences file: the chosen authentication method,
 * the signed-in user's profile and the discount filters as Gson JSON, a supported-version record,
 * the last card-image download time and several boolean flags. Readers fall back to a default when
 * a key is absent, and the user-dependent getters all go through the stored "current_user" JSON.
 * Writes to the user and the auth method use commit, so they finish before the call returns. The
 * other writes use apply, which saves in the background.
 */
package com.cyralin.app.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.model.entities.Filters;
import com.cyralin.app.model.entities.IsicCard;
import com.cyralin.app.model.entities.ProfileDetails;
import com.cyralin.app.model.entities.SupportedVersion;
import com.cyralin.app.usecase.card.AuthMethod;
import com.cyralin.app.util.DateParser;

import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;

import timber.log.Timber;

public class GeneralPreferenceHelper {


    /**
     * The file name is the simple class name, so renaming the class points the app at a new, empty
     * preferences file and leaves the saved values behind.
     */
    private final static String preferencesName;

    static {
        preferencesName = GeneralPreferenceHelper.class.getSimpleName();
    }

    private final SharedPreferences preferences;

    public GeneralPreferenceHelper(ISICApplication application) {
        this.preferences = application.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public AuthMethod getAuthMethod() {
        // Stored as the enum's ordinal, so reordering the AuthMethod constants changes how
        // already-saved values are read back. NONE's ordinal is the default when nothing was
        // saved.
        return AuthMethod.fromOrdinal(preferences.getInt("authentication_method", AuthMethod.NONE.ordinal()));
    }

    public ZonedDateTime getCardImagesLastDownloadDate() {
        String value = preferences.getString("card_images_last_download_date", null);
        // Absent means no download was ever recorded, or it was cleared by
        // setCardImagesLastDownloadDate(null).
        if (value == null) {
            return null;
        }
        try {
            return DateParser.INSTANCE.parse(value);
        } catch (DateTimeParseException e) {
            Timber.e(e);
            return null;
        }
    }

    public Filters getCurrentFilters() {
        String jsonString = preferences.getString("current_filters", null);
        // With no saved filters a fresh Filters is returned, so this never returns null and
        // isLocationFilterSet can call into it directly.
        if (jsonString != null) {
            return new Gson().fromJson(jsonString, Filters.class);
        }
        return new Filters();
    }

    public IsicCard getCurrentIsicCard() {
        ProfileDetails profileDetails = getCurrentUser();
        // Null when no profile is stored, including after clearCurrentUser.
        return profileDetails != null ? profileDetails.getIsicCard() : null;
    }

    public SupportedVersion getUpdateVersion() {
        String s = preferences.getString("update_version", null);
        Gson gson = new Gson();

        // Gson returns null for a null string, so this is null until setUpdateVersion has run.
        return gson.fromJson(s, SupportedVersion.class);
    }

    public ProfileDetails getCurrentUser() {
        final String profileDetailsGson = preferences.getString("current_user", null);
        // Null when the key is missing or holds the empty string that clearCurrentUser writes,
        // because Gson returns null for null or empty input.
        return new Gson().fromJson(profileDetailsGson, ProfileDetails.class);
    }

    public boolean isGettingStarted() {
        return preferences.getBoolean("getting_starting", false);
    }

    public boolean isLocationFilterSet() {
        Filters filters = getCurrentFilters();
        return filters.isLocationSet();
    }

    public boolean hasCurrentUser() {
        // Both a missing key and the cleared value "" count as no user, because of the "" default
        // and the isEmpty check.
        final String profileDetailsGson = preferences.getString("current_user", "");
        return !TextUtils.isEmpty(profileDetailsGson);
    }

    public boolean isNeverShowWalkThrough() {
        // Defaults to true, so the walkthrough counts as suppressed until something writes false.
        return preferences.getBoolean("key_never_show_walk_through", true);
    }

    /**
     * Resets the filters and the download date, then blanks the profile. The final "" write must
     * come last: setCurrentUser just before it stores a non-empty JSON object, which would make
     * hasCurrentUser report a user.
     */
    public void clearCurrentUser() {
        Filters filters = getCurrentFilters();
        filters.reset();
        setCurrentFilters(filters);
        setCurrentUser(new ProfileDetails());
        setCardImagesLastDownloadDate(null);
        preferences.edit().putString("current_user", "").commit();
    }

    public void setCurrentFilters(Filters filters) {
        preferences.edit().putString("current_filters", new Gson().toJson(filters)).apply();
    }

    public void setCurrentUser(ProfileDetails profileDetails) {
        preferences.edit().putString("current_user", new Gson().toJson(profileDetails)).commit();
    }

    public void setUpdateVersion(SupportedVersion updateVersion) {
        String s = new Gson().toJson(updateVersion);
        preferences.edit().putString("update_version", s).apply();
    }

    public void setAuthMethod(AuthMethod authMethod) {
        preferences.edit().putInt("authentication_method", authMethod.ordinal()).commit();
    }

    public void setCardImagesLastDownloadDate(ZonedDateTime date) {
        if (date == null) {
            // Putting a null string removes the key, so the getter returns null afterwards.
            preferences.edit().putString("card_images_last_download_date", null).apply();
        } else {
            preferences.edit().putString("card_images_last_download_date", DateParser.INSTANCE.format(date)).apply();
        }
    }

    public void setFilterUpdate(boolean filterUpdate) {
        preferences.edit().putBoolean("filter_update", filterUpdate).apply();
    }

    public void setGettingStarted(boolean gettingStarted) {
        preferences.edit().putBoolean("getting_starting", gettingStarted).apply();
    }

    public void setNeverShowWalkThrough(boolean neverShowWalkThrough) {
        preferences.edit().putBoolean("key_never_show_walk_through", neverShowWalkThrough).apply();
    }

    /**
     * Clears the suppress flag so isNeverShowWalkThrough returns false.
     */
    public void showWalkThrough() {
        setNeverShowWalkThrough(false);
    }
}
