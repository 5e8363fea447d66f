/*
 * Keeps the contact sheet's views in step with a ContactViewModel. Three observable properties
 * drive the empty-state visibility, the done button's text color and the title text, and the done
 * button's click calls back into the model. Each change sets a bit in mDirtyFlags under the
 * binding's lock and requests a rebind. executeBindings later snapshots and clears the flags,
 * re-reads only the sources whose bit is set, re-registers their observers and writes the views.
 * Bits: 0x1 empty-field flow, 0x2 color LiveData, 0x4 title flow, 0x8 view model replaced, 0x10
 * full invalidation.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavik.mywayapp.BR;
import com.pridavik.mywayapp.R;

public class FragmentContactSheetBindingImpl extends FragmentContactSheetBinding implements com.pridavik.mywayapp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id take slots 4 to 11. Slots 0 to 3 hold the views the binding writes to:
    // root, title TextView, done button and empty field.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.searchBar, 5);
    sViewsWithIds.put(R.id.backButton, 6);
    sViewsWithIds.put(R.id.searchView, 7);
    sViewsWithIds.put(R.id.deleteButton, 8);
    sViewsWithIds.put(R.id.linear, 9);
    sViewsWithIds.put(R.id.contactRecyclerView, 10);
    sViewsWithIds.put(R.id.guidLine, 11);
  }

  /**
   * Title TextView from slot 1. It has no public field and receives the contactSheetTitle value.
   */
  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * A single listener for the done button, created once in the constructor and installed on the
   * first full pass.
   */
  @Nullable
  private final View.OnClickListener mCallback32;

  public FragmentContactSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots, indices 0 to 11, matching the highest mapped slot, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentContactSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 local fields: slot 0 is isEmptyFieldVisible, slot 1 is doneButtonTextColorRes and slot 2
    // is contactSheetTitle. These match onFieldChange and the registrations in executeBindings.
    super(bindingComponent, root, 3, (ImageButton) bindings[6]
      , (RecyclerView) bindings[10], (ImageButton) bindings[8]
      , (Button) bindings[2], (LinearLayout) bindings[3], (Guideline) bindings[11]
      , (View) bindings[9], (ConstraintLayout) bindings[5]
      , (EditText) bindings[7], (ConstraintLayout) bindings[0]
      , (ConstraintLayout) bindings[4]
      );
    // Resets the tags of the views this binding writes to, now that they are held in fields.
    this.doneBtn.setTag(null);
    this.emptyField.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.stopDetails.setTag(null);
    setRootTag(root);
    // listeners
    mCallback32 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 1);
    // Sets only 0x10, which lies in every mask of executeBindings. The first pass therefore reads
    // all three sources and installs the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs because 0x10 alone already selects every branch. It also replaces
      // the all-ones starting value.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a pass is still owed, including one left by an observer between passes.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only contactViewModel is accepted. Any other id returns false so the caller learns the
    // variable does not belong to this layout.
    if (BR.contactViewModel == variableId) {
      setContactViewModel((com.pridavik.mywayapp.savedPlace.contact.ContactViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setContactViewModel(@Nullable com.pridavik.mywayapp.savedPlace.contact.ContactViewModel ContactViewModel) {
    this.mContactViewModel = ContactViewModel;
    synchronized(this) {
      // 0x8 lies in the 0x19, 0x1a and 0x1c masks, so a new model makes the next pass re-read and
      // re-register all three properties. For example, 0x8 & 0x1c = 0x8, which is nonzero.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding's own bindable property before scheduling the rebind.
    notifyPropertyChanged(BR.contactViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used in the registration calls of executeBindings, and the object
    // is cast to the type registered there. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeContactViewModelIsEmptyFieldVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeContactViewModelDoneButtonTextColorRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeContactViewModelContactSheetTitle((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContactViewModelIsEmptyFieldVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ContactViewModelIsEmptyFieldVisible, int fieldId) {
    // Only a change reported as BR._all sets the bit. Any other field id returns false and leaves
    // the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContactViewModelDoneButtonTextColorRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> ContactViewModelDoneButtonTextColorRes, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x2 falls only in the 0x1a masks, so just the button color is re-read and written.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeContactViewModelContactSheetTitle(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ContactViewModelContactSheetTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x4 falls only in the 0x1c masks. For example, 0x4 & 0x19 = 0 and 0x4 & 0x1a = 0, so
        // only the title is re-read.
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock. A change arriving during the pass sets a fresh bit for
      // a later pass instead of being wiped by this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String javaLangStringContactViewModelContactSheetTitle = null;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> contactViewModelIsEmptyFieldVisible = null;
    boolean safeUnboxContactViewModelIsEmptyFieldVisibleGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> contactViewModelDoneButtonTextColorRes = null;
    java.lang.Integer contactViewModelDoneButtonTextColorResGetValue = null;
    com.pridavik.mywayapp.savedPlace.contact.ContactViewModel contactViewModel = mContactViewModel;
    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> contactViewModelContactSheetTitle = null;

    // 0x1f covers every bit, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                        // A null model leaves the flow null. That clears slot 0's registration,
                        // and safeUnbox then yields false.
                        if (contactViewModel != null) {
                            // read contactViewModel.isEmptyFieldVisible
                            contactViewModelIsEmptyFieldVisible = contactViewModel.isEmptyFieldVisible();
                        }
                        // Re-registering on each read moves the observer onto the new flow when
                        // the model has been replaced.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, contactViewModelIsEmptyFieldVisible);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(contactViewModelIsEmptyFieldVisible.getValue())
                        safeUnboxContactViewModelIsEmptyFieldVisibleGetValue = ViewDataBinding.safeUnbox(contactViewModelIsEmptyFieldVisible != null ? contactViewModelIsEmptyFieldVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (contactViewModel != null) {
                            // read contactViewModel.getDoneButtonTextColorRes
                            contactViewModelDoneButtonTextColorRes = contactViewModel.getDoneButtonTextColorRes();
                        }
                        // Slot 1 holds a LiveData registration, and a null source clears it.
                        updateLiveDataRegistration(1, contactViewModelDoneButtonTextColorRes);


                        // A null LiveData leaves the value null, which safeUnbox later turns into
                        // 0.
                        if (contactViewModelDoneButtonTextColorRes != null) {
                            // read contactViewModel.getDoneButtonTextColorRes().getValue()
                            contactViewModelDoneButtonTextColorResGetValue = contactViewModelDoneButtonTextColorRes.getValue();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                        if (contactViewModel != null) {
                            // read contactViewModel.getContactSheetTitle
                            contactViewModelContactSheetTitle = contactViewModel.getContactSheetTitle();
                        }
                        // Slot 2 tracks the title flow in the same way, and a null flow clears the
                        // registration.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, contactViewModelContactSheetTitle);


                        if (contactViewModelContactSheetTitle != null) {
                            // read contactViewModel.getContactSheetTitle().getValue()
                            javaLangStringContactViewModelContactSheetTitle = contactViewModelContactSheetTitle.getValue();
                        }
            }
    }
    // Installed only on full invalidation, because the callback looks up the model at click time
    // and need not change when the model does.
    if ((dirtyFlags & 0x10L) != 0) {

        this.doneBtn.setOnClickListener(mCallback32);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The stored Integer is handed straight to setTextColor as the color value, and a null
        // becomes 0.
        this.doneBtn.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(contactViewModelDoneButtonTextColorResGetValue));
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // When the model or flow is null, the false default is what gets applied.
        com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.emptyField, safeUnboxContactViewModelIsEmptyFieldVisibleGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // A null title is passed through unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringContactViewModelContactSheetTitle);
    }
  }

  // callback for the done button click
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.pridavik.mywayapp.savedPlace.contact.ContactViewModel contactViewModel = mContactViewModel;
    // contactViewModel != null
    boolean contactViewModelJavaLangObjectNull = false;



    // sourceId is not checked because this binding creates just one callback, with id 1.
    contactViewModelJavaLangObjectNull = (contactViewModel) != (null);
    if (contactViewModelJavaLangObjectNull) {


        // A click with no model set does nothing.
        contactViewModel.onClickDone();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
