/*
 * Binds a SpinnerTimeData to the time-picker layout. Four StateFlows on that object drive the
 * picker's hour, minute and minute interval and the title text, a plain getter chooses 24-hour
 * mode, and the three buttons call back into the object. State lives in mDirtyFlags, a bit mask
 * guarded by synchronized(this): setSpinnerTimeData sets 0x10, each flow emission reaches
 * onFieldChange and sets its own bit, and invalidateAll sets 0x20. executeBindings takes and
 * clears the mask, re-reads and re-registers only the flows whose bits are set, then pushes the
 * values to the views. Clicks arrive at _internalCallbackOnClick with source ids 1 to 3.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TimePickerBindingAdapter;

public class FragmentSpinnerTimeBindingImpl extends FragmentSpinnerTimeBinding implements com.pridavik.mywayapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all six views through the binding tags in the layout,
        // which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Source ids: mCallback34 is 1 (clearBtn), mCallback35 is 2 (dismissBtn) and mCallback36 is 3
     * (doneBtn).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public FragmentSpinnerTimeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and five tagged views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpinnerTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields match registration indices 0 to 3 used with updateStateFlowRegistration
        // in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TimePicker) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.clearBtn.setTag(null);
        this.dismissBtn.setTag(null);
        this.doneBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timePicker.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 3);
        // Each listener forwards its click to _internalCallbackOnClick with the id given here; the
        // listeners are created before invalidateAll so they exist when the 0x20 pass attaches
        // them.
        mCallback34 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not OR-ed, because 0x20 is part of every mask that
                // executeBindings tests, so this one bit forces a full pass, including attaching
                // the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the spinnerTimeData variable
        if (4 == variableId) {
            setSpinnerTimeData((com.pridavik.mywayapp.timePickers.SpinnerTimeData) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSpinnerTimeData(@Nullable com.pridavik.mywayapp.timePickers.SpinnerTimeData SpinnerTimeData) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new object.
        this.mSpinnerTimeData = SpinnerTimeData;
        synchronized(this) {
            // 0x10 is part of every mask except the listener-only 0x20, so a new object refreshes
            // all five values without re-attaching the listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateStateFlowRegistration; ids outside 0 to 3 fall
        // through and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSpinnerTimeDataTimeWindowMinute((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpinnerTimeDataTimeWindowTitle((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSpinnerTimeDataTimeWindowHour((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSpinnerTimeDataMinuteInterval((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpinnerTimeDataTimeWindowMinute(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> SpinnerTimeDataTimeWindowMinute, int fieldId) {
        // Only fieldId 0, a change of the flow's whole value, marks minute dirty; any other
        // fieldId returns false and adds no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerTimeDataTimeWindowTitle(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> SpinnerTimeDataTimeWindowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerTimeDataTimeWindowHour(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> SpinnerTimeDataTimeWindowHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpinnerTimeDataMinuteInterval(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> SpinnerTimeDataMinuteInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridavik.mywayapp.timePickers.SpinnerTimeData spinnerTimeData = mSpinnerTimeData;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> spinnerTimeDataTimeWindowMinute = null;
        java.lang.Integer spinnerTimeDataTimeWindowMinuteGetValue = null;
        int minute = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> spinnerTimeDataTimeWindowHour = null;
        java.lang.Integer spinnerTimeDataTimeWindowHourGetValue = null;
        int hour = 0;
        boolean spinnerTimeData24HourFormat = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> spinnerTimeDataTimeWindowTitle = null;
        java.lang.String title = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> spinnerTimeDataMinuteInterval = null;
        java.lang.Integer spinnerTimeDataMinuteIntervalGetValue = null;
        int minuteInterval = 0;

        // 0x3f covers all six bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means minute changed, the variable changed, or a full pass; for example an
            // hour-only emission (0x4) skips this block because 0x4 & 0x31 is 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (spinnerTimeData != null) {
                        // read spinnerTimeData.timeWindowMinute
                        spinnerTimeDataTimeWindowMinute = spinnerTimeData.getTimeWindowMinute();
                    }
                    // Registers the current flow under local field 0, replacing the previously
                    // observed one, so emissions from a replaced SpinnerTimeData stop setting 0x1;
                    // a null argument leaves nothing observed.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, spinnerTimeDataTimeWindowMinute);


                    if (spinnerTimeDataTimeWindowMinute != null) {
                        // read spinnerTimeData.timeWindowMinute.getValue()
                        spinnerTimeDataTimeWindowMinuteGetValue = spinnerTimeDataTimeWindowMinute.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(spinnerTimeData.timeWindowMinute.getValue())
                    minute = androidx.databinding.ViewDataBinding.safeUnbox(spinnerTimeDataTimeWindowMinuteGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (spinnerTimeData != null) {
                        // read spinnerTimeData.timeWindowTitle
                        spinnerTimeDataTimeWindowTitle = spinnerTimeData.getTimeWindowTitle();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, spinnerTimeDataTimeWindowTitle);


                    if (spinnerTimeDataTimeWindowTitle != null) {
                        // read spinnerTimeData.timeWindowTitle.getValue()
                        title = spinnerTimeDataTimeWindowTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (spinnerTimeData != null) {
                        // read spinnerTimeData.timeWindowHour
                        spinnerTimeDataTimeWindowHour = spinnerTimeData.getTimeWindowHour();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, spinnerTimeDataTimeWindowHour);


                    if (spinnerTimeDataTimeWindowHour != null) {
                        // read spinnerTimeData.timeWindowHour.getValue()
                        spinnerTimeDataTimeWindowHourGetValue = spinnerTimeDataTimeWindowHour.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(spinnerTimeData.timeWindowHour.getValue())
                    hour = androidx.databinding.ViewDataBinding.safeUnbox(spinnerTimeDataTimeWindowHourGetValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (spinnerTimeData != null) {
                        // read spinnerTimeData.minuteInterval
                        spinnerTimeDataMinuteInterval = spinnerTimeData.getMinuteInterval();
                    }
                    // Index 3 pairs with case 3 in onFieldChange, which sets 0x8.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, spinnerTimeDataMinuteInterval);


                    if (spinnerTimeDataMinuteInterval != null) {
                        // read spinnerTimeData.minuteInterval.getValue()
                        spinnerTimeDataMinuteIntervalGetValue = spinnerTimeDataMinuteInterval.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(spinnerTimeData.minuteInterval.getValue())
                    minuteInterval = androidx.databinding.ViewDataBinding.safeUnbox(spinnerTimeDataMinuteIntervalGetValue);
            }
            // is24HourFormat is a plain getter with no observation, so a later change reaches the
            // picker only after setSpinnerTimeData or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (spinnerTimeData != null) {
                        // read spinnerTimeData.is24HourFormat
                        spinnerTimeData24HourFormat = spinnerTimeData.is24HourFormat();
                    }
            }
        }
        // Listeners are attached only on a full pass, never on data or flow changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clearBtn.setOnClickListener(mCallback34);
            this.dismissBtn.setOnClickListener(mCallback35);
            this.doneBtn.setOnClickListener(mCallback36);
        }
        // Example: a timeWindowHour emission sets only 0x4, so only setHour runs here; 0x4 & 0x31,
        // 0x30, 0x38 and 0x32 are all 0.
        if ((dirtyFlags & 0x34L) != 0) {

            TimePickerBindingAdapter.setHour(this.timePicker, hour);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TimePickerBindingAdapter.setMinute(this.timePicker, minute);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // 24-hour mode is applied through a setIs24HourView adapter in the timePickers
            // package.
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setIs24HourView(this.timePicker, spinnerTimeData24HourFormat);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setMinuteInterval(this.timePicker, minuteInterval);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                com.pridavik.mywayapp.timePickers.SpinnerTimeData spinnerTimeData = mSpinnerTimeData;
                // spinnerTimeData != null
                boolean spinnerTimeDataJavaLangObjectNull = false;
                // A click before any SpinnerTimeData is set does nothing.
                spinnerTimeDataJavaLangObjectNull = (spinnerTimeData) != (null);
                if (spinnerTimeDataJavaLangObjectNull) {


                    // clearBtn click (source 1).
                    spinnerTimeData.clearTimeWindow();
                }
                break;
            }
            case 2: {
                com.pridavik.mywayapp.timePickers.SpinnerTimeData spinnerTimeData = mSpinnerTimeData;
                // spinnerTimeData != null
                boolean spinnerTimeDataJavaLangObjectNull = false;
                spinnerTimeDataJavaLangObjectNull = (spinnerTimeData) != (null);
                if (spinnerTimeDataJavaLangObjectNull) {


                    // dismissBtn click (source 2).
                    spinnerTimeData.onClickCloseTimeWindow();
                }
                break;
            }
            case 3: {
                com.pridavik.mywayapp.timePickers.SpinnerTimeData spinnerTimeData = mSpinnerTimeData;
                // spinnerTimeData != null
                boolean spinnerTimeDataJavaLangObjectNull = false;
                spinnerTimeDataJavaLangObjectNull = (spinnerTimeData) != (null);
                if (spinnerTimeDataJavaLangObjectNull) {


                    // doneBtn click (source 3).
                    spinnerTimeData.selectTimeWindow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spinnerTimeData.timeWindowMinute
        flag 1 (0x2L): spinnerTimeData.timeWindowTitle
        flag 2 (0x4L): spinnerTimeData.timeWindowHour
        flag 3 (0x8L): spinnerTimeData.minuteInterval
        flag 4 (0x10L): spinnerTimeData
        flag 5 (0x20L): null
    flag mapping end*/
}
