/*
 * Handles account actions, profile loading and the profile photo for the signed-in user on top of
 * ISICService and SecurityManager. Loaded profiles are kept both in a field and in preferences,
 * and a failed load falls back to the copy in preferences. The photo is written to a disk cache
 * and read back from it when the server answers with an HTTP error other than 404 or 500. Login
 * and logout clear the stored user at call time and end by re-registering the push token. Most
 * public streams subscribe on the io scheduler and deliver on the Android main thread.
 */
package com.cyralin.app.model;

import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.model.cache.CacheFactory;
import com.cyralin.app.model.cache.FileDiskCache;
import com.cyralin.app.model.entities.ProfileDetails;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.preferences.NotificationConfig;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.network.auth.manager.SecurityManager;
import com.cyralin.app.network.auth.model.RegistrationUserModel;
import com.cyralin.app.util.DeviceLanguage;
import com.cyralin.app.util.ObservableResumeFunction;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

import retrofit2.Response;

import timber.log.Timber;

public class UserModel {

    private final ISICService service;
    private final SecurityManager securityManager;
    private final GeneralPreferenceHelper preferenceHelper;
    private final NotificationConfig notificationConfig;
    private final CacheFactory cacheFactory;

    /**
     * Last profile loaded or set here; starts as an empty ProfileDetails, is set to null by logIn,
     * and is replaced by cacheProfile and fetchProfile.
     */
    private ProfileDetails profileDetails;

    public UserModel(ISICService service, SecurityManager securityManager, GeneralPreferenceHelper preferenceHelper, NotificationConfig notificationConfig, CacheFactory cacheFactory) {
        this.service = service;
        this.securityManager = securityManager;
        this.preferenceHelper = preferenceHelper;
        this.notificationConfig = notificationConfig;
        this.profileDetails = new ProfileDetails();
        this.cacheFactory = cacheFactory;
    }

    /**
     * Deferred: invalidateAll runs on subscription, and a failure is logged and delivered as the
     * Completable's error.
     */
    private Completable clearCache() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                try {
                    cacheFactory.invalidateAll();
                    emitter.onComplete();
                } catch (Exception error) {
                    Timber.e(error);
                    emitter.onError(error);
                }
            }
        });
    }

    private Observable<ProfileDetails> getProfileWithImage() {
        // zip pairs each profile response with one image path; a download error cannot fail it,
        // because it becomes an empty path.
        return Observable.zip(
                service.getProfile(),
                downloadProfileImage()
                        .map(new Function<File, String>() {
                            @Override
                            public String apply(File file) throws Exception {
                                // A download failure skips this map; onErrorReturnItem then
                                // supplies an empty string so the profile still loads.
                                return file.getAbsolutePath();
                            }
                        })
                        .onErrorReturnItem(""),
                new BiFunction<ProfileDetails, String, ProfileDetails>() {
                    private ProfileDetails setImageUrl(ProfileDetails profileDetails, String url) throws Exception {
                        // A blank path leaves the profile's own image url untouched; otherwise the
                        // url is replaced with the local file path.
                        if (!StringExtsKt.isNullOrBlank(url)) {
                            profileDetails.setProfileImageUrl(url);
                        }
                        return profileDetails;
                    }

                    @Override
                    public ProfileDetails apply(ProfileDetails profileDetails, String url) throws Exception {
                        return setImageUrl(profileDetails, url);
                    }
                }
        );
    }

    /**
     * Emits the cached file when present and fails with FileNotFoundException otherwise, checked
     * again on each subscription.
     */
    private Observable<File> getCachedProfileImage() {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) {
                FileDiskCache cache = cacheFactory.getUserProfileCache();
                if (!cache.isMissing()) {
                    emitter.onNext(cache.getFile());
                    emitter.onComplete();
                } else {
                    emitter.onError(new FileNotFoundException());
                }
            }
        });
    }

    // Stores the loaded profile; on failure falls back to the profile saved in preferences.
    private Observable<ProfileDetails> cacheProfile(Observable<ProfileDetails> observable) {
        return observable.map(new Function<ProfileDetails, ProfileDetails>() {
            @Override
            public ProfileDetails apply(ProfileDetails profileDetails) {
                // Both the field and the preferences copy take each loaded profile.
                UserModel.this.profileDetails = profileDetails;
                preferenceHelper.setCurrentUser(profileDetails);
                return profileDetails;
            }
        }).onErrorResumeNext(new ObservableResumeFunction<ProfileDetails>() {
            @Override
            public ObservableSource<ProfileDetails> onError(Throwable error) {
                // The fallback is not written back to preferences; it is whatever getCurrentUser
                // returns.
                profileDetails = preferenceHelper.getCurrentUser();
                return Observable.just(profileDetails);
            }
        });
    }

    private File writeResponseToFile(Response<ResponseBody> response) throws IOException {
        // Overwrites the profile cache file with the response body. The sink is closed in finally
        // even when the copy fails, and the IOException reaches the caller.
        File file = cacheFactory.getUserProfileCache().getFile();
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        try {
            sink.writeAll(response.body().source());
        } finally {
            sink.close();
        }
        return file;
    }

    public Completable uploadProfileImage(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return service.uploadImage(body);
    }

    public Completable verifyCode(String verificationCode) {
        // The code goes to securityManager.deleteAccount, and completion means that call
        // succeeded.
        return securityManager.deleteAccount(verificationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Boolean> isAvailable(String phone) {
        // The result comes from service.verifyPassword for the phone number.
        return service.verifyPassword(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable register(RegistrationUserModel registrationUser) {
        // Runs at call time, before subscription, so the stored user is gone even if the returned
        // Completable is never subscribed.
        preferenceHelper.clearCurrentUser();
        return securityManager.register(registrationUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<File> downloadProfileImage() {
        // Downloads the photo into the profile cache file and emits that file.
        return service.getProfilePhoto()
                .map(new Function<Response<ResponseBody>, File>() {
                    @Override
                    public File apply(Response<ResponseBody> response) {
                        try {
                            // IOException is checked, so Exceptions.propagate wraps it; it then
                            // fails the map and reaches onErrorReturn as a non-HTTP error, taking
                            // the invalidate branch.
                            return writeResponseToFile(response);
                        } catch (IOException e) {
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .onErrorReturn(new Function<Throwable, File>() {
                    @Override
                    public File apply(Throwable error) {
                        // HTTP errors other than 404 and 500 fall back to the cached image; otherwise the cache is dropped and the error passed on.
                        int code = (error instanceof HttpException) ? ((HttpException) error).response().code() : 0;
                        if (error instanceof HttpException && code != 404 && code != 500) {
                            // Blocks the io thread until the cache read finishes; a missing cache
                            // makes this throw, which fails the stream.
                            return getCachedProfileImage().blockingFirst();
                        } else {
                            cacheFactory.getUserProfileCache().invalidate();
                            throw Exceptions.propagate(error);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getAboutContent() {
        DeviceLanguage deviceLanguage = DeviceLanguage.INSTANCE;
        // Content is requested by a fixed key and the device's language code.
        return service.getTerms("html_about_content", deviceLanguage.getLanguageCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Profile only, without the photo; cacheProfile falls back to preferences on failure.
     */
    public Observable<ProfileDetails> refreshProfile() {
        return cacheProfile(service.getProfile())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Profile plus a fresh photo download; a photo failure cannot stop the profile from loading.
     */
    public Observable<ProfileDetails> loadProfileWithImage() {
        return cacheProfile(getProfileWithImage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<String> getPrivacyPolicy() {
        DeviceLanguage deviceLanguage = DeviceLanguage.INSTANCE;
        return service.getTerms("html_policy_and_privacy_content", deviceLanguage.getLanguageCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public Observable<String> getTermsOfUse() {
        DeviceLanguage deviceLanguage = DeviceLanguage.INSTANCE;
        return service.getTerms("html_tou_content", deviceLanguage.getLanguageCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    public boolean isSignedIn() {
        // Signed-in state depends only on whether preferences hold a current user.
        return preferenceHelper.hasCurrentUser();
    }

    public Completable logIn(String username, String password) {
        // The token is read before anything is cleared and re-registered only after login
        // completes; no schedulers are applied here.
        String token = notificationConfig.getToken();

        // Cleared at call time; the field stays null until a profile is loaded again.
        profileDetails = null;
        preferenceHelper.clearCurrentUser();
        return securityManager.login(username, password)
                .andThen(unregisterPushToken(token));
    }

    public Completable logOut() {
        String token = notificationConfig.getToken();

        // Cleared immediately, even if logout later fails.
        preferenceHelper.clearCurrentUser();
        // startWith runs the cache clearing before the logout call, and onErrorComplete hides a
        // failure of either, so the token step still runs.
        return securityManager.logout()
                .startWith(clearCache())
                .onErrorComplete()
                .andThen(unregisterPushToken(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable unregisterPushToken(String pushToken) {
        if (!StringExtsKt.isNullOrBlank(pushToken)) {
            // Blank or null tokens complete at once. Otherwise the token is unregistered, then
            // registered with the string android, and failures of both steps are ignored so the
            // Completable completes; delivery stays on io instead of the main thread.
            return service.unregisterDevice(pushToken).onErrorComplete()
                    .andThen(service.registerDevice(pushToken, "android"))
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        }
        return Completable.complete();
    }

    public Completable updateAccount(String phone, Integer userLegitimationStatus) {
        return securityManager.resendVerificationCode(phone, userLegitimationStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<String> getAccessToken(String phone, String password) {
        // The emitted string is whatever securityManager.changePassword returns.
        return securityManager.changePassword(phone, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ProfileDetails> fetchProfile(String phone) {
        return service.updatePhoneNumber(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ProfileDetails>() {
                    @Override
                    public void accept(ProfileDetails profile) throws Exception {
                        // doOnNext comes after observeOn, so the field and preferences are updated
                        // on the main thread before the caller sees the profile.
                        profileDetails = profile;
                        preferenceHelper.setCurrentUser(profileDetails);
                    }
                });
    }
}
