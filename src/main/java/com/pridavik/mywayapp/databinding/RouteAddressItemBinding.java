/*
 * Wraps one inflated route_address_item row and gives callers typed, non-null references to its
 * views, so row code reads fields instead of calling findViewById. Either inflate method builds
 * the row from R.layout.route_address_item and passes its root to bind, which can also be called
 * directly on a row that is already inflated. bind looks up every required id beneath the root in
 * a fixed order, stops at the first one that is absent and throws a NullPointerException naming
 * that id. It calls the private constructor only when every lookup succeeds. The result is
 * immutable: each field is final and set once, and it refers to the same view objects that live in
 * the row.
 */
package com.pridavik.mywayapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ghedeon.dottedlineview.DottedLineView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pridavik.mywayapp.R;

/**
 * Every reference is final and assigned exactly once by the private constructor, so instances can
 * only come from bind or from the inflate overloads, which route through it; none of the held
 * views is replaced afterwards.
 */
public final class RouteAddressItemBinding implements ViewBinding {
    /**
     * Root of the row, kept private and published only through getRoot, whose ConstraintLayout
     * return type relies on the cast performed in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout activeChangeStatusField;

    @NonNull
    public final LinearLayout activeStop;

    @NonNull
    public final ImageView activeStopNexBtn;

    @NonNull
    public final TextView activeStopNumber;

    @NonNull
    public final ImageView asapIcon;

    @NonNull
    public final LinearLayout attachmentsField;

    @NonNull
    public final TextView boxCount;

    @NonNull
    public final ImageView boxIconDelivery;

    @NonNull
    public final TextView customStopName;

    /**
     * Typed as MaterialCardView: the local that receives this lookup in bind has that type, so if
     * the layout ever put a different class under this id, the assignment there would throw
     * ClassCastException instead of returning a binding.
     */
    @NonNull
    public final MaterialCardView doneBtn;

    /**
     * DottedLineView comes from the com.ghedeon dottedlineview library, so both this layout and
     * the binding depend on that library being on the classpath.
     */
    @NonNull
    public final DottedLineView dotsLine1;

    @NonNull
    public final DottedLineView dotsLine2;

    @NonNull
    public final ImageView drawerIcon;

    @NonNull
    public final LinearLayout earliestTimeFields;

    @NonNull
    public final TextView emptySpaceForLateness;

    @NonNull
    public final MaterialCardView failureBtn;

    @NonNull
    public final LinearLayout innerLinear;

    @NonNull
    public final TextView line;

    /**
     * Held as a FlexboxLayout, not a LinearLayout, so callers get the flexbox API directly; the
     * type here, the local in bind and the layout's element must all agree.
     */
    @NonNull
    public final FlexboxLayout mainLinear;

    @NonNull
    public final ImageView menuBtn;

    @NonNull
    public final LinearLayout navigationBtn;

    @NonNull
    public final CardView navigationCard;

    @NonNull
    public final CardView nextBtn;

    /**
     * Exposed as AppCompatTextView rather than TextView, which lets callers use AppCompat-only
     * text methods on it without a cast; optimizationTimeText is typed the same way.
     */
    @NonNull
    public final AppCompatTextView optimizationEtaText;

    @NonNull
    public final ImageView optimizationIcon;

    @NonNull
    public final TextView optimizationLatenessTime;

    @NonNull
    public final TextView optimizationServiceTime;

    @NonNull
    public final TextView optimizationTimeDifference;

    @NonNull
    public final AppCompatTextView optimizationTimeText;

    @NonNull
    public final LinearLayout optimizeWithStatus;

    @NonNull
    public final LinearLayout optimizeWithoutStatus;

    @NonNull
    public final LinearLayout outerLinear;

    /**
     * Material ShapeableImageView; photoImage and signatureImage share this type, so the compiler
     * cannot tell them apart if their positions in the constructor call are exchanged.
     */
    @NonNull
    public final ShapeableImageView photoImage;

    @NonNull
    public final ShapeableImageView signatureImage;

    @NonNull
    public final LinearLayout sodiqjon;

    @NonNull
    public final TextView stopNumber;

    /**
     * A second TextView, separate from stopNumber; the two share a type, so the compiler cannot
     * catch them being swapped in the constructor call.
     */
    @NonNull
    public final TextView stopNumber2;

    @NonNull
    public final CardView stopNumberCard;

    @NonNull
    public final MaterialCardView successBtn;

    @NonNull
    public final LinearLayout successField;

    @NonNull
    public final TextView textApartment;

    @NonNull
    public final TextView textContact;

    @NonNull
    public final TextView textCountry;

    @NonNull
    public final TextView textDetails;

    @NonNull
    public final TextView textEarliest;

    @NonNull
    public final TextView textFailureReason;

    @NonNull
    public final TextView textLatest;

    @NonNull
    public final TextView textNotes;

    @NonNull
    public final TextView textStopName;

    @NonNull
    public final TextView textTimeMin;

    @NonNull
    public final TextView trackingText;

    @NonNull
    public final MaterialCardView unDoBtn;

    /**
     * Typed as plain View, so only the base View API, such as visibility, background and layout
     * params, is available without a cast; verticalLine2 and verticalWhiteLine are the same.
     */
    @NonNull
    public final View verticalLine1;

    @NonNull
    public final View verticalLine2;

    @NonNull
    public final View verticalWhiteLine;

    @NonNull
    public final TextView warningText;

    /**
     * Private, so the only way in is bind, which ensures every argument is non-null. Arguments are
     * positional and many share a type, for example the TextView run from textApartment to
     * textTimeMin. Reordering them here or in bind still compiles but would attach fields to the
     * wrong views.
     */
    private RouteAddressItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout activeChangeStatusField, @NonNull LinearLayout activeStop,
            @NonNull ImageView activeStopNexBtn, @NonNull TextView activeStopNumber,
            @NonNull ImageView asapIcon, @NonNull LinearLayout attachmentsField,
            @NonNull TextView boxCount, @NonNull ImageView boxIconDelivery,
            @NonNull TextView customStopName, @NonNull MaterialCardView doneBtn,
            @NonNull DottedLineView dotsLine1, @NonNull DottedLineView dotsLine2,
            @NonNull ImageView drawerIcon, @NonNull LinearLayout earliestTimeFields,
            @NonNull TextView emptySpaceForLateness, @NonNull MaterialCardView failureBtn,
            @NonNull LinearLayout innerLinear, @NonNull TextView line,
            @NonNull FlexboxLayout mainLinear, @NonNull ImageView menuBtn,
            @NonNull LinearLayout navigationBtn, @NonNull CardView navigationCard,
            @NonNull CardView nextBtn, @NonNull AppCompatTextView optimizationEtaText,
            @NonNull ImageView optimizationIcon, @NonNull TextView optimizationLatenessTime,
            @NonNull TextView optimizationServiceTime, @NonNull TextView optimizationTimeDifference,
            @NonNull AppCompatTextView optimizationTimeText,
            @NonNull LinearLayout optimizeWithStatus, @NonNull LinearLayout optimizeWithoutStatus,
            @NonNull LinearLayout outerLinear, @NonNull ShapeableImageView photoImage,
            @NonNull ShapeableImageView signatureImage, @NonNull LinearLayout sodiqjon,
            @NonNull TextView stopNumber, @NonNull TextView stopNumber2,
            @NonNull CardView stopNumberCard, @NonNull MaterialCardView successBtn,
            @NonNull LinearLayout successField, @NonNull TextView textApartment,
            @NonNull TextView textContact, @NonNull TextView textCountry,
            @NonNull TextView textDetails, @NonNull TextView textEarliest,
            @NonNull TextView textFailureReason, @NonNull TextView textLatest,
            @NonNull TextView textNotes, @NonNull TextView textStopName,
            @NonNull TextView textTimeMin, @NonNull TextView trackingText,
            @NonNull MaterialCardView unDoBtn, @NonNull View verticalLine1,
            @NonNull View verticalLine2, @NonNull View verticalWhiteLine,
            @NonNull TextView warningText) {
        // Plain stores with no checking; the references point at the live views inside the row, so
        // changes made through a field appear on screen.
        this.rootView = rootView;
        this.activeChangeStatusField = activeChangeStatusField;
        this.activeStop = activeStop;
        this.activeStopNexBtn = activeStopNexBtn;
        this.activeStopNumber = activeStopNumber;
        this.asapIcon = asapIcon;
        this.attachmentsField = attachmentsField;
        this.boxCount = boxCount;
        this.boxIconDelivery = boxIconDelivery;
        this.customStopName = customStopName;
        this.doneBtn = doneBtn;
        this.dotsLine1 = dotsLine1;
        this.dotsLine2 = dotsLine2;
        this.drawerIcon = drawerIcon;
        this.earliestTimeFields = earliestTimeFields;
        this.emptySpaceForLateness = emptySpaceForLateness;
        this.failureBtn = failureBtn;
        this.innerLinear = innerLinear;
        this.line = line;
        this.mainLinear = mainLinear;
        this.menuBtn = menuBtn;
        this.navigationBtn = navigationBtn;
        this.navigationCard = navigationCard;
        this.nextBtn = nextBtn;
        this.optimizationEtaText = optimizationEtaText;
        this.optimizationIcon = optimizationIcon;
        this.optimizationLatenessTime = optimizationLatenessTime;
        this.optimizationServiceTime = optimizationServiceTime;
        this.optimizationTimeDifference = optimizationTimeDifference;
        this.optimizationTimeText = optimizationTimeText;
        this.optimizeWithStatus = optimizeWithStatus;
        this.optimizeWithoutStatus = optimizeWithoutStatus;
        this.outerLinear = outerLinear;
        this.photoImage = photoImage;
        this.signatureImage = signatureImage;
        this.sodiqjon = sodiqjon;
        this.stopNumber = stopNumber;
        this.stopNumber2 = stopNumber2;
        this.stopNumberCard = stopNumberCard;
        this.successBtn = successBtn;
        this.successField = successField;
        this.textApartment = textApartment;
        this.textContact = textContact;
        this.textCountry = textCountry;
        this.textDetails = textDetails;
        this.textEarliest = textEarliest;
        this.textFailureReason = textFailureReason;
        this.textLatest = textLatest;
        this.textNotes = textNotes;
        this.textStopName = textStopName;
        this.textTimeMin = textTimeMin;
        this.trackingText = trackingText;
        this.unDoBtn = unDoBtn;
        this.verticalLine1 = verticalLine1;
        this.verticalLine2 = verticalLine2;
        this.verticalWhiteLine = verticalWhiteLine;
        this.warningText = warningText;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
     * constraint-specific API on the row without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached row. It passes a null parent, so the root gets no LayoutParams from the
     * layout file's root attributes until a later addView supplies them.
     */
    @NonNull
    public static RouteAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the layout's root LayoutParams are generated from it even though the
     * row is not attached during inflation. When attachToParent is true, parent is dereferenced,
     * so a caller asking to attach must also pass a parent.
     */
    @NonNull
    public static RouteAddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false. LayoutInflater.inflate returns the parent
        // rather than the new row when asked to attach, and bind needs the row's own root to
        // search and cast.
        View root = inflater.inflate(R.layout.route_address_item, parent, false);
        // Attaching is done by hand after inflation, which keeps root pointing at the inflated row
        // while still adding it as the parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so the row is already in parent's hierarchy when
        // the lookups happen.
        return bind(root);
    }

    /**
     * Works on a row inflated by any means, as long as rootView is a ConstraintLayout that
     * contains every required id. Lookups run in a fixed order and the first absent id ends the
     * search. If all of them succeed, the found views go to the constructor in the same order as
     * its parameters.
     */
    @NonNull
    public static RouteAddressItemBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id kept for the error message.
        int id;
        // Labeled block used as a single exit: every failed lookup breaks out to the code after
        // it, while full success returns from inside, so the throw below is reached only on
        // failure.
        missingId: {
            // id is set before each lookup rather than after, so at a break it already names the
            // view that was not found.
            id = R.id.activeChangeStatusField;
            // ViewBindings.findChildViewById searches beneath the root and returns null when
            // nothing matches. The result type is inferred from this local, which is where a type
            // mismatch would show up.
            LinearLayout activeChangeStatusField = ViewBindings.findChildViewById(rootView, id);
            if (activeChangeStatusField == null) {
                break missingId;
            }

            id = R.id.activeStop;
            LinearLayout activeStop = ViewBindings.findChildViewById(rootView, id);
            if (activeStop == null) {
                break missingId;
            }

            id = R.id.activeStopNexBtn;
            ImageView activeStopNexBtn = ViewBindings.findChildViewById(rootView, id);
            if (activeStopNexBtn == null) {
                break missingId;
            }

            id = R.id.activeStopNumber;
            TextView activeStopNumber = ViewBindings.findChildViewById(rootView, id);
            if (activeStopNumber == null) {
                break missingId;
            }

            id = R.id.asapIcon;
            ImageView asapIcon = ViewBindings.findChildViewById(rootView, id);
            if (asapIcon == null) {
                break missingId;
            }

            id = R.id.attachmentsField;
            LinearLayout attachmentsField = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsField == null) {
                break missingId;
            }

            id = R.id.boxCount;
            TextView boxCount = ViewBindings.findChildViewById(rootView, id);
            if (boxCount == null) {
                break missingId;
            }

            id = R.id.boxIconDelivery;
            ImageView boxIconDelivery = ViewBindings.findChildViewById(rootView, id);
            if (boxIconDelivery == null) {
                break missingId;
            }

            id = R.id.customStopName;
            TextView customStopName = ViewBindings.findChildViewById(rootView, id);
            if (customStopName == null) {
                break missingId;
            }

            // Inferred as MaterialCardView, matching the field. A plain CardView found under this
            // id would pass the null check but fail the cast.
            id = R.id.doneBtn;
            MaterialCardView doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.dotsLine1;
            DottedLineView dotsLine1 = ViewBindings.findChildViewById(rootView, id);
            if (dotsLine1 == null) {
                break missingId;
            }

            id = R.id.dotsLine2;
            DottedLineView dotsLine2 = ViewBindings.findChildViewById(rootView, id);
            if (dotsLine2 == null) {
                break missingId;
            }

            id = R.id.drawerIcon;
            ImageView drawerIcon = ViewBindings.findChildViewById(rootView, id);
            if (drawerIcon == null) {
                break missingId;
            }

            id = R.id.earliestTimeFields;
            LinearLayout earliestTimeFields = ViewBindings.findChildViewById(rootView, id);
            if (earliestTimeFields == null) {
                break missingId;
            }

            id = R.id.emptySpaceForLateness;
            TextView emptySpaceForLateness = ViewBindings.findChildViewById(rootView, id);
            if (emptySpaceForLateness == null) {
                break missingId;
            }

            id = R.id.failureBtn;
            MaterialCardView failureBtn = ViewBindings.findChildViewById(rootView, id);
            if (failureBtn == null) {
                break missingId;
            }

            id = R.id.innerLinear;
            LinearLayout innerLinear = ViewBindings.findChildViewById(rootView, id);
            if (innerLinear == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.mainLinear;
            FlexboxLayout mainLinear = ViewBindings.findChildViewById(rootView, id);
            if (mainLinear == null) {
                break missingId;
            }

            id = R.id.menuBtn;
            ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
            if (menuBtn == null) {
                break missingId;
            }

            id = R.id.navigationBtn;
            LinearLayout navigationBtn = ViewBindings.findChildViewById(rootView, id);
            if (navigationBtn == null) {
                break missingId;
            }

            id = R.id.navigationCard;
            CardView navigationCard = ViewBindings.findChildViewById(rootView, id);
            if (navigationCard == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            CardView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            // The inferred type here is AppCompatTextView, so a plain TextView under this id would
            // be found but fail the cast, raising ClassCastException rather than the missing-view
            // error.
            id = R.id.optimizationEtaText;
            AppCompatTextView optimizationEtaText = ViewBindings.findChildViewById(rootView, id);
            if (optimizationEtaText == null) {
                break missingId;
            }

            id = R.id.optimizationIcon;
            ImageView optimizationIcon = ViewBindings.findChildViewById(rootView, id);
            if (optimizationIcon == null) {
                break missingId;
            }

            id = R.id.optimizationLatenessTime;
            TextView optimizationLatenessTime = ViewBindings.findChildViewById(rootView, id);
            if (optimizationLatenessTime == null) {
                break missingId;
            }

            id = R.id.optimizationServiceTime;
            TextView optimizationServiceTime = ViewBindings.findChildViewById(rootView, id);
            if (optimizationServiceTime == null) {
                break missingId;
            }

            id = R.id.optimizationTimeDifference;
            TextView optimizationTimeDifference = ViewBindings.findChildViewById(rootView, id);
            if (optimizationTimeDifference == null) {
                break missingId;
            }

            id = R.id.optimizationTimeText;
            AppCompatTextView optimizationTimeText = ViewBindings.findChildViewById(rootView, id);
            if (optimizationTimeText == null) {
                break missingId;
            }

            id = R.id.optimizeWithStatus;
            LinearLayout optimizeWithStatus = ViewBindings.findChildViewById(rootView, id);
            if (optimizeWithStatus == null) {
                break missingId;
            }

            id = R.id.optimizeWithoutStatus;
            LinearLayout optimizeWithoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (optimizeWithoutStatus == null) {
                break missingId;
            }

            id = R.id.outerLinear;
            LinearLayout outerLinear = ViewBindings.findChildViewById(rootView, id);
            if (outerLinear == null) {
                break missingId;
            }

            id = R.id.photoImage;
            ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.signatureImage;
            ShapeableImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
            if (signatureImage == null) {
                break missingId;
            }

            id = R.id.sodiqjon;
            LinearLayout sodiqjon = ViewBindings.findChildViewById(rootView, id);
            if (sodiqjon == null) {
                break missingId;
            }

            id = R.id.stopNumber;
            TextView stopNumber = ViewBindings.findChildViewById(rootView, id);
            if (stopNumber == null) {
                break missingId;
            }

            // Example of the stop-at-first-miss order: if both stopNumber and stopNumber2 were
            // absent, the error would name stopNumber, because its lookup runs first and breaks
            // before this one.
            id = R.id.stopNumber2;
            TextView stopNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (stopNumber2 == null) {
                break missingId;
            }

            id = R.id.stopNumberCard;
            CardView stopNumberCard = ViewBindings.findChildViewById(rootView, id);
            if (stopNumberCard == null) {
                break missingId;
            }

            id = R.id.successBtn;
            MaterialCardView successBtn = ViewBindings.findChildViewById(rootView, id);
            if (successBtn == null) {
                break missingId;
            }

            id = R.id.successField;
            LinearLayout successField = ViewBindings.findChildViewById(rootView, id);
            if (successField == null) {
                break missingId;
            }

            id = R.id.textApartment;
            TextView textApartment = ViewBindings.findChildViewById(rootView, id);
            if (textApartment == null) {
                break missingId;
            }

            id = R.id.textContact;
            TextView textContact = ViewBindings.findChildViewById(rootView, id);
            if (textContact == null) {
                break missingId;
            }

            id = R.id.textCountry;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }

            id = R.id.textDetails;
            TextView textDetails = ViewBindings.findChildViewById(rootView, id);
            if (textDetails == null) {
                break missingId;
            }

            id = R.id.textEarliest;
            TextView textEarliest = ViewBindings.findChildViewById(rootView, id);
            if (textEarliest == null) {
                break missingId;
            }

            id = R.id.textFailureReason;
            TextView textFailureReason = ViewBindings.findChildViewById(rootView, id);
            if (textFailureReason == null) {
                break missingId;
            }

            id = R.id.textLatest;
            TextView textLatest = ViewBindings.findChildViewById(rootView, id);
            if (textLatest == null) {
                break missingId;
            }

            id = R.id.textNotes;
            TextView textNotes = ViewBindings.findChildViewById(rootView, id);
            if (textNotes == null) {
                break missingId;
            }

            id = R.id.textStopName;
            TextView textStopName = ViewBindings.findChildViewById(rootView, id);
            if (textStopName == null) {
                break missingId;
            }

            id = R.id.textTimeMin;
            TextView textTimeMin = ViewBindings.findChildViewById(rootView, id);
            if (textTimeMin == null) {
                break missingId;
            }

            id = R.id.trackingText;
            TextView trackingText = ViewBindings.findChildViewById(rootView, id);
            if (trackingText == null) {
                break missingId;
            }

            id = R.id.unDoBtn;
            MaterialCardView unDoBtn = ViewBindings.findChildViewById(rootView, id);
            if (unDoBtn == null) {
                break missingId;
            }

            // Plain View lookups accept any view class under the id, so only presence is checked
            // for the three line views.
            id = R.id.verticalLine1;
            View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine1 == null) {
                break missingId;
            }

            id = R.id.verticalLine2;
            View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine2 == null) {
                break missingId;
            }

            id = R.id.verticalWhiteLine;
            View verticalWhiteLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalWhiteLine == null) {
                break missingId;
            }

            // Last check; reaching the return below means every lookup succeeded, so no required
            // field can be null.
            id = R.id.warningText;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all lookups succeed. A row whose
            // root is another class, yet holds every id, fails here with ClassCastException, not
            // with the missing-view message.
            return new RouteAddressItemBinding((ConstraintLayout) rootView, activeChangeStatusField,
                    activeStop, activeStopNexBtn, activeStopNumber, asapIcon, attachmentsField,
                    boxCount, boxIconDelivery, customStopName, doneBtn, dotsLine1, dotsLine2,
                    drawerIcon, earliestTimeFields, emptySpaceForLateness, failureBtn, innerLinear,
                    line, mainLinear, menuBtn, navigationBtn, navigationCard, nextBtn,
                    optimizationEtaText, optimizationIcon, optimizationLatenessTime,
                    optimizationServiceTime, optimizationTimeDifference, optimizationTimeText,
                    optimizeWithStatus, optimizeWithoutStatus, outerLinear, photoImage,
                    signatureImage, sodiqjon, stopNumber, stopNumber2, stopNumberCard, successBtn,
                    successField, textApartment, textContact, textCountry, textDetails, textEarliest,
                    textFailureReason, textLatest, textNotes, textStopName, textTimeMin,
                    trackingText, unDoBtn, verticalLine1, verticalLine2, verticalWhiteLine,
                    warningText);
        }
        // Turns the numeric id kept by the last break into its resource name. For example, if
        // warningText were missing, getResourceName would give the package:type/entry form
        // com.pridavik.mywayapp:id/warningText.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so callers that catch by type must catch that class.
        // The message is the fixed prefix followed by the resource name above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
