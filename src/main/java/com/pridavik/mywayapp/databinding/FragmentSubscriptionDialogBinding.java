/*
 * Wraps the fragment_subscription_dialog layout, whose root ConstraintLayout holds a progress bar
 * and an inner subscription screen bound as a FragmentSubscriptionBinding. inflate creates the
 * view tree and passes it to bind, which finds both required children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

@SuppressWarnings("deprecation")
public final class FragmentSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar shareRouteProgress;

  @NonNull
  public final ConstraintLayout subscriptionMainLayout;

  @NonNull
  public final FragmentSubscriptionBinding subscriptionUi;

  private FragmentSubscriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar shareRouteProgress, @NonNull ConstraintLayout subscriptionMainLayout,
      @NonNull FragmentSubscriptionBinding subscriptionUi) {
    this.rootView = rootView;
    this.shareRouteProgress = shareRouteProgress;
    this.subscriptionMainLayout = subscriptionMainLayout;
    this.subscriptionUi = subscriptionUi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so bind always receives the layout's own root; it is
    // added to parent afterwards only if requested.
    View root = inflater.inflate(R.layout.fragment_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing child breaks out to the code below, and id still holds the
    // resource id that was not found.
    missingId: {
      id = R.id.shareRouteProgress;
      ProgressBar shareRouteProgress = ViewBindings.findChildViewById(rootView, id);
      if (shareRouteProgress == null) {
        break missingId;
      }

      // The root view itself serves as subscriptionMainLayout, so both fields refer to the same
      // object.
      ConstraintLayout subscriptionMainLayout = (ConstraintLayout) rootView;

      id = R.id.subscriptionUi;
      View subscriptionUi = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionUi == null) {
        break missingId;
      }
      // The inner screen gets its own data binding, so its views are reached through
      // subscriptionUi's fields.
      FragmentSubscriptionBinding binding_subscriptionUi = FragmentSubscriptionBinding.bind(subscriptionUi);

      return new FragmentSubscriptionDialogBinding((ConstraintLayout) rootView, shareRouteProgress,
          subscriptionMainLayout, binding_subscriptionUi);
    }
    // Turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
