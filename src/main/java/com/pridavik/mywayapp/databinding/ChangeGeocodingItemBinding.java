/*
 * Binds the change_geocoding_item layout, whose root LinearLayout is exposed both as the root and
 * as selectGeocodeFiled, together with one required child TextView. inflate creates the view and
 * defers to bind, which looks the child up by id and throws if it is missing.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class ChangeGeocodingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectGeocodeFiled;

  @NonNull
  public final TextView selectGeocoderBtn2;

  private ChangeGeocodingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectGeocodeFiled, @NonNull TextView selectGeocoderBtn2) {
    this.rootView = rootView;
    this.selectGeocodeFiled = selectGeocodeFiled;
    this.selectGeocoderBtn2 = selectGeocoderBtn2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeGeocodingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeGeocodingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; the view is added to it afterwards when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.change_geocoding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeGeocodingItemBinding bind(@NonNull View rootView) {
    // The root itself fills this field, so getRoot and selectGeocodeFiled return the same object.
    LinearLayout selectGeocodeFiled = (LinearLayout) rootView;

    int id;
    // Labeled block: a missing child breaks out to the error path below; otherwise the binding is
    // returned from inside the block.
    missingId: {
      id = R.id.selectGeocoderBtn2;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      TextView selectGeocoderBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (selectGeocoderBtn2 == null) {
        break missingId;
      }

      return new ChangeGeocodingItemBinding((LinearLayout) rootView, selectGeocodeFiled,
          selectGeocoderBtn2);
    }
    // getResourceName gives the full name, such as package:id/selectGeocoderBtn2, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
