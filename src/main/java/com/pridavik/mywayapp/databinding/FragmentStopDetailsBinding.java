/*
 * Holds references to the views of the fragment_stop_details layout so fragment code can reach
 * them as fields instead of looking each one up, and carries a StopDetailsViewModel for the layout
 * to read. Instances come only from the static inflate and bind factories, which pass
 * R.layout.fragment_stop_details to ViewDataBinding; the subclass that comes back supplies
 * setStopDetailsVM. The constructor stores every view it is given in a final field, so the view
 * references never change for the life of the binding. The view model field is the only state that
 * can change afterwards.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel;

/**
 * Abstract because setStopDetailsVM has no body here; callers receive instances typed as this
 * class from inflate and bind.
 */
public abstract class FragmentStopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addContactBtn;

  @NonNull
  public final MaterialButton addSavedPlaceBtn;

  @NonNull
  public final ImageView addressFieldIcon;

  @NonNull
  public final ImageView addressFieldIcon2;

  @NonNull
  public final ConstraintLayout addressNameField;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout apartment;

  @NonNull
  public final LinearLayout apartmentField;

  @NonNull
  public final TextView apartmentShortText;

  @NonNull
  public final EditText apartmentText;

  @NonNull
  public final ImageView asapBtn;

  @NonNull
  public final LinearLayout asapField;

  @NonNull
  public final TextView asapText;

  @NonNull
  public final LinearLayout btnApartment;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout colorBtn;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final TextView contact;

  @NonNull
  public final LinearLayout contactNameField;

  @NonNull
  public final EditText contactNameText;

  @NonNull
  public final RecyclerView contactRecyclerView;

  @NonNull
  public final TextView countryText;

  /**
   * A nested binding object rather than a view, so the views inside it are reached through
   * customPin's own fields, not through this class.
   */
  @NonNull
  public final CustomAddressIconBinding customPin;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ImageView doubleCheckIcon;

  @NonNull
  public final TextView earliestText;

  @NonNull
  public final LinearLayout earliestTime;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView edit3;

  @NonNull
  public final ImageView editId;

  @NonNull
  public final MaterialButton editLocationBtn;

  @NonNull
  public final ImageView editNotes;

  @NonNull
  public final ImageView helpBtn;

  @NonNull
  public final ImageView image123;

  @NonNull
  public final ImageView latestIcon;

  @NonNull
  public final TextView latestText;

  @NonNull
  public final LinearLayout latestTime;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View linear;

  @NonNull
  public final TextView locationText2;

  @NonNull
  public final ConstraintLayout locationTextField;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final LinearLayout organizationNameField;

  @NonNull
  public final EditText organizationNameText;

  @NonNull
  public final TextView packageCountAmountText;

  @NonNull
  public final TextView packageCountText;

  @NonNull
  public final ImageView pickUpIcon;

  @NonNull
  public final TextView pickUpText;

  @NonNull
  public final FrameLayout pinIcon;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final MaterialButton removeBtn;

  @NonNull
  public final ImageView savedPlaceIcon;

  @NonNull
  public final ImageView savedPlaceIcon2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout shipmentCountField;

  @NonNull
  public final LinearLayout shipmentDelivery;

  @NonNull
  public final LinearLayout shipmentField;

  @NonNull
  public final LinearLayout shipmentPickup;

  @NonNull
  public final TextView shipmentText;

  @NonNull
  public final ConstraintLayout stopDetails;

  @NonNull
  public final EditText stopName;

  @NonNull
  public final EditText stopNotes;

  @NonNull
  public final TextView stopPosition;

  @NonNull
  public final EditText stopTags;

  @NonNull
  public final EditText stopTrackingId;

  @NonNull
  public final LinearLayout tagsField;

  @NonNull
  public final ImageView tagsImage;

  @NonNull
  public final ImageView tagsMoreBtn;

  @NonNull
  public final TextView textAuto;

  @NonNull
  public final ImageView time;

  @NonNull
  public final ImageView time2;

  @NonNull
  public final LinearLayout timeAtStopField;

  @NonNull
  public final TextView timeAtStopText;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeWindow;

  @NonNull
  public final LinearLayout timeWindowField;

  @NonNull
  public final LinearLayout timeZone;

  @NonNull
  public final TextView timeZoneText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayout trackingIdField;

  /**
   * Read by getStopDetailsVM; nothing in this class writes it, so it holds whatever a subclass
   * (for example in setStopDetailsVM) stores, or null until then.
   */
  @Bindable
  protected StopDetailsViewModel mStopDetailsVM;

  /**
   * Views are assigned strictly by parameter position, and many parameters share a type (about
   * thirty ImageView and LinearLayout slots), so passing them in a different order still compiles
   * but wires the wrong view into a field. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentStopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addContactBtn, MaterialButton addSavedPlaceBtn, ImageView addressFieldIcon,
      ImageView addressFieldIcon2, ConstraintLayout addressNameField, TextView addressText,
      LinearLayout apartment, LinearLayout apartmentField, TextView apartmentShortText,
      EditText apartmentText, ImageView asapBtn, LinearLayout asapField, TextView asapText,
      LinearLayout btnApartment, Button cancelBtn, LinearLayout colorBtn, ImageView colorImage,
      RecyclerView colorRecyclerView, TextView contact, LinearLayout contactNameField,
      EditText contactNameText, RecyclerView contactRecyclerView, TextView countryText,
      CustomAddressIconBinding customPin, ImageView deliveryIcon, TextView deliveryText,
      Button doneBtn, ImageView doubleCheckIcon, TextView earliestText, LinearLayout earliestTime,
      ImageView edit, ImageView edit3, ImageView editId, MaterialButton editLocationBtn,
      ImageView editNotes, ImageView helpBtn, ImageView image123, ImageView latestIcon,
      TextView latestText, LinearLayout latestTime, View linear, TextView locationText2,
      ConstraintLayout locationTextField, ImageView minus, LinearLayout organizationNameField,
      EditText organizationNameText, TextView packageCountAmountText, TextView packageCountText,
      ImageView pickUpIcon, TextView pickUpText, FrameLayout pinIcon, ImageView plus,
      MaterialButton removeBtn, ImageView savedPlaceIcon, ImageView savedPlaceIcon2,
      NestedScrollView scrollView, LinearLayout shipmentCountField, LinearLayout shipmentDelivery,
      LinearLayout shipmentField, LinearLayout shipmentPickup, TextView shipmentText,
      ConstraintLayout stopDetails, EditText stopName, EditText stopNotes, TextView stopPosition,
      EditText stopTags, EditText stopTrackingId, LinearLayout tagsField, ImageView tagsImage,
      ImageView tagsMoreBtn, TextView textAuto, ImageView time, ImageView time2,
      LinearLayout timeAtStopField, TextView timeAtStopText, ImageView timeIcon, TextView timeText,
      TextView timeWindow, LinearLayout timeWindowField, LinearLayout timeZone,
      TextView timeZoneText, ConstraintLayout toolbar, LinearLayout trackingIdField) {
    // Java requires the superclass constructor first; the fields below are assigned only after
    // ViewDataBinding has taken the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactBtn = addContactBtn;
    this.addSavedPlaceBtn = addSavedPlaceBtn;
    this.addressFieldIcon = addressFieldIcon;
    this.addressFieldIcon2 = addressFieldIcon2;
    this.addressNameField = addressNameField;
    this.addressText = addressText;
    this.apartment = apartment;
    this.apartmentField = apartmentField;
    this.apartmentShortText = apartmentShortText;
    this.apartmentText = apartmentText;
    this.asapBtn = asapBtn;
    this.asapField = asapField;
    this.asapText = asapText;
    this.btnApartment = btnApartment;
    this.cancelBtn = cancelBtn;
    this.colorBtn = colorBtn;
    this.colorImage = colorImage;
    this.colorRecyclerView = colorRecyclerView;
    this.contact = contact;
    this.contactNameField = contactNameField;
    this.contactNameText = contactNameText;
    this.contactRecyclerView = contactRecyclerView;
    this.countryText = countryText;
    this.customPin = customPin;
    this.deliveryIcon = deliveryIcon;
    this.deliveryText = deliveryText;
    this.doneBtn = doneBtn;
    this.doubleCheckIcon = doubleCheckIcon;
    this.earliestText = earliestText;
    this.earliestTime = earliestTime;
    this.edit = edit;
    this.edit3 = edit3;
    this.editId = editId;
    this.editLocationBtn = editLocationBtn;
    this.editNotes = editNotes;
    this.helpBtn = helpBtn;
    this.image123 = image123;
    this.latestIcon = latestIcon;
    this.latestText = latestText;
    this.latestTime = latestTime;
    this.linear = linear;
    this.locationText2 = locationText2;
    this.locationTextField = locationTextField;
    this.minus = minus;
    this.organizationNameField = organizationNameField;
    this.organizationNameText = organizationNameText;
    this.packageCountAmountText = packageCountAmountText;
    this.packageCountText = packageCountText;
    this.pickUpIcon = pickUpIcon;
    this.pickUpText = pickUpText;
    this.pinIcon = pinIcon;
    this.plus = plus;
    this.removeBtn = removeBtn;
    this.savedPlaceIcon = savedPlaceIcon;
    this.savedPlaceIcon2 = savedPlaceIcon2;
    this.scrollView = scrollView;
    this.shipmentCountField = shipmentCountField;
    this.shipmentDelivery = shipmentDelivery;
    this.shipmentField = shipmentField;
    this.shipmentPickup = shipmentPickup;
    this.shipmentText = shipmentText;
    this.stopDetails = stopDetails;
    this.stopName = stopName;
    this.stopNotes = stopNotes;
    this.stopPosition = stopPosition;
    this.stopTags = stopTags;
    this.stopTrackingId = stopTrackingId;
    this.tagsField = tagsField;
    this.tagsImage = tagsImage;
    this.tagsMoreBtn = tagsMoreBtn;
    this.textAuto = textAuto;
    this.time = time;
    this.time2 = time2;
    this.timeAtStopField = timeAtStopField;
    this.timeAtStopText = timeAtStopText;
    this.timeIcon = timeIcon;
    this.timeText = timeText;
    this.timeWindow = timeWindow;
    this.timeWindowField = timeWindowField;
    this.timeZone = timeZone;
    this.timeZoneText = timeZoneText;
    this.toolbar = toolbar;
    this.trackingIdField = trackingIdField;
  }

  public abstract void setStopDetailsVM(@Nullable StopDetailsViewModel stopDetailsVM);

  /**
   * Returns the last stored model as is, which can be null if none was set.
   */
  @Nullable
  public StopDetailsViewModel getStopDetailsVM() {
    return mStopDetailsVM;
  }

  /**
   * Uses the default component from DataBindingUtil and the overload below, so the result has no
   * parent and is not attached to any view group.
   */
  @NonNull
  public static FragmentStopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the inflated layout gets no layout parameters
   * from a parent; the caller must add the returned root itself.
   */
  @NonNull
  @Deprecated
  public static FragmentStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStopDetailsBinding>inflateInternal(inflater, R.layout.fragment_stop_details, null, false, component);
  }

  /**
   * Giving the intended parent as root lets the layout parameters of the top view be resolved even
   * when attachToRoot is false.
   */
  @NonNull
  public static FragmentStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the overload above; inflateInternal inflates the layout
   * and returns the binding, adding the view to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static FragmentStopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStopDetailsBinding>inflateInternal(inflater, R.layout.fragment_stop_details, root, attachToRoot, component);
  }

  /**
   * For a view tree that is already inflated from this layout; binds with the default component.
   */
  @NonNull
  public static FragmentStopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding that ViewDataBinding.bind creates for
   * R.layout.fragment_stop_details being a FragmentStopDetailsBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentStopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStopDetailsBinding)bind(component, view, R.layout.fragment_stop_details);
  }
}
