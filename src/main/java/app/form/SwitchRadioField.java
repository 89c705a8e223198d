package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.analytics.StringUtils;
import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

import com.mobile.newFramework.forms.IFormField;
import com.mobile.utils.RadioGroupLayoutVertical;
import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * A {@link IFormField} used to display form switch radio option, where radio's are
 * displayed depending on the switch on state. When the switch is ON, radio's are shown.
 * Likewise when it is OFF, radio's are hidden and vice versa.
 */
public final class SwitchRadioField extends BaseFormField implements
        FormFieldValidator, CompoundButton.OnCheckedChangeListener {

    public RadioGroupLayoutVertical optionsGroup;
    public SwitchCompat switchView;

    public SwitchRadioField(AddressForm form, Context context, IFormField model) {
        super(form, context, model);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams param) {
        ViewGroup view = (ViewGroup) View.inflate(context, R.layout._gen_form_switch_radio, null);

        // The model must have a related field. Its data set supplies the radio items, and a
        // missing one fails at getDataSet.
        IFormField relatedField = field.getRelatedField();

        RadioGroupLayoutVertical mRadioList = (RadioGroupLayoutVertical) View.inflate(view.getContext(), R.layout.form_radiolistlayout, null);
        mRadioList.setLayoutParams(param);
        mRadioList.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable._gen_divider_horizontal_black_400));
        mRadioList.setShowDividers(RadioGroupLayoutVertical.SHOW_DIVIDER_MIDDLE);
        mRadioList.isSwitchRadio = true;

        Map<String, String> relatedFieldDataset = relatedField.getDataSet();
        String selectedValue = relatedField.getValue();

        // Finds the index of the entry whose key equals the selected value. If nothing matches, it
        // keeps -1. For keys a, b, c: "b" gives 1 and "z" gives -1. An empty set
        // keeps -1.
        int selectedIndex = -1;
        int index = -1;
        for (Map.Entry<String, String> entry : relatedFieldDataset.entrySet()) {
            index++;
            if (StringUtils.contentEquals(entry.getKey(), selectedValue)) {
                selectedIndex = index;
                break;
            }
        }

        // values() iterates in the same order as entrySet(), so selectedIndex lines up with the
        // item list.
        mRadioList.setItems(new ArrayList<>(relatedFieldDataset.values()), selectedIndex);
        view.addView(mRadioList, param);

        optionsGroup = mRadioList;

        // add button switch
        switchView = view.findViewById(R.id.switch_field);
        switchView.setText(field.getLabel());
        // The listener is set before the two calls below, so both update the options' visibility.
        // The net state ends as field.isChecked().
        switchView.setOnCheckedChangeListener(this);
        switchView.setChecked(!field.isChecked()); // To fool on change calling
        switchView.performClick(); // To finally show this field
        this.view = switchView;

        container.addView(view, param);
    }

    @Override
    public void saveState(@NonNull Bundle data) {
        // Keyed by field key, not field name. The selected index goes under "<key>_<related key>".
        data.putBoolean(getFieldKey(), switchView.isChecked());
        data.putInt(getFieldKey() + "_" + field.getRelatedField().getKey(), optionsGroup.getSelectedIndex());
    }

    @Override
    public void restoreState(@NonNull Bundle data) {
        switchView.setChecked(data.getBoolean(getFieldKey()));
        // Missing keys give false and index 0.
        optionsGroup.setSelection(data.getInt(getFieldKey() + "_" + field.getRelatedField().getKey()));
    }

    @Override
    public void putValues(@NonNull ContentValues data) {
        if (switchView.isChecked()) {
            // Maps the shown label back to its data set key. The first entry with an equal value
            // wins, and no match writes nothing.
            String value = optionsGroup.getSelectedFieldValue();
            Map<String, String> dataSet = field.getRelatedField().getDataSet();
            for (Map.Entry<String, String> entry : dataSet.entrySet()) {
                if (entry.getValue().equals(value)) {
                    data.put(getFieldKey(), entry.getKey());
                    return;
                }
            }
        } else {
            // Select default key value as radio group on is hidden
            data.put(getFieldKey(), 0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Transfer visibility handler to the widget
        if (optionsGroup != null) {
            optionsGroup.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isValid() {
        // Since field is not triggered by user and its either on or off, we treat
        // everything as valid :)
        return true;
    }

}
