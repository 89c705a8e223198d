/*
 * Binds a delivery option and its pickup station to a card of text views, show/hide toggles and
 * three buttons. Each setter stores the option or the callbacks, sets a dirty bit in pendingFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * derives every text and visibility from the option's station. On a full rebind it also wires the
 * three click listeners. Clicks return through onPositionClick, which routes by callback id to
 * opening the station's link or to a refresh on the navigation callbacks. The views, the option
 * and the callbacks are inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.binding.BindingAdapters;
import app.ui.binding2.PositionClickListener;
import app.checkout.listeners.NavigationCallbacks;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.DeliveryOption;
import com.mobile.newFramework.objects.checkout.RalreTix;
import com.mobile.newFramework.objects.links.Link;
import com.zando.android.app.R;

public final class DeliveryOptionPickupBindingImpl extends BasketBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Gives slots to views that are found by id rather than by binding tag. Slots 17 to 19 follow
     * the root at slot 0 and the sixteen views handed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    /**
     * One listener per clickable view, each carrying the id that onPositionClick switches on.
     */
    @Nullable
    public final PositionClickListener firstClickCallback;

    @Nullable
    public final PositionClickListener secondClickCallback;

    @Nullable
    public final PositionClickListener thirdClickCallback;

    // Dirty bits: 0x1 delivery option, 0x2 pickup handler, 0x8 full rebind, 0x10/0x20 link absent/present.
    public long pendingFlags = -1L;

    static {
        viewIdIndexes = new SparseIntArray();

        // Every slot index here must stay below the count of 20 given to mapBindings, or the view
        // falls outside the returned array.
        viewIdIndexes.put(R.id.cart_item_container, 17);
        viewIdIndexes.put(R.id.guideline_start, 18);
        viewIdIndexes.put(R.id.guideline_end, 19);
    }

    public DeliveryOptionPickupBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        // mapBindings walks the view tree once and returns an array of 20 views indexed by slot,
        // with the root at 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, viewIdIndexes));
    }

    private DeliveryOptionPickupBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // Slots are passed in the order of the superclass constructor's parameters, not in index
        // order, so each cast must match the view type that sits at that slot.
        super(component, view, (View) os[3], (View) os[15], (View) os[13], (TextView) os[10], (TextView) os[6], (TextView) os[7], (TextView) os[5], (TextView) os[9], (TextView) os[4], (TextView) os[8], (TextView) os[11], (AppCompatButton) os[14], (TextView) os[12], (RadioButton) os[1], (AppCompatButton) os[16], (TextView) os[2]);
        ConstraintLayout cartItemContainer = (ConstraintLayout) os[17];
        Guideline endGuideline = (Guideline) os[19];
        Guideline startGuideline = (Guideline) os[18];
        ((CardView) os[0]).setTag(null);
        stationDivider.setTag(null);
        noStationView.setTag(null);
        stationView.setTag(null);
        additionalInfoView.setTag(null);
        addressView.setTag(null);
        linkView.setTag(null);
        cityView.setTag(null);
        contactInfoView.setTag(null);
        stationNameView.setTag(null);
        openingHoursView.setTag(null);
        paymentOptionsView.setTag(null);
        changeStationButton.setTag(null);
        shippingFeeView.setTag(null);
        selectionRadio.setTag(null);
        actionButton.setTag(null);
        deliveryTimeView.setTag(null);
        // Records this binding on the root view so that it can be looked up from the view again.
        setRootTag(view);
        // Callback id 2 goes to changeStationButton, id 1 to linkView and id 3 to
        // actionButton, as wired in executeBindings. onClick dispatches on these ids, so
        // they must stay in step.
        firstClickCallback = new PositionClickListener(this, 2);
        secondClickCallback = new PositionClickListener(this, 1);
        thirdClickCallback = new PositionClickListener(this, 3);
        // Replaces the initial -1 with only bit 8, so the first executeBindings runs the full
        // pass, including listener wiring.
        invalidateAll();
    }

    /**
     * The option and callbacks are read at click time, so new callbacks take effect on the next
     * click without touching any view. Id 1 opens the link only when callbacks, option, station
     * and link are all non-null; otherwise it does nothing. Ids 2 and 3 both call onRefresh when
     * callbacks exist, and any other id is ignored.
     */
    @Override
    public final void onPositionClick(int viewId, View view) {
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId == 3) {
                    NavigationCallbacks callbacks = this.callbacks;
                    boolean hasListener = (callbacks != null ? 1 : 0) != 0;
                    if (hasListener) {
                        callbacks.onRefresh();
                    }
                }
            } else {
                NavigationCallbacks callbacks = this.callbacks;
                boolean hasListener = (callbacks != null ? 1 : 0) != 0;
                if (hasListener) {
                    callbacks.onRefresh();
                }
            }
        } else {
            DeliveryOption deliveryOption = this.deliveryOption;
            NavigationCallbacks callbacks = this.callbacks;
            boolean hasListener = (callbacks != null ? 1 : 0) != 0;
            boolean hasDeliveryOption = (deliveryOption != null ? 1 : 0) != 0;
            if (hasListener && hasDeliveryOption) {
                RalreTix ralreTix = deliveryOption.getRalreTix();
                boolean hasStation = (ralreTix != null ? 1 : 0) != 0;
                if (hasStation) {
                    Link link = ralreTix.getLink();
                    boolean hasLink = (link != null ? 1 : 0) != 0;
                    if (hasLink) {
                        callbacks.openLink(link.getTarget());
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing happen as one step under the lock. A setter on another thread that
        // ORs in a bit between the read and the reset would otherwise have its bit dropped.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        DeliveryOption deliveryOption = this.deliveryOption;
        // Bit 1 (option) or bit 8 (full) means every derived value is recomputed. For example,
        // after setCallbacks alone flags is 2, 2 & 9 is 0, and no view is touched.
        long optionFlags = flags & 9L;
        double shippingFee;
        Link stationLink;
        String cityText;
        String additionalInfoText;
        boolean hasLink;
        String deliveryOptionName;
        String paymentOptions;
        String stationOpeningHours;
        boolean isStationMissing;
        boolean isStationPresent;
        String deliveryTime;
        String stationName;
        String stationContact;
        String contactText;
        String paymentText;
        String stationAdditionalInfo;
        String addressText;
        String hoursText;
        String stationCity;
        boolean hasAddress;

        if (optionFlags != 0L) {
            RalreTix station;
            if (deliveryOption != null) {
                deliveryOptionName = deliveryOption.getName();
                station = deliveryOption.getRalreTix();
                deliveryTime = deliveryOption.getDeliveryTime();
            } else {
                deliveryTime = null;
                deliveryOptionName = null;
                station = null;
            }
            String streetAddress;
            if (station != null) {
                stationName = station.getName();
                streetAddress = station.getAddress();
                // The station gives its fee as text; a fee that is no number counts as none.
                Double stationFee = station.getShippingFee() != null ? kotlin.text.StringsKt.toDoubleOrNull(station.getShippingFee()) : null;
                shippingFee = stationFee != null ? stationFee : 0.0;
                stationContact = station.getContactInfo();
                stationAdditionalInfo = station.getAdditionalInfo();
                stationLink = station.getLink();
                stationOpeningHours = station.getOpeningHours();
                stationCity = station.getCity();
                paymentOptions = station.getPayments();
            } else {
                shippingFee = 0.0;
                stationName = null;
                streetAddress = null;
                paymentOptions = null;
                stationContact = null;
                stationAdditionalInfo = null;
                stationLink = null;
                stationOpeningHours = null;
                stationCity = null;
            }
            // Presence is judged by the station's name, not by the station object. A station whose
            // name is null counts as missing, so the no-station view and the action button show
            // for it.
            isStationMissing = stationName == null;
            isStationPresent = stationName != null;
            hasAddress = streetAddress != null;
            // The placeholder texts are formatted even when the value is null. Visibility is
            // decided separately from the raw value or from hasAddress.
            addressText = addressView.getResources().getString(R.string.ph_address, streetAddress);
            contactText = contactInfoView.getResources().getString(R.string.ph_contact_info, stationContact);
            additionalInfoText = additionalInfoView.getResources().getString(R.string.ph_additional_info, stationAdditionalInfo);
            hasLink = stationLink != null;
            hoursText = openingHoursView.getResources().getString(R.string.ph_hours, stationOpeningHours);
            cityText = cityView.getResources().getString(R.string.ph_city, stationCity);
            paymentText = paymentOptionsView.getResources().getString(R.string.ph_payment_options, paymentOptions);
            if (optionFlags != 0L) {
                // Bit 32 (link present) or bit 16 (absent) records the outcome for this pass so
                // the label lookup below knows whether a link exists.
                flags |= (hasLink ? 32L : 16L);
            }
        } else {
            // These defaults are never applied to views, because the view updates below run only
            // when bit 1 or bit 8 was set.
            shippingFee = 0.0;
            hasAddress = false;
            isStationMissing = false;
            hasLink = false;
            isStationPresent = false;
            cityText = null;
            addressText = null;
            contactText = null;
            stationName = null;
            stationCity = null;
            additionalInfoText = null;
            stationAdditionalInfo = null;
            deliveryTime = null;
            paymentText = null;
            hoursText = null;
            stationLink = null;
            stationContact = null;
            deliveryOptionName = null;
            paymentOptions = null;
            stationOpeningHours = null;
        }

        // The label is fetched only when this pass set bit 32. A station with a link yields its
        // label; a station without one sets bit 16 and yields null.
        String linkLabel = (32L & flags) != 0L && stationLink != null ? stationLink.getLabel() : null;
        long dirtyFlags = flags & 9L;
        String linkText = dirtyFlags != 0L ? hasLink ? linkLabel : null : null;
        if (dirtyFlags != 0L) {
            // The divider's visibility follows the station name.
            BindingAdapters.setShowHideText(stationDivider, stationName);
            BindingAdapters.setShowHide(noStationView, isStationMissing);
            BindingAdapters.setShowHide(stationView, isStationPresent);
            TextViewBindingAdapter.setText(additionalInfoView, additionalInfoText);
            BindingAdapters.setShowHideText(additionalInfoView, stationAdditionalInfo);
            BindingAdapters.setShowHide(addressView, hasAddress);
            TextViewBindingAdapter.setText(addressView, addressText);
            TextViewBindingAdapter.setText(linkView, linkText);
            BindingAdapters.setShowHide(linkView, hasLink);
            TextViewBindingAdapter.setText(cityView, cityText);
            BindingAdapters.setShowHideText(cityView, stationCity);
            TextViewBindingAdapter.setText(contactInfoView, contactText);
            BindingAdapters.setShowHideText(contactInfoView, stationContact);
            TextViewBindingAdapter.setText(stationNameView, stationName);
            BindingAdapters.setShowHideText(stationNameView, stationName);
            TextViewBindingAdapter.setText(openingHoursView, hoursText);
            BindingAdapters.setShowHideText(openingHoursView, stationOpeningHours);
            TextViewBindingAdapter.setText(paymentOptionsView, paymentText);
            BindingAdapters.setShowHideText(paymentOptionsView, paymentOptions);
            BindingAdapters.setShowHide(this.changeStationButton, isStationPresent);
            BindingAdapters.setShowHide(this.shippingFeeView, isStationPresent);
            TextView feeView = this.shippingFeeView;
            // The fee is 0.0 when there is no station or when its fee text is missing or not a
            // number. It is formatted together with the ph_shipping_fee template.
            BindingAdapters.setCurrencyColorText(feeView, shippingFee, feeView.getResources().getString(R.string.ph_shipping_fee));
            TextViewBindingAdapter.setText(selectionRadio, deliveryOptionName);
            BindingAdapters.setShowHide(actionButton, isStationMissing);
            TextViewBindingAdapter.setText(deliveryTimeView, deliveryTime);
        }
        // The listeners are reattached only on a full rebind (bit 8), that is after construction
        // or invalidateAll. An option change alone leaves them in place, which is enough because
        // they read the current fields when clicked.
        if ((flags & 8L) != 0L) {
            linkView.setOnClickListener(this.secondClickCallback);
            this.changeStationButton.setOnClickListener(this.firstClickCallback);
            actionButton.setOnClickListener(this.thirdClickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean changed = false;
        if (22 == variableId) {
            changed = true;
            this.setDeliveryOption((DeliveryOption) value);
        } else if (11 == variableId) {
            changed = true;
            this.setCallbacks((NavigationCallbacks) value);
        } else if (47 == variableId) {
            changed = true;
            Integer index = (Integer) value;
        }
        return changed;
    }

    @Override
    public final void setCallbacks(@Nullable NavigationCallbacks callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            this.pendingFlags |= 2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void setDeliveryOption(@Nullable DeliveryOption option) {
        this.deliveryOption = option;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    public final void emptyHook() {
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int switchId) {
        return false;
    }
}
