/*
 * Builds the landscape variant of the fragment_setting binding in the same way as the default one,
 * but its id table has only 18 entries, so most superclass fields receive null here. mapBindings
 * fills a 19-slot array (the root plus 18 ids). The private constructor casts those slots into
 * fields in the superclass's alphabetical parameter order. The dirty-flag methods only record
 * whether the initial rebind has run.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentSettingBindingLandImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots differ from the default variant: here toolbarSettings is 1 and settingFields is 2,
        // so bindings indices cannot be copied between the two classes.
        sViewsWithIds.put(R.id.toolbarSettings, 1);
        sViewsWithIds.put(R.id.settingFields, 2);
        sViewsWithIds.put(R.id.preferenceFields, 3);
        sViewsWithIds.put(R.id.addStopFiled, 4);
        sViewsWithIds.put(R.id.nextIcon, 5);
        sViewsWithIds.put(R.id.talkToUsField, 6);
        sViewsWithIds.put(R.id.message, 7);
        sViewsWithIds.put(R.id.talkMainText, 8);
        sViewsWithIds.put(R.id.talkText, 9);
        sViewsWithIds.put(R.id.helpFields, 10);
        sViewsWithIds.put(R.id.helpImage, 11);
        sViewsWithIds.put(R.id.rateMainText, 12);
        sViewsWithIds.put(R.id.rateIcon, 13);
        sViewsWithIds.put(R.id.rateText, 14);
        sViewsWithIds.put(R.id.shareFields, 15);
        sViewsWithIds.put(R.id.aboutFields, 16);
        sViewsWithIds.put(R.id.contactFields, 17);
        sViewsWithIds.put(R.id.versionName, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSettingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: index 0 for the CoordinatorLayout root, then 1 to 18 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // toolbarSettings (bindings[1]) and shareFields (bindings[15]) exist only in this variant.
        // Every argument passed as null is a view that only the default variant has, such as
        // backBtn, rateUsField, shareAppField and shareRouteProgress.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , null
            , null
            , (android.widget.LinearLayout) bindings[17]
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , null
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[15]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , null
            , null
            , null
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[18]
            );
        // bindings[0] is the root, so a landscape layout whose root is not a CoordinatorLayout
        // would fail this cast.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag. No view in this variant has bound expressions either, so
        // nothing else is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
