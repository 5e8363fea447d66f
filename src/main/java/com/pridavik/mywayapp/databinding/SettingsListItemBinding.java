/*
 * Binds the settings_list_item layout, whose root is exposed twice: as rootView for getRoot and as
 * the public constraint field. Inflation flows through inflate into bind. bind casts the root,
 * looks up four children by id, and builds the binding only when all are found. Otherwise it
 * throws naming the first missing id.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class SettingsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root cast rather than a child lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageCar;

  @NonNull
  public final ImageView imageDropdown;

  @NonNull
  public final LinearLayout mainItem;

  @NonNull
  public final TextView typeName;

  private SettingsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ImageView imageCar,
      @NonNull ImageView imageDropdown, @NonNull LinearLayout mainItem,
      @NonNull TextView typeName) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageCar = imageCar;
    this.imageDropdown = imageDropdown;
    this.mainItem = mainItem;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // Lookups run in the order imageCar, imageDropdown, mainItem, typeName. If both
      // imageDropdown and typeName are absent, only imageDropdown is reported.
      id = R.id.imageCar;
      ImageView imageCar = ViewBindings.findChildViewById(rootView, id);
      if (imageCar == null) {
        break missingId;
      }

      id = R.id.imageDropdown;
      ImageView imageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imageDropdown == null) {
        break missingId;
      }

      id = R.id.mainItem;
      LinearLayout mainItem = ViewBindings.findChildViewById(rootView, id);
      if (mainItem == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through constraint, as the
      // same instance.
      return new SettingsListItemBinding((ConstraintLayout) rootView, constraint, imageCar,
          imageDropdown, mainItem, typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
