/*
 * Declares typed references to the road-side layout's views on top of the data binding base class:
 * six radio buttons, three LinearLayouts, five TextViews, an ImageView and a Button. The fields
 * are final and are set only through the protected constructor, which receives views a subclass
 * has already found. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the fragment_road_side layout ID. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class FragmentRoadSideBinding extends ViewDataBinding {
  /**
   * anyRoadSide and anyRoadSide2 are two distinct RadioButton views, as are sameSide/sameSide2 and
   * oppositeSide/oppositeSide2. This class does not link the members of a pair, so checking one
   * does not change the other here.
   */
  @NonNull
  public final RadioButton anyRoadSide;

  @NonNull
  public final RadioButton anyRoadSide2;

  @NonNull
  public final LinearLayout anyRoadSideField;

  @NonNull
  public final TextView anyRoadSideText;

  @NonNull
  public final TextView coordinatesTextView;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final RadioButton oppositeSide;

  @NonNull
  public final RadioButton oppositeSide2;

  @NonNull
  public final LinearLayout oppositeSideField;

  @NonNull
  public final TextView oppositeSideText;

  @NonNull
  public final RadioButton sameSide;

  @NonNull
  public final RadioButton sameSide2;

  @NonNull
  public final LinearLayout sameSideField;

  @NonNull
  public final TextView sameSideText;

  @NonNull
  public final TextView textView;

  /**
   * Parameters follow alphabetical field order, which differs from the slot numbering the subclass
   * uses. Many of them share a type, so an argument in the wrong position would still compile.
   */
  protected FragmentRoadSideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton anyRoadSide, RadioButton anyRoadSide2, LinearLayout anyRoadSideField,
      TextView anyRoadSideText, TextView coordinatesTextView, ImageView dismissBtn, Button doneBtn,
      RadioButton oppositeSide, RadioButton oppositeSide2, LinearLayout oppositeSideField,
      TextView oppositeSideText, RadioButton sameSide, RadioButton sameSide2,
      LinearLayout sameSideField, TextView sameSideText, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anyRoadSide = anyRoadSide;
    this.anyRoadSide2 = anyRoadSide2;
    this.anyRoadSideField = anyRoadSideField;
    this.anyRoadSideText = anyRoadSideText;
    this.coordinatesTextView = coordinatesTextView;
    this.dismissBtn = dismissBtn;
    this.doneBtn = doneBtn;
    this.oppositeSide = oppositeSide;
    this.oppositeSide2 = oppositeSide2;
    this.oppositeSideField = oppositeSideField;
    this.oppositeSideText = oppositeSideText;
    this.sameSide = sameSide;
    this.sameSide2 = sameSide2;
    this.sameSideField = sameSideField;
    this.sameSideText = sameSideText;
    this.textView = textView;
  }

  @NonNull
  public static FragmentRoadSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and delegates, so attaching behaves exactly as in the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentRoadSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives default layout parameters; when attachToRoot is true the new view is added
    // under root.
    return ViewDataBinding.<FragmentRoadSideBinding>inflateInternal(inflater, R.layout.fragment_road_side, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoadSideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentRoadSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentRoadSideBinding>inflateInternal(inflater, R.layout.fragment_road_side, null, false, component);
  }

  public static FragmentRoadSideBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component and the fragment_road_side layout
    // ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static FragmentRoadSideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this class.
    return (FragmentRoadSideBinding)bind(component, view, R.layout.fragment_road_side);
  }
}
