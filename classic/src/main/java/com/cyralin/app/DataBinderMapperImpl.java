/*
 * Maps Android layout resource ids and root-view tag strings to data binding objects for the
 * AndroidX data binding library, using three static tables. getDataBinder turns an R.layout id
 * into a local number from 1 to 89 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view carries the exact tag string expected for that layout and constructs the matching binding
 * class, with the switch split across two helper methods of at most 50 cases each. getLayoutId
 * works the other way, from a tag string back to an R.layout id, and convertBrIdToString turns a
 * bindable id number into its property name. Both of those use nested tables that are filled on
 * first use, and collectDependencies supplies one further mapper for the library to consult.
 */
package com.cyralin.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyralin.app.databinding.ActivityAboutMenuBindingImpl;
import com.cyralin.app.databinding.ActivityAppSupportBindingImpl;
import com.cyralin.app.databinding.ActivityBenefitDetailsBindingImpl;
import com.cyralin.app.databinding.ActivityCardBindingImpl;
import com.cyralin.app.databinding.ActivityContactUsBindingImpl;
import com.cyralin.app.databinding.ActivityCouponListBindingImpl;
import com.cyralin.app.databinding.ActivityCouponUseBindingImpl;
import com.cyralin.app.databinding.ActivityDiscountDetailLocationListBindingImpl;
import com.cyralin.app.databinding.ActivityDiscountFeedbackBindingImpl;
import com.cyralin.app.databinding.ActivityDiscountListBindingImpl;
import com.cyralin.app.databinding.ActivityDiscountMapBindingImpl;
import com.cyralin.app.databinding.ActivityFavoritesBindingImpl;
import com.cyralin.app.databinding.ActivityFilterBindingImpl;
import com.cyralin.app.databinding.ActivityHomeBindingImpl;
import com.cyralin.app.databinding.ActivityHostBindingImpl;
import com.cyralin.app.databinding.ActivityLocationPickerBindingImpl;
import com.cyralin.app.databinding.ActivityLoginBindingImpl;
import com.cyralin.app.databinding.ActivityMapBindingImpl;
import com.cyralin.app.databinding.ActivityMediaViewerBindingImpl;
import com.cyralin.app.databinding.ActivityPhotoUploadBindingImpl;
import com.cyralin.app.databinding.ActivityProfileBindingImpl;
import com.cyralin.app.databinding.ActivityRegisterBindingImpl;
import com.cyralin.app.databinding.ActivityReplaceCardBindingImpl;
import com.cyralin.app.databinding.ActivitySearchDiscountBindingImpl;
import com.cyralin.app.databinding.ActivitySettingsBindingImpl;
import com.cyralin.app.databinding.ActivitySupportBindingImpl;
import com.cyralin.app.databinding.ActivityTopDestinationBindingImpl;
import com.cyralin.app.databinding.ActivityWelcomeBindingImpl;
import com.cyralin.app.databinding.DialogAuthenticationMethodBindingImpl;
import com.cyralin.app.databinding.DialogConfirmIsicPasswordBindingImpl;
import com.cyralin.app.databinding.DialogFragmentUseCouponErrorBindingImpl;
import com.cyralin.app.databinding.DialogRecoverPasswordBindingImpl;
import com.cyralin.app.databinding.FragmentAboutMenuBindingImpl;
import com.cyralin.app.databinding.FragmentBenefitLocationListBindingImpl;
import com.cyralin.app.databinding.FragmentCardBindingImpl;
import com.cyralin.app.databinding.FragmentCardVerificationBindingImpl;
import com.cyralin.app.databinding.FragmentCountriesListBindingImpl;
import com.cyralin.app.databinding.FragmentCouponDetailsBindingImpl;
import com.cyralin.app.databinding.FragmentCouponListBindingImpl;
import com.cyralin.app.databinding.FragmentDiscountDetailsBindingImpl;
import com.cyralin.app.databinding.FragmentDiscountFeedbackBindingImpl;
import com.cyralin.app.databinding.FragmentDiscountImageBindingImpl;
import com.cyralin.app.databinding.FragmentDiscountListBindingImpl;
import com.cyralin.app.databinding.FragmentDiscountMapBindingImpl;
import com.cyralin.app.databinding.FragmentHomeDiscountListBindingImpl;
import com.cyralin.app.databinding.FragmentHomeDiscountsBindingImpl;
import com.cyralin.app.databinding.FragmentHomeNewsFeedBindingImpl;
import com.cyralin.app.databinding.FragmentInstoreCouponUseBindingImpl;
import com.cyralin.app.databinding.FragmentLocationPickerBindingImpl;
import com.cyralin.app.databinding.FragmentLocationSuggestionBindingImpl;
import com.cyralin.app.databinding.FragmentMediaBindingImpl;
import com.cyralin.app.databinding.FragmentNewsDetailsBindingImpl;
import com.cyralin.app.databinding.FragmentNewsFeedBindingImpl;
import com.cyralin.app.databinding.FragmentOnBoardSupportBindingImpl;
import com.cyralin.app.databinding.FragmentOnlineCouponUseBindingImpl;
import com.cyralin.app.databinding.FragmentOnlineDiscountUseBindingImpl;
import com.cyralin.app.databinding.FragmentProfileBindingImpl;
import com.cyralin.app.databinding.FragmentRecentLocationSearchBindingImpl;
import com.cyralin.app.databinding.FragmentRegisterBindingImpl;
import com.cyralin.app.databinding.FragmentSearchDiscountBindingImpl;
import com.cyralin.app.databinding.FragmentSupportBindingImpl;
import com.cyralin.app.databinding.FragmentTopDestinationsBindingImpl;
import com.cyralin.app.databinding.FragmentWalkThroughBindingImpl;
import com.cyralin.app.databinding.FragmentWelcomeBindingImpl;
import com.cyralin.app.databinding.ItemCardBindingImpl;
import com.cyralin.app.databinding.LayoutBenefitDescriptionBindingImpl;
import com.cyralin.app.databinding.LayoutBenefitGalleryBindingImpl;
import com.cyralin.app.databinding.ListHeaderBindingImpl;
import com.cyralin.app.databinding.ListItemCouponCountryBindingImpl;
import com.cyralin.app.databinding.ListItemOnboardCountryBindingImpl;
import com.cyralin.app.databinding.ViewCategoryItemBindingImpl;
import com.cyralin.app.databinding.ViewCategorySuggestionItemBindingImpl;
import com.cyralin.app.databinding.ViewCityItemBindingImpl;
import com.cyralin.app.databinding.ViewCodeCoverBindingImpl;
import com.cyralin.app.databinding.ViewCouponItemBindingImpl;
import com.cyralin.app.databinding.ViewDiscountFooterBindingImpl;
import com.cyralin.app.databinding.ViewDiscountHeaderBindingImpl;
import com.cyralin.app.databinding.ViewDiscountItemBindingImpl;
import com.cyralin.app.databinding.ViewEmptyResultErrorBindingImpl;
import com.cyralin.app.databinding.ViewEmptyResultNotFoundBindingImpl;
import com.cyralin.app.databinding.ViewLocationItemBindingImpl;
import com.cyralin.app.databinding.ViewLocationListHeaderBindingImpl;
import com.cyralin.app.databinding.ViewMenuItemBindingImpl;
import com.cyralin.app.databinding.ViewNewsFeedFragmentBindingImpl;
import com.cyralin.app.databinding.ViewNewsFeedItemBindingImpl;
import com.cyralin.app.databinding.ViewSuggestionItemBindingImpl;
import com.cyralin.app.databinding.ViewToolbarDarkBindingImpl;
import com.cyralin.app.databinding.ViewToolbarLightBindingImpl;
import com.cyralin.app.databinding.ViewTopDestinationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.jool.isic.R;

/**
 * Every table is static and the class declares no instance fields, so any instance gives the same
 * answers. The tables must stay in step. Each layout needs one entry in INTERNAL_LAYOUT_ID_LOOKUP,
 * one case under its local number in the helper its number routes to, and one key in
 * InnerLayoutIdLookup equal to the tag string its case compares against.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the local numbers that select a switch case. The
   * capacity 89 equals the number of entries put below. SparseIntArray.get returns 0 for a key
   * that was never put, so 0 stands for an unknown layout. A new entry must therefore get a value
   * of 1 or more, or getDataBinder will treat it as unknown and return null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Local numbers follow the alphabetical order of the layout names and run without gaps from 1
    // to 89. Within this class they are used only to pick a subset and a case, so renumbering is
    // possible as long as every case label moves with its layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_menu, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_support, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_benefit_details, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_list, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_use, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_detail_location_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_feedback, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_list, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discount_map, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorites, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_host, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_picker, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_viewer, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_upload, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_card, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_discount, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_destination, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, 28);
    // The four dialog layouts take 29 to 32. They sit in the first helper with the activities and
    // are bound through the same single-view constructor rule.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_authentication_method, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm_isic_password, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_use_coupon_error, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recover_password, 32);
    // Fragment layouts run from 33 to 64 and straddle the split between the helpers.
    // fragment_location_suggestion at 50 is the last case in getDataBinderForSubset1, and
    // fragment_media at 51 is the first in getDataBinderForSubset2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_menu, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_benefit_location_list, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_verification, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countries_list, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_details, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_details, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_feedback, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_image, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_list, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_map, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discount_list, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_discounts, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news_feed, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instore_coupon_use, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_picker, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_suggestion, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_details, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_feed, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_board_support, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_coupon_use, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_discount_use, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_location_search, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_discount, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_top_destinations, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walk_through, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card, 65);
    // layout_benefit_description at 66 and layout_benefit_gallery at 67 are the two entries this
    // class builds from an array of root views. Both getDataBinder overloads therefore treat them
    // specially.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_benefit_description, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_benefit_gallery, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_coupon_country, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_onboard_country, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_item, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_suggestion_item, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_city_item, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_code_cover, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coupon_item, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_discount_footer, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_discount_header, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_discount_item, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_result_error, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_result_not_found, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_item, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_location_list_header, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_menu_item, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_feed_fragment, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_news_feed_item, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_suggestion_item, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_dark, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_light, 88);
    // 89 is the highest local number. A layout added after it would take 90, which still routes to
    // the second helper because (90 - 1) / 50 is 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_destination, 89);
  }

  /**
   * Returns null when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, and in that case the view
   * is never read. For a known layout the root view's tag must be non-null and must equal the
   * exact string its case expects, or an exception is thrown. A caller can thus tell a layout this
   * mapper does not handle from a view whose tag does not match its layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table comes back as 0, the SparseIntArray default, and the test below
    // rejects it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number means the layout is one of the 89 in the table.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. It is then handed to the helpers so each
      // case can compare it with its own expected string.
      final Object tag = view.getTag();
      // A missing tag fails before any case is chosen, with a plain RuntimeException. A wrong but
      // non-null tag instead produces an IllegalArgumentException inside the helpers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in subsets of 50
      int subset = (localizedLayoutId - 1) / 50;
      // Worked through: local 1 gives (1 - 1) / 50 = 0 and local 50 gives 49 / 50 = 0, so both go
      // to the first helper. Local 51 gives 50 / 50 = 1 and local 89 gives 88 / 50 = 1, so both go
      // to the second. Values here are never below 1, so integer division never yields a negative
      // subset.
      if(subset == 0) {
        return getDataBinderForSubset1(component, view, localizedLayoutId, tag);
      }
      // Only subsets 0 and 1 have a branch. With local numbers capped at 89 no other value arises,
      // but a local number of 101 or more would give subset 2 and reach the null return below.
      if(subset == 1) {
        return getDataBinderForSubset2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout id, or for a local number that falls in neither branch.
    return null;
  }

  /**
   * Builds a binding for a layout whose root views are passed together as an array. Only local
   * numbers 66 and 67 have a case here. Any other known layout leaves the switch without a match
   * and returns null, and so does an unknown layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. Tags on any further views are not examined in
      // this method, and the whole array is passed to the binding constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds just the two multi-root layouts, so this path needs no subset split.
      switch(localizedLayoutId) {
        case 66: {
          // equals is called on the literal, so a tag that is not a String, for instance an
          // Integer, compares false and leads to the exception below.
          if("layout/layout_benefit_description_0".equals(tag)) {
            return new LayoutBenefitDescriptionBindingImpl(component, views);
          }
          // The message appends the received tag through string concatenation, which calls its
          // toString, so the exception text shows which tag actually arrived.
          throw new IllegalArgumentException("The tag for layout_benefit_description is invalid. Received: " + tag);
        }
        // Same check-then-construct pattern as case 66, for the gallery layout's binding class.
        case 67: {
          if("layout/layout_benefit_gallery_0".equals(tag)) {
            return new LayoutBenefitGalleryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_benefit_gallery is invalid. Received: " + tag);
        }
      }
    }
    // Null for an unknown layout id, or for a known id with no case in this switch.
    return null;
  }

  /**
   * Handles local numbers 1 to 50, which getDataBinder routes here when (n - 1) / 50 is 0. Each
   * case constructs its binding class only if the tag is the exact string for that layout;
   * otherwise it throws an IllegalArgumentException naming the layout and the received tag. No
   * case falls through to the next, because every block either returns or throws.
   */
  private ViewDataBinding getDataBinderForSubset1(DataBindingComponent component, View view,
                                                  int localizedLayoutId, final Object tag) {
    // The tag strings compared below are the same keys stored in InnerLayoutIdLookup. A tag that
    // getLayoutId resolves to a layout id therefore also passes the matching case here.
    switch(localizedLayoutId) {
      // The tag check stops a view inflated from a different layout from being bound with this
      // class, even if the caller passes the wrong layout id.
      case 1: {
        if("layout/activity_about_menu_0".equals(tag)) {
          return new ActivityAboutMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_menu is invalid. Received: " + tag);
      }
      case 2: {
        if("layout/activity_app_support_0".equals(tag)) {
          return new ActivityAppSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_support is invalid. Received: " + tag);
      }
      case 3: {
        if("layout/activity_benefit_details_0".equals(tag)) {
          return new ActivityBenefitDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_benefit_details is invalid. Received: " + tag);
      }
      // A mismatch never yields null from here. It always throws, so callers see a wrong tag as a
      // failure rather than as an unsupported layout.
      case 4: {
        if("layout/activity_card_0".equals(tag)) {
          return new ActivityCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
      }
      case 5: {
        if("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case 6: {
        if("layout/activity_coupon_list_0".equals(tag)) {
          return new ActivityCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_list is invalid. Received: " + tag);
      }
      case 7: {
        if("layout/activity_coupon_use_0".equals(tag)) {
          return new ActivityCouponUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_use is invalid. Received: " + tag);
      }
      // The tag must match this long name character for character, since String.equals does no
      // trimming or case folding.
      case 8: {
        if("layout/activity_discount_detail_location_list_0".equals(tag)) {
          return new ActivityDiscountDetailLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_detail_location_list is invalid. Received: " + tag);
      }
      // activity_discount_feedback at 9 and fragment_discount_feedback at 41 share a stem but are
      // distinct entries with distinct binding classes. The prefix is part of the compared tag, so
      // neither tag is accepted by the other's case.
      case 9: {
        if("layout/activity_discount_feedback_0".equals(tag)) {
          return new ActivityDiscountFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_feedback is invalid. Received: " + tag);
      }
      case 10: {
        if("layout/activity_discount_list_0".equals(tag)) {
          return new ActivityDiscountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_list is invalid. Received: " + tag);
      }
      case 11: {
        if("layout/activity_discount_map_0".equals(tag)) {
          return new ActivityDiscountMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_map is invalid. Received: " + tag);
      }
      case 12: {
        if("layout/activity_favorites_0".equals(tag)) {
          return new ActivityFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorites is invalid. Received: " + tag);
      }
      case 13: {
        if("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      // Traced: a view inflated from R.layout.activity_home maps to 14 in the table, and (14 - 1)
      // / 50 = 0 sends it to this helper. A tag of exactly the string below then returns an
      // ActivityHomeBindingImpl.
      case 14: {
        if("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 15: {
        if("layout/activity_host_0".equals(tag)) {
          return new ActivityHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_host is invalid. Received: " + tag);
      }
      case 16: {
        if("layout/activity_location_picker_0".equals(tag)) {
          return new ActivityLocationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
      }
      case 17: {
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 18: {
        if("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case 19: {
        if("layout/activity_media_viewer_0".equals(tag)) {
          return new ActivityMediaViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_viewer is invalid. Received: " + tag);
      }
      case 20: {
        if("layout/activity_photo_upload_0".equals(tag)) {
          return new ActivityPhotoUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_upload is invalid. Received: " + tag);
      }
      case 21: {
        if("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      // activity_register at 22 and fragment_register at 59 fall into different helpers. Their
      // tags differ only in the prefix, which is enough for each case to reject the other's view.
      case 22: {
        if("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 23: {
        if("layout/activity_replace_card_0".equals(tag)) {
          return new ActivityReplaceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_card is invalid. Received: " + tag);
      }
      case 24: {
        if("layout/activity_search_discount_0".equals(tag)) {
          return new ActivitySearchDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_discount is invalid. Received: " + tag);
      }
      case 25: {
        if("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case 26: {
        if("layout/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case 27: {
        if("layout/activity_top_destination_0".equals(tag)) {
          return new ActivityTopDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top_destination is invalid. Received: " + tag);
      }
      // 28 is the last activity_ layout. Because numbers follow the sorted names, the activities
      // occupy 1 to 28 in one run.
      case 28: {
        if("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // First of the dialog layouts. Dialogs follow the same single-root rule as activities in
      // this switch.
      case 29: {
        if("layout/dialog_authentication_method_0".equals(tag)) {
          return new DialogAuthenticationMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_authentication_method is invalid. Received: " + tag);
      }
      case 30: {
        if("layout/dialog_confirm_isic_password_0".equals(tag)) {
          return new DialogConfirmIsicPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_isic_password is invalid. Received: " + tag);
      }
      case 31: {
        if("layout/dialog_fragment_use_coupon_error_0".equals(tag)) {
          return new DialogFragmentUseCouponErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_use_coupon_error is invalid. Received: " + tag);
      }
      case 32: {
        if("layout/dialog_recover_password_0".equals(tag)) {
          return new DialogRecoverPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recover_password is invalid. Received: " + tag);
      }
      // First fragment layout. Fragments up to 50 are handled in this helper, and those from 51 on
      // are handled in getDataBinderForSubset2.
      case 33: {
        if("layout/fragment_about_menu_0".equals(tag)) {
          return new FragmentAboutMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_menu is invalid. Received: " + tag);
      }
      case 34: {
        if("layout/fragment_benefit_location_list_0".equals(tag)) {
          return new FragmentBenefitLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_benefit_location_list is invalid. Received: " + tag);
      }
      case 35: {
        if("layout/fragment_card_0".equals(tag)) {
          return new FragmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      case 36: {
        if("layout/fragment_card_verification_0".equals(tag)) {
          return new FragmentCardVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_verification is invalid. Received: " + tag);
      }
      case 37: {
        if("layout/fragment_countries_list_0".equals(tag)) {
          return new FragmentCountriesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_countries_list is invalid. Received: " + tag);
      }
      case 38: {
        if("layout/fragment_coupon_details_0".equals(tag)) {
          return new FragmentCouponDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_details is invalid. Received: " + tag);
      }
      case 39: {
        if("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case 40: {
        if("layout/fragment_discount_details_0".equals(tag)) {
          return new FragmentDiscountDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_details is invalid. Received: " + tag);
      }
      case 41: {
        if("layout/fragment_discount_feedback_0".equals(tag)) {
          return new FragmentDiscountFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_feedback is invalid. Received: " + tag);
      }
      case 42: {
        if("layout/fragment_discount_image_0".equals(tag)) {
          return new FragmentDiscountImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_image is invalid. Received: " + tag);
      }
      case 43: {
        if("layout/fragment_discount_list_0".equals(tag)) {
          return new FragmentDiscountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_list is invalid. Received: " + tag);
      }
      case 44: {
        if("layout/fragment_discount_map_0".equals(tag)) {
          return new FragmentDiscountMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_map is invalid. Received: " + tag);
      }
      // fragment_home_discount_list and fragment_home_discounts differ only near the end of the
      // name. Each case accepts only its own tag, so a swapped tag throws rather than building the
      // other binding.
      case 45: {
        if("layout/fragment_home_discount_list_0".equals(tag)) {
          return new FragmentHomeDiscountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_discount_list is invalid. Received: " + tag);
      }
      case 46: {
        if("layout/fragment_home_discounts_0".equals(tag)) {
          return new FragmentHomeDiscountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_discounts is invalid. Received: " + tag);
      }
      case 47: {
        if("layout/fragment_home_news_feed_0".equals(tag)) {
          return new FragmentHomeNewsFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_news_feed is invalid. Received: " + tag);
      }
      // The in-store coupon layout at 48 and the online coupon layout at 55 fall on opposite sides
      // of the split. 48 is handled here, and 55 is handled in the second helper because (55 - 1)
      // / 50 is 1.
      case 48: {
        if("layout/fragment_instore_coupon_use_0".equals(tag)) {
          return new FragmentInstoreCouponUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instore_coupon_use is invalid. Received: " + tag);
      }
      case 49: {
        if("layout/fragment_location_picker_0".equals(tag)) {
          return new FragmentLocationPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_picker is invalid. Received: " + tag);
      }
      // Last number of the first subset, since (50 - 1) / 50 = 0. A case moved to the wrong helper
      // would never be reached, because getDataBinder picks the helper from the number alone and
      // the other helper would return null.
      case 50: {
        if("layout/fragment_location_suggestion_0".equals(tag)) {
          return new FragmentLocationSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_suggestion is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50, which getDataBinder's subset choice rules out for
    // the current table.
    return null;
  }

  /**
   * Handles local numbers 51 to 89, routed here when (n - 1) / 50 is 1. It follows the same
   * check-then-construct rule as getDataBinderForSubset1, except that cases 66 and 67 build their
   * bindings from an array.
   */
  private ViewDataBinding getDataBinderForSubset2(DataBindingComponent component, View view,
                                                  int localizedLayoutId, final Object tag) {
    switch(localizedLayoutId) {
      // First number of the second subset: (51 - 1) / 50 = 1.
      case 51: {
        if("layout/fragment_media_0".equals(tag)) {
          return new FragmentMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media is invalid. Received: " + tag);
      }
      case 52: {
        if("layout/fragment_news_details_0".equals(tag)) {
          return new FragmentNewsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
      }
      case 53: {
        if("layout/fragment_news_feed_0".equals(tag)) {
          return new FragmentNewsFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + tag);
      }
      case 54: {
        if("layout/fragment_on_board_support_0".equals(tag)) {
          return new FragmentOnBoardSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_board_support is invalid. Received: " + tag);
      }
      // Counterpart of case 48 across the subset boundary.
      case 55: {
        if("layout/fragment_online_coupon_use_0".equals(tag)) {
          return new FragmentOnlineCouponUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_coupon_use is invalid. Received: " + tag);
      }
      case 56: {
        if("layout/fragment_online_discount_use_0".equals(tag)) {
          return new FragmentOnlineDiscountUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_discount_use is invalid. Received: " + tag);
      }
      case 57: {
        if("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case 58: {
        if("layout/fragment_recent_location_search_0".equals(tag)) {
          return new FragmentRecentLocationSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recent_location_search is invalid. Received: " + tag);
      }
      // Counterpart of activity_register at 22. The different prefix in the tag keeps the two
      // bindings apart.
      case 59: {
        if("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case 60: {
        if("layout/fragment_search_discount_0".equals(tag)) {
          return new FragmentSearchDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_discount is invalid. Received: " + tag);
      }
      case 61: {
        if("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case 62: {
        if("layout/fragment_top_destinations_0".equals(tag)) {
          return new FragmentTopDestinationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_top_destinations is invalid. Received: " + tag);
      }
      case 63: {
        if("layout/fragment_walk_through_0".equals(tag)) {
          return new FragmentWalkThroughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
      }
      case 64: {
        if("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      // The single item_ layout. The numbering continues alphabetically after the fragment block.
      case 65: {
        if("layout/item_card_0".equals(tag)) {
          return new ItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card is invalid. Received: " + tag);
      }
      // This layout's binding class is constructed from a View array, so the single root view is
      // wrapped in a one-element array. The multi-root getDataBinder reaches the same constructor
      // with the caller's array, after checking the same tag on its first view.
      case 66: {
        if("layout/layout_benefit_description_0".equals(tag)) {
          return new LayoutBenefitDescriptionBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_benefit_description is invalid. Received: " + tag);
      }
      // Wrapped the same way as case 66. A layout reached through either getDataBinder overload is
      // compared against this one tag string.
      case 67: {
        if("layout/layout_benefit_gallery_0".equals(tag)) {
          return new LayoutBenefitGalleryBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_benefit_gallery is invalid. Received: " + tag);
      }
      // list_header and the two list_item layouts take 68 to 70 and go back to the plain
      // single-view constructor.
      case 68: {
        if("layout/list_header_0".equals(tag)) {
          return new ListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_header is invalid. Received: " + tag);
      }
      case 69: {
        if("layout/list_item_coupon_country_0".equals(tag)) {
          return new ListItemCouponCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_coupon_country is invalid. Received: " + tag);
      }
      case 70: {
        if("layout/list_item_onboard_country_0".equals(tag)) {
          return new ListItemOnboardCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_onboard_country is invalid. Received: " + tag);
      }
      // From 71 to 89 the layouts belong to the view_ group, each bound with the single-view
      // constructor.
      case 71: {
        if("layout/view_category_item_0".equals(tag)) {
          return new ViewCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_item is invalid. Received: " + tag);
      }
      case 72: {
        if("layout/view_category_suggestion_item_0".equals(tag)) {
          return new ViewCategorySuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_suggestion_item is invalid. Received: " + tag);
      }
      case 73: {
        if("layout/view_city_item_0".equals(tag)) {
          return new ViewCityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_city_item is invalid. Received: " + tag);
      }
      case 74: {
        if("layout/view_code_cover_0".equals(tag)) {
          return new ViewCodeCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_code_cover is invalid. Received: " + tag);
      }
      case 75: {
        if("layout/view_coupon_item_0".equals(tag)) {
          return new ViewCouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coupon_item is invalid. Received: " + tag);
      }
      case 76: {
        if("layout/view_discount_footer_0".equals(tag)) {
          return new ViewDiscountFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_discount_footer is invalid. Received: " + tag);
      }
      case 77: {
        if("layout/view_discount_header_0".equals(tag)) {
          return new ViewDiscountHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_discount_header is invalid. Received: " + tag);
      }
      case 78: {
        if("layout/view_discount_item_0".equals(tag)) {
          return new ViewDiscountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_discount_item is invalid. Received: " + tag);
      }
      // The two empty-result layouts at 79 and 80 are separate cases with separate binding
      // classes. A view from one is rejected by the other's tag check.
      case 79: {
        if("layout/view_empty_result_error_0".equals(tag)) {
          return new ViewEmptyResultErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_result_error is invalid. Received: " + tag);
      }
      case 80: {
        if("layout/view_empty_result_not_found_0".equals(tag)) {
          return new ViewEmptyResultNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_result_not_found is invalid. Received: " + tag);
      }
      case 81: {
        if("layout/view_location_item_0".equals(tag)) {
          return new ViewLocationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_location_item is invalid. Received: " + tag);
      }
      case 82: {
        if("layout/view_location_list_header_0".equals(tag)) {
          return new ViewLocationListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_location_list_header is invalid. Received: " + tag);
      }
      case 83: {
        if("layout/view_menu_item_0".equals(tag)) {
          return new ViewMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_menu_item is invalid. Received: " + tag);
      }
      // Although its name contains fragment, this layout sorts into the view_ group at 84 and is
      // bound like the rest of that group.
      case 84: {
        if("layout/view_news_feed_fragment_0".equals(tag)) {
          return new ViewNewsFeedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_feed_fragment is invalid. Received: " + tag);
      }
      case 85: {
        if("layout/view_news_feed_item_0".equals(tag)) {
          return new ViewNewsFeedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_news_feed_item is invalid. Received: " + tag);
      }
      case 86: {
        if("layout/view_suggestion_item_0".equals(tag)) {
          return new ViewSuggestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_suggestion_item is invalid. Received: " + tag);
      }
      // The dark and light toolbar layouts at 87 and 88 each accept only their own tag, so a
      // toolbar view cannot be bound with the other variant's class.
      case 87: {
        if("layout/view_toolbar_dark_0".equals(tag)) {
          return new ViewToolbarDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_dark is invalid. Received: " + tag);
      }
      case 88: {
        if("layout/view_toolbar_light_0".equals(tag)) {
          return new ViewToolbarLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_light is invalid. Received: " + tag);
      }
      // Highest local number, since (89 - 1) / 50 = 1, so this is the last case the helper holds.
      case 89: {
        if("layout/view_top_destination_0".equals(tag)) {
          return new ViewTopDestinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_destination is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 51 to 89.
    return null;
  }

  /**
   * Maps a root view's tag string back to its R.layout id, the same kind of id getDataBinder takes
   * as layoutId. A null tag, or a tag not in the table, yields 0. For example, the activity_home
   * tag string below yields R.layout.activity_home, while the same string ending in _1 yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null means InnerLayoutIdLookup is not touched, so a null tag does not
    // even trigger that class's initialization.
    if(tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, which fills
    // all 89 entries. Later calls reuse the filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. Checking before unboxing keeps that case from
    // throwing a NullPointerException and turns it into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper from the AndroidX data binding base
   * adapters library for the library to consult alongside this one. The list's initial capacity is
   * set for exactly that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of the bindable ids the bindings notify, for binding errors.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // A SparseArray lookup: an id that was put returns its property name, and any other id returns
    // null. Unnamed ids include 10, 11, 14 and anything above 42. The first call initializes
    // InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * As a separate class, its static block runs on the first access from convertBrIdToString, not
   * when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys are bindable id numbers and values their names. In this class the array is filled once
     * in the static block and only read after that.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>();

    static {
      // Entries are put in increasing id order but are not contiguous. 10, 11, 14, 16, 21, 24, 28,
      // 31 to 34 and 39 to 41 have no name, 29 ids are named in all, and a gap costs nothing
      // because SparseArray stores only the keys it is given.
      sKeys.put(0, "_all");
      sKeys.put(1, "showCard");
      sKeys.put(2, "showPassword");
      sKeys.put(3, "editable");
      sKeys.put(4, "discount");
      sKeys.put(5, "benefit");
      sKeys.put(6, "card");
      sKeys.put(7, "checkStates");
      sKeys.put(8, "flags");
      sKeys.put(9, "country");
      // The jump from 9 to 12 is the first gap. Asking for 10 or 11 returns null.
      sKeys.put(12, "showEmpty");
      sKeys.put(13, "loading");
      sKeys.put(15, "cardNumber");
      sKeys.put(17, "filters");
      sKeys.put(18, "resourceId");
      sKeys.put(19, "showResults");
      sKeys.put(20, "viewHolder");
      sKeys.put(22, "position");
      sKeys.put(23, "drawable");
      sKeys.put(25, "title");
      sKeys.put(26, "showCategories");
      sKeys.put(27, "benefitLocation");
      sKeys.put(29, "covered");
      sKeys.put(30, "count");
      sKeys.put(35, "page");
      sKeys.put(36, "fullName");
      sKeys.put(37, "profileDetails");
      sKeys.put(38, "photoFile");
      // 42 is the highest named id, so any larger number returns null.
      sKeys.put(42, "voucherType");
    }
  }

  /**
   * Holds the tag string to R.layout id table that getLayoutId reads, the inverse of the tag
   * checks in the two helper methods. Its static block runs on first access, by the same
   * nested-class rule as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 89 up to 128 buckets. With the default 0.75 load
     * factor the resize threshold is 96, so putting the 89 entries causes no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key must be the exact tag string its layout's case compares against. A key that
      // differed would let getLayoutId resolve a tag that getDataBinder then rejects with an
      // IllegalArgumentException.
      sKeys.put("layout/activity_about_menu_0", R.layout.activity_about_menu);
      sKeys.put("layout/activity_app_support_0", R.layout.activity_app_support);
      sKeys.put("layout/activity_benefit_details_0", R.layout.activity_benefit_details);
      sKeys.put("layout/activity_card_0", R.layout.activity_card);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_coupon_list_0", R.layout.activity_coupon_list);
      sKeys.put("layout/activity_coupon_use_0", R.layout.activity_coupon_use);
      sKeys.put("layout/activity_discount_detail_location_list_0", R.layout.activity_discount_detail_location_list);
      sKeys.put("layout/activity_discount_feedback_0", R.layout.activity_discount_feedback);
      sKeys.put("layout/activity_discount_list_0", R.layout.activity_discount_list);
      sKeys.put("layout/activity_discount_map_0", R.layout.activity_discount_map);
      sKeys.put("layout/activity_favorites_0", R.layout.activity_favorites);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_host_0", R.layout.activity_host);
      sKeys.put("layout/activity_location_picker_0", R.layout.activity_location_picker);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_media_viewer_0", R.layout.activity_media_viewer);
      sKeys.put("layout/activity_photo_upload_0", R.layout.activity_photo_upload);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_replace_card_0", R.layout.activity_replace_card);
      sKeys.put("layout/activity_search_discount_0", R.layout.activity_search_discount);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_support_0", R.layout.activity_support);
      sKeys.put("layout/activity_top_destination_0", R.layout.activity_top_destination);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      // The dialog, fragment and later groups follow in the same alphabetical order as the local
      // numbers. The order does not matter to a HashMap, but it eases comparison with
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/dialog_authentication_method_0", R.layout.dialog_authentication_method);
      sKeys.put("layout/dialog_confirm_isic_password_0", R.layout.dialog_confirm_isic_password);
      sKeys.put("layout/dialog_fragment_use_coupon_error_0", R.layout.dialog_fragment_use_coupon_error);
      sKeys.put("layout/dialog_recover_password_0", R.layout.dialog_recover_password);
      sKeys.put("layout/fragment_about_menu_0", R.layout.fragment_about_menu);
      sKeys.put("layout/fragment_benefit_location_list_0", R.layout.fragment_benefit_location_list);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/fragment_card_verification_0", R.layout.fragment_card_verification);
      sKeys.put("layout/fragment_countries_list_0", R.layout.fragment_countries_list);
      sKeys.put("layout/fragment_coupon_details_0", R.layout.fragment_coupon_details);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_discount_details_0", R.layout.fragment_discount_details);
      sKeys.put("layout/fragment_discount_feedback_0", R.layout.fragment_discount_feedback);
      sKeys.put("layout/fragment_discount_image_0", R.layout.fragment_discount_image);
      sKeys.put("layout/fragment_discount_list_0", R.layout.fragment_discount_list);
      sKeys.put("layout/fragment_discount_map_0", R.layout.fragment_discount_map);
      sKeys.put("layout/fragment_home_discount_list_0", R.layout.fragment_home_discount_list);
      sKeys.put("layout/fragment_home_discounts_0", R.layout.fragment_home_discounts);
      sKeys.put("layout/fragment_home_news_feed_0", R.layout.fragment_home_news_feed);
      sKeys.put("layout/fragment_instore_coupon_use_0", R.layout.fragment_instore_coupon_use);
      sKeys.put("layout/fragment_location_picker_0", R.layout.fragment_location_picker);
      sKeys.put("layout/fragment_location_suggestion_0", R.layout.fragment_location_suggestion);
      // fragment_media starts the second helper's range, but this map has no subsets and keeps all
      // layouts together.
      sKeys.put("layout/fragment_media_0", R.layout.fragment_media);
      sKeys.put("layout/fragment_news_details_0", R.layout.fragment_news_details);
      sKeys.put("layout/fragment_news_feed_0", R.layout.fragment_news_feed);
      sKeys.put("layout/fragment_on_board_support_0", R.layout.fragment_on_board_support);
      sKeys.put("layout/fragment_online_coupon_use_0", R.layout.fragment_online_coupon_use);
      sKeys.put("layout/fragment_online_discount_use_0", R.layout.fragment_online_discount_use);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_recent_location_search_0", R.layout.fragment_recent_location_search);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_search_discount_0", R.layout.fragment_search_discount);
      sKeys.put("layout/fragment_support_0", R.layout.fragment_support);
      sKeys.put("layout/fragment_top_destinations_0", R.layout.fragment_top_destinations);
      sKeys.put("layout/fragment_walk_through_0", R.layout.fragment_walk_through);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/item_card_0", R.layout.item_card);
      // These two tags resolve like any other. Their special handling lies only in how the helpers
      // build the binding.
      sKeys.put("layout/layout_benefit_description_0", R.layout.layout_benefit_description);
      sKeys.put("layout/layout_benefit_gallery_0", R.layout.layout_benefit_gallery);
      sKeys.put("layout/list_header_0", R.layout.list_header);
      sKeys.put("layout/list_item_coupon_country_0", R.layout.list_item_coupon_country);
      sKeys.put("layout/list_item_onboard_country_0", R.layout.list_item_onboard_country);
      sKeys.put("layout/view_category_item_0", R.layout.view_category_item);
      sKeys.put("layout/view_category_suggestion_item_0", R.layout.view_category_suggestion_item);
      sKeys.put("layout/view_city_item_0", R.layout.view_city_item);
      sKeys.put("layout/view_code_cover_0", R.layout.view_code_cover);
      sKeys.put("layout/view_coupon_item_0", R.layout.view_coupon_item);
      sKeys.put("layout/view_discount_footer_0", R.layout.view_discount_footer);
      sKeys.put("layout/view_discount_header_0", R.layout.view_discount_header);
      sKeys.put("layout/view_discount_item_0", R.layout.view_discount_item);
      sKeys.put("layout/view_empty_result_error_0", R.layout.view_empty_result_error);
      sKeys.put("layout/view_empty_result_not_found_0", R.layout.view_empty_result_not_found);
      sKeys.put("layout/view_location_item_0", R.layout.view_location_item);
      sKeys.put("layout/view_location_list_header_0", R.layout.view_location_list_header);
      sKeys.put("layout/view_menu_item_0", R.layout.view_menu_item);
      sKeys.put("layout/view_news_feed_fragment_0", R.layout.view_news_feed_fragment);
      sKeys.put("layout/view_news_feed_item_0", R.layout.view_news_feed_item);
      sKeys.put("layout/view_suggestion_item_0", R.layout.view_suggestion_item);
      sKeys.put("layout/view_toolbar_dark_0", R.layout.view_toolbar_dark);
      sKeys.put("layout/view_toolbar_light_0", R.layout.view_toolbar_light);
      // Last of the 89 entries. Adding a layout needs a key here, an entry in
      // INTERNAL_LAYOUT_ID_LOOKUP, and a case in the helper its local number routes to.
      sKeys.put("layout/view_top_destination_0", R.layout.view_top_destination);
    }
  }
}
