/*
 * Builds the default (non-landscape) variant of the fragment_setting binding. A static table
 * assigns each view id a slot. mapBindings walks the root's view tree once to fill an Object array
 * by those slots, and the private constructor casts each slot into the matching superclass field.
 * The layout binds no variables or observables, so the dirty-flag methods only track whether the
 * rebind requested at construction has run, and executeBindings sets no view properties.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridavik.mywayapp.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    /**
     * Null tells mapBindings that there are no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 45, with slot 0 reserved for the root, which is why
        // mapBindings is asked for 46 entries. For example, R.id.backBtn maps to 2, so bindings[2]
        // becomes the backBtn field. shareFields and toolbarSettings have no entry here, so they
        // arrive as null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstLinear, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.settingFields, 3);
        sViewsWithIds.put(R.id.routesField, 4);
        sViewsWithIds.put(R.id.routeIcon, 5);
        sViewsWithIds.put(R.id.textRoute, 6);
        sViewsWithIds.put(R.id.routeNextIcon, 7);
        sViewsWithIds.put(R.id.textRouteCount, 8);
        sViewsWithIds.put(R.id.savedField, 9);
        sViewsWithIds.put(R.id.routeIcon2, 10);
        sViewsWithIds.put(R.id.textSavedPlace, 11);
        sViewsWithIds.put(R.id.routeNextIcon2, 12);
        sViewsWithIds.put(R.id.textRouteCount2, 13);
        sViewsWithIds.put(R.id.preferenceFields, 14);
        sViewsWithIds.put(R.id.addStopFiled, 15);
        sViewsWithIds.put(R.id.nextIcon, 16);
        sViewsWithIds.put(R.id.talkToUsField, 17);
        sViewsWithIds.put(R.id.message, 18);
        sViewsWithIds.put(R.id.talkMainText, 19);
        sViewsWithIds.put(R.id.talkText, 20);
        sViewsWithIds.put(R.id.btnEnd, 21);
        sViewsWithIds.put(R.id.helpFields, 22);
        sViewsWithIds.put(R.id.helpImage, 23);
        sViewsWithIds.put(R.id.subscriptionText, 24);
        sViewsWithIds.put(R.id.defaultSubscriptionField, 25);
        sViewsWithIds.put(R.id.getPremiumFields, 26);
        sViewsWithIds.put(R.id.premiumImage, 27);
        sViewsWithIds.put(R.id.restorePurchaseFields, 28);
        sViewsWithIds.put(R.id.syncIcon, 29);
        sViewsWithIds.put(R.id.premiumSubscriptionField, 30);
        sViewsWithIds.put(R.id.renewsField, 31);
        sViewsWithIds.put(R.id.renewsText, 32);
        sViewsWithIds.put(R.id.manageSubscriptionField, 33);
        sViewsWithIds.put(R.id.requestRefundField, 34);
        sViewsWithIds.put(R.id.rateUsField, 35);
        sViewsWithIds.put(R.id.rateMainText, 36);
        sViewsWithIds.put(R.id.rateIcon, 37);
        sViewsWithIds.put(R.id.rateText, 38);
        sViewsWithIds.put(R.id.shareAppField, 39);
        sViewsWithIds.put(R.id.aboutFields, 40);
        sViewsWithIds.put(R.id.contactFields, 41);
        sViewsWithIds.put(R.id.devlopmentField, 42);
        sViewsWithIds.put(R.id.versionName, 43);
        sViewsWithIds.put(R.id.emptyField, 44);
        sViewsWithIds.put(R.id.shareRouteProgress, 45);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is evaluated as an argument so that the slot array exists before the
        // superclass constructor assigns the public fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, not slot order:
        // aboutFields is bindings[40] and addStopFiled is bindings[15]. The two nulls are
        // shareFields and toolbarSettings. A view whose type differs from its cast fails here with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[39]
            , null
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , null
            , (android.widget.TextView) bindings[43]
            );
        // The root has no entry in the id table, only slot 0, so it is kept in this private field.
        // It is assigned after super() and after field initializers have set mDirtyFlags to all
        // ones.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's plain tag removes the layout tag that mapBindings read. setRootTag
        // then stores this binding on the root so that it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules a rebind, so hasPendingBindings
        // stays true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method here that writes or reads mDirtyFlags does so under this object's lock, so a
        // set and a clear from different threads cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After construction only 0x1 is set, and
            // executeBindings clears it.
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
        // No observable fields are registered (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag: no view here has bound expressions, so a rebind updates nothing.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
