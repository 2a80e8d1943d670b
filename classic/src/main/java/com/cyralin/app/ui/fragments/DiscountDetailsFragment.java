/*
 * Shows the details screen for one discount and acts as the view for the discount details
 * presenter, which calls back here to start the login, register, online-use and web activities,
 * show dialogs, and update the favorite icon. The discount and optional location ids come from the
 * arguments written by newInstance. onCreate reads them and hands the discount to the presenter,
 * and onActivityCreated passes it to the base class to render through the gallery and description
 * bindings inflated in onCreateView. The favorite and share menu items exist only after
 * onCreateOptionsMenu, so the icon and share updates depend on that call having run. A successful
 * result from the login or register activity makes the presenter run onActionClicked again.
 */
package com.cyralin.app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.AnalyticsUtil;
import com.cyralin.app.analytics.events.From;
import com.cyralin.app.analytics.events.MultiCategoriesEvent;
import com.cyralin.app.analytics.events.ScreenView;
import com.cyralin.app.analytics.events.SkipPressed;
import com.cyralin.app.analytics.events.card.GetNewCardPressed;
import com.cyralin.app.analytics.events.discount.details.AppSelected;
import com.cyralin.app.analytics.events.favorite.AddToFavoritePressed;
import com.cyralin.app.analytics.events.favorite.RemoveFromFavoritePressed;
import com.cyralin.app.base.Injectable;
import com.cyralin.app.dagger.components.DaggerDiscountComponent;
import com.cyralin.app.dagger.modules.DiscountModule;
import com.cyralin.app.databinding.FragmentDiscountDetailsBinding;
import com.cyralin.app.databinding.LayoutBenefitDescriptionBinding;
import com.cyralin.app.databinding.LayoutBenefitGalleryBinding;
import com.cyralin.app.extensions.ContextExtsKt;
import com.cyralin.app.extensions.FragmentExtsKt;
import com.cyralin.app.extensions.StringExtsKt;
import com.cyralin.app.intent.BaseNotificationIntent;
import com.cyralin.app.intent.LoginIntent;
import com.cyralin.app.intent.OnlineDiscountUseIntent;
import com.cyralin.app.intent.RegisterIntent;
import com.cyralin.app.intent.ShareIntent;
import com.cyralin.app.intent.WebIntent;
import com.cyralin.app.model.entities.Benefit;
import com.cyralin.app.model.entities.Discount;
import com.cyralin.app.model.entities.DiscountLocation;
import com.cyralin.app.model.entities.LocationIds;
import com.cyralin.app.presenters.CardRenewalPresenter;
import com.cyralin.app.presenters.DiscountDetailsPresenter;
import com.cyralin.app.ui.fragments.dialog.CardRenewalMessage;
import com.cyralin.app.ui.fragments.dialog.SimpleActionsDialogFragment;
import com.cyralin.app.ui.fragments.dialog.base.AbsBuilder;
import com.cyralin.app.util.KeySafeMap;
import com.cyralin.app.util.NetworkUtils;
import com.cyralin.app.vista.DiscountDetailsVista;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import nl.jool.isic.R;
import timber.log.Timber;

public class DiscountDetailsFragment extends BenefitDetailsFragment<DiscountDetailsPresenter, Discount, DiscountLocation> implements Injectable, DiscountDetailsVista {

    /**
     * Filled by inject() through the Dagger component, or by
     * DiscountDetailsFragment_MembersInjector; onCreate dereferences it at once, so injection has
     * to happen before onCreate.
     */
    @Inject
    DiscountDetailsPresenter presenter;

    /**
     * Null until onCreateOptionsMenu runs; updateShareVisibility returns early while it is null.
     */
    private MenuItem shareMenuItem;

    /**
     * Read from the arguments in onCreate and replaced by bindBenefitHeader; favorites, sharing
     * and analytics all read the current value.
     */
    private Discount discount;
    private LocationIds locationIds;
    private ShareActionProvider shareActionProvider;
    /**
     * setFavoriteIcon uses this without a null check, so favorite callbacks from the presenter
     * must arrive after onCreateOptionsMenu has assigned it.
     */
    private MenuItem favoriteMenuItem;

    private FragmentDiscountDetailsBinding binding;

    /**
     * Both keys are always stored, even when locationIds is null, so onCreate's containsKey check
     * is true for these instances and a null value reads back as null; the Bundle is sized for
     * these two entries.
     */
    public static DiscountDetailsFragment newInstance(Benefit benefit, @Nullable LocationIds locationIds) {
        DiscountDetailsFragment discountDetailsFragment = new DiscountDetailsFragment();
        Bundle args = new Bundle(2);
        args.putParcelable("ARGS_BENEFIT", benefit);
        args.putParcelable("ARGS_LOCATION_IDS", locationIds);
        discountDetailsFragment.setArguments(args);

        return discountDetailsFragment;
    }

    private void setFavoriteIcon(boolean visible) {
        if (visible) {
            favoriteMenuItem.setIcon(R.drawable.ic_menu_favorite_blue_selected);
        } else {
            favoriteMenuItem.setIcon(R.drawable.ic_menu_favorite_blue);
        }
    }

    /**
     * The share intent carries the discount's short link, and the listener reports the package of
     * whichever target the user picks.
     */
    private void configureShareProvider(ShareActionProvider shareProvider, String shareUrl) {
        shareProvider.setShareIntent(new ShareIntent(shareUrl));
        shareProvider.setOnShareTargetSelectedListener(new ShareActionProvider.OnShareTargetSelectedListener() {
            @Override
            public boolean onShareTargetSelected(ShareActionProvider shareActionProvider, Intent intent) {
                String packageName = intent.getComponent().getPackageName();
                trackShareAppSelected(packageName);
                return false;
            }
        });
    }

    /**
     * Turns the package name into the app's label; a null or blank label becomes "other", and the
     * result is lowercased, so a label "Notes" is tracked as "notes". The event is tracked only
     * while attached to an activity, but it is always logged.
     */
    private void trackShareAppSelected(String packageName) {
        String appName = ContextExtsKt.applicationName(ISICApplication.getInstance().getApplicationContext(), packageName);
        if (StringExtsKt.isNullOrBlank(appName)) {
            appName = "other";
        }

        String targetApp = appName.toLowerCase();

        if (getActivity() != null) {
            getTracker(getActivity()).track(new AppSelected(targetApp));
        }
        Timber.d("Selected share app : " + targetApp);

    }

    /**
     * The share item is shown only for a non-blank short link, and only then is the provider given
     * a share intent; before the menu exists this does nothing.
     */
    private void updateShareVisibility() {
        if (shareMenuItem == null) {
            return;
        }

        if (StringExtsKt.isNullOrBlank(discount.getShortLink())) {
            shareMenuItem.setVisible(false);
        } else {
            shareMenuItem.setVisible(true);
            configureShareProvider(shareActionProvider, discount.getShortLink());
        }
    }

    @Override
    protected LayoutBenefitGalleryBinding getGalleryBinding() {
        return binding.benefitGallery;
    }

    @Nullable
    @Override
    protected LocationIds getLocationIds() {
        return locationIds;
    }

    /**
     * Starts the login activity with the authentication action under request code 100, whose
     * successful result is handled in onActivityResult.
     */
    @Override
    public void showDiscountDetails() {
        Intent intent = new LoginIntent(getContext());
        intent.setAction("ACTION_REQUEST_AUTHENTICATION");
        startActivityForResult(intent, 100);
    }

    /**
     * Shows a child dialog offering login, register or cancel, reusing any dialog already
     * registered under the tag.
     */
    @Override
    public void showDiscountError() {
        String tag = "TAG_ASK_TO_AUTHENTICATE";

        FragmentManager fragmentManager = getChildFragmentManager();
        SimpleActionsDialogFragment fragment = (SimpleActionsDialogFragment) fragmentManager.findFragmentByTag(tag);
        // Built only when no dialog carries the tag, and a newly built dialog is not yet visible,
        // so execution always continues past the visibility check.
        if (fragment == null) {
            AbsBuilder<SimpleActionsDialogFragment> builder = new SimpleActionsDialogFragment.Builder();
            builder.setTitle(getString(R.string.label_how_to_get_code_title));
            builder.setDescription1(getString(R.string.label_how_to_get_code_message));
            builder.setAction1(getString(R.string.label_login_login));
            builder.setAction2(getString(R.string.label_menu_register));
            builder.setNegative(getString(R.string.general_cancel));

            fragment = builder.build();
        }

        // A dialog that is already showing is left alone, and its callbacks are not reset and no
        // screen view is tracked.
        if (fragment.isVisible()) {
            return;
        }

        // The callbacks are set on every call, including on a dialog found by tag. The first
        // action tracks the login press and calls the presenter's hideProgress, and the second
        // tracks sign-up and calls showContent.
        fragment.setAction1Callback(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_redeem_online_discount_how_to_get_the_code, R.string.analytics_event_login_pressed);
                getPresenter().hideProgress();
                return true;
            }
        });
        fragment.setAction2Callback(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_redeem_online_discount_how_to_get_the_code, R.string.analytics_event_sign_up_pressed);
                getPresenter().showContent();
                return true;
            }
        });
        // Cancel only records the analytics event.
        fragment.setNegativeCallback(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                AnalyticsUtil.trackBasicAction(R.string.analytics_category_redeem_online_discount_how_to_get_the_code, R.string.analytics_event_cancel_pressed);
                return true;
            }
        });

        // The screen view is recorded before the dialog is shown, and only when an activity is
        // available.
        FragmentExtsKt.runOnActivity(this, new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                getTracker(activity).track(new ScreenView(getString(R.string.analytics_screen_redeem_online_discount_how_to_get_the_code), activity));
                return null;
            }
        });

        fragment.show(getChildFragmentManager(), tag);
    }

    /**
     * Only swaps the icon, with no analytics, unlike setFavorite.
     */
    @Override
    public void setFavoriteVisible(boolean setFavorite) {
        setFavoriteIcon(setFavorite);
    }

    /**
     * Opens the online-use activity for the current discount under request code 101;
     * onActivityResult here acts only on code 100.
     */
    @Override
    public void showDiscountLocations() {
        startActivityForResult(new OnlineDiscountUseIntent(getContext(), discount), 101);
    }

    @Override
    public Discount getBenefit() {
        return discount;
    }

    /**
     * Asks the presenter to open the current discount again.
     */
    public void refreshDiscount() {
        getPresenter().openDiscount();
    }

    /**
     * Starts the register activity under the same request code 100 as login, so a successful
     * result from either one takes the same path in onActivityResult.
     */
    @Override
    public void hideDiscountLocations() {
        Intent intent = new RegisterIntent(getContext());
        intent.setAction("ACTION_REQUEST_AUTHENTICATION");
        startActivityForResult(intent, 100);
    }

    @Override
    public DiscountDetailsPresenter getPresenter() {
        return presenter;
    }

    /**
     * Stores the bound discount so later favorite, share and analytics calls use it, then
     * refreshes the share item for its short link.
     */
    @Override
    protected void bindBenefitHeader(Discount benefit) {
        this.discount = benefit;
        updateShareVisibility();
    }

    /**
     * While attached, tracks an add or remove event with the benefit id and provider name. The
     * icon is updated in either case.
     */
    @Override
    public void setFavorite(boolean isFavorite) {
        if (getActivity() != null) {
            MultiCategoriesEvent analyticsEvent;
            if (isFavorite) {
                // The provider must be non-null here, because its name is read for the event.
                analyticsEvent = new AddToFavoritePressed(new From.Other(R.string.analytics_category_discount_details), discount.getBenefitId(), discount.getProvider().getName());
            } else {
                analyticsEvent = new RemoveFromFavoritePressed(new From.Other(R.string.analytics_category_discount_details), discount.getBenefitId(), discount.getProvider().getName());
            }
            getTracker(getActivity()).track(analyticsEvent);
        }
        setFavoriteIcon(isFavorite);
    }

    /**
     * Reads the origin from the hosting activity's intent, so this needs an attached activity.
     */
    @Override
    public From getFrom() {
        return new BaseNotificationIntent(getActivity().getIntent()).getFrom();
    }

    /**
     * Builds the discount component from the application component and a fresh DiscountModule,
     * then injects this fragment, which sets presenter.
     */
    @Override
    public void inject() {
        DaggerDiscountComponent.builder()
                .appComponent(ISICApplication.getComponent(getActivity()))
                .discountModule(new DiscountModule())
                .build()
                .inject(this);
    }

    /**
     * Like getFrom, this reads from the hosting activity's intent and needs an attached activity.
     */
    @Override
    public KeySafeMap<String> getParams() {
        return new BaseNotificationIntent(getActivity().getIntent()).getParams();
    }

    @Override
    protected LayoutBenefitDescriptionBinding getDescriptionBinding() {
        return binding.benefitDescription;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreate has set discount and onCreateView has created the binding that
        // the base class reads through the gallery and description getters.
        showBenefit(discount, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Resume the pending action once the user has logged in or registered
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getPresenter().onActionClicked();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Arguments are assumed present, so the fragment must be created through newInstance.
        Bundle args = getArguments();

        discount = args.getParcelable("ARGS_BENEFIT");
        // The presenter gets the discount here, before any menu or click can reach it.
        getPresenter().setDiscount(discount);
        if (args.containsKey("ARGS_LOCATION_IDS")) {
            locationIds = args.getParcelable("ARGS_LOCATION_IDS");
        } else {
            locationIds = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_discount, menu);

        // The item is assigned before searchIfFavorite so that the presenter's answer through
        // setFavoriteVisible has an item to update.
        favoriteMenuItem = menu.findItem(R.id.menu_favorite);
        getPresenter().searchIfFavorite(discount.getBenefitId());

        shareMenuItem = menu.findItem(R.id.action_share);
        // The provider gets its share intent only later, from updateShareVisibility.
        shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareMenuItem);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept for the gallery and
        // description getters.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discount_details, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The favorite toggle goes to the presenter with the current discount, and the click is
        // consumed.
        if (item.getItemId() == R.id.menu_favorite) {
            getPresenter().manageFavorite(discount);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDiscountImage() {
        // Shows the no-internet dialog in this fragment's child manager.
        NetworkUtils.showNoInternetDialog(getContext(), getChildFragmentManager());
    }

    @Override
    public void showDiscountTitle(String url) {
        // Opens the given URL in a web activity.
        startActivity(new WebIntent(url));
    }

    /**
     * Shows the card renewal dialog, reusing one found by tag and skipping everything if it is
     * already visible.
     */
    @Override
    public void showDiscountNotFound() {
        String tag = "TAG_CARD_RENEWAL_MESSAGE";
        FragmentManager fragmentManager = getChildFragmentManager();
        CardRenewalMessage fragment = (CardRenewalMessage) fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = new CardRenewalMessage();
        }

        if (fragment.isVisible()) {
            return;
        }

        // Choosing a renewal method tracks a skip event and submitting one tracks a get-new-card
        // event, each carrying the method and sent only while attached.
        fragment.setListener(new CardRenewalMessage.OnCardExpirationActionListener() {
            @Override
            public void onRenewalMethodChosen(CardRenewalPresenter.CardRenewalMethod method) {
                if (getActivity() != null) {
                    getTracker(getActivity()).track(new SkipPressed(new From.Other(R.string.analytics_category_redeem_online_discount_card_expiration), method));
                }
            }

            @Override
            public void onRenewalMethodSubmitted(CardRenewalPresenter.CardRenewalMethod method) {
                if (getActivity() != null) {
                    getTracker(getActivity()).track(new GetNewCardPressed(new From.Other(R.string.analytics_category_redeem_online_discount_card_expiration), method));
                }
            }
        });

        // Unlike showDiscountError, here the dialog is shown before the screen view is tracked.
        fragment.show(fragmentManager, tag);

        FragmentExtsKt.runOnActivity(this, new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                getTracker(activity).track(new ScreenView(getString(R.string.analytics_screen_redeem_online_discount_card_expired), activity));
                return null;
            }
        });
    }

    @Override
    protected boolean canLeaveFeedback() {
        return true;
    }

    /**
     * Returned as a string resource id rather than as text.
     */
    @Override
    protected int getAnalyticsCategory() {
        return R.string.analytics_category_discount_details;
    }
}
