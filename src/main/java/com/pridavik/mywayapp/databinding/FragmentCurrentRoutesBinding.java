/*
 * Binds the current-routes screen by plain view lookup. inflate builds fragment_current_routes,
 * and bind resolves the load-more button, routes list, share progress bar and web view beneath the
 * root ConstraintLayout. Lookups run in a fixed order and stop at the first missing view, so the
 * exception names only that one.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridavik.mywayapp.R;

public final class FragmentCurrentRoutesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loadMore;

  @NonNull
  public final RecyclerView routesRecyclerView;

  @NonNull
  public final ProgressBar shareRouteProgress;

  @NonNull
  public final WebView webView;

  private FragmentCurrentRoutesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loadMore, @NonNull RecyclerView routesRecyclerView,
      @NonNull ProgressBar shareRouteProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.routesRecyclerView = routesRecyclerView;
    this.shareRouteProgress = shareRouteProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_current_routes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentRoutesBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so the error after a break names the
    // right view.
    int id;
    missingId: {
      // Order matters: if both loadMore and webView were absent, only loadMore would be reported.
      id = R.id.loadMore;
      Button loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.routesRecyclerView;
      RecyclerView routesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routesRecyclerView == null) {
        break missingId;
      }

      id = R.id.shareRouteProgress;
      ProgressBar shareRouteProgress = ViewBindings.findChildViewById(rootView, id);
      if (shareRouteProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentCurrentRoutesBinding((ConstraintLayout) rootView, loadMore,
          routesRecyclerView, shareRouteProgress, webView);
    }
    // Converts the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
