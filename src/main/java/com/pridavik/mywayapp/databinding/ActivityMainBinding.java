/*
 * Gives typed access to the views of the activity_main layout, including a bottom navigation view,
 * two card views, an image view and a fragment container view. inflate builds the tree and passes
 * its root to bind, which resolves each child by id and constructs the binding only when every one
 * is found. The root must be a ConstraintLayout, and it is exposed both by getRoot and as
 * mainActivity. A missing child makes bind throw a NullPointerException naming the first absent
 * id.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pridavik.mywayapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is bound from the snake_case id bottom_navigation, unlike the camelCase ids used
   * for the other fields, so renaming that id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CardView bottomNavigationCard;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final CardView letsGoBtn;

  @NonNull
  public final ConstraintLayout letsGoBtnField;

  /**
   * This field is the same object as the root returned by getRoot, because bind casts the root for
   * it instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainActivity;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so the constructor
   * itself performs no checks.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CardView bottomNavigationCard,
      @NonNull ImageView dismissBtn, @NonNull CardView letsGoBtn,
      @NonNull ConstraintLayout letsGoBtnField, @NonNull ConstraintLayout mainActivity,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationCard = bottomNavigationCard;
    this.dismissBtn = dismissBtn;
    this.letsGoBtn = letsGoBtn;
    this.letsGoBtnField = letsGoBtnField;
    this.mainActivity = mainActivity;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root, and the returned tree is
    // not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    // If any lookup fails, control jumps past the return to the throw, so no binding is built with
    // some views missing.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottomNavigationCard;
      CardView bottomNavigationCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCard == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.letsGoBtn;
      CardView letsGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (letsGoBtn == null) {
        break missingId;
      }

      id = R.id.letsGoBtnField;
      ConstraintLayout letsGoBtnField = ViewBindings.findChildViewById(rootView, id);
      if (letsGoBtnField == null) {
        break missingId;
      }

      // Assigning the root here does not change id, and the next line moves id to navHostFragment
      // before that lookup, so a failure there is still reported under the right name.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail once the cast above has succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          bottomNavigationCard, dismissBtn, letsGoBtn, letsGoBtnField, mainActivity,
          navHostFragment);
    }
    // getResourceName resolves the id that failed; for example, if only dismissBtn is absent, the
    // message names dismissBtn, because the lookups before it succeeded and the later ones never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
