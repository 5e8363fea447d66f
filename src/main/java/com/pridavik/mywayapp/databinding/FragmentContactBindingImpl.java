/*
 * Concrete binding for fragment_contact: it locates the root LinearLayout and the RecyclerView,
 * and holds the view model. The layout binds no expressions, so the dirty-flag cycle only records
 * whether a binding pass is still owed. No observable is registered, and onFieldChange never
 * reports a change.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.BR;
import com.pridavik.mywayapp.R;

public class FragmentContactBindingImpl extends FragmentContactBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Puts the RecyclerView at slot 1 of the bindings array, beside the root at slot 0.
    sViewsWithIds.put(R.id.contactRecyclerView, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: index 0 is the root LinearLayout and index 1 is contactRecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentContactBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because nothing in this layout is observed.
    super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit this binding uses. hasPendingBindings reports true until
      // executeBindings clears it.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.contactViewModel == variableId) {
      setContactViewModel((com.pridavik.mywayapp.savedPlace.contact.ContactViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContactViewModel(@Nullable com.pridavik.mywayapp.savedPlace.contact.ContactViewModel ContactViewModel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, which suffices
    // because executeBindings reads no variable.
    this.mContactViewModel = ContactViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push into views, so clearing the flags is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
