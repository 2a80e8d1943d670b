/*
 * A base activity that builds four helpers in onCreate: a network-change receiver, an analytics
 * delegate, a card-security component and an app-version checker. The card-security component is
 * subscribed in onPostCreate and unsubscribed in onDestroy. The receiver registration and the
 * update check follow onResume and onPause. The activity also answers the card-security callbacks,
 * opening the card screen once the user is confirmed or a password has been set.
 */
package com.cyralin.app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.base.BaseActivity;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.broadcast.NetworkChangeReceiver;
import com.cyralin.app.intent.CardIntent;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.usecase.appversion.AppVersionComponent;
import com.cyralin.app.usecase.card.CardSecurityComponent;
import com.cyralin.app.usecase.card.CardSecurityManager;
import com.cyralin.app.util.ToastUtils;

import nl.jool.isic.R;

public abstract class AbstractActivity extends BaseActivity implements Injectable, CardSecurityComponent.Interaction {
    private AnalyticsActivityDelegate analyticsDelegate;
    private AppVersionComponent appVersion;
    private CardSecurityComponent cardSecurity;
    /**
     * Must be set by injection before onCreate passes it to the card-security component.
     */
    GeneralPreferenceHelper preferences;
    private NetworkChangeReceiver networkReceiver;

    @Override
    public void onLoginSuccess(int authMethodId) {
        showMessage(authMethodId);
    }

    @Override
    public void onSetPasswordFailure() {
        ToastUtils.showToastFromResource(this, R.string.label_settings_error_no_fingerprint_pincode_selected);
    }

    @Override
    public void onUserConfirmed() {
        openCardIntent();
    }

    @Override
    public void onUserDenied() {
    }

    @Override
    public void onSetPasswordSuccess() {
        openCardIntent();
    }

    @Override
    public void inject() {
        ISICApplication.getComponent(this).injectAbstractActivity(this);
    }

    private void openCardIntent() {
        startActivity(new CardIntent(this));
    }

    protected CardSecurityManager getCardSecurityManager() {
        return this.cardSecurity.getSecurityManager();
    }

    protected Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * True only while the lifecycle is at least RESUMED, that is between onResume and onPause.
     */
    protected boolean isActive() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after the superclass handles it, whatever the request code,
        // including the sign-in result started by drawer subclasses.
        this.cardSecurity.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.networkReceiver = new NetworkChangeReceiver();
        this.analyticsDelegate = new AnalyticsActivityDelegate(this);
        this.cardSecurity = new CardSecurityComponent(this, this.preferences);
        this.appVersion = new AppVersionComponent(this);
    }

    @Override
    protected void onDestroy() {
        // Balances the subscribe call made in onPostCreate.
        this.cardSecurity.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The receiver is registered in onResume and unregistered here, so it only receives
        // broadcasts while the activity is in the foreground. Unregistering without a prior
        // registration would throw.
        unregisterReceiver(this.networkReceiver);
        this.appVersion.unsubscribe();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subscribing in onPostCreate means subclasses have already finished their onCreate.
        this.cardSecurity.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkChangeReceiver networkChangeReceiver = this.networkReceiver;
        // Each resume re-registers the receiver, checks for updates again, records the screen view
        // and restarts device-lock verification, so all four run again whenever the user returns
        // from another screen.
        registerReceiver(networkChangeReceiver, networkChangeReceiver.getIntentFilter());
        this.appVersion.checkForUpdates();
        this.analyticsDelegate.trackScreen();
        this.cardSecurity.startDeviceLockVerification();
    }

    protected void replaceFragment(Fragment fragment, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The current layout must contain a view with id fragment_container. replace removes any
        // fragment already in that container.
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        // commit is asynchronous, so the fragment is not yet attached when this method returns.
        fragmentTransaction.commit();
    }

    protected void showMessage(int messageId) {
        // Sets the given id as the card-security component's auth method, and the component
        // decides what is displayed.
        this.cardSecurity.setAuthMethod(messageId);
    }
}
