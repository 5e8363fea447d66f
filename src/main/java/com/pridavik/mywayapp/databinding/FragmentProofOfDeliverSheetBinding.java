/*
 * Declares typed references to the views of the proof-of-delivery sheet layout, plus static entry
 * points that produce them. The inflate overloads create R.layout.fragment_proof_of_deliver_sheet
 * through inflateInternal, while bind wraps a view that is already inflated. Overloads without a
 * component pass DataBindingUtil's default component. A concrete subclass fills the final fields
 * once through the protected constructor.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public abstract class FragmentProofOfDeliverSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ConstraintLayout firstLinear;

  @NonNull
  public final View line;

  /**
   * A binding of its own for the nested proof-of-delivery view, not a View, so that view's
   * children are reached through it.
   */
  @NonNull
  public final ProofOfDeliveryViewBinding proofView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Arguments are positional and assigned straight to final fields, so the caller's order decides
   * which view each field holds.
   */
  protected FragmentProofOfDeliverSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, Button doneBtn, ConstraintLayout firstLinear,
      View line, ProofOfDeliveryViewBinding proofView, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.doneBtn = doneBtn;
    this.firstLinear = firstLinear;
    this.line = line;
    this.proofView = proofView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentProofOfDeliverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProofOfDeliverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentProofOfDeliverSheetBinding>inflateInternal(inflater, R.layout.fragment_proof_of_deliver_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProofOfDeliverSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned view is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProofOfDeliverSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProofOfDeliverSheetBinding>inflateInternal(inflater, R.layout.fragment_proof_of_deliver_sheet, null, false, component);
  }

  public static FragmentProofOfDeliverSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProofOfDeliverSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_proof_of_deliver_sheet, the layout id
    // passed to bind.
    return (FragmentProofOfDeliverSheetBinding)bind(component, view, R.layout.fragment_proof_of_deliver_sheet);
  }
}
