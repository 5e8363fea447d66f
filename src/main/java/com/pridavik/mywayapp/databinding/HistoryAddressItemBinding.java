/*
 * Binds a history address row, a LinearLayout holding address and country TextViews and a plus
 * ImageView, after checking that each of the three child views exists. The inflate overloads
 * inflate the row layout and then route through bind, which also works on a view inflated
 * elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

/** View binding for R.layout.history_address_item. */
public final class HistoryAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final ImageView plusImage;

  private HistoryAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressName, @NonNull TextView countryName, @NonNull ImageView plusImage) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.countryName = countryName;
    this.plusImage = plusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAddressItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.addressName;
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.countryName;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      return new HistoryAddressItemBinding((LinearLayout) rootView, addressName,
          countryName, plusImage);
    }
    // For example, if countryName is absent the lookups stop there and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
