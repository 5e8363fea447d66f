/*
 * Holds typed references to the views of the fragment_signature layout and offers static factories
 * that either inflate that layout or attach to a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_signature. The view fields are assigned once in the constructor, and
 * FragmentSignatureBindingImpl supplies the concrete views.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.route.proofOfDelivery.SignatureView;

public abstract class FragmentSignatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final View line;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final SignatureView signatureView;

  /**
   * FragmentSignatureBindingImpl fills this from bindings[0], the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout signatureViewLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass may register;
   * FragmentSignatureBindingImpl passes 0.
   */
  protected FragmentSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clearBtn, ImageView closeBtn, Button doneBtn, View line, TextView signatureText,
      SignatureView signatureView, ConstraintLayout signatureViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.doneBtn = doneBtn;
    this.line = line;
    this.signatureText = signatureText;
    this.signatureView = signatureView;
    this.signatureViewLayout = signatureViewLayout;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root; otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignatureBinding>inflateInternal(inflater, R.layout.fragment_signature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned detached, and its
    // root's layout parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentSignatureBinding>inflateInternal(inflater, R.layout.fragment_signature, null, false, component);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignatureBinding)bind(component, view, R.layout.fragment_signature);
  }
}
