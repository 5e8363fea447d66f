/*
 * Holds typed references to the views of the proof_of_delivery_view layout so callers can reach
 * them without repeated id lookups. Callers get an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a view that is
 * already inflated. bind looks up each required child by id in a fixed order. It then either
 * builds the immutable holder or throws, naming the first id it could not find.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridavik.mywayapp.R;

/**
 * Every view field is final and set once, and bind only constructs an instance after all lookups
 * succeed, so none of the fields is null in a returned object.
 */
public final class ProofOfDeliveryViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the view it receives;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrivedField;

  @NonNull
  public final ImageView arrivedIcon;

  @NonNull
  public final TextView arrivedText;

  @NonNull
  public final TextView arrivedTimeText;

  @NonNull
  public final LinearLayout attachmentsField;

  @NonNull
  public final LinearLayout detailsField;

  @NonNull
  public final LinearLayout detailsField2;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ImageView failedIcon;

  @NonNull
  public final TextView failedText;

  @NonNull
  public final TextView failedTimeText;

  @NonNull
  public final LinearLayout failureField;

  @NonNull
  public final LinearLayout failureReasonField;

  @NonNull
  public final LinearLayout mainLinear;

  @NonNull
  public final LinearLayout photoField;

  @NonNull
  public final LinearLayout photoField2;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final RadioButton radioAddress;

  @NonNull
  public final RadioButton radioCustomer;

  @NonNull
  public final RadioButton radioParcel;

  @NonNull
  public final LinearLayout signatureField;

  @NonNull
  public final LinearLayout signatureField2;

  @NonNull
  public final ShapeableImageView signatureImage;

  @NonNull
  public final LinearLayout successField;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView successTimeText;

  /**
   * Private, so bind is the only route to an instance; the arguments arrive in the same order in
   * which bind looks them up.
   */
  private ProofOfDeliveryViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivedField, @NonNull ImageView arrivedIcon,
      @NonNull TextView arrivedText, @NonNull TextView arrivedTimeText,
      @NonNull LinearLayout attachmentsField, @NonNull LinearLayout detailsField,
      @NonNull LinearLayout detailsField2, @NonNull TextView detailsText,
      @NonNull ImageView failedIcon, @NonNull TextView failedText,
      @NonNull TextView failedTimeText, @NonNull LinearLayout failureField,
      @NonNull LinearLayout failureReasonField, @NonNull LinearLayout mainLinear,
      @NonNull LinearLayout photoField, @NonNull LinearLayout photoField2,
      @NonNull ShapeableImageView photoImage, @NonNull RadioButton radioAddress,
      @NonNull RadioButton radioCustomer, @NonNull RadioButton radioParcel,
      @NonNull LinearLayout signatureField, @NonNull LinearLayout signatureField2,
      @NonNull ShapeableImageView signatureImage, @NonNull LinearLayout successField,
      @NonNull ImageView successIcon, @NonNull TextView successText,
      @NonNull TextView successTimeText) {
    this.rootView = rootView;
    this.arrivedField = arrivedField;
    this.arrivedIcon = arrivedIcon;
    this.arrivedText = arrivedText;
    this.arrivedTimeText = arrivedTimeText;
    this.attachmentsField = attachmentsField;
    this.detailsField = detailsField;
    this.detailsField2 = detailsField2;
    this.detailsText = detailsText;
    this.failedIcon = failedIcon;
    this.failedText = failedText;
    this.failedTimeText = failedTimeText;
    this.failureField = failureField;
    this.failureReasonField = failureReasonField;
    this.mainLinear = mainLinear;
    this.photoField = photoField;
    this.photoField2 = photoField2;
    this.photoImage = photoImage;
    this.radioAddress = radioAddress;
    this.radioCustomer = radioCustomer;
    this.radioParcel = radioParcel;
    this.signatureField = signatureField;
    this.signatureField2 = signatureField2;
    this.signatureImage = signatureImage;
    this.successField = successField;
    this.successIcon = successIcon;
    this.successText = successText;
    this.successTimeText = successTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, not its parent, even when inflate attached it to a parent.
    return rootView;
  }

  @NonNull
  public static ProofOfDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no layout parameters from a parent and is not
    // attached anywhere; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProofOfDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when it attaches, and bind needs the layout root. The parent is still passed
    // so the root's layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.proof_of_delivery_view, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child id is missing, bind throws here, and the root may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ProofOfDeliveryViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, and the only normal exit
    // is the return at its end.
    missingId: {
      id = R.id.arrivedField;
      // findChildViewById searches the descendants of rootView. The lookups run in this fixed
      // order and stop at the first null, so if both photoImage and signatureImage are absent, the
      // error names only photoImage.
      LinearLayout arrivedField = ViewBindings.findChildViewById(rootView, id);
      if (arrivedField == null) {
        break missingId;
      }

      id = R.id.arrivedIcon;
      ImageView arrivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrivedIcon == null) {
        break missingId;
      }

      id = R.id.arrivedText;
      TextView arrivedText = ViewBindings.findChildViewById(rootView, id);
      if (arrivedText == null) {
        break missingId;
      }

      id = R.id.arrivedTimeText;
      TextView arrivedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivedTimeText == null) {
        break missingId;
      }

      id = R.id.attachmentsField;
      LinearLayout attachmentsField = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsField == null) {
        break missingId;
      }

      id = R.id.detailsField;
      LinearLayout detailsField = ViewBindings.findChildViewById(rootView, id);
      if (detailsField == null) {
        break missingId;
      }

      id = R.id.detailsField2;
      LinearLayout detailsField2 = ViewBindings.findChildViewById(rootView, id);
      if (detailsField2 == null) {
        break missingId;
      }

      id = R.id.detailsText;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.failedIcon;
      ImageView failedIcon = ViewBindings.findChildViewById(rootView, id);
      if (failedIcon == null) {
        break missingId;
      }

      id = R.id.failedText;
      TextView failedText = ViewBindings.findChildViewById(rootView, id);
      if (failedText == null) {
        break missingId;
      }

      id = R.id.failedTimeText;
      TextView failedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (failedTimeText == null) {
        break missingId;
      }

      id = R.id.failureField;
      LinearLayout failureField = ViewBindings.findChildViewById(rootView, id);
      if (failureField == null) {
        break missingId;
      }

      id = R.id.failureReasonField;
      LinearLayout failureReasonField = ViewBindings.findChildViewById(rootView, id);
      if (failureReasonField == null) {
        break missingId;
      }

      id = R.id.mainLinear;
      LinearLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainLinear == null) {
        break missingId;
      }

      id = R.id.photoField;
      LinearLayout photoField = ViewBindings.findChildViewById(rootView, id);
      if (photoField == null) {
        break missingId;
      }

      id = R.id.photoField2;
      LinearLayout photoField2 = ViewBindings.findChildViewById(rootView, id);
      if (photoField2 == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.radioAddress;
      RadioButton radioAddress = ViewBindings.findChildViewById(rootView, id);
      if (radioAddress == null) {
        break missingId;
      }

      id = R.id.radioCustomer;
      RadioButton radioCustomer = ViewBindings.findChildViewById(rootView, id);
      if (radioCustomer == null) {
        break missingId;
      }

      id = R.id.radioParcel;
      RadioButton radioParcel = ViewBindings.findChildViewById(rootView, id);
      if (radioParcel == null) {
        break missingId;
      }

      id = R.id.signatureField;
      LinearLayout signatureField = ViewBindings.findChildViewById(rootView, id);
      if (signatureField == null) {
        break missingId;
      }

      id = R.id.signatureField2;
      LinearLayout signatureField2 = ViewBindings.findChildViewById(rootView, id);
      if (signatureField2 == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      ShapeableImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.successField;
      LinearLayout successField = ViewBindings.findChildViewById(rootView, id);
      if (successField == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.successText;
      TextView successText = ViewBindings.findChildViewById(rootView, id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.successTimeText;
      TextView successTimeText = ViewBindings.findChildViewById(rootView, id);
      if (successTimeText == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout; a root of another type raises ClassCastException
      // even when every child was found.
      return new ProofOfDeliveryViewBinding((LinearLayout) rootView, arrivedField, arrivedIcon,
          arrivedText, arrivedTimeText, attachmentsField, detailsField, detailsField2, detailsText,
          failedIcon, failedText, failedTimeText, failureField, failureReasonField, mainLinear,
          photoField, photoField2, photoImage, radioAddress, radioCustomer, radioParcel,
          signatureField, signatureField2, signatureImage, successField, successIcon, successText,
          successTimeText);
    }
    // Reached only through a break; turns the numeric id into its resource name, in the form
    // package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message ends with that resource
    // name, for example the id name of mainLinear when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
