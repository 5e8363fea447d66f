/*
 * Keeps a bitmask of dirty inputs and, on each rebind, reads hour, minute, their maxima, the wrap
 * flag and the text size from the TimeData variable and pushes them into the two NumberPickers.
 * Setting the variable, or a change in one of its observed StateFlow or LiveData fields, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the mask under the
 * object lock and updates only the views tied to the set bits. Clicks on the dismiss and done
 * views go through two OnClickListener wrappers into _internalCallbackOnClick, which forwards them
 * to the view model when one is set.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.pridavik.mywayapp.BR;
import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.generated.callback.OnClickListener;

public class FragmentNumberPickerBindingImpl extends FragmentNumberPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array: title is slot 5 and linear is slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.linear, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentNumberPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy into an array of 7 slots, matching the indexes 0 to 6
        // read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNumberPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching the slots 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.NumberPicker) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.NumberPicker) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these expression-bound views.
        this.dismissBtn.setTag(null);
        this.doneBtn.setTag(null);
        this.hourPicker.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minutePicker.setTag(null);
        // setRootTag stores this binding on the root view, so later lookups of the binding for
        // that view find this instance.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask tested in executeBindings
                // (0x61, 0x62, 0x60, 0x64, 0x68, 0x70), so this single bit makes the next pass
                // refresh every view and reattach both click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value mDirtyFlags holds before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller learns it was not applied.
        if (6 == variableId) {
            setTimeViewModel((com.pridavik.mywayapp.timePickers.TimeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeViewModel(@Nullable com.pridavik.mywayapp.timePickers.TimeData TimeViewModel) {
        this.mTimeViewModel = TimeViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every per-field mask, so a new variable makes each field be
            // re-read. Each observer registration also moves to the new variable's flows and
            // LiveData. The click listeners, which need 0x40, are not reattached.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls in executeBindings: 0 is hour,
        // 1 the wrap flag, 2 minute, 3 max hour and 4 max minute. Any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTimeViewModelHour((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeTimeViewModelWrapSelectorWheel((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTimeViewModelMinute((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Long>) object, fieldId);
            case 3 :
                return onChangeTimeViewModelMaxHour((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeTimeViewModelMaxMinute((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimeViewModelHour(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Long> TimeViewModelHour, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other fieldId returns false and
        // triggers nothing. The four handlers below follow the same pattern, each with its own
        // bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeViewModelWrapSelectorWheel(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TimeViewModelWrapSelectorWheel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeViewModelMinute(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Long> TimeViewModelMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeViewModelMaxHour(androidx.lifecycle.MutableLiveData<java.lang.Long> TimeViewModelMaxHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeViewModelMaxMinute(androidx.lifecycle.MutableLiveData<java.lang.Long> TimeViewModelMaxMinute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock. Changes that arrive while the views are
            // being updated then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long timeViewModelHour = null;
        java.lang.Boolean timeViewModelWrapSelectorWheel = null;
        float timeViewModelNumberPickerTextSize = 0f;
        java.lang.Long timeViewModelMinute = null;
        java.lang.Long timeViewModelMaxHour = null;
        java.lang.Long timeViewModelMaxMinute = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> timeViewModelMaxMinute1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> timeViewModelWrapSelectorWheel1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Long> timeViewModelHour1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> timeViewModelMaxHour1 = null;
        com.pridavik.mywayapp.timePickers.TimeData timeViewModel = mTimeViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Long> timeViewModelMinute1 = null;

        // 0x7f covers all seven flag bits, so this block runs whenever anything at all is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Hour is re-read when its own flow changed (0x1), when the variable changed (0x20) or
            // on a full invalidate (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (timeViewModel != null) {
                        // read timeViewModel.hour
                        timeViewModelHour1 = timeViewModel.getHour();
                    }
                    // Registering in slot 0 points the observer at the current hour flow, so later
                    // emissions come back through onFieldChange case 0. When there is no variable
                    // the flow is null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, timeViewModelHour1);


                // With no variable or no flow the value stays null, and safeUnbox later turns it
                // into 0 for the picker.
                if (timeViewModelHour1 != null) {
                    // read timeViewModel.hour.value
                    timeViewModelHour = timeViewModelHour1.getValue();
                }
            }
            // The wrap flag is MutableLiveData, so it is registered through
            // updateLiveDataRegistration in slot 1 rather than through the StateFlow helper.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (timeViewModel != null) {
                        // read timeViewModel.wrapSelectorWheel
                        timeViewModelWrapSelectorWheel1 = timeViewModel.getWrapSelectorWheel();
                    }
                    updateLiveDataRegistration(1, timeViewModelWrapSelectorWheel1);


                if (timeViewModelWrapSelectorWheel1 != null) {
                    // read timeViewModel.wrapSelectorWheel.value
                    timeViewModelWrapSelectorWheel = timeViewModelWrapSelectorWheel1.getValue();
                }
            }
            // Text size is a plain read with no observer, so it refreshes only when the variable
            // is set (0x20) or on a full invalidate (0x40).
            if ((dirtyFlags & 0x60L) != 0) {



                    if (timeViewModel != null) {
                        // read timeViewModel.numberPickerTextSize
                        timeViewModelNumberPickerTextSize = timeViewModel.getNumberPickerTextSize();
                    }
            }
            // Minute mirrors hour, using bit 0x4 and registration slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (timeViewModel != null) {
                        // read timeViewModel.minute
                        timeViewModelMinute1 = timeViewModel.getMinute();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, timeViewModelMinute1);


                if (timeViewModelMinute1 != null) {
                    // read timeViewModel.minute.value
                    timeViewModelMinute = timeViewModelMinute1.getValue();
                }
            }
            // maxHour has its own bit 0x8; combined with 0x60 it forms the 0x68 mask that also
            // guards applying hourPicker's maximum below.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (timeViewModel != null) {
                        // read timeViewModel.maxHour
                        timeViewModelMaxHour1 = timeViewModel.getMaxHour();
                    }
                    updateLiveDataRegistration(3, timeViewModelMaxHour1);


                if (timeViewModelMaxHour1 != null) {
                    // read timeViewModel.maxHour.value
                    timeViewModelMaxHour = timeViewModelMaxHour1.getValue();
                }
            }
            // maxMinute uses bit 0x10, and the same 0x70 mask later drives minutePicker's maximum.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (timeViewModel != null) {
                        // read timeViewModel.maxMinute
                        timeViewModelMaxMinute1 = timeViewModel.getMaxMinute();
                    }
                    updateLiveDataRegistration(4, timeViewModelMaxMinute1);


                if (timeViewModelMaxMinute1 != null) {
                    // read timeViewModel.maxMinute.value
                    timeViewModelMaxMinute = timeViewModelMaxMinute1.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full invalidate. Setting a new variable does not
            // reattach them, and the callbacks read mTimeViewModel only when clicked.
            this.dismissBtn.setOnClickListener(mCallback30);
            this.doneBtn.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The hour maximum is applied before the hour value within this pass. Example: with no
            // variable, safeUnbox turns the null maximum into 0.
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setMaxValue(this.hourPicker, androidx.databinding.ViewDataBinding.safeUnbox(timeViewModelMaxHour));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setValue(this.hourPicker, androidx.databinding.ViewDataBinding.safeUnbox(timeViewModelHour));
            // Passes the MutableStateFlow itself, or null when there is no variable, rather than
            // its current value.
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setOnValueChangedListener(this.hourPicker, timeViewModelHour1);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // NumberPicker.setTextSize exists only from API 29, so on older builds the text size
            // is left as the layout sets it.
            if (getBuildSdkInt() >= 29) {
                this.hourPicker.setTextSize(timeViewModelNumberPickerTextSize);
                this.minutePicker.setTextSize(timeViewModelNumberPickerTextSize);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setWrapSelectorWheel(this.hourPicker, androidx.databinding.ViewDataBinding.safeUnbox(timeViewModelWrapSelectorWheel));
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setMaxValue(this.minutePicker, androidx.databinding.ViewDataBinding.safeUnbox(timeViewModelMaxMinute));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // minutePicker gets its value and flow under mask 0x64, so it is refreshed by a minute
            // change, a new variable or a full invalidate.
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setValue(this.minutePicker, androidx.databinding.ViewDataBinding.safeUnbox(timeViewModelMinute));
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setOnValueChangedListener(this.minutePicker, timeViewModelMinute1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the OnClickListener wrappers built in the constructor. An id not
        // listed here does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.pridavik.mywayapp.timePickers.TimeData timeViewModel = mTimeViewModel;
                // timeViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // With no variable set the click is ignored instead of throwing.
                viewModelJavaLangObjectNull = (timeViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The dismiss icon (id 1) calls onDoneDismiss.
                    timeViewModel.onDoneDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.pridavik.mywayapp.timePickers.TimeData timeViewModel = mTimeViewModel;
                // timeViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (timeViewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The done button (id 2) calls onDoneClicked.
                    timeViewModel.onDoneClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): timeViewModel.hour
        flag 1 (0x2L): timeViewModel.wrapSelectorWheel
        flag 2 (0x4L): timeViewModel.minute
        flag 3 (0x8L): timeViewModel.maxHour
        flag 4 (0x10L): timeViewModel.maxMinute
        flag 5 (0x20L): timeViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
