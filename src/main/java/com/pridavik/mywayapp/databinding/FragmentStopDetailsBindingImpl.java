/*
 * Binds the stop details screen's views to a StopDetailsViewModel whose state is held in
 * MutableStateFlow properties. There are 49 observed slots: 48 model flows plus the included pin
 * binding. Each slot owns one bit of a 51-bit dirty mask. onFieldChange sets a slot's bit when its
 * flow emits, setStopDetailsVM sets the model bit 49, and invalidateAll sets the full-refresh bit
 * 50. executeBindings takes a snapshot of the mask, re-reads and re-registers only the matching
 * flows, and pushes just those values into views. Click stubs and three text watchers are attached
 * on a full refresh; clicks are routed through _internalCallbackOnClick to the model's handlers,
 * and the watchers write edited text back into model flows.
 */
package com.pridavik.mywayapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pridavik.mywayapp.R;
import com.pridavik.mywayapp.generated.callback.OnClickListener;
import com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel;
import com.pridavik.mywayapp.timePickers.BindingAdaptersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * DataBinding implementation for the stop details layout.
 *
 * <p>Includes: {@code custom_address_icon} (layout index 61).
 */
public class FragmentStopDetailsBindingImpl extends FragmentStopDetailsBinding implements OnClickListener.Listener {

    /**
     * Describes the included layouts for the 85-slot view array. The view at index 9 hosts
     * custom_address_icon, and that layout's binding is stored at index 61. Because of this entry,
     * mapBindings places a nested binding object in that slot instead of a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to array slots 62 to 84. No expression in this class binds these
     * views, so mapBindings finds them by resource id instead of by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 85 must equal the count passed to mapBindings in the public constructor, because indices
        // 0 to 84 address one shared array. Adding a view to the layout means raising both numbers
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(85);
        // The three arrays are parallel: the include's layout name, its slot index and its layout
        // resource. The leading 9 is the index of the parent view that contains the include.
        sIncludes.setIncludes(9, new String[] {"custom_address_icon"}, new int[] {61}, new int[] {R.layout.custom_address_icon});
        // Id-only views start at index 62, after the tagged slots 0 to 60 and the include at 61,
        // so the two lookup styles never write the same slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 62);
        sViewsWithIds.put(R.id.linear, 63);
        sViewsWithIds.put(R.id.scrollView, 64);
        sViewsWithIds.put(R.id.addressFieldIcon2, 65);
        sViewsWithIds.put(R.id.addressFieldIcon, 66);
        sViewsWithIds.put(R.id.apartment, 67);
        sViewsWithIds.put(R.id.edit3, 68);
        sViewsWithIds.put(R.id.edit, 69);
        sViewsWithIds.put(R.id.colorBtn, 70);
        sViewsWithIds.put(R.id.colorRecyclerView, 71);
        sViewsWithIds.put(R.id.editId, 72);
        sViewsWithIds.put(R.id.tagsField, 73);
        sViewsWithIds.put(R.id.tagsImage, 74);
        sViewsWithIds.put(R.id.tagsMoreBtn, 75);
        sViewsWithIds.put(R.id.editNotes, 76);
        sViewsWithIds.put(R.id.time, 77);
        sViewsWithIds.put(R.id.doubleCheckIcon, 78);
        sViewsWithIds.put(R.id.time2, 79);
        sViewsWithIds.put(R.id.timeIcon, 80);
        sViewsWithIds.put(R.id.latestIcon, 81);
        sViewsWithIds.put(R.id.addContactBtn, 82);
        sViewsWithIds.put(R.id.contactRecyclerView, 83);
        sViewsWithIds.put(R.id.organizationNameField, 84);
    }
    // views
    private final LinearLayout mboundView24;
    /**
     * These two containers keep private fields because they are not passed to the base binding.
     * Index 24 receives a click stub, and index 37 has its visibility driven by
     * trackingIdVisibility.
     */
    private final LinearLayout mboundView37;
    /**
     * Seventeen click stubs, each built in the constructor with a source id from 1 to 17. The
     * field's number is its source id plus 7; for example, mCallback15 carries id 8. That id
     * selects the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    // listeners
    private InverseBindingListener contactNameTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires from the watcher that executeBindings attaches to contactNameText on a full
        // refresh. It copies the field's current text into the model's personNameText flow, which
        // is the view-to-model half of that two-way binding.
        @Override
        public void onChange() {
            // Inverse of mStopDetailsVM.personNameText
            String text = TextViewBindingAdapter.getTextString(contactNameText);
            // localize variables for thread safety
            StopDetailsViewModel stopDetailsVM = FragmentStopDetailsBindingImpl.this.mStopDetailsVM;
            // With no model attached the edit is dropped and only the view holds the text. The
            // next pass that sets bit 49 or 50 overwrites it with the model's value.
            if (stopDetailsVM != null) {
                MutableStateFlow<String> personNameText = stopDetailsVM.getPersonNameText();
                if (personNameText != null) {
                    // MutableStateFlow only emits when the new value differs from the old one. The
                    // rebind this causes therefore hands contactNameText the string it already
                    // shows.
                    personNameText.setValue(text);
                }
            }
        }
    };
    /**
     * Mirrors the contact listener for the organization field: text from organizationNameText goes
     * into the organizationText flow. A null model or a null flow discards the edit without error.
     */
    private InverseBindingListener organizationNameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mStopDetailsVM.organizationText
            String text = TextViewBindingAdapter.getTextString(organizationNameText);
            // localize variables for thread safety
            StopDetailsViewModel stopDetailsVM = FragmentStopDetailsBindingImpl.this.mStopDetailsVM;
            // The model is read from the outer instance when the listener fires, not when it was
            // created. Swapping the model later therefore redirects the write-back without
            // reinstalling the watcher.
            if (stopDetailsVM != null) {
                MutableStateFlow<String> organizationText = stopDetailsVM.getOrganizationText();
                if (organizationText != null) {
                    organizationText.setValue(text);
                }
            }
        }
    };
    /**
     * Write-back for the stop name field. In executeBindings, stopName is also given the
     * stopCustomName flow through BindingAdaptersKt.setOnValueChangedListener, next to the text
     * set from that same flow.
     */
    private InverseBindingListener stopNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mStopDetailsVM.stopCustomName
            String text = TextViewBindingAdapter.getTextString(stopName);
            // localize variables for thread safety
            StopDetailsViewModel stopDetailsVM = FragmentStopDetailsBindingImpl.this.mStopDetailsVM;
            // Same null guard as the other watchers: no model, or no stopCustomName flow, means
            // the typed name is not stored.
            if (stopDetailsVM != null) {
                MutableStateFlow<String> stopCustomName = stopDetailsVM.getStopCustomName();
                if (stopCustomName != null) {
                    stopCustomName.setValue(text);
                }
            }
        }
    };

    /**
     * Entry point for an already inflated root. mapBindings walks the view tree once and fills an
     * 85-element array: bound views by tag, the sViewsWithIds views by resource id, and the
     * sIncludes entry as a nested binding. It then passes the array to the private constructor.
     */
    public FragmentStopDetailsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type that the layout declares and hands the views to the
     * base class. If a slot's index or view type changes in the layout without a matching change
     * here, construction fails with a ClassCastException.
     */
    private FragmentStopDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 49 is the number of observable slots this binding can register. It matches localFieldId
        // 0 to 48 in onFieldChange and the slot numbers given to updateStateFlowRegistration. The
        // view arguments fill the base class's fields in the order that constructor declares.
        super(bindingComponent, root, 49
            , (ImageView) bindings[82]
            , (MaterialButton) bindings[59]
            , (ImageView) bindings[66]
            , (ImageView) bindings[65]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[67]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[17]
            , (EditText) bindings[18]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[29]
            , (LinearLayout) bindings[16]
            , (Button) bindings[1]
            , (LinearLayout) bindings[70]
            , (ImageView) bindings[21]
            , (RecyclerView) bindings[71]
            , (TextView) bindings[55]
            , (LinearLayout) bindings[56]
            , (EditText) bindings[57]
            , (RecyclerView) bindings[83]
            , (TextView) bindings[12]
            , (CustomAddressIconBinding) bindings[61]
            , (ImageView) bindings[39]
            , (TextView) bindings[40]
            , (Button) bindings[4]
            , (ImageView) bindings[78]
            , (TextView) bindings[52]
            , (LinearLayout) bindings[51]
            , (ImageView) bindings[69]
            , (ImageView) bindings[68]
            , (ImageView) bindings[72]
            , (MaterialButton) bindings[19]
            , (ImageView) bindings[76]
            , (ImageView) bindings[3]
            , (ImageView) bindings[25]
            , (ImageView) bindings[81]
            , (TextView) bindings[54]
            , (LinearLayout) bindings[53]
            , (View) bindings[63]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[47]
            , (LinearLayout) bindings[84]
            , (EditText) bindings[58]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (ImageView) bindings[42]
            , (TextView) bindings[43]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[48]
            , (MaterialButton) bindings[60]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (NestedScrollView) bindings[64]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[41]
            , (TextView) bindings[35]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[20]
            , (EditText) bindings[31]
            , (TextView) bindings[2]
            , (EditText) bindings[30]
            , (EditText) bindings[23]
            , (LinearLayout) bindings[73]
            , (ImageView) bindings[74]
            , (ImageView) bindings[75]
            , (TextView) bindings[26]
            , (ImageView) bindings[77]
            , (ImageView) bindings[79]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[32]
            , (ImageView) bindings[80]
            , (TextView) bindings[34]
            , (TextView) bindings[49]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[62]
            , (LinearLayout) bindings[22]
            );
        // Clears the tags that mapBindings used to locate each bound view, which leaves the view
        // tag free for other code. Only tagged views appear in this list; the id-only views at
        // slots 62 to 84 are not touched.
        this.addSavedPlaceBtn.setTag(null);
        this.addressNameField.setTag(null);
        this.addressText.setTag(null);
        this.apartmentField.setTag(null);
        this.apartmentShortText.setTag(null);
        this.apartmentText.setTag(null);
        this.asapBtn.setTag(null);
        this.asapField.setTag(null);
        this.asapText.setTag(null);
        this.btnApartment.setTag(null);
        this.cancelBtn.setTag(null);
        this.colorImage.setTag(null);
        this.contact.setTag(null);
        this.contactNameField.setTag(null);
        this.contactNameText.setTag(null);
        this.countryText.setTag(null);
        // The included pin binding is registered as a child instead of having its tag cleared,
        // which ties it to this binding. executeBindings later rebinds it through
        // executeBindingsOn after all other views are set.
        setContainedBinding(this.customPin);
        this.deliveryIcon.setTag(null);
        this.deliveryText.setTag(null);
        this.doneBtn.setTag(null);
        this.earliestText.setTag(null);
        this.earliestTime.setTag(null);
        this.editLocationBtn.setTag(null);
        this.helpBtn.setTag(null);
        this.image123.setTag(null);
        this.latestText.setTag(null);
        this.latestTime.setTag(null);
        this.locationText2.setTag(null);
        this.locationTextField.setTag(null);
        // Slots 24 and 37 are taken straight from the array because no base-class field holds
        // them. Index 24 becomes the click target for source id 7, and index 37 a visibility
        // target.
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.minus.setTag(null);
        this.organizationNameText.setTag(null);
        this.packageCountAmountText.setTag(null);
        this.packageCountText.setTag(null);
        this.pickUpIcon.setTag(null);
        this.pickUpText.setTag(null);
        this.pinIcon.setTag(null);
        this.plus.setTag(null);
        this.removeBtn.setTag(null);
        this.savedPlaceIcon.setTag(null);
        this.savedPlaceIcon2.setTag(null);
        this.shipmentCountField.setTag(null);
        this.shipmentDelivery.setTag(null);
        this.shipmentField.setTag(null);
        this.shipmentPickup.setTag(null);
        this.shipmentText.setTag(null);
        this.stopDetails.setTag(null);
        this.stopName.setTag(null);
        this.stopNotes.setTag(null);
        this.stopPosition.setTag(null);
        this.stopTags.setTag(null);
        this.stopTrackingId.setTag(null);
        this.textAuto.setTag(null);
        this.timeAtStopField.setTag(null);
        this.timeAtStopText.setTag(null);
        this.timeText.setTag(null);
        this.timeWindow.setTag(null);
        this.timeWindowField.setTag(null);
        this.timeZone.setTag(null);
        this.timeZoneText.setTag(null);
        this.trackingIdField.setTag(null);
        // Stores this binding on the root view, so later lookups such as
        // DataBindingUtil.getBinding on that root return this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 8);
        // Source ids by view: 1 cancelBtn, 2 helpBtn, 3 doneBtn, 4 locationTextField, 5
        // btnApartment, 6 editLocationBtn, 7 container 24, 8 asapField, 9 timeAtStopField, 10
        // shipmentDelivery, 11 shipmentPickup, 12 minus, 13 plus, 14 earliestTime, 15 latestTime,
        // 16 addSavedPlaceBtn, 17 removeBtn.
        mCallback16 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 9);
        mCallback9 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 16);
        mCallback11 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 17);
        mCallback21 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 14);
        mCallback20 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 13);
        mCallback10 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 15);
        mCallback19 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 12);
        mCallback17 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.pridavik.mywayapp.generated.callback.OnClickListener(this, 11);
        // Schedules the first full pass. Until that pass runs, the views show their layout
        // defaults and no click stub or text watcher is attached, because those are installed only
        // while bit 50 is dirty.
        invalidateAll();
    }

    /**
     * Assigns bit 50 rather than OR-ing it in, so any bits pending before the call are discarded.
     * Nothing is lost: every per-property mask in executeBindings includes bit 50, so the next
     * pass re-reads and re-registers every flow and attaches the listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000000000L;
        }
        // The included pin binding tracks its own dirty state, so it has to be invalidated
        // separately. The executeBindingsOn call at the end of executeBindings then applies it.
        customPin.invalidateAll();
        // requestRebind schedules the pass instead of running it inline, so several invalidations
        // or emissions in a row collapse into one executeBindings run.
        requestRebind();
    }

    /**
     * Reports pending work when this binding's mask or the child's mask has dirty bits. The lock
     * is released before the child is asked, so the child's locking never nests inside this one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Needed because executeBindings ends by rebinding customPin. A dirty child alone still
        // means the views are stale.
        if (customPin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets callers that only know variable ids set this binding's model. Id 5 is the only id
     * accepted and goes to setStopDetailsVM; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setStopDetailsVM((com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets bit 49, which every per-property mask contains. The next pass
     * therefore re-reads all 48 flows from the new model and moves each registration onto the new
     * flow objects. Passing null makes every read yield its default: 0, false or null.
     */
    @Override
    public void setStopDetailsVM(@androidx.annotation.Nullable com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel StopDetailsVM) {
        this.mStopDetailsVM = StopDetailsVM;
        synchronized(this) {
            // Bits are OR-ed under the lock so that concurrent onFieldChange calls keep theirs.
            // Only the snapshot in executeBindings clears the mask.
            mDirtyFlags |= 0x2000000000000L;
        }
        // Tells observers of this binding that variable 5 changed; setVariable accepts the same
        // id.
        notifyPropertyChanged(5);
        // The pass runs later, so views keep showing the old model's values until executeBindings
        // runs.
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included pin binding as well. The StateFlow registrations made by
     * updateStateFlowRegistration collect within the owner's lifecycle, so without an owner the
     * flow emissions do not reach onFieldChange.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customPin.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered flow emits. localFieldId is the slot given to
     * updateStateFlowRegistration, and each case sets the dirty bit whose position equals that
     * slot number. Returning true asks the base class to schedule a rebind. Example: slot 28
     * (packageCount) sets 0x10000000, which is bit 28.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStopDetailsVMTintColorIcon((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStopDetailsVMIsTimeWindowVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStopDetailsVMIsContactVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStopDetailsVMApartmentHintText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStopDetailsVMIsShipmentCountFieldVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeStopDetailsVMNumberOfStep((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeStopDetailsVMIsParcelCountAmount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeStopDetailsVMCountryText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStopDetailsVMIsTimeAtStopVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeStopDetailsVMOrganizationText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeStopDetailsVMStopCustomName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeStopDetailsVMIsTimeWindowVisible1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 12 :
                // Slot 12 is the included pin binding, not a model flow. Its bit is left out of
                // the read mask 0x7ffffffffefff, so a change to the child alone skips every model
                // read.
                return onChangeCustomPin((com.pridavik.mywayapp.databinding.CustomAddressIconBinding) object, fieldId);
            case 13 :
                return onChangeStopDetailsVMSavedPlaceBtnIconResId((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeStopDetailsVMIsSavedPlaceIcon((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeStopDetailsVMStopTrackingId((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeStopDetailsVMApartmentText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeStopDetailsVMIsShipmentVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeStopDetailsVMDeliveryIcon((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 19 :
                return onChangeStopDetailsVMIsCustomMapPin((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeStopDetailsVMStopNotes((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeStopDetailsVMLatestTextColor((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeStopDetailsVMPickUpIcon((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 23 :
                return onChangeStopDetailsVMDeliveryBackgroundRes((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 24 :
                return onChangeStopDetailsVMTrackingIdVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeStopDetailsVMPickUpBackgroundRes((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 26 :
                return onChangeStopDetailsVMEarliestTextColor((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 27 :
                return onChangeStopDetailsVMAddressNameBackgroundRes((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 28 :
                return onChangeStopDetailsVMPackageCount((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 29 :
                return onChangeStopDetailsVMIsShipmentVisible1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 30 :
                return onChangeStopDetailsVMTimeAtStopText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeStopDetailsVMEarliestText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeStopDetailsVMLatestText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 33 :
                return onChangeStopDetailsVMAsapBackgroundRes((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 34 :
                return onChangeStopDetailsVMIsApartmentFieldVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 35 :
                return onChangeStopDetailsVMImage123IconColor((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 36 :
                return onChangeStopDetailsVMIsTimeZoneVisible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 37 :
                return onChangeStopDetailsVMApartmentShortText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeStopDetailsVMLocationTextVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 39 :
                return onChangeStopDetailsVMSavePlaceBtnText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 40 :
                return onChangeStopDetailsVMAsapTextColor((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 41 :
                return onChangeStopDetailsVMIsApartmentFieldVisible1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 42 :
                return onChangeStopDetailsVMIsAddPlaceBtn((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 43 :
                return onChangeStopDetailsVMTimeZone((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 44 :
                return onChangeStopDetailsVMIsDeleteBtn((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 45 :
                return onChangeStopDetailsVMTimeAtStopTextColor((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 46 :
                return onChangeStopDetailsVMIsTimeAtStopVisible1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 47 :
                return onChangeStopDetailsVMAddressText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 48 :
                return onChangeStopDetailsVMPersonNameText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, and no rebind is scheduled.
        return false;
    }
    /**
     * fieldId 0 means the whole value changed, which is how a flow emission is reported; any other
     * fieldId returns false. The lock matters because executeBindings and hasPendingBindings read
     * and clear mDirtyFlags under the same monitor.
     */
    private boolean onChangeStopDetailsVMTintColorIcon(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMTintColorIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 observes isTimeWindowVisible for timeWindowField visibility. Slot 11 registers the
     * same flow again for the timeWindow toggle, and each registration reports through its own
     * handler.
     */
    private boolean onChangeStopDetailsVMIsTimeWindowVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsTimeWindowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsContactVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsContactVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMApartmentHintText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMApartmentHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsShipmentCountFieldVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsShipmentCountFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMNumberOfStep(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMNumberOfStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsParcelCountAmount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsParcelCountAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMCountryText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMCountryText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsTimeAtStopVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsTimeAtStopVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMOrganizationText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMOrganizationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMStopCustomName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMStopCustomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for the second isTimeWindowVisible registration. Bit 11 (0x800) controls only the
     * setToggle call on timeWindow.
     */
    private boolean onChangeStopDetailsVMIsTimeWindowVisible1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsTimeWindowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 marks the included binding dirty. hasPendingBindings then reports true even when the
     * child itself has nothing pending.
     */
    private boolean onChangeCustomPin(com.pridavik.mywayapp.databinding.CustomAddressIconBinding CustomPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMSavedPlaceBtnIconResId(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMSavedPlaceBtnIconResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsSavedPlaceIcon(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsSavedPlaceIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMStopTrackingId(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMStopTrackingId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMApartmentText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMApartmentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 17 and 29 both observe isShipmentVisible: bit 17 feeds the shipmentText toggle, and
     * bit 29 feeds shipmentField visibility.
     */
    private boolean onChangeStopDetailsVMIsShipmentVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsShipmentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMDeliveryIcon(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMDeliveryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsCustomMapPin(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsCustomMapPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMStopNotes(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMStopNotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMLatestTextColor(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMLatestTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMPickUpIcon(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMPickUpIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMDeliveryBackgroundRes(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMDeliveryBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMTrackingIdVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMTrackingIdVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMPickUpBackgroundRes(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMPickUpBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMEarliestTextColor(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMEarliestTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMAddressNameBackgroundRes(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMAddressNameBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * packageCount is stored as an Integer but shown as text. Bit 28 causes executeBindings to
     * turn it into a string before it reaches packageCountAmountText.
     */
    private boolean onChangeStopDetailsVMPackageCount(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMPackageCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsShipmentVisible1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsShipmentVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMTimeAtStopText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMTimeAtStopText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMEarliestText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMEarliestText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMLatestText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMLatestText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMAsapBackgroundRes(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMAsapBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsApartmentFieldVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsApartmentFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMImage123IconColor(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMImage123IconColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsTimeZoneVisible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsTimeZoneVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMApartmentShortText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMApartmentShortText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMLocationTextVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMLocationTextVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMSavePlaceBtnText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMSavePlaceBtnText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMAsapTextColor(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMAsapTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41 observes isApartmentFieldVisible again for the addressNameField toggle, while slot
     * 34 drives apartmentField visibility.
     */
    private boolean onChangeStopDetailsVMIsApartmentFieldVisible1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsApartmentFieldVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsAddPlaceBtn(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsAddPlaceBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMTimeZone(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMTimeZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMIsDeleteBtn(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsDeleteBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMTimeAtStopTextColor(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> StopDetailsVMTimeAtStopTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 46 supplies the boolean for timeAtStopField visibility; slot 8 holds the same flow for
     * the timeAtStopText toggle.
     */
    private boolean onChangeStopDetailsVMIsTimeAtStopVisible1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> StopDetailsVMIsTimeAtStopVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStopDetailsVMAddressText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMAddressText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Highest model slot. Bit 48 (0x1000000000000) sits just below model bit 49 and refresh bit
     * 50, so the personNameText mask reads 0x7000000000000, with no gap in the hex.
     */
    private boolean onChangeStopDetailsVMPersonNameText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> StopDetailsVMPersonNameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass in two phases. First, for each dirty property it fetches the flow from
     * the current model, re-registers it in its slot and reads its value into a local. Second, it
     * pushes only the dirty locals into views and then rebinds the included pin. Each property
     * mask is its own bit OR-ed with bit 49 (model replaced) and bit 50 (full refresh).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. An emission during the pass therefore
        // sets a fresh bit and causes another pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local means a concurrent setStopDetailsVM cannot mix two
        // models in one pass. A null model leaves every local at its default.
        StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
        // These defaults are what views receive when the model or a flow is missing: 0 for colours
        // and resource ids, false for visibility, null for text.
        int tintColorIconValue = 0;
        boolean timeWindowVisibleValue = false;
        MutableStateFlow<Boolean> contactVisibleFlow = null;
        boolean contactVisibleValue = false;
        String apartmentHintTextValue = null;
        boolean shipmentCountFieldVisibleValue = false;
        String numberOfStepValue = null;
        boolean parcelCountAmountValue = false;
        boolean parcelCountAmountHidden = false;
        String countryTextValue = null;
        MutableStateFlow<Boolean> timeAtStopVisibleFlow = null;
        String organizationTextValue = null;
        MutableStateFlow<String> stopCustomNameFlow = null;
        String stopCustomNameValue = null;
        MutableStateFlow<Boolean> timeWindowVisibleFlow = null;
        Integer savedPlaceBtnIconResIdValue = null;
        boolean savedPlaceIconValue = false;
        MutableStateFlow<String> stopTrackingIdFlow = null;
        String stopTrackingIdValue = null;
        MutableStateFlow<String> apartmentTextFlow = null;
        String apartmentTextValue = null;
        MutableStateFlow<Boolean> shipmentVisibleFlow = null;
        int deliveryIconValue = 0;
        boolean customMapPinValue = false;
        MutableStateFlow<String> stopNotesFlow = null;
        String stopNotesValue = null;
        int latestTextColorValue = 0;
        int pickUpIconValue = 0;
        int deliveryBackgroundResValue = 0;
        boolean trackingIdVisibilityValue = false;
        int pickUpBackgroundResValue = 0;
        int earliestTextColorValue = 0;
        int addressNameBackgroundResValue = 0;
        String packageCountValue = null;
        boolean shipmentVisibleValue = false;
        String timeAtStopTextValue = null;
        String earliestTextValue = null;
        String latestTextValue = null;
        int asapBackgroundResValue = 0;
        boolean apartmentFieldVisibleValue = false;
        int image123IconColorValue = 0;
        boolean timeZoneVisibleValue = false;
        String apartmentShortTextValue = null;
        boolean locationTextVisibilityValue = false;
        boolean addressNameFieldVisibleValue = false;
        String savePlaceBtnTextValue = null;
        int asapTextColorValue = 0;
        MutableStateFlow<Boolean> apartmentFieldVisibleFlow = null;
        boolean addPlaceBtnValue = false;
        String timeZoneValue = null;
        boolean deleteBtnValue = false;
        int timeAtStopTextColorValue = 0;
        boolean timeAtStopVisibleValue = false;
        String addressTextValue = null;
        String personNameTextValue = null;

        // 0x7ffffffffefff covers bits 0 to 50 except bit 12. The whole read phase is skipped when
        // only the included pin binding changed.
        if ((dirtyFlags & 0x7ffffffffefffL) != 0) {

                // 0x6000000000001 is bit 0 plus bits 49 and 50, so the tint colour is re-read when
                // its flow emitted, when the model was replaced, or on a full refresh. Example: a
                // snapshot of 0x1 enters this block; a snapshot of 0x4 skips it.
                if ((dirtyFlags & 0x6000000000001L) != 0) {
                        MutableStateFlow<Integer> tintColorIcon = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.tintColorIcon
                            tintColorIcon = stopDetailsVM.getTintColorIcon();
                        }
                        // Re-registering on every read is what moves the listener onto a new flow
                        // object after a model swap. When no model is attached the flow is null,
                        // and slot 0 loses its old registration.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tintColorIcon);
                        // safeUnbox turns a null Integer into 0, so a missing flow, or a flow
                        // holding null, yields colour 0.
                        tintColorIconValue = ViewDataBinding.safeUnbox(tintColorIcon != null ? tintColorIcon.getValue() : null);
                }
                if ((dirtyFlags & 0x6000000000002L) != 0) {
                        MutableStateFlow<Boolean> timeWindowVisible = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isTimeWindowVisible
                            timeWindowVisible = stopDetailsVM.isTimeWindowVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, timeWindowVisible);
                        timeWindowVisibleValue = ViewDataBinding.safeUnbox(timeWindowVisible != null ? timeWindowVisible.getValue() : null);
                }
                // The flow is kept in contactVisibleFlow because setToggle later receives the flow
                // object itself. The boolean read here separately drives contactNameField
                // visibility.
                if ((dirtyFlags & 0x6000000000004L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isContactVisible
                            contactVisibleFlow = stopDetailsVM.isContactVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, contactVisibleFlow);
                        contactVisibleValue = ViewDataBinding.safeUnbox(contactVisibleFlow != null ? contactVisibleFlow.getValue() : null);
                }
                if ((dirtyFlags & 0x6000000000008L) != 0) {
                        MutableStateFlow<String> apartmentHintText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.apartmentHintText
                            apartmentHintText = stopDetailsVM.getApartmentHintText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, apartmentHintText);
                        // Text values skip safeUnbox. With no flow the local stays null, and
                        // setHint receives null.
                        if (apartmentHintText != null) {
                            apartmentHintTextValue = apartmentHintText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000000000010L) != 0) {
                        MutableStateFlow<Boolean> shipmentCountFieldVisible = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isShipmentCountFieldVisible
                            shipmentCountFieldVisible = stopDetailsVM.isShipmentCountFieldVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, shipmentCountFieldVisible);
                        shipmentCountFieldVisibleValue = ViewDataBinding.safeUnbox(shipmentCountFieldVisible != null ? shipmentCountFieldVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x6000000000020L) != 0) {
                        MutableStateFlow<String> numberOfStep = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.numberOfStep
                            numberOfStep = stopDetailsVM.getNumberOfStep();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, numberOfStep);
                        if (numberOfStep != null) {
                            numberOfStepValue = numberOfStep.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000000000040L) != 0) {
                        MutableStateFlow<Boolean> parcelCountAmount = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isParcelCountAmount
                            parcelCountAmount = stopDetailsVM.isParcelCountAmount();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, parcelCountAmount);
                        parcelCountAmountValue = ViewDataBinding.safeUnbox(parcelCountAmount != null ? parcelCountAmount.getValue() : null);
                        // The negation means exactly one of packageCountAmountText and
                        // packageCountText is passed true. A flow holding true selects the amount
                        // view; false, null or no model selects packageCountText.
                        parcelCountAmountHidden = ViewDataBinding.safeUnbox(Boolean.valueOf(!parcelCountAmountValue));
                }
                if ((dirtyFlags & 0x6000000000080L) != 0) {
                        MutableStateFlow<String> countryText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.countryText
                            countryText = stopDetailsVM.getCountryText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, countryText);
                        if (countryText != null) {
                            countryTextValue = countryText.getValue();
                        }
                }
                // Kept as a flow for the timeAtStopText toggle. The boolean for timeAtStopField
                // visibility comes from the separate slot 46 read further down.
                if ((dirtyFlags & 0x6000000000100L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isTimeAtStopVisible
                            timeAtStopVisibleFlow = stopDetailsVM.isTimeAtStopVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, timeAtStopVisibleFlow);
                        if (timeAtStopVisibleFlow != null) {
                            timeAtStopVisibleFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000000000200L) != 0) {
                        MutableStateFlow<String> organizationText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.organizationText
                            organizationText = stopDetailsVM.getOrganizationText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, organizationText);
                        if (organizationText != null) {
                            organizationTextValue = organizationText.getValue();
                        }
                }
                // The flow is kept so that setOnValueChangedListener on stopName receives the same
                // object whose value fills the text in this pass.
                if ((dirtyFlags & 0x6000000000400L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.stopCustomName
                            stopCustomNameFlow = stopDetailsVM.getStopCustomName();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 10, stopCustomNameFlow);
                        if (stopCustomNameFlow != null) {
                            stopCustomNameValue = stopCustomNameFlow.getValue();
                        }
                }
                // Second read of isTimeWindowVisible, under slot 11. Only the flow object is kept,
                // for the timeWindow toggle; slot 1 above supplies the boolean for
                // timeWindowField.
                if ((dirtyFlags & 0x6000000000800L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isTimeWindowVisible
                            timeWindowVisibleFlow = stopDetailsVM.isTimeWindowVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 11, timeWindowVisibleFlow);
                        if (timeWindowVisibleFlow != null) {
                            timeWindowVisibleFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000000002000L) != 0) {
                        MutableStateFlow<Integer> savedPlaceBtnIconResId = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.savedPlaceBtnIconResId
                            savedPlaceBtnIconResId = stopDetailsVM.getSavedPlaceBtnIconResId();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 13, savedPlaceBtnIconResId);
                        // The icon id stays boxed, so a missing value reaches
                        // setMaterialButtonIcon as null rather than 0.
                        if (savedPlaceBtnIconResId != null) {
                            savedPlaceBtnIconResIdValue = savedPlaceBtnIconResId.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000000004000L) != 0) {
                        MutableStateFlow<Boolean> savedPlaceIcon = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isSavedPlaceIcon
                            savedPlaceIcon = stopDetailsVM.isSavedPlaceIcon();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 14, savedPlaceIcon);
                        savedPlaceIconValue = ViewDataBinding.safeUnbox(savedPlaceIcon != null ? savedPlaceIcon.getValue() : null);
                }
                // The tracking id flow is kept for the setOnValueChangedListener call on
                // stopTrackingId, next to the text it supplies.
                if ((dirtyFlags & 0x6000000008000L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.stopTrackingId
                            stopTrackingIdFlow = stopDetailsVM.getStopTrackingId();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 15, stopTrackingIdFlow);
                        if (stopTrackingIdFlow != null) {
                            stopTrackingIdValue = stopTrackingIdFlow.getValue();
                        }
                }
                // Like the stop name, the apartment flow is kept so that apartmentText receives
                // both its text and the flow object from the same read.
                if ((dirtyFlags & 0x6000000010000L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.apartmentText
                            apartmentTextFlow = stopDetailsVM.getApartmentText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 16, apartmentTextFlow);
                        if (apartmentTextFlow != null) {
                            apartmentTextValue = apartmentTextFlow.getValue();
                        }
                }
                // Slot 17 keeps only the isShipmentVisible flow, for the shipmentText toggle. The
                // visibility boolean for shipmentField comes from slot 29.
                if ((dirtyFlags & 0x6000000020000L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isShipmentVisible
                            shipmentVisibleFlow = stopDetailsVM.isShipmentVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 17, shipmentVisibleFlow);
                        if (shipmentVisibleFlow != null) {
                            shipmentVisibleFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000000040000L) != 0) {
                        MutableStateFlow<Integer> deliveryIconFlow = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.deliveryIcon
                            deliveryIconFlow = stopDetailsVM.getDeliveryIcon();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 18, deliveryIconFlow);
                        // One integer from deliveryIcon colours both the delivery icon tint and
                        // its label text, so the two always match.
                        deliveryIconValue = ViewDataBinding.safeUnbox(deliveryIconFlow != null ? deliveryIconFlow.getValue() : null);
                }
                if ((dirtyFlags & 0x6000000080000L) != 0) {
                        MutableStateFlow<Boolean> customMapPin = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isCustomMapPin
                            customMapPin = stopDetailsVM.isCustomMapPin();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 19, customMapPin);
                        customMapPinValue = ViewDataBinding.safeUnbox(customMapPin != null ? customMapPin.getValue() : null);
                }
                if ((dirtyFlags & 0x6000000100000L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.stopNotes
                            stopNotesFlow = stopDetailsVM.getStopNotes();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 20, stopNotesFlow);
                        if (stopNotesFlow != null) {
                            stopNotesValue = stopNotesFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000000200000L) != 0) {
                        MutableStateFlow<Integer> latestTextColor = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.latestTextColor
                            latestTextColor = stopDetailsVM.getLatestTextColor();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 21, latestTextColor);
                        latestTextColorValue = ViewDataBinding.safeUnbox(latestTextColor != null ? latestTextColor.getValue() : null);
                }
                if ((dirtyFlags & 0x6000000400000L) != 0) {
                        MutableStateFlow<Integer> pickUpIconFlow = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.pickUpIcon
                            pickUpIconFlow = stopDetailsVM.getPickUpIcon();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 22, pickUpIconFlow);
                        pickUpIconValue = ViewDataBinding.safeUnbox(pickUpIconFlow != null ? pickUpIconFlow.getValue() : null);
                }
                if ((dirtyFlags & 0x6000000800000L) != 0) {
                        MutableStateFlow<Integer> deliveryBackgroundRes = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.deliveryBackgroundRes
                            deliveryBackgroundRes = stopDetailsVM.getDeliveryBackgroundRes();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 23, deliveryBackgroundRes);
                        deliveryBackgroundResValue = ViewDataBinding.safeUnbox(deliveryBackgroundRes != null ? deliveryBackgroundRes.getValue() : null);
                }
                if ((dirtyFlags & 0x6000001000000L) != 0) {
                        MutableStateFlow<Boolean> trackingIdVisibility = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.trackingIdVisibility
                            trackingIdVisibility = stopDetailsVM.getTrackingIdVisibility();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 24, trackingIdVisibility);
                        trackingIdVisibilityValue = ViewDataBinding.safeUnbox(trackingIdVisibility != null ? trackingIdVisibility.getValue() : null);
                }
                if ((dirtyFlags & 0x6000002000000L) != 0) {
                        MutableStateFlow<Integer> pickUpBackgroundRes = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.pickUpBackgroundRes
                            pickUpBackgroundRes = stopDetailsVM.getPickUpBackgroundRes();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 25, pickUpBackgroundRes);
                        pickUpBackgroundResValue = ViewDataBinding.safeUnbox(pickUpBackgroundRes != null ? pickUpBackgroundRes.getValue() : null);
                }
                if ((dirtyFlags & 0x6000004000000L) != 0) {
                        MutableStateFlow<Integer> earliestTextColor = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.earliestTextColor
                            earliestTextColor = stopDetailsVM.getEarliestTextColor();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 26, earliestTextColor);
                        earliestTextColorValue = ViewDataBinding.safeUnbox(earliestTextColor != null ? earliestTextColor.getValue() : null);
                }
                if ((dirtyFlags & 0x6000008000000L) != 0) {
                        MutableStateFlow<Integer> addressNameBackgroundRes = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.addressNameBackgroundRes
                            addressNameBackgroundRes = stopDetailsVM.getAddressNameBackgroundRes();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 27, addressNameBackgroundRes);
                        addressNameBackgroundResValue = ViewDataBinding.safeUnbox(addressNameBackgroundRes != null ? addressNameBackgroundRes.getValue() : null);
                }
                if ((dirtyFlags & 0x6000010000000L) != 0) {
                        MutableStateFlow<Integer> packageCount = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.packageCount
                            packageCount = stopDetailsVM.getPackageCount();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 28, packageCount);
                        // Converted to text here. A missing flow or a null value becomes 0 through
                        // safeUnbox, so the view gets "0"; a value of 3 becomes "3".
                        packageCountValue = String.valueOf(ViewDataBinding.safeUnbox(packageCount != null ? packageCount.getValue() : null));
                }
                if ((dirtyFlags & 0x6000020000000L) != 0) {
                        MutableStateFlow<Boolean> shipmentVisible = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isShipmentVisible
                            shipmentVisible = stopDetailsVM.isShipmentVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 29, shipmentVisible);
                        // Slot 29 is the value read of isShipmentVisible, used only for
                        // shipmentField visibility.
                        shipmentVisibleValue = ViewDataBinding.safeUnbox(shipmentVisible != null ? shipmentVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x6000040000000L) != 0) {
                        MutableStateFlow<String> timeAtStopText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.timeAtStopText
                            timeAtStopText = stopDetailsVM.getTimeAtStopText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 30, timeAtStopText);
                        if (timeAtStopText != null) {
                            timeAtStopTextValue = timeAtStopText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000080000000L) != 0) {
                        MutableStateFlow<String> earliestText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.earliestText
                            earliestText = stopDetailsVM.getEarliestText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 31, earliestText);
                        if (earliestText != null) {
                            earliestTextValue = earliestText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000100000000L) != 0) {
                        MutableStateFlow<String> latestText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.latestText
                            latestText = stopDetailsVM.getLatestText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 32, latestText);
                        if (latestText != null) {
                            latestTextValue = latestText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6000200000000L) != 0) {
                        MutableStateFlow<Integer> asapBackgroundRes = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.asapBackgroundRes
                            asapBackgroundRes = stopDetailsVM.getAsapBackgroundRes();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 33, asapBackgroundRes);
                        asapBackgroundResValue = ViewDataBinding.safeUnbox(asapBackgroundRes != null ? asapBackgroundRes.getValue() : null);
                }
                if ((dirtyFlags & 0x6000400000000L) != 0) {
                        MutableStateFlow<Boolean> apartmentFieldVisible = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isApartmentFieldVisible
                            apartmentFieldVisible = stopDetailsVM.isApartmentFieldVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 34, apartmentFieldVisible);
                        apartmentFieldVisibleValue = ViewDataBinding.safeUnbox(apartmentFieldVisible != null ? apartmentFieldVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x6000800000000L) != 0) {
                        MutableStateFlow<Integer> image123IconColor = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.image123IconColor
                            image123IconColor = stopDetailsVM.getImage123IconColor();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 35, image123IconColor);
                        image123IconColorValue = ViewDataBinding.safeUnbox(image123IconColor != null ? image123IconColor.getValue() : null);
                }
                if ((dirtyFlags & 0x6001000000000L) != 0) {
                        MutableStateFlow<Boolean> timeZoneVisible = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isTimeZoneVisible
                            timeZoneVisible = stopDetailsVM.isTimeZoneVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 36, timeZoneVisible);
                        timeZoneVisibleValue = ViewDataBinding.safeUnbox(timeZoneVisible != null ? timeZoneVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x6002000000000L) != 0) {
                        MutableStateFlow<String> apartmentShortText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.apartmentShortText
                            apartmentShortText = stopDetailsVM.getApartmentShortText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 37, apartmentShortText);
                        if (apartmentShortText != null) {
                            apartmentShortTextValue = apartmentShortText.getValue();
                        }
                }
                // One flow drives three views: locationText2 and locationTextField take its value,
                // and addressNameField takes the negation computed just below.
                if ((dirtyFlags & 0x6004000000000L) != 0) {
                        MutableStateFlow<Boolean> locationTextVisibility = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.locationTextVisibility
                            locationTextVisibility = stopDetailsVM.getLocationTextVisibility();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 38, locationTextVisibility);
                        locationTextVisibilityValue = ViewDataBinding.safeUnbox(locationTextVisibility != null ? locationTextVisibility.getValue() : null);
                        // the address name field is shown exactly when the location text is hidden
                        addressNameFieldVisibleValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!locationTextVisibilityValue));
                }
                if ((dirtyFlags & 0x6008000000000L) != 0) {
                        MutableStateFlow<String> savePlaceBtnText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.savePlaceBtnText
                            savePlaceBtnText = stopDetailsVM.getSavePlaceBtnText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 39, savePlaceBtnText);
                        if (savePlaceBtnText != null) {
                            savePlaceBtnTextValue = savePlaceBtnText.getValue();
                        }
                }
                if ((dirtyFlags & 0x6010000000000L) != 0) {
                        MutableStateFlow<Integer> asapTextColor = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.asapTextColor
                            asapTextColor = stopDetailsVM.getAsapTextColor();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 40, asapTextColor);
                        asapTextColorValue = ViewDataBinding.safeUnbox(asapTextColor != null ? asapTextColor.getValue() : null);
                }
                // Slot 41 keeps the isApartmentFieldVisible flow for the addressNameField toggle.
                // Slot 34 above keeps the boolean for apartmentField.
                if ((dirtyFlags & 0x6020000000000L) != 0) {
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isApartmentFieldVisible
                            apartmentFieldVisibleFlow = stopDetailsVM.isApartmentFieldVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 41, apartmentFieldVisibleFlow);
                        if (apartmentFieldVisibleFlow != null) {
                            apartmentFieldVisibleFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x6040000000000L) != 0) {
                        MutableStateFlow<Boolean> addPlaceBtn = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isAddPlaceBtn
                            addPlaceBtn = stopDetailsVM.isAddPlaceBtn();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 42, addPlaceBtn);
                        addPlaceBtnValue = ViewDataBinding.safeUnbox(addPlaceBtn != null ? addPlaceBtn.getValue() : null);
                }
                if ((dirtyFlags & 0x6080000000000L) != 0) {
                        MutableStateFlow<String> timeZoneFlow = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.timeZone
                            timeZoneFlow = stopDetailsVM.getTimeZone();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 43, timeZoneFlow);
                        if (timeZoneFlow != null) {
                            timeZoneValue = timeZoneFlow.getValue();
                        }
                }
                if ((dirtyFlags & 0x6100000000000L) != 0) {
                        MutableStateFlow<Boolean> deleteBtn = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isDeleteBtn
                            deleteBtn = stopDetailsVM.isDeleteBtn();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 44, deleteBtn);
                        deleteBtnValue = ViewDataBinding.safeUnbox(deleteBtn != null ? deleteBtn.getValue() : null);
                }
                if ((dirtyFlags & 0x6200000000000L) != 0) {
                        MutableStateFlow<Integer> timeAtStopTextColor = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.timeAtStopTextColor
                            timeAtStopTextColor = stopDetailsVM.getTimeAtStopTextColor();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 45, timeAtStopTextColor);
                        timeAtStopTextColorValue = ViewDataBinding.safeUnbox(timeAtStopTextColor != null ? timeAtStopTextColor.getValue() : null);
                }
                // Slot 46 reads the boolean of isTimeAtStopVisible. Slot 8 registered the same
                // flow only for its toggle.
                if ((dirtyFlags & 0x6400000000000L) != 0) {
                        MutableStateFlow<Boolean> timeAtStopVisible = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.isTimeAtStopVisible
                            timeAtStopVisible = stopDetailsVM.isTimeAtStopVisible();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 46, timeAtStopVisible);
                        timeAtStopVisibleValue = ViewDataBinding.safeUnbox(timeAtStopVisible != null ? timeAtStopVisible.getValue() : null);
                }
                if ((dirtyFlags & 0x6800000000000L) != 0) {
                        MutableStateFlow<String> addressTextFlow = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.addressText
                            addressTextFlow = stopDetailsVM.getAddressText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 47, addressTextFlow);
                        if (addressTextFlow != null) {
                            addressTextValue = addressTextFlow.getValue();
                        }
                }
                // 0x7000000000000 is bit 48 plus bits 49 and 50, so personNameText is refreshed
                // when its flow emits, when the model is replaced, or on a full refresh.
                if ((dirtyFlags & 0x7000000000000L) != 0) {
                        MutableStateFlow<String> personNameText = null;
                        if (stopDetailsVM != null) {
                            // read stopDetailsVM.personNameText
                            personNameText = stopDetailsVM.getPersonNameText();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 48, personNameText);
                        if (personNameText != null) {
                            personNameTextValue = personNameText.getValue();
                        }
                }
        }
        // Only invalidateAll sets bit 50, including the constructor's call, so the click stubs and
        // text watchers are attached once per full refresh. setStopDetailsVM does not set this
        // bit. The listeners still follow a new model because they read mStopDetailsVM when they
        // fire.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            this.addSavedPlaceBtn.setOnClickListener(mCallback23);
            this.asapField.setOnClickListener(mCallback15);
            this.btnApartment.setOnClickListener(mCallback12);
            this.cancelBtn.setOnClickListener(mCallback8);
            // Only the attr-changed argument is non-null, so the watcher calls
            // contactNameTextandroidTextAttrChanged on each text change. That routes typing into
            // personNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactNameTextandroidTextAttrChanged);
            this.doneBtn.setOnClickListener(mCallback10);
            this.earliestTime.setOnClickListener(mCallback21);
            this.editLocationBtn.setOnClickListener(mCallback13);
            this.helpBtn.setOnClickListener(mCallback9);
            this.latestTime.setOnClickListener(mCallback22);
            this.locationTextField.setOnClickListener(mCallback11);
            this.mboundView24.setOnClickListener(mCallback14);
            this.minus.setOnClickListener(mCallback19);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.organizationNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, organizationNameTextandroidTextAttrChanged);
            this.plus.setOnClickListener(mCallback20);
            this.removeBtn.setOnClickListener(mCallback24);
            this.shipmentDelivery.setOnClickListener(mCallback17);
            this.shipmentPickup.setOnClickListener(mCallback18);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stopName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stopNameandroidTextAttrChanged);
            this.timeAtStopField.setOnClickListener(mCallback16);
        }
        // Each block below uses the same mask as the read block that filled its local. A value is
        // therefore pushed to a view only in a pass that also read it.
        if ((dirtyFlags & 0x6008000000000L) != 0) {
            TextViewBindingAdapter.setText(this.addSavedPlaceBtn, savePlaceBtnTextValue);
        }
        if ((dirtyFlags & 0x6040000000000L) != 0) {
            BindingAdaptersKt.setVisibility(this.addSavedPlaceBtn, addPlaceBtnValue);
        }
        if ((dirtyFlags & 0x6000000002000L) != 0) {
            // The boxed icon id is passed as read; the null produced by a missing flow is handed
            // on unchanged.
            BindingAdaptersKt.setMaterialButtonIcon(this.addSavedPlaceBtn, savedPlaceBtnIconResIdValue);
        }
        if ((dirtyFlags & 0x6004000000000L) != 0) {
            // The two states are opposites: a true locationTextVisibility passes true to
            // locationText2 and locationTextField and false to addressNameField.
            BindingAdaptersKt.setVisibility(this.addressNameField, addressNameFieldVisibleValue);
            BindingAdaptersKt.setVisibility(this.locationText2, locationTextVisibilityValue);
            BindingAdaptersKt.setVisibility(this.locationTextField, locationTextVisibilityValue);
        }
        if ((dirtyFlags & 0x6020000000000L) != 0) {
            // setToggle receives the flow object kept from the slot 41 read, not a value.
            BindingAdaptersKt.setToggle(this.addressNameField, apartmentFieldVisibleFlow);
        }
        if ((dirtyFlags & 0x6800000000000L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, addressTextValue);
        }
        if ((dirtyFlags & 0x6000400000000L) != 0) {
            BindingAdaptersKt.setVisibility(this.apartmentField, apartmentFieldVisibleValue);
        }
        if ((dirtyFlags & 0x6002000000000L) != 0) {
            TextViewBindingAdapter.setText(this.apartmentShortText, apartmentShortTextValue);
        }
        if ((dirtyFlags & 0x6000000010000L) != 0) {
            TextViewBindingAdapter.setText(this.apartmentText, apartmentTextValue);
            // The text and the flow come from the same read, so after a model swap both refer to
            // the new model's apartmentText.
            BindingAdaptersKt.setOnValueChangedListener(this.apartmentText, apartmentTextFlow);
        }
        if ((dirtyFlags & 0x6000000000008L) != 0) {
            BindingAdaptersKt.setHint(this.apartmentText, apartmentHintTextValue);
        }
        if ((dirtyFlags & 0x6010000000000L) != 0) {
            BindingAdaptersKt.setTintColor(this.asapBtn, asapTextColorValue);
            BindingAdaptersKt.setTextColor(this.asapText, asapTextColorValue);
        }
        if ((dirtyFlags & 0x6000200000000L) != 0) {
            // setBackgroundResource(0) removes the background, which is what happens when the
            // model or the flow is missing.
            this.asapField.setBackgroundResource(asapBackgroundResValue);
        }
        if ((dirtyFlags & 0x6000000000001L) != 0) {
            BindingAdaptersKt.setTintColor(this.colorImage, tintColorIconValue);
        }
        if ((dirtyFlags & 0x6000000000004L) != 0) {
            // contactVisibleFlow and contactVisibleValue both come from the slot 2 read; the
            // contact view gets the flow and contactNameField the value.
            BindingAdaptersKt.setToggle(this.contact, contactVisibleFlow);
            BindingAdaptersKt.setVisibility(this.contactNameField, contactVisibleValue);
        }
        if ((dirtyFlags & 0x7000000000000L) != 0) {
            TextViewBindingAdapter.setText(this.contactNameText, personNameTextValue);
        }
        if ((dirtyFlags & 0x6000000000080L) != 0) {
            TextViewBindingAdapter.setText(this.countryText, countryTextValue);
        }
        if ((dirtyFlags & 0x6000000080000L) != 0) {
            // Visibility is applied to the include's root view, because customPin is a binding and
            // not a view.
            BindingAdaptersKt.setVisibility(this.customPin.getRoot(), customMapPinValue);
        }
        if ((dirtyFlags & 0x6000000000020L) != 0) {
            // numberOfStep goes both into the included pin binding's variable and into
            // stopPosition. The child's pending change is applied by the executeBindingsOn call
            // that ends this pass.
            this.customPin.setLocationText(numberOfStepValue);
            TextViewBindingAdapter.setText(this.stopPosition, numberOfStepValue);
        }
        if ((dirtyFlags & 0x6000000040000L) != 0) {
            // Tint and text colour share deliveryIconValue, so the delivery label and icon change
            // colour together.
            BindingAdaptersKt.setTintColor(this.deliveryIcon, deliveryIconValue);
            BindingAdaptersKt.setTextColor(this.deliveryText, deliveryIconValue);
        }
        if ((dirtyFlags & 0x6000080000000L) != 0) {
            TextViewBindingAdapter.setText(this.earliestText, earliestTextValue);
        }
        if ((dirtyFlags & 0x6000004000000L) != 0) {
            // Text and colour of earliestText have separate bits. An emission of earliestTextColor
            // alone (bit 26) recolours the view without resetting its text.
            BindingAdaptersKt.setTextColor(this.earliestText, earliestTextColorValue);
        }
        if ((dirtyFlags & 0x6000800000000L) != 0) {
            BindingAdaptersKt.setTintColor(this.image123, image123IconColorValue);
            BindingAdaptersKt.setTextColor(this.textAuto, image123IconColorValue);
        }
        if ((dirtyFlags & 0x6000100000000L) != 0) {
            TextViewBindingAdapter.setText(this.latestText, latestTextValue);
        }
        if ((dirtyFlags & 0x6000000200000L) != 0) {
            BindingAdaptersKt.setTextColor(this.latestText, latestTextColorValue);
        }
        if ((dirtyFlags & 0x6000008000000L) != 0) {
            this.locationTextField.setBackgroundResource(addressNameBackgroundResValue);
        }
        if ((dirtyFlags & 0x6000001000000L) != 0) {
            // One trackingIdVisibility flag is applied to container 37, shipmentText and
            // trackingIdField at once.
            BindingAdaptersKt.setVisibility(this.mboundView37, trackingIdVisibilityValue);
            BindingAdaptersKt.setVisibility(this.shipmentText, trackingIdVisibilityValue);
            BindingAdaptersKt.setVisibility(this.trackingIdField, trackingIdVisibilityValue);
        }
        if ((dirtyFlags & 0x6000000000200L) != 0) {
            TextViewBindingAdapter.setText(this.organizationNameText, organizationTextValue);
        }
        if ((dirtyFlags & 0x6000000000040L) != 0) {
            // parcelCountAmountValue and parcelCountAmountHidden are opposites, so the two package
            // count views never both receive true.
            BindingAdaptersKt.setVisibility(this.packageCountAmountText, parcelCountAmountValue);
            BindingAdaptersKt.setVisibility(this.packageCountText, parcelCountAmountHidden);
        }
        if ((dirtyFlags & 0x6000010000000L) != 0) {
            // The count text is set through BindingAdaptersKt.setText here, not
            // TextViewBindingAdapter, and it is driven only by bit 28, 49 or 50.
            BindingAdaptersKt.setText(this.packageCountAmountText, packageCountValue);
        }
        if ((dirtyFlags & 0x6000000400000L) != 0) {
            BindingAdaptersKt.setTintColor(this.pickUpIcon, pickUpIconValue);
            BindingAdaptersKt.setTextColor(this.pickUpText, pickUpIconValue);
        }
        if ((dirtyFlags & 0x6100000000000L) != 0) {
            BindingAdaptersKt.setVisibility(this.removeBtn, deleteBtnValue);
        }
        if ((dirtyFlags & 0x6000000004000L) != 0) {
            BindingAdaptersKt.setVisibility(this.savedPlaceIcon, savedPlaceIconValue);
            BindingAdaptersKt.setVisibility(this.savedPlaceIcon2, savedPlaceIconValue);
        }
        if ((dirtyFlags & 0x6000000000010L) != 0) {
            BindingAdaptersKt.setVisibility(this.shipmentCountField, shipmentCountFieldVisibleValue);
        }
        if ((dirtyFlags & 0x6000000800000L) != 0) {
            this.shipmentDelivery.setBackgroundResource(deliveryBackgroundResValue);
        }
        if ((dirtyFlags & 0x6000020000000L) != 0) {
            BindingAdaptersKt.setVisibility(this.shipmentField, shipmentVisibleValue);
        }
        if ((dirtyFlags & 0x6000002000000L) != 0) {
            this.shipmentPickup.setBackgroundResource(pickUpBackgroundResValue);
        }
        if ((dirtyFlags & 0x6000000020000L) != 0) {
            BindingAdaptersKt.setToggle(this.shipmentText, shipmentVisibleFlow);
        }
        if ((dirtyFlags & 0x6000000000400L) != 0) {
            // stopName receives its text and the stopCustomName flow together, from the slot 10
            // read.
            TextViewBindingAdapter.setText(this.stopName, stopCustomNameValue);
            BindingAdaptersKt.setOnValueChangedListener(this.stopName, stopCustomNameFlow);
        }
        if ((dirtyFlags & 0x6000000100000L) != 0) {
            TextViewBindingAdapter.setText(this.stopNotes, stopNotesValue);
            BindingAdaptersKt.setOnValueChangedListener(this.stopNotes, stopNotesFlow);
            TextViewBindingAdapter.setText(this.stopTags, stopNotesValue);
            BindingAdaptersKt.setOnValueChangedListener(this.stopTags, stopNotesFlow);
        }
        if ((dirtyFlags & 0x6000000008000L) != 0) {
            TextViewBindingAdapter.setText(this.stopTrackingId, stopTrackingIdValue);
            BindingAdaptersKt.setOnValueChangedListener(this.stopTrackingId, stopTrackingIdFlow);
        }
        // Visibility of timeAtStopField follows slot 46. The toggle on timeAtStopText below
        // follows the slot 8 registration of the same flow.
        if ((dirtyFlags & 0x6400000000000L) != 0) {
            BindingAdaptersKt.setVisibility(this.timeAtStopField, timeAtStopVisibleValue);
        }
        if ((dirtyFlags & 0x6000000000100L) != 0) {
            BindingAdaptersKt.setToggle(this.timeAtStopText, timeAtStopVisibleFlow);
        }
        if ((dirtyFlags & 0x6000040000000L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeAtStopTextValue);
        }
        if ((dirtyFlags & 0x6200000000000L) != 0) {
            // Colour has its own bit 45, separate from timeAtStopText's bit 30, so either can
            // change without touching the other.
            BindingAdaptersKt.setTextColor(this.timeText, timeAtStopTextColorValue);
        }
        // timeWindow receives the flow kept from slot 11, while timeWindowField visibility below
        // uses the slot 1 boolean.
        if ((dirtyFlags & 0x6000000000800L) != 0) {
            BindingAdaptersKt.setToggle(this.timeWindow, timeWindowVisibleFlow);
        }
        if ((dirtyFlags & 0x6000000000002L) != 0) {
            BindingAdaptersKt.setVisibility(this.timeWindowField, timeWindowVisibleValue);
        }
        if ((dirtyFlags & 0x6001000000000L) != 0) {
            BindingAdaptersKt.setVisibility(this.timeZone, timeZoneVisibleValue);
        }
        // A null timeZone value, as with no model, is passed to timeZoneText as null text.
        if ((dirtyFlags & 0x6080000000000L) != 0) {
            TextViewBindingAdapter.setText(this.timeZoneText, timeZoneValue);
        }
        // customPin
        executeBindingsOn(customPin);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Single dispatch point for all 17 click stubs. sourceId is the id each OnClickListener
        // was built with, and the view argument is not used. Each branch reads mStopDetailsVM once
        // and does nothing when no model is attached, so taps before setStopDetailsVM are ignored.
        switch(sourceId) {
            // Source 8 comes from asapField (mCallback15).
            case 8: {
                // localize variables for thread safety
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;



                // The null test runs on the local copy, so the model that is checked is the same
                // one that gets called.
                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickAsapBtn();
                }
                break;
            }
            // Source 9 comes from timeAtStopField (mCallback16).
            case 9: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickTimeAtStopField();
                }
                break;
            }
            // Source 2 comes from helpBtn (mCallback9).
            case 2: {
                // localize variables for thread safety
                // stopDetailsVM.onClickHelpBtn()
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickHelpBtn();
                }
                break;
            }
            // Source 6 comes from editLocationBtn (mCallback13).
            case 6: {
                // localize variables for thread safety
                // stopDetailsVM.editLocationBtn()
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.editLocationBtn();
                }
                break;
            }
            // Source 1 comes from cancelBtn (mCallback8).
            case 1: {
                // localize variables for thread safety
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onCancelClicked();
                }
                break;
            }
            // Source 7 comes from container 24 (mCallback14), which has no base-class field.
            case 7: {
                // localize variables for thread safety
                // stopDetailsVM.onClickAssignTracingId()
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickAssignTracingId();
                }
                break;
            }
            // Source 16 comes from addSavedPlaceBtn (mCallback23). That button's text, icon and
            // visibility also come from the model.
            case 16: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickSavesPlace();
                }
                break;
            }
            // Source 4 comes from locationTextField (mCallback11). Its background and visibility
            // are also bound.
            case 4: {
                // localize variables for thread safety
                // stopDetailsVM.onClickLocationTextField()
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickLocationTextField();
                }
                break;
            }
            // Source 5 comes from btnApartment (mCallback12).
            case 5: {
                // localize variables for thread safety
                // stopDetailsVM.onApartmentClick()
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onApartmentClick();
                }
                break;
            }
            // Source 14 comes from earliestTime (mCallback21).
            case 14: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickEarliest();
                }
                break;
            }
            // Source 12 comes from minus (mCallback19). The count it affects is read back through
            // packageCount, slot 28.
            case 12: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickMinus();
                }
                break;
            }
            // Source 10 comes from shipmentDelivery (mCallback17). That view's background follows
            // deliveryBackgroundRes.
            case 10: {
                // localize variables for thread safety
                // stopDetailsVM.onCLickShipmentDelivery()
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onCLickShipmentDelivery();
                }
                break;
            }
            // Source 3 comes from doneBtn (mCallback10).
            case 3: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickDone();
                }
                break;
            }
            // Source 11 comes from shipmentPickup (mCallback18). That view's background follows
            // pickUpBackgroundRes.
            case 11: {
                // localize variables for thread safety
                // stopDetailsVM.onCLickShipmentPickUp()
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onCLickShipmentPickUp();
                }
                break;
            }
            // Source 17 comes from removeBtn (mCallback24). Its visibility follows isDeleteBtn,
            // slot 44.
            case 17: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onCLickDeleteBtn();
                }
                break;
            }
            // Source 15 comes from latestTime (mCallback22).
            case 15: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickLatest();
                }
                break;
            }
            // Source 13 comes from plus (mCallback20), the counterpart of source 12.
            case 13: {
                // localize variables for thread safety
                // stopDetailsVM != null
                boolean stopDetailsVMJavaLangObjectNull = false;
                // stopDetailsVM
                com.pridavik.mywayapp.route.stopDetails.StopDetailsViewModel stopDetailsVM = mStopDetailsVM;



                stopDetailsVMJavaLangObjectNull = (stopDetailsVM) != (null);
                if (stopDetailsVMJavaLangObjectNull) {


                    stopDetailsVM.onClickPlus();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stopDetailsVM.tintColorIcon
        flag 1 (0x2L): stopDetailsVM.isTimeWindowVisible
        flag 2 (0x4L): stopDetailsVM.isContactVisible
        flag 3 (0x8L): stopDetailsVM.apartmentHintText
        flag 4 (0x10L): stopDetailsVM.isShipmentCountFieldVisible
        flag 5 (0x20L): stopDetailsVM.numberOfStep
        flag 6 (0x40L): stopDetailsVM.isParcelCountAmount
        flag 7 (0x80L): stopDetailsVM.countryText
        flag 8 (0x100L): stopDetailsVM.isTimeAtStopVisible
        flag 9 (0x200L): stopDetailsVM.organizationText
        flag 10 (0x400L): stopDetailsVM.stopCustomName
        flag 11 (0x800L): stopDetailsVM.isTimeWindowVisible
        flag 12 (0x1000L): customPin
        flag 13 (0x2000L): stopDetailsVM.savedPlaceBtnIconResId
        flag 14 (0x4000L): stopDetailsVM.isSavedPlaceIcon
        flag 15 (0x8000L): stopDetailsVM.stopTrackingId
        flag 16 (0x10000L): stopDetailsVM.apartmentText
        flag 17 (0x20000L): stopDetailsVM.isShipmentVisible
        flag 18 (0x40000L): stopDetailsVM.deliveryIcon
        flag 19 (0x80000L): stopDetailsVM.isCustomMapPin
        flag 20 (0x100000L): stopDetailsVM.stopNotes
        flag 21 (0x200000L): stopDetailsVM.latestTextColor
        flag 22 (0x400000L): stopDetailsVM.pickUpIcon
        flag 23 (0x800000L): stopDetailsVM.deliveryBackgroundRes
        flag 24 (0x1000000L): stopDetailsVM.trackingIdVisibility
        flag 25 (0x2000000L): stopDetailsVM.pickUpBackgroundRes
        flag 26 (0x4000000L): stopDetailsVM.earliestTextColor
        flag 27 (0x8000000L): stopDetailsVM.addressNameBackgroundRes
        flag 28 (0x10000000L): stopDetailsVM.packageCount
        flag 29 (0x20000000L): stopDetailsVM.isShipmentVisible
        flag 30 (0x40000000L): stopDetailsVM.timeAtStopText
        flag 31 (0x80000000L): stopDetailsVM.earliestText
        flag 32 (0x100000000L): stopDetailsVM.latestText
        flag 33 (0x200000000L): stopDetailsVM.asapBackgroundRes
        flag 34 (0x400000000L): stopDetailsVM.isApartmentFieldVisible
        flag 35 (0x800000000L): stopDetailsVM.image123IconColor
        flag 36 (0x1000000000L): stopDetailsVM.isTimeZoneVisible
        flag 37 (0x2000000000L): stopDetailsVM.apartmentShortText
        flag 38 (0x4000000000L): stopDetailsVM.locationTextVisibility
        flag 39 (0x8000000000L): stopDetailsVM.savePlaceBtnText
        flag 40 (0x10000000000L): stopDetailsVM.asapTextColor
        flag 41 (0x20000000000L): stopDetailsVM.isApartmentFieldVisible
        flag 42 (0x40000000000L): stopDetailsVM.isAddPlaceBtn
        flag 43 (0x80000000000L): stopDetailsVM.timeZone
        flag 44 (0x100000000000L): stopDetailsVM.isDeleteBtn
        flag 45 (0x200000000000L): stopDetailsVM.timeAtStopTextColor
        flag 46 (0x400000000000L): stopDetailsVM.isTimeAtStopVisible
        flag 47 (0x800000000000L): stopDetailsVM.addressText
        flag 48 (0x1000000000000L): stopDetailsVM.personNameText
        flag 49 (0x2000000000000L): stopDetailsVM
        flag 50 (0x4000000000000L): null
    flag mapping end*/
}
