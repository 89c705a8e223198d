/*
 * Shows a pickup station's details in a set of text views and lets the user open its link or
 * select it. Three setters store the station, the formatter and an action handler, set a bit in
 * pendingFlags and request a rebind. executeBindings takes and clears the bits and fills the texts
 * from the station. It formats the fee through the formatter and wires the two click listeners on
 * a full rebind. onPositionClick reads the station and handler at click time: id 1 opens the link
 * and id 2 selects the station by its id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.binding.BindingAdapters;
import app.ui.binding2.PositionClickListener;

import currency.CurrencyFormatter;
import app.ui.binding.ItemActionHandler;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.RalreTix;
import com.mobile.newFramework.objects.links.Link;
import com.zando.android.app.R;

/**
 * Binds one RalreTix for display and selection. The fee text comes from a separate
 * CurrencyFormatter.
 */
public final class RalreTixInfoBindingImpl extends RalreTixInfoBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Gives slots 12 to 17 to views found by id rather than by binding tag. The count of 18 passed
     * to mapBindings must stay above the highest slot.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    /**
     * Each listener carries the id that onPositionClick switches on: 2 for selecting and 1 for the
     * link.
     */
    @Nullable
    public final PositionClickListener selectClickListener;

    @Nullable
    public final PositionClickListener linkClickListener;

    // Dirty bits: 0x1 station, 0x2 formatter, 0x4 handler, 0x8 full rebind, 0x10/0x20 link absent/present.
    public long pendingFlags = -1L;

    static {
        viewIdIndexes = new SparseIntArray();

        viewIdIndexes.put(R.id.guideline_top, 12);
        viewIdIndexes.put(R.id.guideline_start, 13);
        viewIdIndexes.put(R.id.guideline_end, 14);
        viewIdIndexes.put(R.id.pickup_station_hours, 15);
        viewIdIndexes.put(R.id.pickup_station_payment_options, 16);
        viewIdIndexes.put(R.id.pickup_station_payment_fee, 17);
    }

    public RalreTixInfoBindingImpl(@NonNull View view, @Nullable DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, null, viewIdIndexes));
    }

    private RalreTixInfoBindingImpl(DataBindingComponent component, View view, Object[] os) {
        // Slots go in the order of the superclass constructor's parameters, not index order, so
        // each cast must match the view type at that slot.
        super(component, view, (TextView) os[8], (TextView) os[2], (TextView) os[5], (TextView) os[3], (TextView) os[7], (TextView) os[6], (TextView) os[1], (TextView) os[10], (TextView) os[9], (TextView) os[4], (AppCompatButton) os[11]);
        ((ConstraintLayout) os[0]).setTag(null);
        Guideline guidelineTop = (Guideline) os[12];
        Guideline guidelineStart = (Guideline) os[13];
        Guideline guidelineEnd = (Guideline) os[14];
        TextView ralreTixHours = (TextView) os[15];
        TextView paymentOptions = (TextView) os[16];
        TextView paymentFee = (TextView) os[17];
        additionalInfoView.setTag(null);
        addressView.setTag(null);
        linkView.setTag(null);
        cityView.setTag(null);
        contactInfoView.setTag(null);
        openingHoursView.setTag(null);
        nameView.setTag(null);
        shippingFeeView.setTag(null);
        paymentOptionsView.setTag(null);
        placeView.setTag(null);
        selectButton.setTag(null);
        setRootTag(view);
        selectClickListener = new PositionClickListener(this, 2);
        linkClickListener = new PositionClickListener(this, 1);
        // Replaces the initial -1 with bit 8 alone, so the first pass rebinds everything and
        // attaches both listeners.
        invalidateAll();
    }

    /**
     * If the handler, the station or, for id 1, the link is null, the click does nothing. Ids
     * other than 1 and 2 are ignored.
     */
    @Override
    public final void onPositionClick(int viewId, View view) {
        if (viewId != 1) {
            if (viewId == 2) {
                RalreTix ralreTix = this.ralreTix;
                ItemActionHandler actionHandler = this.actionHandler;
                boolean hasHandler = (actionHandler != null ? 1 : 0) != 0;
                boolean hasStation = (ralreTix != null ? 1 : 0) != 0;
                if (hasHandler && hasStation) {
                    actionHandler.onRalreTixSelected(ralreTix.getId());
                }
            }
        } else {
            RalreTix ralreTix = this.ralreTix;
            ItemActionHandler actionHandler = this.actionHandler;
            boolean hasHandler = (actionHandler != null ? 1 : 0) != 0;
            boolean hasStation = (ralreTix != null ? 1 : 0) != 0;
            if (hasHandler && hasStation) {
                Link link = ralreTix.getLink();
                boolean hasLink = (link != null ? 1 : 0) != 0;
                if (hasLink) {
                    String target = link.getTarget();
                    actionHandler.openDeepLink(target);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing happen as one step under the lock, so a bit set by a setter on
        // another thread cannot be lost between the two.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        RalreTix station = this.ralreTix;
        // The 0.0 is used only when there is no station, and then String.valueOf turns it into
        // "0.0" for the formatter.
        double fee = 0.0;
        CurrencyFormatter formatter = this.priceFormatter;
        boolean hasLink = false;
        Link link;
        String feeText;
        String contact;
        String paymentOptions;
        String name;
        String address;
        String place;
        String city;
        String additionalInfo;
        String openingHours;

        // 0xB covers the station, formatter and full bits. For example, setPriceFormatter alone
        // gives flags 2. This check passes, but 2 & 9 is 0, so the station strings stay null and
        // only the fee text is rebuilt and applied.
        if ((flags & 0xBL) != 0L) {
            long stationFlags = flags & 0x9L;
            if (stationFlags != 0L) {
                if (station != null) {
                    link = station.getLink();
                    contact = station.getContactInfo();
                    paymentOptions = station.getPayments();
                    name = station.getName();
                    address = station.getAddress();
                    place = station.getPlace();
                    city = station.getCity();
                    additionalInfo = station.getAdditionalInfo();
                    openingHours = station.getOpeningHours();
                } else {
                    link = null;
                    contact = null;
                    paymentOptions = null;
                    name = null;
                    address = null;
                    place = null;
                    city = null;
                    additionalInfo = null;
                    openingHours = null;
                }
                if (link != null) {
                    hasLink = true;
                }
                if (stationFlags != 0L) {
                    // Bit 0x20 (link present) or 0x10 (absent) tells the label step below whether
                    // to read the link's label.
                    flags |= (hasLink ? 0x20L : 0x10L);
                }
            } else {
                link = null;
                contact = null;
                paymentOptions = null;
                name = null;
                address = null;
                place = null;
                city = null;
                additionalInfo = null;
                openingHours = null;
            }
            // The fee comes from the current station even when only the formatter changed. Without
            // a formatter, feeText is null and the fee view is cleared.
            String shippingFee = station != null ? station.getShippingFee() : String.valueOf(fee);
            feeText = formatter != null ? formatter.format(shippingFee) : null;
        } else {
            hasLink = false;
            feeText = null;
            contact = null;
            paymentOptions = null;
            address = null;
            place = null;
            name = null;
            link = null;
            city = null;
            additionalInfo = null;
            openingHours = null;
        }

        String linkLabel = (0x20L & flags) != 0L && link != null ? link.getLabel() : null;
        long stationDirty = 0x9L & flags;
        // The label survives only when the station bits are dirty and a link exists. Otherwise the
        // link view's text is set to null.
        if (stationDirty == 0L || !hasLink) {
            linkLabel = null;
        }
        if (stationDirty != 0L) {
            TextView infoView = this.additionalInfoView;
            // setHtmlOrHide receives both the placeholder template and the raw value, and it is
            // used for the additional info and the contact info.
            BindingAdapters.setHtmlOrHide(infoView, infoView.getResources().getString(R.string.ph_additional_info), additionalInfo);
            TextViewBindingAdapter.setText(addressView, address);
            TextViewBindingAdapter.setText(linkView, linkLabel);
            BindingAdapters.setShowHide(linkView, hasLink);
            TextViewBindingAdapter.setText(this.cityView, city);
            TextView contactView = this.contactInfoView;
            BindingAdapters.setHtmlOrHide(contactView, contactView.getResources().getString(R.string.ph_contact_info), contact);
            TextViewBindingAdapter.setText(openingHoursView, openingHours);
            TextViewBindingAdapter.setText(nameView, name);
            TextViewBindingAdapter.setText(paymentOptionsView, paymentOptions);
            TextViewBindingAdapter.setText(placeView, place);
        }
        // Listeners are attached only on a full rebind. Both read the current station and handler
        // when clicked, so later setter calls need no rewiring.
        if ((0x8L & flags) != 0L) {
            linkView.setOnClickListener(this.linkClickListener);
            selectButton.setOnClickListener(this.selectClickListener);
        }
        if ((flags & 0xBL) != 0L) {
            // This runs for station, formatter or full changes, apart from the station text block,
            // which needs a station or full change.
            TextViewBindingAdapter.setText(shippingFeeView, feeText);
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
            this.pendingFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean changed = false;
        if (46 == variableId) {
            changed = true;
            this.setRalreTix((RalreTix) value);
        } else if (17 == variableId) {
            changed = true;
            this.setPriceFormatter((CurrencyFormatter) value);
        } else if (57 == variableId) {
            changed = true;
            this.setPickupListener((ItemActionHandler) value);
        }
        return changed;
    }

    @Override
    public final void setPriceFormatter(@Nullable CurrencyFormatter formatter) {
        this.priceFormatter = formatter;
        synchronized (this) {
            this.pendingFlags |= 0x2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setRalreTix(@Nullable RalreTix station) {
        this.ralreTix = station;
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void setPickupListener(@Nullable ItemActionHandler handler) {
        this.actionHandler = handler;
        synchronized (this) {
            this.pendingFlags |= 0x4L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int switchId) {
        return false;
    }
}
