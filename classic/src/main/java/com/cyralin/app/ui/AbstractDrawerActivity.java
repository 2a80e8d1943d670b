/*
 * A base for activities with a navigation drawer. In onPostCreate it looks up the drawer, toolbar
 * and navigation view through ids that subclasses supply, and it throws if the drawer or toolbar
 * is missing. It then hooks up the drawer toggle and fills the navigation view with a logged-in or
 * guest menu, depending on whether a current user is stored. Every menu click goes through one
 * switch that records an analytics event and then opens the matching screen or the logout dialog.
 * Between onStart and onStop it listens on the event bus, so the guest menu is replaced once an
 * authentication event arrives.
 */
package com.cyralin.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.menu.CouponMenuPressed;
import com.cyralin.app.bus.EventBus;
import com.cyralin.app.bus.events.AuthenticatedEvent;
import com.cyralin.app.bus.events.Event;
import com.cyralin.app.extensions.IsicCardExtsKt;
import com.cyralin.app.intent.AboutMenuIntent;
import com.cyralin.app.intent.CouponCountriesListIntent;
import com.cyralin.app.intent.FavoriteIntent;
import com.cyralin.app.intent.LoginIntent;
import com.cyralin.app.intent.OnBoardCountriesListIntent;
import com.cyralin.app.intent.ProfileIntent;
import com.cyralin.app.intent.RegisterIntent;
import com.cyralin.app.intent.SettingsIntent;
import com.cyralin.app.intent.SupportIntent;
import com.cyralin.app.intent.WelcomeIntent;
import com.cyralin.app.model.entities.ProfileDetails;
import com.cyralin.app.presenters.LogoutManager;
import com.cyralin.app.ui.fragments.dialog.BaseDialogFragment;
import com.cyralin.app.ui.fragments.dialog.LogoutDialog;
import com.cyralin.app.ui.view.NavigationMenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.jool.isic.R;

import timber.log.Timber;

public abstract class AbstractDrawerActivity extends AbstractActivity {
    /**
     * Assigned in onPostCreate. The click handlers use it to close the drawer after they navigate.
     */
    DrawerLayout drawerLayout;
    LogoutManager logoutManager;
    private NavigationView navigationView;
    /**
     * Non-null only while subscribed to the event bus. Null is the "not subscribed" marker, so a
     * second subscribe call does nothing.
     */
    private Disposable eventSubscription;
    private Toolbar toolbar;

    /**
     * onPostCreate throws IllegalStateException if findViewById returns null for this id.
     */
    protected abstract int getDrawerLayoutId();

    protected abstract int getNavigationViewId();

    protected abstract int getToolbarId();

    /**
     * Called each time the drawer finishes opening, after the toggle's own handling.
     */
    protected abstract void onDrawerOpened();

    /**
     * A request code of -1 means no result is wanted, so a plain startActivity is used. For
     * example, startIntentFromDrawer passes -1 while sign-in passes 1001. The drawer is closed in
     * both cases.
     */
    private void startIntentForResult(Intent intent, int requestCode) {
        if (requestCode != -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        this.drawerLayout.closeDrawers();
    }

    /**
     * The menu is chosen by whether a current user is stored, and only the logged-in menu goes
     * through hideLimitedOffersIfIsic.
     */
    private void setupNavigation() {
        if (this.preferences.hasCurrentUser()) {
            inflateNavigationMenu(R.layout.view_navigation_logged_in);
            hideLimitedOffersIfIsic();
            return;
        }
        inflateNavigationMenu(R.layout.view_navigation_guest);
    }

    private void showLogoutDialog() {
        BaseDialogFragment logoutDialog = LogoutDialog.newInstance(this);
        // On confirm, the listener requests logout, switches the drawer to the guest menu at once,
        // and then opens the welcome screen in a fresh task with the old task cleared.
        logoutDialog.setPositiveListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AbstractDrawerActivity.this.logoutManager.logout();
                AbstractDrawerActivity.this.inflateNavigationMenu(R.layout.view_navigation_guest);
                Intent newIntent = new WelcomeIntent(AbstractDrawerActivity.this);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                newIntent.addFlags(268468224);
                AbstractDrawerActivity.this.startIntentFromDrawer(newIntent);
                return null;
            }
        });
        logoutDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Most cases record an action under the menu-selection category and then navigate; the local i
     * only carries the action string id into trackMenuEvent. Ids that are not listed are logged
     * and ignored.
     */
    private void onNavigationItemSelected(View view) {
        int i;
        switch (view.getId()) {
            case R.id.navigation_about:
                i = R.string.analytics_event_about_pressed;
                trackMenuEvent(i);
                startIntentFromDrawer(new AboutMenuIntent(this));
                return;
            case R.id.navigation_buy_card:
                i = R.string.analytics_event_buy_card_pressed;
                trackMenuEvent(i);
                startIntentFromDrawer(new OnBoardCountriesListIntent(this));
                return;
            case R.id.navigation_favorites:
                i = R.string.analytics_event_favourites_pressed;
                trackMenuEvent(i);
                startIntentFromDrawer(new FavoriteIntent(this));
                return;
            // Limited offers records its own event, which notes whether the item's notification
            // marker is showing.
            case R.id.navigation_limited_offers:
                trackLimitedOffersPressed();
                startIntentFromDrawer(new CouponCountriesListIntent(this));
                return;
            case R.id.navigation_logout:
                i = R.string.analytics_event_log_out_pressed;
                trackMenuEvent(i);
                showLogoutDialog();
                return;
            case R.id.navigation_profile:
                i = R.string.analytics_event_profile_pressed;
                trackMenuEvent(i);
                startIntentFromDrawer(new ProfileIntent(this));
                return;
            case R.id.navigation_settings:
                i = R.string.analytics_event_settings_pressed;
                trackMenuEvent(i);
                startIntentFromDrawer(new SettingsIntent(this));
                return;
            // This case starts no activity. It passes an id to the card-security component through
            // showMessage and closes the drawer itself, because startIntentFromDrawer is not
            // called.
            case R.id.navigation_show_card:
                i = R.string.analytics_events_show_card_pressed;
                trackMenuEvent(i);
                showMessage(R.string.analytics_category_discount_list);
                this.drawerLayout.closeDrawers();
                return;
            case R.id.navigation_sign_in:
                i = R.string.analytics_event_login_pressed;
                trackMenuEvent(i);
                // Sign-in is the only item started for a result, with request code 1001. The
                // result reaches AbstractActivity.onActivityResult, which forwards it to the
                // card-security component.
                startIntentForResult(new LoginIntent(this), 1001);
                return;
            case R.id.navigation_sign_up:
                i = R.string.analytics_event_sign_up_pressed;
                trackMenuEvent(i);
                startIntentFromDrawer(new RegisterIntent(this));
                return;
            case R.id.navigation_support:
                i = R.string.analytics_event_support_pressed;
                trackMenuEvent(i);
                startIntentFromDrawer(new SupportIntent(this));
                return;
            default:
                Timber.d("Unrecognised item");
                return;
        }
    }

    /**
     * Inflates the layout without attaching it, passing the navigation view only for layout
     * parameters. Each direct child gets the shared click handler, and the inflated group then
     * becomes the only content of menu_container.
     */
    private void inflateNavigationMenu(int layoutId) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(layoutId, this.navigationView, false);
        // Covers indices 0 to count-1, so a layout with no children gets no listeners. Nested
        // views below the direct children get no handler of their own.
        for (int i = 0; i <= viewGroup.getChildCount() - 1; i++) {
            viewGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AbstractDrawerActivity.this.onNavigationItemSelected(view);
                }
            });
        }
        // Removing the old views first means repeated calls, for example on login or logout,
        // replace the menu instead of stacking a second one.
        ViewGroup viewGroup2 = (ViewGroup) this.navigationView.findViewById(R.id.menu_container);
        viewGroup2.removeAllViews();
        viewGroup2.addView(viewGroup);
    }

    private void subscribeToAuthEvents() {
        if (this.eventSubscription == null) {
            // Events are delivered on the main thread because the handler rebuilds views.
            this.eventSubscription = EventBus.INSTANCE.observe(true).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Event>() {
                @Override
                public void accept(Event event) {
                    // The menu is rebuilt only while the sign-in item is present, which means the
                    // guest menu is showing. The activity then stops listening, so later events
                    // are ignored until the next onStart subscribes again.
                    if ((event instanceof AuthenticatedEvent) && AbstractDrawerActivity.this.findNavigationMenuItem(R.id.navigation_sign_in) != null) {
                        AbstractDrawerActivity.this.setupNavigation();
                        AbstractDrawerActivity.this.unsubscribeFromAuthEvents();
                    }
                }
            });
        }
    }

    private void trackMenuEvent(int actionId) {
        AnalyticsUtil.trackBasicAction(R.string.analytics_category_menu_item_selection, actionId);
    }

    private void trackLimitedOffersPressed() {
        // Reached only from a click on the limited-offers item, so that item is in the current
        // menu when it is looked up.
        getTracker(this).track(new CouponMenuPressed(findNavigationMenuItem(R.id.navigation_limited_offers).isNotificationShown()));
    }

    /**
     * Does nothing when not subscribed. Resetting the field to null lets subscribeToAuthEvents
     * subscribe again.
     */
    private void unsubscribeFromAuthEvents() {
        if (this.eventSubscription != null) {
            this.eventSubscription.dispose();
            this.eventSubscription = null;
        }
    }

    /**
     * Hides the item (8 is View.GONE) only when a user is stored, the item is in the current menu,
     * and isExpired reports that user's card as expired. Otherwise the visibility is left
     * unchanged, so an item hidden earlier is not shown again here.
     */
    private void hideLimitedOffersIfIsic() {
        ProfileDetails currentUser = this.preferences.getCurrentUser();
        View limitedOffersItem = findNavigationMenuItem(R.id.navigation_limited_offers);
        if (currentUser != null && limitedOffersItem != null && IsicCardExtsKt.isExpired(currentUser.getIsicCard(), this)) {
            limitedOffersItem.setVisibility(8);
        }
    }

    /**
     * Checks the drawer first and then the toolbar, and puts the concrete class's simple name in
     * the message. For example, a subclass named HomeActivity without a toolbar gets "HomeActivity
     * needs to have a toolbar".
     */
    private void checkDrawerAndToolbar(DrawerLayout drawer, Toolbar toolbarView) {
        if (drawer == null) {
            throw new IllegalStateException(String.format("%1$s needs to have a navigation drawer", getClass().getSimpleName()));
        } else if (toolbarView == null) {
            throw new IllegalStateException(String.format("%1$s needs to have a toolbar", getClass().getSimpleName()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills logoutManager, which the logout dialog's confirm listener calls.
        ISICApplication.getComponent(this).injectAbstractDrawerActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate so the subclass has already set its content view in onCreate before
        // these ids are looked up.
        this.drawerLayout = (DrawerLayout) findViewById(getDrawerLayoutId());
        this.toolbar = (Toolbar) findViewById(getToolbarId());
        checkDrawerAndToolbar(this.drawerLayout, this.toolbar);
        setSupportActionBar(this.toolbar);
        // The anonymous toggle forwards each open event to the abstract onDrawerOpened after its
        // own handling.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.label_menu_drawer_open, R.string.label_menu_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                AbstractDrawerActivity.this.onDrawerOpened();
            }
        };
        this.drawerLayout.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();
        // Set after syncState so the toggle's default indicator does not replace the custom menu
        // icon.
        this.toolbar.setNavigationIcon(R.drawable.menu_icon);
        this.navigationView = (NavigationView) findViewById(getNavigationViewId());
        // navigationView must be assigned before this call, because setupNavigation inflates into
        // it.
        setupNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, so a card that has expired since the menu was built hides
        // the item when the screen returns.
        hideLimitedOffersIfIsic();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unsubscribeFromAuthEvents in onStop, so the bus subscription exists only
        // while the activity is started.
        subscribeToAuthEvents();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unsubscribeFromAuthEvents();
    }

    /**
     * Returns null before onPostCreate has set navigationView, or when the current menu lacks the
     * id. The cast assumes that any view found is a NavigationMenuItem.
     */
    protected NavigationMenuItem findNavigationMenuItem(int navigationItemId) {
        FrameLayout frameLayout = this.navigationView;
        if (frameLayout != null) {
            return (NavigationMenuItem) frameLayout.findViewById(navigationItemId);
        }
        return null;
    }

    /**
     * Package-visible so the logout listener can reach it. Passing -1 selects a plain
     * startActivity.
     */
    void startIntentFromDrawer(Intent intent) {
        startIntentForResult(intent, -1);
    }
}
