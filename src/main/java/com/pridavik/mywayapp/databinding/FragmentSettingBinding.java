/*
 * Holds typed references to the views of the fragment_setting layout and creates them by inflating
 * that layout or by binding a view already inflated from it. Each inflate or bind overload without
 * a component argument forwards to its deprecated counterpart with DataBindingUtil's default
 * component. Those counterparts hand R.layout.fragment_setting to the ViewDataBinding machinery,
 * which builds the concrete subclass for the layout variant actually inflated (default or
 * landscape). That subclass fills the public view fields once, through the protected constructor.
 * A field whose view is absent from the inflated variant is left null despite its @NonNull mark,
 * so code that reads these fields has to cope with either set.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutFields;

  @NonNull
  public final ImageView addStopFiled;

  /**
   * Only the default layout variant supplies this button. The landscape binding passes null here,
   * as it does for views such as firstLinear, btnEnd, the route and saved-place rows, the
   * subscription and purchase fields, and emptyField.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView btnEnd;

  @NonNull
  public final LinearLayout contactFields;

  @NonNull
  public final LinearLayout defaultSubscriptionField;

  @NonNull
  public final LinearLayout devlopmentField;

  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final ConstraintLayout firstLinear;

  @NonNull
  public final LinearLayout getPremiumFields;

  @NonNull
  public final LinearLayout helpFields;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final LinearLayout manageSubscriptionField;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final LinearLayout preferenceFields;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final LinearLayout premiumSubscriptionField;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final TextView rateMainText;

  @NonNull
  public final TextView rateText;

  /**
   * Only the default variant supplies this container. In landscape, rateMainText, rateIcon and
   * rateText are still set, but this parent reference is null.
   */
  @NonNull
  public final ConstraintLayout rateUsField;

  @NonNull
  public final LinearLayout renewsField;

  @NonNull
  public final TextView renewsText;

  @NonNull
  public final LinearLayout requestRefundField;

  @NonNull
  public final LinearLayout restorePurchaseFields;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final ImageView routeIcon2;

  @NonNull
  public final ImageView routeNextIcon;

  @NonNull
  public final ImageView routeNextIcon2;

  @NonNull
  public final ConstraintLayout routesField;

  @NonNull
  public final ConstraintLayout savedField;

  @NonNull
  public final LinearLayout settingFields;

  @NonNull
  public final LinearLayout shareAppField;

  /**
   * Present only in the landscape layout. The default binding passes null here, and it supplies
   * shareAppField, which landscape leaves null.
   */
  @NonNull
  public final LinearLayout shareFields;

  /**
   * Default-variant only. The landscape binding passes null, so showing or hiding this progress
   * bar needs a null check when that layout is in use.
   */
  @NonNull
  public final ProgressBar shareRouteProgress;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final ImageView syncIcon;

  @NonNull
  public final TextView talkMainText;

  @NonNull
  public final TextView talkText;

  @NonNull
  public final ConstraintLayout talkToUsField;

  @NonNull
  public final TextView textRoute;

  @NonNull
  public final TextView textRouteCount;

  @NonNull
  public final TextView textRouteCount2;

  @NonNull
  public final TextView textSavedPlace;

  /**
   * Landscape-only as well. The default binding passes null here and exposes backBtn instead,
   * which is null in landscape.
   */
  @NonNull
  public final Toolbar toolbarSettings;

  /**
   * One of the sixteen views that both layout variants supply, so it is non-null whichever variant
   * was inflated.
   */
  @NonNull
  public final TextView versionName;

  /**
   * Parameters follow the fields in alphabetical order, and each subclass passes its views
   * positionally, so adding or renaming a view shifts every later argument in both subclasses.
   * _localFieldCount sizes the binding's observable-field tracking; both subclasses pass 0.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutFields, ImageView addStopFiled, ImageButton backBtn, ImageView btnEnd,
      LinearLayout contactFields, LinearLayout defaultSubscriptionField,
      LinearLayout devlopmentField, LinearLayout emptyField, ConstraintLayout firstLinear,
      LinearLayout getPremiumFields, LinearLayout helpFields, ImageView helpImage,
      LinearLayout manageSubscriptionField, ImageView message, ImageView nextIcon,
      LinearLayout preferenceFields, ImageView premiumImage, LinearLayout premiumSubscriptionField,
      ImageView rateIcon, TextView rateMainText, TextView rateText, ConstraintLayout rateUsField,
      LinearLayout renewsField, TextView renewsText, LinearLayout requestRefundField,
      LinearLayout restorePurchaseFields, ImageView routeIcon, ImageView routeIcon2,
      ImageView routeNextIcon, ImageView routeNextIcon2, ConstraintLayout routesField,
      ConstraintLayout savedField, LinearLayout settingFields, LinearLayout shareAppField,
      LinearLayout shareFields, ProgressBar shareRouteProgress, TextView subscriptionText,
      ImageView syncIcon, TextView talkMainText, TextView talkText,
      ConstraintLayout talkToUsField, TextView textRoute, TextView textRouteCount,
      TextView textRouteCount2, TextView textSavedPlace, Toolbar toolbarSettings,
      TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutFields = aboutFields;
    this.addStopFiled = addStopFiled;
    this.backBtn = backBtn;
    this.btnEnd = btnEnd;
    this.contactFields = contactFields;
    this.defaultSubscriptionField = defaultSubscriptionField;
    this.devlopmentField = devlopmentField;
    this.emptyField = emptyField;
    this.firstLinear = firstLinear;
    this.getPremiumFields = getPremiumFields;
    this.helpFields = helpFields;
    this.helpImage = helpImage;
    this.manageSubscriptionField = manageSubscriptionField;
    this.message = message;
    this.nextIcon = nextIcon;
    this.preferenceFields = preferenceFields;
    this.premiumImage = premiumImage;
    this.premiumSubscriptionField = premiumSubscriptionField;
    this.rateIcon = rateIcon;
    this.rateMainText = rateMainText;
    this.rateText = rateText;
    this.rateUsField = rateUsField;
    this.renewsField = renewsField;
    this.renewsText = renewsText;
    this.requestRefundField = requestRefundField;
    this.restorePurchaseFields = restorePurchaseFields;
    this.routeIcon = routeIcon;
    this.routeIcon2 = routeIcon2;
    this.routeNextIcon = routeNextIcon;
    this.routeNextIcon2 = routeNextIcon2;
    this.routesField = routesField;
    this.savedField = savedField;
    this.settingFields = settingFields;
    this.shareAppField = shareAppField;
    this.shareFields = shareFields;
    this.shareRouteProgress = shareRouteProgress;
    this.subscriptionText = subscriptionText;
    this.syncIcon = syncIcon;
    this.talkMainText = talkMainText;
    this.talkText = talkText;
    this.talkToUsField = talkToUsField;
    this.textRoute = textRoute;
    this.textRouteCount = textRouteCount;
    this.textRouteCount2 = textRouteCount2;
    this.textSavedPlace = textSavedPlace;
    this.toolbarSettings = toolbarSettings;
    this.versionName = versionName;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds getRoot() to
   * the hierarchy itself. With true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which is null unless one was set with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * API purposes only and is not supposed to be called from Java code.
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the subclass matching the resource
    // variant the configuration selected. This is why the set of null fields depends on the device
    // configuration, such as orientation.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * API purposes only and is not supposed to be called from Java code.
   * @deprecated use {@link androidx.databinding.DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_setting; the view passed must be the root
   * of that hierarchy.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * API purposes only and is not supposed to be called from Java code.
   * @deprecated use {@link androidx.databinding.DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the subclass for this layout id and returns the
    // base type, so the cast narrows it to this class.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
