/*
 * Maps this module's data-bound layouts to their binding classes. A layout resource id is looked
 * up in LAYOUT_CODES to get a small code, the root view's tag is checked against the one tag that
 * layout carries, and the matching binding object is built around that view. getLayoutId goes the
 * other way, from a tag back to a layout id through LayoutTagMap, and convertBrIdToString turns a
 * binding variable id into its name through BrIdNames. Ids this table does not hold give null, and
 * collectDependencies hands the data binding library a further mapper to try for those.
 */
package org.cyralin.sdk;


import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.cyralin.sdk.databinding.ActivityHostBindingImpl;
import org.cyralin.sdk.databinding.ButtonWithSpinnerBindingImpl;
import org.cyralin.sdk.databinding.ArrowBackBindingImpl;
import org.cyralin.sdk.databinding.CardImageBindingImpl;
import org.cyralin.sdk.databinding.CropPhotoFragmentBindingImpl;
import org.cyralin.sdk.databinding.EntryFragmentBindingImpl;
import org.cyralin.sdk.databinding.ErrorScreenBindingImpl;
import org.cyralin.sdk.databinding.FragmentCardBindingImpl;
import org.cyralin.sdk.databinding.LoadingScreenBindingImpl;
import org.cyralin.sdk.databinding.PhotoPickerFragmentBindingImpl;
import org.cyralin.sdk.databinding.ValidatePhotoFragmentBindingImpl;
import org.cyralin.sdk.databinding.VerifyCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
   * reads 0 as a layout this class does not know.
   */
  private static final int ACTIVITY_HOST_CODE = 1;

  private static final int BUTTON_WITH_SPINNER_CODE = 2;

  private static final int FRAGMENT_CARD_CODE = 3;

  private static final int CROP_PHOTO_CODE = 4;

  private static final int FRAGMENT_ENTRY_CODE = 5;

  private static final int PHOTO_PICKER_CODE = 6;

  private static final int VALIDATE_PHOTO_CODE = 7;

  private static final int VERIFY_CARD_CODE = 8;

  private static final int ARROW_BACK_CODE = 9;

  private static final int CARD_IMAGE_CODE = 10;

  private static final int ERROR_SCREEN_CODE = 11;

  private static final int LOADING_SCREEN_CODE = 12;

  /**
   * Keyed by layout resource id and valued by the codes above; the static initializer fills all
   * twelve entries before any lookup can run.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(12);

  static  {
    LAYOUT_CODES.put(Resources2.layout.isic_activity_host, ACTIVITY_HOST_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_button_with_spinner, BUTTON_WITH_SPINNER_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_fragment_card, FRAGMENT_CARD_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_fragment_crop_photo, CROP_PHOTO_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_fragment_entry, FRAGMENT_ENTRY_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_fragment_photo_picker, PHOTO_PICKER_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_fragment_validate_photo, VALIDATE_PHOTO_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_fragment_verify_card, VERIFY_CARD_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_layout_arrow_back, ARROW_BACK_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_layout_card_image, CARD_IMAGE_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_layout_error_screen, ERROR_SCREEN_CODE);
    LAYOUT_CODES.put(Resources2.layout.isic_layout_loading_screen, LOADING_SCREEN_CODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // For an id outside the table this is 0, so the whole branch is skipped and the method falls
    // through to return null.
    int localizedLayoutId = LAYOUT_CODES.get(internalId);
    if (localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from; a null tag on a known
      // layout throws a RuntimeException rather than being treated as a miss.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the _0 variant, and throws IllegalArgumentException for
      // any other, so the layout id and the view's tag must agree. Example: internalId
      // isic_fragment_card gives code 3, and the tag layout/isic_fragment_card_0 then yields a
      // FragmentCardBindingImpl.
      switch (localizedLayoutId) {
        case  ACTIVITY_HOST_CODE: {
          if ("layout/isic_activity_host_0".equals(tag)) {
            return new ActivityHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_activity_host is invalid. Received: " + tag);
        }
        case  BUTTON_WITH_SPINNER_CODE: {
          if ("layout/isic_button_with_spinner_0".equals(tag)) {
            return new ButtonWithSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_button_with_spinner is invalid. Received: " + tag);
        }
        case  FRAGMENT_CARD_CODE: {
          if ("layout/isic_fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_fragment_card is invalid. Received: " + tag);
        }
        case  CROP_PHOTO_CODE: {
          if ("layout/isic_fragment_crop_photo_0".equals(tag)) {
            return new CropPhotoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_fragment_crop_photo is invalid. Received: " + tag);
        }
        case  FRAGMENT_ENTRY_CODE: {
          if ("layout/isic_fragment_entry_0".equals(tag)) {
            return new EntryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_fragment_entry is invalid. Received: " + tag);
        }
        case  PHOTO_PICKER_CODE: {
          if ("layout/isic_fragment_photo_picker_0".equals(tag)) {
            return new PhotoPickerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_fragment_photo_picker is invalid. Received: " + tag);
        }
        case  VALIDATE_PHOTO_CODE: {
          if ("layout/isic_fragment_validate_photo_0".equals(tag)) {
            return new ValidatePhotoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_fragment_validate_photo is invalid. Received: " + tag);
        }
        case  VERIFY_CARD_CODE: {
          if ("layout/isic_fragment_verify_card_0".equals(tag)) {
            return new VerifyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_fragment_verify_card is invalid. Received: " + tag);
        }
        case  ARROW_BACK_CODE: {
          if ("layout/isic_layout_arrow_back_0".equals(tag)) {
            return new ArrowBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_layout_arrow_back is invalid. Received: " + tag);
        }
        case  CARD_IMAGE_CODE: {
          if ("layout/isic_layout_card_image_0".equals(tag)) {
            return new CardImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_layout_card_image is invalid. Received: " + tag);
        }
        case  ERROR_SCREEN_CODE: {
          if ("layout/isic_layout_error_screen_0".equals(tag)) {
            return new ErrorScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_layout_error_screen is invalid. Received: " + tag);
        }
        case  LOADING_SCREEN_CODE: {
          if ("layout/isic_layout_loading_screen_0".equals(tag)) {
            return new LoadingScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for isic_layout_loading_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in LAYOUT_CODES, since every one of the twelve cases either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int internalId) {
    // A null or empty array returns null before any table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known id only views[0] has to carry a tag; no case here builds a binding from several
    // roots, so every path that does not throw ends in null.
    int localizedLayoutId = LAYOUT_CODES.get(internalId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // One dependency, the library's base adapters mapper, which the data binding library also
    // consults for layouts and variable ids this class does not hold.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for any id not in BrIdNames, for example 8 or a negative id.
   */
  public String convertBrIdToString(int id) {
    return BrIdNames.BR_ID_NAMES.get(id);
  }

  /**
   * A null tag and an unknown tag both give 0, which is never a valid resource id, so callers can
   * treat 0 as not found.
   */
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.LAYOUT_IDS_BY_TAG.get(tag);
    return tmpVal != null ? tmpVal : 0;
  }

  /**
   * Tag-to-layout table read by getLayoutId; its keys are exactly the twelve tags getDataBinder
   * accepts, one per layout.
   */
  public static class LayoutTagMap {
    static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG;

    static  {
      // Filled in a local map and only then assigned to the final field, so the field never holds
      // a half-built map.
      final HashMap<String, Integer> result = new HashMap<String, Integer>(12);
      result.put("layout/isic_activity_host_0", Resources2.layout.isic_activity_host);
      result.put("layout/isic_button_with_spinner_0", Resources2.layout.isic_button_with_spinner);
      result.put("layout/isic_fragment_card_0", Resources2.layout.isic_fragment_card);
      result.put("layout/isic_fragment_crop_photo_0", Resources2.layout.isic_fragment_crop_photo);
      result.put("layout/isic_fragment_entry_0", Resources2.layout.isic_fragment_entry);
      result.put("layout/isic_fragment_photo_picker_0", Resources2.layout.isic_fragment_photo_picker);
      result.put("layout/isic_fragment_validate_photo_0", Resources2.layout.isic_fragment_validate_photo);
      result.put("layout/isic_fragment_verify_card_0", Resources2.layout.isic_fragment_verify_card);
      result.put("layout/isic_layout_arrow_back_0", Resources2.layout.isic_layout_arrow_back);
      result.put("layout/isic_layout_card_image_0", Resources2.layout.isic_layout_card_image);
      result.put("layout/isic_layout_error_screen_0", Resources2.layout.isic_layout_error_screen);
      result.put("layout/isic_layout_loading_screen_0", Resources2.layout.isic_layout_loading_screen);
      LAYOUT_IDS_BY_TAG = result;
    }

    private LayoutTagMap() {}
  }

  /**
   * Names for variable ids 0 to 7, where 0 is _all, the id that stands for every property changing
   * at once; an id outside this range has no name.
   */
  public static class BrIdNames {
    static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(8);

    static  {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "buttonText");
      BR_ID_NAMES.put(2, "canGoBack");
      BR_ID_NAMES.put(3, "isEnabled");
      BR_ID_NAMES.put(4, "isLoading");
      BR_ID_NAMES.put(5, "onClick");
      BR_ID_NAMES.put(6, "viewHolder");
      BR_ID_NAMES.put(7, "viewModel");
    }

    private BrIdNames() {}
  }
}
