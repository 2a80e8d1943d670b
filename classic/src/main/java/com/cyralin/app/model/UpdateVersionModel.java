/*
 * Decides whether the app should ask for an update, from the latest supported version reported by
 * the service and an update record kept in preferences. A mandatory flag on a version that passes
 * the fixed-version check gives MANDATORY. Otherwise a recommendation is given for each new
 * minimum version and repeated while the stored record's count stays below 3; anything else gives
 * an empty result.
 */
package com.cyralin.app.model;

import com.cyralin.app.helper.VersionChecker;
import com.cyralin.app.model.entities.AppUpdatePriority;
import com.cyralin.app.model.entities.SupportedVersion;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public class UpdateVersionModel {

    private final ISICService service;
    private final GeneralPreferenceHelper preferenceHelper;

    UpdateVersionModel(ISICService service, GeneralPreferenceHelper preferenceHelper) {
        this.service = service;
        this.preferenceHelper = preferenceHelper;
    }

    private boolean isDifferentVersion(String version1, String version2) {
        // equals is called on version2, so version2 must be non-null while a null version1 simply
        // counts as different.
        return !version2.equals(version1);
    }

    private boolean isVersionSupported(String version) {
        // True when VersionChecker reports the given version as outdated relative to the fixed
        // version string.
        return VersionChecker.isVersionOutdated(version, "6.1.5.0");
    }

    // A recommended update is shown for a new minimum version, or while the stored one has been shown fewer than 3 times.
    private boolean shouldRecommendUpdate(SupportedVersion latestSupportedVersion) {
        if (isVersionSupported(latestSupportedVersion.getMinVersion())) {
            SupportedVersion version = preferenceHelper.getUpdateVersion();
            if (version == null || isDifferentVersion(version.getMinVersion(), latestSupportedVersion.getMinVersion())) {
                // Storing the new record here is what lets later calls with the same minimum
                // version fall through to the count check.
                preferenceHelper.setUpdateVersion(latestSupportedVersion);
                return true;
            }
            // The count is only read here; this class does not raise it.
            return version.getUpdateCount() < 3;
        }
        return false;
    }

    public Maybe<AppUpdatePriority> getUpdatePriority() {
        return service.getLatestSupportedVersion()
                .flatMap(new Function<SupportedVersion, MaybeSource<AppUpdatePriority>>() {

                    @Override
                    public MaybeSource<AppUpdatePriority> apply(SupportedVersion latestSupportedVersion) {
                        // Empty means no prompt. shouldRecommendUpdate, and with it the preference
                        // write, is reached only when the mandatory branch does not apply.
                        MaybeSource<AppUpdatePriority> source = Maybe.empty();
                        if (latestSupportedVersion.isMandatory() && isVersionSupported(latestSupportedVersion.getMinVersion())) {
                            source = Maybe.just(AppUpdatePriority.MANDATORY);
                        } else if (shouldRecommendUpdate(latestSupportedVersion)) {
                            source = Maybe.just(AppUpdatePriority.RECOMMENDED);
                        }
                        return source;
                    }
                });
    }
}
