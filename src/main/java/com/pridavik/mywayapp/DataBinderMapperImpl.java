/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * the app's bound layouts. A static SparseIntArray maps each R.layout id to a local constant from
 * 1 to 46. getDataBinder switches on that constant, then compares the root view's tag string to
 * choose the binding class, including the sw600dp, sw720dp and land variants. getLayoutId runs the
 * other way, from a tag string to an R.layout id, through a HashMap. convertBrIdToString turns a
 * binding-variable id into its name, and collectDependencies returns one extra mapper from the
 * data binding base-adapters package.
 */
package com.pridavik.mywayapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.databinding.BottomSheetPersistentBindingImpl;
import com.pridavik.mywayapp.databinding.CustomAddressIconBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentAddressBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentAvoidBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentChangeAddressBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentChangeMapBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentChatBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentComplatedRoutesBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentCompleteRouteBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentContactBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentContactSheetBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentDeepLinkBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentDetailsDialogBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentDevelopmentBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentEditAddressBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentExportBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentGeocodingProviderDialogBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentMainBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentMainBindingSw600dpImpl;
import com.pridavik.mywayapp.databinding.FragmentMainBindingSw720dpImpl;
import com.pridavik.mywayapp.databinding.FragmentMapStyleBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentNavigateSheetBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentNumberPickerBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentOptimizationBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentOptimizationModeBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentPagerListBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentPagerMapBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentPlacesBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentPreferencesBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentProofOfDeliverSheetBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentProofOfDelivery2BindingImpl;
import com.pridavik.mywayapp.databinding.FragmentRenameRouteBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentRoadSideBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentRouteBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentSavedPlaceBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentSearchBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentSettingBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentSettingBindingLandImpl;
import com.pridavik.mywayapp.databinding.FragmentShowImageDialogBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentSignatureBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentSpinnerTimeBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentStopDetailsBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentSubscriptionBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentTalkToUsSheetBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentTimeBindingImpl;
import com.pridavik.mywayapp.databinding.FragmentVehicleBindingImpl;
import com.pridavik.mywayapp.databinding.OptimizedViewRouteBindingImpl;
import com.pridavik.mywayapp.databinding.RightSwipeLayoutBindingImpl;
import com.pridavik.mywayapp.databinding.SkipAndDeleteItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method here overrides a DataBinderMapper hook. The class has no instance fields, so every
 * instance behaves the same and all lookups go through the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 46 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can mean "not one of this mapper's layouts". A new layout
   * needs a new constant here, a put in the static block, a case in getDataBinder and a tag key in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_BOTTOMSHEETPERSISTENT = 1;

  private static final int LAYOUT_CUSTOMADDRESSICON = 2;

  private static final int LAYOUT_FRAGMENTADDRESS = 3;

  private static final int LAYOUT_FRAGMENTAVOID = 4;

  private static final int LAYOUT_FRAGMENTCHANGEADDRESS = 5;

  private static final int LAYOUT_FRAGMENTCHANGEMAP = 6;

  private static final int LAYOUT_FRAGMENTCHAT = 7;

  private static final int LAYOUT_FRAGMENTCOMPLATEDROUTES = 8;

  private static final int LAYOUT_FRAGMENTCOMPLETEROUTE = 9;

  private static final int LAYOUT_FRAGMENTCONTACT = 10;

  private static final int LAYOUT_FRAGMENTCONTACTSHEET = 11;

  private static final int LAYOUT_FRAGMENTDEEPLINK = 12;

  private static final int LAYOUT_FRAGMENTDETAILSDIALOG = 13;

  private static final int LAYOUT_FRAGMENTDEVELOPMENT = 14;

  private static final int LAYOUT_FRAGMENTEDITADDRESS = 15;

  private static final int LAYOUT_FRAGMENTEXPORT = 16;

  private static final int LAYOUT_FRAGMENTGEOCODINGPROVIDERDIALOG = 17;

  /**
   * This one constant stands for three tag variants of fragment_main (default, sw600dp and
   * sw720dp), because all three share a single R.layout id.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 18;

  private static final int LAYOUT_FRAGMENTMAPSTYLE = 19;

  private static final int LAYOUT_FRAGMENTNAVIGATESHEET = 20;

  private static final int LAYOUT_FRAGMENTNUMBERPICKER = 21;

  private static final int LAYOUT_FRAGMENTOPTIMIZATION = 22;

  private static final int LAYOUT_FRAGMENTOPTIMIZATIONMODE = 23;

  private static final int LAYOUT_FRAGMENTPAGERLIST = 24;

  private static final int LAYOUT_FRAGMENTPAGERMAP = 25;

  private static final int LAYOUT_FRAGMENTPLACES = 26;

  private static final int LAYOUT_FRAGMENTPREFERENCES = 27;

  private static final int LAYOUT_FRAGMENTPROOFOFDELIVERSHEET = 28;

  /**
   * The constant name drops the underscore before the 2, but the resource name and its tag keep it
   * ("fragment_proof_of_delivery_2_0"). Go by the resource name when matching tags.
   */
  private static final int LAYOUT_FRAGMENTPROOFOFDELIVERY2 = 29;

  private static final int LAYOUT_FRAGMENTRENAMEROUTE = 30;

  private static final int LAYOUT_FRAGMENTROADSIDE = 31;

  private static final int LAYOUT_FRAGMENTROUTE = 32;

  private static final int LAYOUT_FRAGMENTSAVEDPLACE = 33;

  private static final int LAYOUT_FRAGMENTSEARCH = 34;

  /**
   * This one constant covers both the default and the land tag of fragment_setting, which share
   * one R.layout id.
   */
  private static final int LAYOUT_FRAGMENTSETTING = 35;

  private static final int LAYOUT_FRAGMENTSHOWIMAGEDIALOG = 36;

  private static final int LAYOUT_FRAGMENTSIGNATURE = 37;

  private static final int LAYOUT_FRAGMENTSPINNERTIME = 38;

  private static final int LAYOUT_FRAGMENTSTOPDETAILS = 39;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 40;

  private static final int LAYOUT_FRAGMENTTALKTOUSSHEET = 41;

  private static final int LAYOUT_FRAGMENTTIME = 42;

  private static final int LAYOUT_FRAGMENTVEHICLE = 43;

  /**
   * The last three constants are layouts without the fragment_ prefix. They are mapped and
   * switched on in exactly the same way as the rest.
   */
  private static final int LAYOUT_OPTIMIZEDVIEWROUTE = 44;

  private static final int LAYOUT_RIGHTSWIPELAYOUT = 45;

  private static final int LAYOUT_SKIPANDDELETEITEM = 46;

  /**
   * The initial capacity of 46 equals the number of puts in the static block below. Each R.layout
   * id is put exactly once, so no put overwrites an earlier one.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Keys are R.layout ids and values are the local constants. If the put for a layout is left
    // out, getDataBinder gets 0 for it and returns null, even when a matching switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_persistent, LAYOUT_BOTTOMSHEETPERSISTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_address_icon, LAYOUT_CUSTOMADDRESSICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, LAYOUT_FRAGMENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avoid, LAYOUT_FRAGMENTAVOID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_address, LAYOUT_FRAGMENTCHANGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_map, LAYOUT_FRAGMENTCHANGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complated_routes, LAYOUT_FRAGMENTCOMPLATEDROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_route, LAYOUT_FRAGMENTCOMPLETEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_sheet, LAYOUT_FRAGMENTCONTACTSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deep_link, LAYOUT_FRAGMENTDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_dialog, LAYOUT_FRAGMENTDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_development, LAYOUT_FRAGMENTDEVELOPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_export, LAYOUT_FRAGMENTEXPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geocoding_provider_dialog, LAYOUT_FRAGMENTGEOCODINGPROVIDERDIALOG);
    // fragment_main needs only this one entry, even though it has three layout variants. The
    // switch case picks the variant from the view tag, not from the id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_style, LAYOUT_FRAGMENTMAPSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigate_sheet, LAYOUT_FRAGMENTNAVIGATESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_number_picker, LAYOUT_FRAGMENTNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_optimization, LAYOUT_FRAGMENTOPTIMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_optimization_mode, LAYOUT_FRAGMENTOPTIMIZATIONMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_list, LAYOUT_FRAGMENTPAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager_map, LAYOUT_FRAGMENTPAGERMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_places, LAYOUT_FRAGMENTPLACES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferences, LAYOUT_FRAGMENTPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proof_of_deliver_sheet, LAYOUT_FRAGMENTPROOFOFDELIVERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proof_of_delivery_2, LAYOUT_FRAGMENTPROOFOFDELIVERY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rename_route, LAYOUT_FRAGMENTRENAMEROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_road_side, LAYOUT_FRAGMENTROADSIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saved_place, LAYOUT_FRAGMENTSAVEDPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    // A single entry serves both fragment_setting variants; the tag decides between the land and
    // default bindings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_show_image_dialog, LAYOUT_FRAGMENTSHOWIMAGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signature, LAYOUT_FRAGMENTSIGNATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spinner_time, LAYOUT_FRAGMENTSPINNERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stop_details, LAYOUT_FRAGMENTSTOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_to_us_sheet, LAYOUT_FRAGMENTTALKTOUSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time, LAYOUT_FRAGMENTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, LAYOUT_FRAGMENTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.optimized_view_route, LAYOUT_OPTIMIZEDVIEWROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.right_swipe_layout, LAYOUT_RIGHTSWIPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skip_and_delete_item, LAYOUT_SKIPANDDELETEITEM);
  }

  /**
   * Builds the binding for one root view. The R.layout id is translated to a local constant, the
   * view's tag is required, and the tag must equal one of the strings listed for that layout. It
   * returns null when the layout id is not in the table, throws RuntimeException when the tag is
   * null, and throws IllegalArgumentException when the tag matches none of the variants. Example:
   * R.layout.fragment_setting gives 35, and the tag "layout-land/fragment_setting_0" then produces
   * a FragmentSettingBindingLandImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translating first gives the switch fixed case labels from 1 to 46 that do not depend on the
    // resource ids assigned to the layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is unknown here, and control skips straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is compared with String.equals below. A tag that is not a String, or is a String
      // in any other form, fails every comparison and ends in the IllegalArgumentException for
      // that layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before the switch with its own message. Without this check it
        // would fall through every equals call and be reported as an invalid tag.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 46 lookup values has its own case, and every case either returns or throws, so
      // no case falls through and none has a default. The return null after the switch is reached
      // only when the lookup result is 0.
      switch(localizedLayoutId) {
        // Tags take the form "<resource folder>/<layout name>_0". For a layout with a single
        // variant, the folder is always plain "layout".
        case  LAYOUT_BOTTOMSHEETPERSISTENT: {
          if ("layout/bottom_sheet_persistent_0".equals(tag)) {
            return new BottomSheetPersistentBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between a view and the layout id
          // it was inflated under shows which tag was actually present.
          throw new IllegalArgumentException("The tag for bottom_sheet_persistent is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMADDRESSICON: {
          if ("layout/custom_address_icon_0".equals(tag)) {
            return new CustomAddressIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_address_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDRESS: {
          if ("layout/fragment_address_0".equals(tag)) {
            return new FragmentAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVOID: {
          if ("layout/fragment_avoid_0".equals(tag)) {
            return new FragmentAvoidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avoid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEADDRESS: {
          if ("layout/fragment_change_address_0".equals(tag)) {
            return new FragmentChangeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEMAP: {
          if ("layout/fragment_change_map_0".equals(tag)) {
            return new FragmentChangeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLATEDROUTES: {
          if ("layout/fragment_complated_routes_0".equals(tag)) {
            return new FragmentComplatedRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complated_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEROUTE: {
          if ("layout/fragment_complete_route_0".equals(tag)) {
            return new FragmentCompleteRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSHEET: {
          if ("layout/fragment_contact_sheet_0".equals(tag)) {
            return new FragmentContactSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEEPLINK: {
          if ("layout/fragment_deep_link_0".equals(tag)) {
            return new FragmentDeepLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deep_link is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSDIALOG: {
          if ("layout/fragment_details_dialog_0".equals(tag)) {
            return new FragmentDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVELOPMENT: {
          if ("layout/fragment_development_0".equals(tag)) {
            return new FragmentDevelopmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_development is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITADDRESS: {
          if ("layout/fragment_edit_address_0".equals(tag)) {
            return new FragmentEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPORT: {
          if ("layout/fragment_export_0".equals(tag)) {
            return new FragmentExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_export is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOCODINGPROVIDERDIALOG: {
          if ("layout/fragment_geocoding_provider_dialog_0".equals(tag)) {
            return new FragmentGeocodingProviderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geocoding_provider_dialog is invalid. Received: " + tag);
        }
        // fragment_main is checked against three distinct strings. Because no tag can equal two of
        // them, the order of checks changes only how many comparisons run, not the result.
        // Example: "layout-sw600dp/fragment_main_0" fails the sw720dp and default checks and then
        // returns FragmentMainBindingSw600dpImpl.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout-sw720dp/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingSw720dpImpl(component, view);
          }
          // The default-folder tag yields the plain FragmentMainBindingImpl, the same class used
          // for single-variant layouts.
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingSw600dpImpl(component, view);
          }
          // A fragment_main tag from any other folder, such as a qualifier not listed here,
          // reaches this throw even though the layout id itself was recognised.
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPSTYLE: {
          if ("layout/fragment_map_style_0".equals(tag)) {
            return new FragmentMapStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATESHEET: {
          if ("layout/fragment_navigate_sheet_0".equals(tag)) {
            return new FragmentNavigateSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigate_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERPICKER: {
          if ("layout/fragment_number_picker_0".equals(tag)) {
            return new FragmentNumberPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIMIZATION: {
          if ("layout/fragment_optimization_0".equals(tag)) {
            return new FragmentOptimizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optimization is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIMIZATIONMODE: {
          if ("layout/fragment_optimization_mode_0".equals(tag)) {
            return new FragmentOptimizationModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optimization_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERLIST: {
          if ("layout/fragment_pager_list_0".equals(tag)) {
            return new FragmentPagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERMAP: {
          if ("layout/fragment_pager_map_0".equals(tag)) {
            return new FragmentPagerMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACES: {
          if ("layout/fragment_places_0".equals(tag)) {
            return new FragmentPlacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREFERENCES: {
          if ("layout/fragment_preferences_0".equals(tag)) {
            return new FragmentPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROOFOFDELIVERSHEET: {
          if ("layout/fragment_proof_of_deliver_sheet_0".equals(tag)) {
            return new FragmentProofOfDeliverSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proof_of_deliver_sheet is invalid. Received: " + tag);
        }
        // The tag here is "layout/fragment_proof_of_delivery_2_0": the resource's own "_2"
        // followed by the "_0" suffix that every tag carries.
        case  LAYOUT_FRAGMENTPROOFOFDELIVERY2: {
          if ("layout/fragment_proof_of_delivery_2_0".equals(tag)) {
            return new FragmentProofOfDelivery2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proof_of_delivery_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRENAMEROUTE: {
          if ("layout/fragment_rename_route_0".equals(tag)) {
            return new FragmentRenameRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rename_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROADSIDE: {
          if ("layout/fragment_road_side_0".equals(tag)) {
            return new FragmentRoadSideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_road_side is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTE: {
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDPLACE: {
          if ("layout/fragment_saved_place_0".equals(tag)) {
            return new FragmentSavedPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_place is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // fragment_setting has two variants. The land tag selects FragmentSettingBindingLandImpl
        // and the default tag selects FragmentSettingBindingImpl; any other tag throws.
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout-land/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingLandImpl(component, view);
          }
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWIMAGEDIALOG: {
          if ("layout/fragment_show_image_dialog_0".equals(tag)) {
            return new FragmentShowImageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_image_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNATURE: {
          if ("layout/fragment_signature_0".equals(tag)) {
            return new FragmentSignatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPINNERTIME: {
          if ("layout/fragment_spinner_time_0".equals(tag)) {
            return new FragmentSpinnerTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_spinner_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTOPDETAILS: {
          if ("layout/fragment_stop_details_0".equals(tag)) {
            return new FragmentStopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTALKTOUSSHEET: {
          if ("layout/fragment_talk_to_us_sheet_0".equals(tag)) {
            return new FragmentTalkToUsSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_talk_to_us_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIME: {
          if ("layout/fragment_time_0".equals(tag)) {
            return new FragmentTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLE: {
          if ("layout/fragment_vehicle_0".equals(tag)) {
            return new FragmentVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_OPTIMIZEDVIEWROUTE: {
          if ("layout/optimized_view_route_0".equals(tag)) {
            return new OptimizedViewRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for optimized_view_route is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTSWIPELAYOUT: {
          if ("layout/right_swipe_layout_0".equals(tag)) {
            return new RightSwipeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_swipe_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SKIPANDDELETEITEM: {
          if ("layout/skip_and_delete_item_0".equals(tag)) {
            return new SkipAndDeleteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skip_and_delete_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. The caller gets null
    // rather than an exception.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for a null or empty array,
   * and for a known layout it throws if the first view has no tag. Otherwise it returns null for
   * every layout, because no branch here constructs a binding from several views. Example: two
   * views for fragment_chat, the first one tagged, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id translation as the single-view method. Its only use here is to decide whether
    // the tag check applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks up the R.layout id for a tag string. A null tag and an unknown tag both return 0, the
   * same "not found" value the layout table uses. Example: "layout-sw720dp/fragment_main_0"
   * returns R.layout.fragment_main, and so do the default and sw600dp tags for that layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the next line checks for that null before
    // converting the Integer to int, so an unknown tag cannot cause a NullPointerException during
    // the conversion.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id from 0 to 8. Any other id gets null, because
   * SparseArray.get returns null for a missing key. Example: 7 returns "viewModel" and 8 returns
   * "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below. A new list and a new mapper
    // instance are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because the simple name DataBinderMapperImpl would refer to this
    // class instead of the base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds its table in a nested class, so Java's class initialization builds the table only when
   * sKeys is first read, which happens on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 9 equals the nine entries below. Their keys run from 0 to 8 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // The keys are dense from 0 to 8, and the names after "_all" are in alphabetical order. Each
      // key appears once, so each id has exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "contactViewModel");
      sKeys.put(2, "locationText");
      sKeys.put(3, "savedPlaceViewModel");
      sKeys.put(4, "spinnerTimeData");
      sKeys.put(5, "stopDetailsVM");
      sKeys.put(6, "timeViewModel");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Like InnerBrLookup, this holder class is initialized on first use, which here is the first
   * non-null call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 49 keys: one per layout (46), plus two extra fragment_main variants and one extra
     * fragment_setting variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Each key must be exactly the same tag string that getDataBinder compares against. A key
      // that differs by a single character makes getLayoutId return 0 for that layout, while
      // getDataBinder still accepts the tag.
      sKeys.put("layout/bottom_sheet_persistent_0", com.pridavik.mywayapp.R.layout.bottom_sheet_persistent);
      sKeys.put("layout/custom_address_icon_0", com.pridavik.mywayapp.R.layout.custom_address_icon);
      sKeys.put("layout/fragment_address_0", com.pridavik.mywayapp.R.layout.fragment_address);
      sKeys.put("layout/fragment_avoid_0", com.pridavik.mywayapp.R.layout.fragment_avoid);
      sKeys.put("layout/fragment_change_address_0", com.pridavik.mywayapp.R.layout.fragment_change_address);
      sKeys.put("layout/fragment_change_map_0", com.pridavik.mywayapp.R.layout.fragment_change_map);
      sKeys.put("layout/fragment_chat_0", com.pridavik.mywayapp.R.layout.fragment_chat);
      sKeys.put("layout/fragment_complated_routes_0", com.pridavik.mywayapp.R.layout.fragment_complated_routes);
      sKeys.put("layout/fragment_complete_route_0", com.pridavik.mywayapp.R.layout.fragment_complete_route);
      sKeys.put("layout/fragment_contact_0", com.pridavik.mywayapp.R.layout.fragment_contact);
      sKeys.put("layout/fragment_contact_sheet_0", com.pridavik.mywayapp.R.layout.fragment_contact_sheet);
      sKeys.put("layout/fragment_deep_link_0", com.pridavik.mywayapp.R.layout.fragment_deep_link);
      sKeys.put("layout/fragment_details_dialog_0", com.pridavik.mywayapp.R.layout.fragment_details_dialog);
      sKeys.put("layout/fragment_development_0", com.pridavik.mywayapp.R.layout.fragment_development);
      sKeys.put("layout/fragment_edit_address_0", com.pridavik.mywayapp.R.layout.fragment_edit_address);
      sKeys.put("layout/fragment_export_0", com.pridavik.mywayapp.R.layout.fragment_export);
      sKeys.put("layout/fragment_geocoding_provider_dialog_0", com.pridavik.mywayapp.R.layout.fragment_geocoding_provider_dialog);
      // Three different keys map to the same R.layout.fragment_main value. getLayoutId therefore
      // cannot tell the variants apart, and only getDataBinder's tag check distinguishes them.
      sKeys.put("layout-sw720dp/fragment_main_0", com.pridavik.mywayapp.R.layout.fragment_main);
      sKeys.put("layout/fragment_main_0", com.pridavik.mywayapp.R.layout.fragment_main);
      sKeys.put("layout-sw600dp/fragment_main_0", com.pridavik.mywayapp.R.layout.fragment_main);
      sKeys.put("layout/fragment_map_style_0", com.pridavik.mywayapp.R.layout.fragment_map_style);
      sKeys.put("layout/fragment_navigate_sheet_0", com.pridavik.mywayapp.R.layout.fragment_navigate_sheet);
      sKeys.put("layout/fragment_number_picker_0", com.pridavik.mywayapp.R.layout.fragment_number_picker);
      sKeys.put("layout/fragment_optimization_0", com.pridavik.mywayapp.R.layout.fragment_optimization);
      sKeys.put("layout/fragment_optimization_mode_0", com.pridavik.mywayapp.R.layout.fragment_optimization_mode);
      sKeys.put("layout/fragment_pager_list_0", com.pridavik.mywayapp.R.layout.fragment_pager_list);
      sKeys.put("layout/fragment_pager_map_0", com.pridavik.mywayapp.R.layout.fragment_pager_map);
      sKeys.put("layout/fragment_places_0", com.pridavik.mywayapp.R.layout.fragment_places);
      sKeys.put("layout/fragment_preferences_0", com.pridavik.mywayapp.R.layout.fragment_preferences);
      sKeys.put("layout/fragment_proof_of_deliver_sheet_0", com.pridavik.mywayapp.R.layout.fragment_proof_of_deliver_sheet);
      sKeys.put("layout/fragment_proof_of_delivery_2_0", com.pridavik.mywayapp.R.layout.fragment_proof_of_delivery_2);
      sKeys.put("layout/fragment_rename_route_0", com.pridavik.mywayapp.R.layout.fragment_rename_route);
      sKeys.put("layout/fragment_road_side_0", com.pridavik.mywayapp.R.layout.fragment_road_side);
      sKeys.put("layout/fragment_route_0", com.pridavik.mywayapp.R.layout.fragment_route);
      sKeys.put("layout/fragment_saved_place_0", com.pridavik.mywayapp.R.layout.fragment_saved_place);
      sKeys.put("layout/fragment_search_0", com.pridavik.mywayapp.R.layout.fragment_search);
      // The land and default fragment_setting tags both map to R.layout.fragment_setting, matching
      // the two branches of that layout's switch case.
      sKeys.put("layout-land/fragment_setting_0", com.pridavik.mywayapp.R.layout.fragment_setting);
      sKeys.put("layout/fragment_setting_0", com.pridavik.mywayapp.R.layout.fragment_setting);
      sKeys.put("layout/fragment_show_image_dialog_0", com.pridavik.mywayapp.R.layout.fragment_show_image_dialog);
      sKeys.put("layout/fragment_signature_0", com.pridavik.mywayapp.R.layout.fragment_signature);
      sKeys.put("layout/fragment_spinner_time_0", com.pridavik.mywayapp.R.layout.fragment_spinner_time);
      sKeys.put("layout/fragment_stop_details_0", com.pridavik.mywayapp.R.layout.fragment_stop_details);
      sKeys.put("layout/fragment_subscription_0", com.pridavik.mywayapp.R.layout.fragment_subscription);
      sKeys.put("layout/fragment_talk_to_us_sheet_0", com.pridavik.mywayapp.R.layout.fragment_talk_to_us_sheet);
      sKeys.put("layout/fragment_time_0", com.pridavik.mywayapp.R.layout.fragment_time);
      sKeys.put("layout/fragment_vehicle_0", com.pridavik.mywayapp.R.layout.fragment_vehicle);
      sKeys.put("layout/optimized_view_route_0", com.pridavik.mywayapp.R.layout.optimized_view_route);
      sKeys.put("layout/right_swipe_layout_0", com.pridavik.mywayapp.R.layout.right_swipe_layout);
      sKeys.put("layout/skip_and_delete_item_0", com.pridavik.mywayapp.R.layout.skip_and_delete_item);
    }
  }
}
