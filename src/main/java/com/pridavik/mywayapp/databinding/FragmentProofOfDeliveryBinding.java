/*
 * Holds typed references to the views of the proof-of-delivery layout so callers can reach them
 * without repeated ID lookups. Callers get an instance from inflate, which builds the view tree
 * and passes its root to bind, or they call bind directly on a root that is already inflated. bind
 * finds every listed view by ID and hands all of them to the private constructor, so a finished
 * instance has every field set. If any view is absent, no instance is created and an exception
 * names the missing ID. The fields are final and are never reassigned after construction.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridavik.mywayapp.R;

public final class FragmentProofOfDeliveryBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. bind gets it by casting the view it was given, so the
   * layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, from its lookup in bind, and is non-null because
   * bind builds no instance while any lookup returns null.
   */
  @NonNull
  public final LinearLayout arrivedField;

  @NonNull
  public final TextView arrivedTimeText;

  @NonNull
  public final LinearLayout attachmentsField;

  @NonNull
  public final LinearLayout detailsField;

  /**
   * detailsField and detailsField2 are separate views with distinct IDs, and bind needs both to
   * succeed; the same holds for the other fields ending in 2.
   */
  @NonNull
  public final LinearLayout detailsField2;

  @NonNull
  public final TextView detailsText;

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

  /**
   * The three radio buttons are held individually; nothing in this class groups them or tracks
   * which one is checked.
   */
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
  public final TextView successTimeText;

  /**
   * Private, so instances come only from bind, after every argument has been found. The argument
   * order must match the call in bind exactly, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private FragmentProofOfDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrivedField, @NonNull TextView arrivedTimeText,
      @NonNull LinearLayout attachmentsField, @NonNull LinearLayout detailsField,
      @NonNull LinearLayout detailsField2, @NonNull TextView detailsText,
      @NonNull TextView failedTimeText, @NonNull LinearLayout failureField,
      @NonNull LinearLayout failureReasonField, @NonNull LinearLayout mainLinear,
      @NonNull LinearLayout photoField, @NonNull LinearLayout photoField2,
      @NonNull ShapeableImageView photoImage, @NonNull RadioButton radioAddress,
      @NonNull RadioButton radioCustomer, @NonNull RadioButton radioParcel,
      @NonNull LinearLayout signatureField, @NonNull LinearLayout signatureField2,
      @NonNull ShapeableImageView signatureImage, @NonNull LinearLayout successField,
      @NonNull TextView successTimeText) {
    this.rootView = rootView;
    this.arrivedField = arrivedField;
    this.arrivedTimeText = arrivedTimeText;
    this.attachmentsField = attachmentsField;
    this.detailsField = detailsField;
    this.detailsField2 = detailsField2;
    this.detailsText = detailsText;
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
    this.successTimeText = successTimeText;
  }

  /**
   * Satisfies ViewBinding by returning the root captured at construction rather than doing a new
   * lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has default layout parameters and the caller
   * must add it to a container.
   */
  @NonNull
  public static FragmentProofOfDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProofOfDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. The inflater then
    // returns the new root instead of the parent, and still uses a given parent to build layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_proof_of_delivery, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. Adding
    // the view after inflation means bind still receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProofOfDeliveryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump straight past the constructor call. Because id
    // is updated before each lookup, after a break it holds exactly the ID that failed. For
    // example, if arrivedField is found but arrivedTimeText is not, id equals R.id.arrivedTimeText
    // on the error path.
    missingId: {
      id = R.id.arrivedField;
      // findChildViewById searches the root's descendants, so the root itself never matches any of
      // these IDs.
      LinearLayout arrivedField = ViewBindings.findChildViewById(rootView, id);
      if (arrivedField == null) {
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

      id = R.id.successTimeText;
      TextView successTimeText = ViewBindings.findChildViewById(rootView, id);
      if (successTimeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after the ID
      // checks, so a root of the wrong type fails with ClassCastException instead of the
      // missing-view message.
      return new FragmentProofOfDeliveryBinding((LinearLayout) rootView, arrivedField,
          arrivedTimeText, attachmentsField, detailsField, detailsField2, detailsText,
          failedTimeText, failureField, failureReasonField, mainLinear, photoField, photoField2,
          photoImage, radioAddress, radioCustomer, radioParcel, signatureField, signatureField2,
          signatureImage, successField, successTimeText);
    }
    // Turns the numeric ID into its full resource name so the message names the view.
    // getResourceName throws Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
