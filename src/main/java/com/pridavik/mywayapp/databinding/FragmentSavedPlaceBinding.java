/*
 * Gives typed, final references to the views of the fragment_saved_place layout and holds the
 * SavedPlaceViewModel variable that the layout's expressions read. All static inflate and bind
 * methods go through ViewDataBinding.inflateInternal or bind with R.layout.fragment_saved_place,
 * which build the concrete subclass. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Setting the view model is left abstract so the subclass
 * can mark its dirty state and schedule a rebind.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel;

public abstract class FragmentSavedPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton addPlace;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton backBtn2;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final LinearLayout emptyField;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ConstraintLayout firstLinear;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final ImageButton plusBtn;

  @NonNull
  public final RecyclerView savedPlaceRecyclerView;

  @NonNull
  public final ConstraintLayout secondLinear;

  @NonNull
  public final TextView selectAllBtn;

  @NonNull
  public final TextView selectedItemsCount;

  /**
   * Null until a view model is set; the subclass setter writes it and the getter below only reads
   * it back.
   */
  @Bindable
  protected SavedPlaceViewModel mSavedPlaceViewModel;

  /**
   * Takes views that the subclass has already located and stores each once in a final field;
   * _localFieldCount tells the base class how many observed slots to track.
   */
  protected FragmentSavedPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton addPlace, ImageButton backBtn, ImageButton backBtn2, TextView cancelBtn,
      ImageButton deleteBtn, LinearLayout emptyField, View emptyView,
      ConstraintLayout firstLinear, View horizontalLine, ImageButton moreBtn, ImageButton plusBtn,
      RecyclerView savedPlaceRecyclerView, ConstraintLayout secondLinear, TextView selectAllBtn,
      TextView selectedItemsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPlace = addPlace;
    this.backBtn = backBtn;
    this.backBtn2 = backBtn2;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.emptyField = emptyField;
    this.emptyView = emptyView;
    this.firstLinear = firstLinear;
    this.horizontalLine = horizontalLine;
    this.moreBtn = moreBtn;
    this.plusBtn = plusBtn;
    this.savedPlaceRecyclerView = savedPlaceRecyclerView;
    this.secondLinear = secondLinear;
    this.selectAllBtn = selectAllBtn;
    this.selectedItemsCount = selectedItemsCount;
  }

  /**
   * Implementations store the model and request a new binding pass, so the views pick up its
   * values then rather than at once.
   */
  public abstract void setSavedPlaceViewModel(@Nullable SavedPlaceViewModel savedPlaceViewModel);

  @Nullable
  public SavedPlaceViewModel getSavedPlaceViewModel() {
    return mSavedPlaceViewModel;
  }

  @NonNull
  public static FragmentSavedPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; as with LayoutInflater.inflate, root supplies
    // layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentSavedPlaceBinding>inflateInternal(inflater, R.layout.fragment_saved_place, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentSavedPlaceBinding>inflateInternal(inflater, R.layout.fragment_saved_place, null, false, component);
  }

  public static FragmentSavedPlaceBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view; the cast holds only when the
    // view came from fragment_saved_place.
    return (FragmentSavedPlaceBinding)bind(component, view, R.layout.fragment_saved_place);
  }
}
