/*
 * Builds a radio list of payment options in which each enabled option can carry a wallet view, a
 * sub-label, an icon and nested form fields, and each disabled option shows as greyed out with a
 * help link. createView inflates a PaymentRadioGroup, adds one row per option and stores the group
 * in view. saveState, restoreState, isValid and putValues all cast view back to that group, so
 * createView must run first. Selection is tracked through each row's id, which equals the option's
 * index. The group also holds a map of each option's related fields, and only the checked option's
 * fields are saved, checked or written out.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.DataUtils;
import app.analytics.StringUtils;
import app.checkout.nav.PaymentCallbacks;
import app.checkout.ui.ImageUtils;
import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;
import app.livedata.ImageHider;

import com.bririmex.sdk.wallet.WalletObserver;
import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;
import com.mobile.miro.MiroImageLoader;
import com.mobile.newFramework.forms.FormField;
import com.mobile.newFramework.forms.IFormField;
import com.mobile.newFramework.forms.PaymentOption;
import com.mobile.utils.PaymentRadioGroup;
import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link FormField} used to display payment options which upon selection, can have a
 * secondary questions to show.
 */
public final class PaymentOptionsField extends BaseFormField implements FormFieldValidator {

    /**
     * Given to the radio group in createView and again in restoreState, so a restored group still
     * reports to the same handler.
     */
    public final PaymentCallbacks callbacks;

    public PaymentOptionsField(AddressForm form, Context context, IFormField model, PaymentCallbacks callbacks) {
        super(form, context, model);
        this.callbacks = callbacks;
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams param) {
        // create a radiogroup
        PaymentRadioGroup paymentRadioGroup = (PaymentRadioGroup) View.inflate(context, R.layout._gen_form_radio_group_payment, null);
        paymentRadioGroup.setCallbacks(callbacks);
        PaymentOption[] paymentOptions = field.getPaymentOptions();
        String value = field.getValue();
        paymentRadioGroup.options = paymentOptions;
        // Clears any rows left in the inflated group, so the insert at index i below lines up with
        // the options array.
        try {
            paymentRadioGroup.removeAllViews();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // add one row per payment option
        for (int i = 0; i < paymentOptions.length; i++) {
            PaymentOption option = paymentOptions[i];
            View optionView;
            // A disabled row gets no click listener on its container, label or radio button. Only
            // its help link reports clicks to the group, and it is never preselected.
            if (option.isDisabled()) {
                optionView = LayoutInflater.from(paymentRadioGroup.getContext()).inflate(R.layout.form_field_radio_payment, paymentRadioGroup, false);
                // The row id is the option index, so the group's checked id is the option
                // position: for three options, checking the second gives id 1.
                optionView.setId(i);
                RadioButton radioButton = optionView.findViewById(R.id.form_radio_payment);
                // Position tags let the group's shared click handler map a clicked view back to
                // its option index.
                radioButton.setTag(com.my.galtetia.R.id.position, Integer.valueOf(i));
                radioButton.setEnabled(false);
                TextView label = optionView.findViewById(R.id.form_radio_payment_text);
                label.setText(option.getLabel());
                label.setTextColorId(R.color.pkthemeGraySteel);
                ViewGroup infoGroup = optionView.findViewById(R.id.form_radio_payment_info_group);
                TextView info = infoGroup.findViewById(R.id.form_radio_payment_info);
                info.setText(paymentRadioGroup.getResources().getText(R.string.unavailable));
                info.setVisibility(View.VISIBLE);
                infoGroup.setVisibility(View.VISIBLE);
                TextView helpLink = optionView.findViewById(R.id.form_payment_disabled_link);
                helpLink.setVisibility(View.VISIBLE);
                helpLink.setText(paymentRadioGroup.getContext().getString(R.string.payment_method_helptext_title));
                helpLink.setHint(R.string.payment_method_helptext_title);
                helpLink.setTag(com.my.galtetia.R.id.position, Integer.valueOf(i));
                helpLink.setOnClickListener(paymentRadioGroup);
            } else {
                optionView = LayoutInflater.from(paymentRadioGroup.getContext()).inflate(R.layout.form_field_radio_payment, paymentRadioGroup, false);
                optionView.setId(i);
                View itemContainer = optionView.findViewById(R.id.payment_item_container);
                // The container, radio button and label all carry the same position tag and
                // listener, so tapping anywhere on the row selects the same option.
                itemContainer.setTag(com.my.galtetia.R.id.position, Integer.valueOf(i));
                itemContainer.setClickable(true);
                itemContainer.setOnClickListener(paymentRadioGroup);
                RadioButton radioButton = optionView.findViewById(R.id.form_radio_payment);
                radioButton.setTag(com.my.galtetia.R.id.position, Integer.valueOf(i));
                radioButton.setOnClickListener(paymentRadioGroup);
                TextView label = optionView.findViewById(R.id.form_radio_payment_text);
                label.setText(option.getLabel());
                label.setTag(com.my.galtetia.R.id.position, Integer.valueOf(i));
                label.setOnClickListener(paymentRadioGroup);
                ViewGroup infoGroup = optionView.findViewById(R.id.form_radio_payment_info_group);
                TextView info = infoGroup.findViewById(R.id.form_radio_payment_info);
                View infoSpace = infoGroup.findViewById(R.id.form_radio_payment_info_space);
                View walletView = infoGroup.findViewById(R.id.wallet_component);
                // The wallet view starts hidden. Each enabled row adds its own observer on the
                // group's shared selectedOption. The context must be a LifecycleOwner, or the cast
                // throws.
                walletView.setVisibility(View.GONE);
                paymentRadioGroup.getSelectedOption().observe((LifecycleOwner) paymentRadioGroup.getContext(),
                        new WalletObserver(paymentRadioGroup, option, 1, walletView));
                // request the wallet data when nothing is loaded yet
                if (paymentRadioGroup.getSelectedOption().getValue() == null) {
                    paymentRadioGroup.environmentConfigsRepository.fetchEnvironmentConfig(paymentRadioGroup.getSelectedOption());
                }
                if (StringUtils.isNotEmpty(option.getSubLabel())) {
                    info.setText(option.getSubLabel().trim());
                    ImageUtils.setVisibilityAll(View.VISIBLE, info, infoSpace);
                }
                if (StringUtils.isNotEmpty(option.getSubImage())) {
                    // The icon is shown before loading, and ImageHider receives it as the load
                    // callback for the request's outcome.
                    ImageView icon = infoGroup.findViewById(R.id.form_payment_icon);
                    icon.setVisibility(View.VISIBLE);
                    MiroImageLoader.getInstance();
                    MiroImageLoader.ImageLoadRequest request = new MiroImageLoader.ImageLoadRequest(option.getSubImage());
                    request.loadCallback = new ImageHider(icon);
                    request.load(icon);
                }
                if (option.hasRelatedFields()) {
                    ArrayList<BaseFormField> relatedFields = new ArrayList<>();
                    // Each related field's container goes inside this row's info group, so it
                    // appears under its own option.
                    for (FormField relatedField : option.getRelatedFields()) {
                        BaseFormField relatedFieldView = BaseFormField.create(form, paymentRadioGroup.getContext(), relatedField);
                        relatedFields.add(relatedFieldView);
                        infoGroup.addView(relatedFieldView.container);
                    }
                    // Keyed by label, so an option whose label repeats an earlier one replaces
                    // that option's list.
                    paymentRadioGroup.getRelatedFields().put(option.getLabel(), relatedFields);
                }
            }
            paymentRadioGroup.addView(optionView, i);
            // Preselects the row whose option value equals the field's stored value. If the stored
            // value is "cod" and the third option's value is "cod", check(2) runs, unless that
            // option is disabled.
            if (StringUtils.contentEquals(value, option.getValue()) && !option.isDisabled()) {
                paymentRadioGroup.check(i);
            }
        }

        // add data fields
        view = paymentRadioGroup;
        // Data fields go into the radio group itself, and only then is the group added to the
        // container.
        addDataFields(paymentRadioGroup);
        container.addView(paymentRadioGroup, param);
    }

    @Override
    public void saveState(@NonNull Bundle data) {
        // Disabled fields neither save nor restore, so their bundle keys stay unset.
        if (field.isDisabledField()) {
            return;
        }

        PaymentRadioGroup paymentRadioGroup = (PaymentRadioGroup) view;
        // Saves the checked row id, which is the option index, or -1 when nothing is checked.
        data.putInt(getFieldKey(), paymentRadioGroup.getCheckedRadioButtonId());
        ArrayList<BaseFormField> relatedFields = paymentRadioGroup.getCheckedRelatedFields();

        if (DataUtils.isCollectionNotEmpty(relatedFields)) {
            for (BaseFormField formField : relatedFields) {
                formField.saveState(data);
            }
        }
    }

    @Override
    public void restoreState(@NonNull Bundle data) {
        if (field.isDisabledField()) {
            return;
        }

        PaymentRadioGroup paymentRadioGroup = (PaymentRadioGroup) view;
        paymentRadioGroup.setCallbacks(callbacks);
        // A missing key falls back to -1, which the group treats as no selection.
        paymentRadioGroup.check(data.getInt(getFieldKey(), -1));
        ArrayList<BaseFormField> relatedFields = paymentRadioGroup.getCheckedRelatedFields();

        if (DataUtils.isCollectionNotEmpty(relatedFields)) {
            for (BaseFormField formField : relatedFields) {
                formField.restoreState(data);
            }
        }
    }

    @Override
    public boolean isValid() {
        PaymentRadioGroup paymentRadioGroup = (PaymentRadioGroup) view;

        // -1 means no row is checked, so the field fails before any related fields are looked at.
        if (paymentRadioGroup.getCheckedRadioButtonId() == -1) {
            return false;
        }

        // Only the checked option's related fields must be filled; the fields of other options are
        // ignored.
        List<BaseFormField> relatedFields = paymentRadioGroup.getCheckedRelatedFields();
        if (DataUtils.isCollectionNotEmpty(relatedFields)) {
            for (BaseFormField formField : relatedFields) {
                if (!formField.isFilled()) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void putValues(@NonNull ContentValues data) {
        // Needs a checked row, because getCheckedOption() is used directly for both the value and
        // the provider code.
        PaymentRadioGroup paymentRadioGroup = (PaymentRadioGroup) view;
        // Set current payment option id
        data.put(getFieldKey(), paymentRadioGroup.getCheckedOption().getValue());

        // retrieve related field values
        List<BaseFormField> relatedFields = paymentRadioGroup.getCheckedRelatedFields();
        if (DataUtils.isCollectionNotEmpty(relatedFields)) {
            for (BaseFormField formField : relatedFields) {
                formField.putValues(data);
            }
        }

        // set the provider code of the checked payment option
        data.put("provider_code", paymentRadioGroup.getCheckedOption().getCode());
    }

    @Override
    public boolean isFilled() {
        // Filled means exactly the same as valid: a row is checked and its related fields are
        // filled.
        return isValid();
    }
}
