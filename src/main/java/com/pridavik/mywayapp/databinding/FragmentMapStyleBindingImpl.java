/*
 * Binds the map style sheet to a MapStyleViewModel. Four of the model's MutableStateFlow
 * properties drive the location and traffic checkboxes and texts, the location row toggle, the
 * location icon and the traffic icon tint, and five click listeners pass taps back to the model.
 * Changes reach the views through the bit set mDirtyFlags: setViewModel, invalidateAll and flow
 * emissions arriving through onFieldChange set bits and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and rewrites only the views whose bits were
 * set. The click callbacks read mViewModel at tap time, so taps made before a model is set are
 * ignored.
 */
package com.pridavik.mywayapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavik.mywayapp.R;

/**
 * The listener interface lets each of the five callback OnClickListener instances call back into
 * _internalCallbackOnClick, each with its own source id.
 */
public class FragmentMapStyleBindingImpl extends FragmentMapStyleBinding implements com.pridavik.mywayapp.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 10 to 24 of the bindings array;
     * slots 0 to 9 are filled by mapBindings from the binding tags on the root and the bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sheet_icon, 10);
        sViewsWithIds.put(R.id.mapText, 11);
        sViewsWithIds.put(R.id.mapStyleField, 12);
        sViewsWithIds.put(R.id.mapStyleSimple, 13);
        sViewsWithIds.put(R.id.simpleCard, 14);
        sViewsWithIds.put(R.id.simpleMapImage, 15);
        sViewsWithIds.put(R.id.mapStyleStandart, 16);
        sViewsWithIds.put(R.id.standartCard, 17);
        sViewsWithIds.put(R.id.standartMapImage, 18);
        sViewsWithIds.put(R.id.mapStyleSatellite, 19);
        sViewsWithIds.put(R.id.satelliteCard, 20);
        sViewsWithIds.put(R.id.mapStyleText, 21);
        sViewsWithIds.put(R.id.simpleText, 22);
        sViewsWithIds.put(R.id.standartText, 23);
        sViewsWithIds.put(R.id.satelliteText, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks the inflated tree once into a 25-slot array, indices 0 to 24, which the
     * private constructor unpacks.
     */
    public FragmentMapStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMapStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, one per StateFlow registered in
        // executeBindings. Each cast picks a view by array index, so the index must match the one
        // that sViewsWithIds or the layout tag gives that view.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to locate the bound views; setRootTag below then
        // attaches this binding to the root.
        this.closeBtn.setTag(null);
        this.locationCheckbox.setTag(null);
        this.locationField.setTag(null);
        this.locationIcon.setTag(null);
        this.locationText.setTag(null);
        // The root ConstraintLayout sits at index 0 and is kept here because the base class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.trafficCheckbox.setTag(null);
        this.trafficField.setTag(null);
        this.trafficIcon.setTag(null);
        this.trafficText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 3);
        // Each listener carries a source id from 1 to 5 that _internalCallbackOnClick switches on;
        // for example, closeBtn later gets mCallback25 with id 1, which leads to onClickCloseBtn.
        mCallback25 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 2);
        // Sets only flag 0x20, replacing the all-ones start value, so the first executeBindings
        // runs every block and attaches the listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind because 0x20 is part of every mask executeBindings tests (0x31, 0x32,
     * 0x34, 0x38 and 0x20 itself); for example, 0x20 & 0x31 = 0x20, which is non-zero, so that
     * block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports whether any bit was set since executeBindings last cleared them; the read takes the
     * same lock as the writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 7 is viewModel. Any other id leaves the binding unchanged and returns false,
     * telling the caller the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.pridavik.mywayapp.route.MapStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x10, which every flow mask includes, so the next pass re-reads and re-registers
     * all four flows from the new model, while the listener block (0x20 alone) is skipped.
     * notifyPropertyChanged(7) tells callbacks observing this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable com.pridavik.mywayapp.route.MapStyleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateStateFlowRegistration: 0 is locationIconRes,
     * 1 locationEnabled, 2 shouldUseLocation and 3 trafficEnabled. A true result asks the base
     * class to rebind; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationIconRes((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLocationEnabled((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShouldUseLocation((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTrafficEnabled((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1 and returns true; other field ids
     * are ignored. The next three handlers do the same with 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelLocationIconRes(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelLocationIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationEnabled(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelLocationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldUseLocation(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShouldUseLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrafficEnabled(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelTrafficEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The first half of this method computes values for each dirty group and the second half
     * writes the views, using the same masks. Each mask is one flow's bit plus 0x10 (model
     * replaced) and 0x20 (full refresh).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags inside the lock, so a flow emission during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLocationIconResGetValue = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelLocationIconRes = null;
        java.lang.Integer javaLangIntegerViewModelLocationIconResGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelLocationEnabled = null;
        java.lang.Boolean javaLangBooleanViewModelLocationEnabled = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelShouldUseLocation = null;
        java.lang.Boolean javaLangBooleanViewModelShouldUseLocation = null;
        boolean javaLangBooleanViewModelShouldUseLocationGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelTrafficEnabled = null;
        java.lang.Boolean javaLangBooleanViewModelTrafficEnabled = null;
        boolean javaLangBooleanViewModelTrafficEnabledGetValue = false;
        int trafficIconTint = 0;
        // Read once so all blocks in this pass use the same model reference.
        com.pridavik.mywayapp.route.MapStyleViewModel viewModel = mViewModel;

        // With no model the flow stays null, slot 0 is registered with null, and safeUnbox turns
        // the missing Integer into 0, so locationIcon is given resource id 0.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationIconRes
                    viewModelLocationIconRes = viewModel.getLocationIconRes();
                }
                // Points observer slot 0 at the current flow, which may come from a new model, so
                // later emissions arrive in onFieldChange with localFieldId 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLocationIconRes);


                if (viewModelLocationIconRes != null) {
                    // read viewModel.locationIconRes.getValue()
                    javaLangIntegerViewModelLocationIconResGetValue = viewModelLocationIconRes.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.locationIconRes.getValue())
                viewModelLocationIconResGetValue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerViewModelLocationIconResGetValue);
        }
        // Registers slot 1; the write below passes the flow object itself to setToggle, not its
        // value.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationEnabled
                    viewModelLocationEnabled = viewModel.isLocationEnabled();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLocationEnabled);


                if (viewModelLocationEnabled != null) {
                    // read viewModel.locationEnabled.getValue()
                    javaLangBooleanViewModelLocationEnabled = viewModelLocationEnabled.getValue();
                }
        }
        // shouldUseLocation feeds the location checkbox's color and checked state and the location
        // text color; safeUnbox maps a null value to false, leaving the box unchecked.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shouldUseLocation
                    viewModelShouldUseLocation = viewModel.getShouldUseLocation();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelShouldUseLocation);


                if (viewModelShouldUseLocation != null) {
                    // read viewModel.shouldUseLocation.getValue()
                    javaLangBooleanViewModelShouldUseLocation = viewModelShouldUseLocation.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.shouldUseLocation.getValue())
                javaLangBooleanViewModelShouldUseLocationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanViewModelShouldUseLocation);
        }
        // trafficEnabled also decides the icon tint: true picks R.color.mainColor, while false or
        // null picks R.color.thirdTextColor, looked up through trafficIcon by
        // getColorFromResource.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.trafficEnabled
                    viewModelTrafficEnabled = viewModel.getTrafficEnabled();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTrafficEnabled);


                if (viewModelTrafficEnabled != null) {
                    // read viewModel.trafficEnabled.getValue()
                    javaLangBooleanViewModelTrafficEnabled = viewModelTrafficEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.trafficEnabled.getValue())
                javaLangBooleanViewModelTrafficEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanViewModelTrafficEnabled);
            // Records which branch of the tint choice applies in the local copy of the flags, 0x80
            // for true and 0x40 for false; the field mDirtyFlags is not touched.
            if((dirtyFlags & 0x38L) != 0) {
                if(javaLangBooleanViewModelTrafficEnabledGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read getColorFromResource(trafficIcon, androidx.databinding.ViewDataBinding.safeUnbox(viewModel.trafficEnabled.getValue()) ? R.color.mainColor : R.color.thirdTextColor)
                trafficIconTint = (getColorFromResource(trafficIcon, javaLangBooleanViewModelTrafficEnabledGetValue ? com.pridavik.mywayapp.R.color.mainColor : com.pridavik.mywayapp.R.color.thirdTextColor));
        }
        // The listeners depend on no data, so they are attached only on a full refresh. They read
        // mViewModel when tapped, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.closeBtn.setOnClickListener(mCallback25);
            this.locationCheckbox.setOnClickListener(mCallback29);
            this.locationField.setOnClickListener(mCallback28);
            this.trafficCheckbox.setOnClickListener(mCallback27);
            this.trafficField.setOnClickListener(mCallback26);
        }
        // Views are written only when the value they show was recomputed above; the color adapters
        // receive the flow objects, while setChecked receives the unboxed value.
        if ((dirtyFlags & 0x34L) != 0) {

            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setCheckBoxStateColor(this.locationCheckbox, viewModelShouldUseLocation);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.locationCheckbox, javaLangBooleanViewModelShouldUseLocationGetValue);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setTextStateColor(this.locationText, viewModelShouldUseLocation);
        }
        // The flow passed to setToggle is null when no model is set.
        if ((dirtyFlags & 0x32L) != 0) {

            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setToggle(this.locationField, viewModelLocationEnabled);
        }
        // Receives resource id 0 when no icon value is available.
        if ((dirtyFlags & 0x31L) != 0) {

            this.locationIcon.setImageResource(viewModelLocationIconResGetValue);
        }
        // Traffic row writes, mirroring the location row but taking their data from
        // trafficEnabled.
        if ((dirtyFlags & 0x38L) != 0) {

            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setCheckBoxStateColor(this.trafficCheckbox, viewModelTrafficEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.trafficCheckbox, javaLangBooleanViewModelTrafficEnabledGetValue);
            com.pridavik.mywayapp.timePickers.BindingAdaptersKt.setTextStateColor(this.trafficText, viewModelTrafficEnabled);
            // setImageTintList exists only from API 21, so on older builds the computed tint is
            // dropped while the checkbox and text still update.
            if (getBuildSdkInt() >= 21) {
                this.trafficIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(trafficIconTint));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each listener got in the constructor. Id 1 closes; ids 2 and
        // 3 (traffic row and its checkbox) both call onClickTrafficCheckbox; ids 4 and 5 (location
        // row and its checkbox) both call onClickLocationCheckbox. Each case reads mViewModel
        // fresh and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pridavik.mywayapp.route.MapStyleViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCloseBtn();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pridavik.mywayapp.route.MapStyleViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickTrafficCheckbox();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pridavik.mywayapp.route.MapStyleViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickTrafficCheckbox();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pridavik.mywayapp.route.MapStyleViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickLocationCheckbox();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pridavik.mywayapp.route.MapStyleViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickLocationCheckbox();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationIconRes
        flag 1 (0x2L): viewModel.locationEnabled
        flag 2 (0x4L): viewModel.shouldUseLocation
        flag 3 (0x8L): viewModel.trafficEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.trafficEnabled.getValue()
        flag 7 (0x80L): viewModel.trafficEnabled.getValue()
    flag mapping end*/
}
