/*
 * Connects a SavedPlaceViewModel to the saved-place screen through three MutableStateFlow values:
 * the title text, the select-all text and the selection-field flag. They are observed in local
 * slots 0 to 2, and each change sets a bit in mDirtyFlags. executeBindings takes and clears those
 * bits, re-reads only the affected flows and updates only the views that depend on them. Seven
 * click callbacks carry source ids 1 to 7 and all land in _internalCallbackOnClick, which forwards
 * to the matching view-model handler when a model is set. The constructor must end with
 * invalidateAll so the first pass installs the listeners and reads every flow.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.BR;
import com.pridavik.mywayapp.R;

public class FragmentSavedPlaceBindingImpl extends FragmentSavedPlaceBinding implements com.pridavik.mywayapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression sit at array slots 12 to 16; slots 0 to 11 are the
     * views the layout tags for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstLinear, 12);
        sViewsWithIds.put(R.id.savedPlaceRecyclerView, 13);
        sViewsWithIds.put(R.id.emptyField, 14);
        sViewsWithIds.put(R.id.horizontalLine, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * A TextView reached only through slot 2 of the bindings array; its visibility follows the
     * selection-field flag.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each listener wraps this binding with a fixed source id, and that id alone picks the branch
     * in _internalCallbackOnClick: 1 backBtn, 2 plusBtn, 3 cancelBtn, 4 selectAllBtn, 5 backBtn2,
     * 6 addPlace, 7 deleteBtn.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public FragmentSavedPlaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 17-slot array, one slot per tagged or
        // listed view, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSavedPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed StateFlow slots, matching the ids 0 to 2 handled in
        // onFieldChange; the array indices below must line up with the tag numbers and with
        // sViewsWithIds.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[15]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find each bound view, leaving the tag free on
        // those views.
        this.addPlace.setTag(null);
        this.backBtn.setTag(null);
        this.backBtn2.setTag(null);
        this.cancelBtn.setTag(null);
        this.deleteBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.moreBtn.setTag(null);
        this.plusBtn.setTag(null);
        this.secondLinear.setTag(null);
        this.selectAllBtn.setTag(null);
        this.selectedItemsCount.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 1);
        // Runs last, after all views and listeners exist, because the first pass attaches the
        // listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x10 is part of every mask checked in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1c and 0x10), so this single bit forces
                // every read, every view update and the listener set-up.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including the start value of all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id that the setter also announces through notifyPropertyChanged; any
        // other id is left alone and reported as not set by returning false.
        if (3 == variableId) {
            setSavedPlaceViewModel((com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSavedPlaceViewModel(@Nullable com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel SavedPlaceViewModel) {
        this.mSavedPlaceViewModel = SavedPlaceViewModel;
        synchronized(this) {
            // Bit 0x8 is in the masks 0x19, 0x1a and 0x1c. A new model therefore makes the next
            // pass re-read and re-register all three flows, which drops the listeners on the old
            // model's flows.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners of this binding that the view-model variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 title, 1 select-all
        // text, 2 selection-field flag; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSavedPlaceViewModelSavedPlaceTitle((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSavedPlaceViewModelSelectAllBtnText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSavedPlaceViewModelIsVisibleSelectedField((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSavedPlaceViewModelSavedPlaceTitle(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> SavedPlaceViewModelSavedPlaceTitle, int fieldId) {
        // Only the whole-object id marks the title bit, and returning true lets the base class
        // schedule a rebind; any other field id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavedPlaceViewModelSelectAllBtnText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> SavedPlaceViewModelSelectAllBtnText, int fieldId) {
        // Same pattern for the select-all text, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavedPlaceViewModelIsVisibleSelectedField(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> SavedPlaceViewModelIsVisibleSelectedField, int fieldId) {
        // Same pattern for the selection-field flag, using bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String savedPlaceViewModelSelectedItemsCountGetSavedPlaceTitleGetValue = null;
        java.lang.String savedPlaceViewModelSelectAllBtnTextGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> savedPlaceViewModelSavedPlaceTitle = null;
        java.lang.Boolean savedPlaceViewModelIsVisibleSelectedFieldGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> savedPlaceViewModelSelectAllBtnText = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> savedPlaceViewModelIsVisibleSelectedField = null;
        // The model is read once, so one pass never mixes values from two models if the setter
        // runs meanwhile.
        com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
        // This stays false when there is no model or the flag's value is null, because safeUnbox
        // turns null into false.
        boolean savedPlaceViewModelIsVisibleSelectedFieldSafeUnbox = false;
        boolean savedPlaceViewModelIsVisibleSelectedFieldNot = false;

        // 0x1f covers bits 0 to 4, so this block is skipped only when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means a title change (0x1), a new model (0x8) or a full refresh (0x10). For
            // example, a title change alone leaves dirtyFlags at 0x1, which passes here but fails
            // 0x1a and 0x1c, so only selectedItemsCount's text is reset below.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (savedPlaceViewModel != null) {
                        // read SavedPlaceViewModel.savedPlaceTitle
                        savedPlaceViewModelSavedPlaceTitle = savedPlaceViewModel.getSavedPlaceTitle();
                    }
                    // Called even when the flow is null, so slot 0 stops following the flow of a
                    // model that was replaced or cleared.
                    androidx.databinding.ViewDataBindingKtx.INSTANCE.updateStateFlowRegistration(this, 0, savedPlaceViewModelSavedPlaceTitle);


                    // With no flow the text value stays null and is passed to setText as is.
                    if (savedPlaceViewModelSavedPlaceTitle != null) {
                        // read SavedPlaceViewModel.savedPlaceTitle.getValue()
                        savedPlaceViewModelSelectedItemsCountGetSavedPlaceTitleGetValue = savedPlaceViewModelSavedPlaceTitle.getValue();
                    }
            }
            // 0x1a means a select-all text change (0x2), a new model or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (savedPlaceViewModel != null) {
                        // read SavedPlaceViewModel.selectAllBtnText
                        savedPlaceViewModelSelectAllBtnText = savedPlaceViewModel.getSelectAllBtnText();
                    }
                    androidx.databinding.ViewDataBindingKtx.INSTANCE.updateStateFlowRegistration(this, 1, savedPlaceViewModelSelectAllBtnText);


                    if (savedPlaceViewModelSelectAllBtnText != null) {
                        // read SavedPlaceViewModel.selectAllBtnText.getValue()
                        savedPlaceViewModelSelectAllBtnTextGetValue = savedPlaceViewModelSelectAllBtnText.getValue();
                    }
            }
            // 0x1c means a selection-field flag change (0x4), a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (savedPlaceViewModel != null) {
                        // read SavedPlaceViewModel.isVisibleSelectedField
                        savedPlaceViewModelIsVisibleSelectedField = savedPlaceViewModel.isVisibleSelectedField();
                    }
                    androidx.databinding.ViewDataBindingKtx.INSTANCE.updateStateFlowRegistration(this, 2, savedPlaceViewModelIsVisibleSelectedField);


                    if (savedPlaceViewModelIsVisibleSelectedField != null) {
                        // read SavedPlaceViewModel.isVisibleSelectedField.getValue()
                        savedPlaceViewModelIsVisibleSelectedFieldGetValue = savedPlaceViewModelIsVisibleSelectedField.getValue();
                    }
                    // A null Boolean becomes false, so with no model or no value the selection
                    // views get false and the normal controls get true.
                    savedPlaceViewModelIsVisibleSelectedFieldSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(savedPlaceViewModelIsVisibleSelectedFieldGetValue);


                    // the normal controls are shown only while the selection field is hidden
                    savedPlaceViewModelIsVisibleSelectedFieldNot = !savedPlaceViewModelIsVisibleSelectedFieldSafeUnbox;
            }
        }
        // Only a full refresh carries 0x10, so the listeners are attached in the first pass and
        // not again; the callback objects never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addPlace.setOnClickListener(mCallback6);
            this.backBtn.setOnClickListener(mCallback1);
            this.backBtn2.setOnClickListener(mCallback5);
            this.cancelBtn.setOnClickListener(mCallback3);
            this.deleteBtn.setOnClickListener(mCallback7);
            this.plusBtn.setOnClickListener(mCallback2);
            this.selectAllBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The flag splits the views into two sets: backBtn, mboundView2, moreBtn and plusBtn
            // get its negation, while cancelBtn, secondLinear, selectAllBtn and selectedItemsCount
            // get the flag itself. For example, a true flag gives false to the first four and true
            // to the last four.
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.backBtn, savedPlaceViewModelIsVisibleSelectedFieldNot);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.cancelBtn, savedPlaceViewModelIsVisibleSelectedFieldSafeUnbox);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.mboundView2, savedPlaceViewModelIsVisibleSelectedFieldNot);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.moreBtn, savedPlaceViewModelIsVisibleSelectedFieldNot);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.plusBtn, savedPlaceViewModelIsVisibleSelectedFieldNot);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.secondLinear, savedPlaceViewModelIsVisibleSelectedFieldSafeUnbox);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.selectAllBtn, savedPlaceViewModelIsVisibleSelectedFieldSafeUnbox);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setVisibility(this.selectedItemsCount, savedPlaceViewModelIsVisibleSelectedFieldSafeUnbox);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writes the select-all flow's value into selectAllBtn.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectAllBtn, savedPlaceViewModelSelectAllBtnTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // selectedItemsCount shows the value of the savedPlaceTitle flow, the same value read
            // under bit 0x1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItemsCount, savedPlaceViewModelSelectedItemsCountGetSavedPlaceTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every branch copies the model to a local, checks it for null and does nothing without a
        // model. Ids 1 and 5 both call onClickBackBtn, so backBtn and backBtn2 act the same.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
                // savedPlaceViewModel != null
                boolean savedPlaceViewModelJavaLangObjectNull = false;



                savedPlaceViewModelJavaLangObjectNull = (savedPlaceViewModel) != (null);
                if (savedPlaceViewModelJavaLangObjectNull) {

                    savedPlaceViewModel.onClickBackBtn();
                }
                break;
            }
            // Source 2 comes from plusBtn.
            case 2: {
                // localize variables for thread safety
                com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
                // savedPlaceViewModel != null
                boolean savedPlaceViewModelJavaLangObjectNull = false;



                savedPlaceViewModelJavaLangObjectNull = (savedPlaceViewModel) != (null);
                if (savedPlaceViewModelJavaLangObjectNull) {

                    savedPlaceViewModel.onClickPlusBtn();
                }
                break;
            }
            // Source 3 comes from cancelBtn.
            case 3: {
                // localize variables for thread safety
                com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
                // savedPlaceViewModel != null
                boolean savedPlaceViewModelJavaLangObjectNull = false;



                savedPlaceViewModelJavaLangObjectNull = (savedPlaceViewModel) != (null);
                if (savedPlaceViewModelJavaLangObjectNull) {

                    savedPlaceViewModel.onClickCancelBtn();
                }
                break;
            }
            // Source 4 comes from selectAllBtn.
            case 4: {
                // localize variables for thread safety
                com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
                // savedPlaceViewModel != null
                boolean savedPlaceViewModelJavaLangObjectNull = false;



                savedPlaceViewModelJavaLangObjectNull = (savedPlaceViewModel) != (null);
                if (savedPlaceViewModelJavaLangObjectNull) {

                    savedPlaceViewModel.onClickSelectAllBtn();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
                // savedPlaceViewModel != null
                boolean savedPlaceViewModelJavaLangObjectNull = false;



                savedPlaceViewModelJavaLangObjectNull = (savedPlaceViewModel) != (null);
                if (savedPlaceViewModelJavaLangObjectNull) {

                    savedPlaceViewModel.onClickBackBtn();
                }
                break;
            }
            // Source 6 comes from addPlace, which calls onClickAddBtn rather than onClickPlusBtn.
            case 6: {
                // localize variables for thread safety
                com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
                // savedPlaceViewModel != null
                boolean savedPlaceViewModelJavaLangObjectNull = false;



                savedPlaceViewModelJavaLangObjectNull = (savedPlaceViewModel) != (null);
                if (savedPlaceViewModelJavaLangObjectNull) {

                    savedPlaceViewModel.onClickAddBtn();
                }
                break;
            }
            // Source 7 comes from deleteBtn.
            case 7: {
                // localize variables for thread safety
                com.pridavik.mywayapp.savedPlace.SavedPlaceViewModel savedPlaceViewModel = mSavedPlaceViewModel;
                // savedPlaceViewModel != null
                boolean savedPlaceViewModelJavaLangObjectNull = false;



                savedPlaceViewModelJavaLangObjectNull = (savedPlaceViewModel) != (null);
                if (savedPlaceViewModelJavaLangObjectNull) {

                    savedPlaceViewModel.onClickDeleteBtn();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): savedPlaceViewModel.savedPlaceTitle
        flag 1 (0x2L): savedPlaceViewModel.selectAllBtnText
        flag 2 (0x4L): savedPlaceViewModel.isVisibleSelectedField
        flag 3 (0x8L): savedPlaceViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
