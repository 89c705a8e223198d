/*
 * Drop-down form field whose items come from the field's data set or, when that is empty, from a
 * regions request. It can host a related field, built through create, that is refilled by a cities
 * request once an item is chosen here. Every list is wrapped in a PromptSpinnerAdapter, so
 * position 0 is the prompt and real items start at 1; validation, saved state and preselection all
 * rely on that offset. The pending choice lives in the inherited selectedPosition and is applied
 * by applyPreselection when items are set or a request completes.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.mobile.components.spinner.AigSpinner;
import com.mobile.jdomain.repository.pdv.CitiesAndRegionRepository;
import com.mobile.jdomain.usecases.listField.GetAddressCitiesUseCase;
import com.mobile.jdomain.usecases.listField.GetAddressRegionsUseCase;
import com.mobile.newFramework.forms.FormField;
import com.mobile.newFramework.forms.IFormField;
import com.mobile.newFramework.forms.NewsletterOption;
import com.mobile.newFramework.objects.addresses.FormListItem;
import com.mobile.newFramework.objects.addresses.ReturnReason;
import com.mobile.newFramework.pojo.BaseResponse;
import com.mobile.remote.datasource.remote.pdv.CitiesRemoteDataSource;
import com.mobile.remote.datasource.remote.pdv.RegionsRemoteDataSource;
import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.DataUtils;
import app.analytics.Logger2;
import app.analytics.StringUtils;
import app.checkout.ui.KeyboardUtils;
import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;
import app.ui.spinner.PromptSpinnerAdapter;
import forms.FieldListener;
import request.RequestListener;

public final class SpinnerField extends BaseFormField
        implements FormFieldValidator, AdapterView.OnItemSelectedListener, RequestListener, View.OnTouchListener, FieldListener {

    /**
     * Dependent field shown under this spinner; it is sent the chosen item's value and is included
     * in error clearing, saved state and submitted values.
     */
    public BaseFormField relatedField;

    public SpinnerField(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        super(form, context, field);

    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams layoutParams) {

        final LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);

        final ViewGroup listField = (ViewGroup) View.inflate(context, R.layout._gen_form_list_field, null);
        this.view = listField.findViewById(R.id.spinner_field);

        if (DataUtils.isMapNotEmpty(field.getDataSet())) {
            populateSpinner(new ArrayList<>(field.getDataSet().values()));
            // The field's value (a data set key) shows as chosen, in its place after the prompt.
            selectedPosition = new ArrayList<>(field.getDataSet().keySet()).indexOf(field.getValue()) + 1;
            // Applied at once because the data set items are already in the adapter.
            applyPreselection();
        } else {
            // No local data: the spinner is disabled and shows one blank item until items are set.
            this.view.setEnabled(false);
            populateSpinner(Collections.singletonList(""));

            // Regions are requested only for a parameterless API call in display type 1, with this
            // field as the request listener.
            if (StringUtils.isNotNullOrEmpty(field.getApiCall())
                    && !field.isApiCallWithParams()
                    && form.formDisplay.getType() == 1) {
                GetAddressRegionsUseCase useCase = new GetAddressRegionsUseCase(new CitiesAndRegionRepository(new RegionsRemoteDataSource(), new CitiesRemoteDataSource()), this);
                useCase.getRegions();
            }
        }

        mandatoryMarker = listField.findViewById(R.id.text_field_mandatory);
        mandatoryMarker.setVisibility(field.getValidation().isRequired() && !readOnly ? View.VISIBLE : View.GONE);

        parent.addView(listField);
        attachView(parent);

        // The related field takes this field's form type, and its container is stacked below the
        // spinner in the same vertical parent.
        if (field.getRelatedField() != null) {
            listField.findViewById(R.id.spinner_related_field_space).setVisibility(View.VISIBLE);
            field.getRelatedField().setFormType(field.getFormType());
            relatedField = create(form, context, field.getRelatedField());
            parent.addView(relatedField.container);
        }

        container.addView(parent);
    }

    @Override
    public boolean isValid() {
        boolean valid = false;
        AigSpinner spinner = (AigSpinner) this.view;
        int position = spinner.getSelectedItemPosition();
        // Position 0 is the prompt, so only a real item counts; e.g. the prompt plus three cities,
        // with the second city picked, gives position 2 and is valid.
        if (spinner.getAdapter() instanceof PromptSpinnerAdapter && position > 0) {
            valid = true;
        }

        // A valid choice also clears the related field's error.
        if (valid && relatedField != null) {
            relatedField.clearError();
        }

        return valid;
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        // Only stored as pending; applyPreselection sets it on the spinner once items exist. A
        // missing key gives 0, the prompt.
        selectedPosition = savedInstanceState.getInt(getFieldKey());

        if (relatedField != null) {
            relatedField.restoreState(savedInstanceState);
        }
    }

    @Override
    public void resetSelection() {
        // A disabled spinner keeps its selection and value; an enabled one goes back to the prompt
        // with an empty value.
        if (this.view.isEnabled()) {
            selectedPosition = 0;
            field.setValue("");
        }

        // A dependent spinner is reset in turn, then disabled with one blank item until its new
        // list loads, so a chain of spinners is emptied down to the last.
        if (relatedField instanceof SpinnerField) {
            relatedField.resetSelection();
            SpinnerField sp = (SpinnerField) relatedField;
            sp.view.setEnabled(false);
            sp.populateSpinner(Collections.singletonList(""));
        }
    }

    @Override
    public void putValues(@NonNull ContentValues content) {
        AigSpinner spinner = (AigSpinner) this.view;
        Object selectedObj = spinner.getSelectedItem();

        // The submitted value depends on the item type: list items and return reasons give their
        // own value string, and plain strings are data set labels mapped back to their key. The
        // prompt or any other type puts nothing.
        if (selectedObj instanceof FormListItem) {
            content.put(getFieldKey(), ((FormListItem) selectedObj).getValueAsString());
        } else if (selectedObj instanceof ReturnReason) {
            content.put(getFieldKey(), ((ReturnReason) selectedObj).getValueAsString());
        } else if (selectedObj instanceof String) {
            // map the selected label back to its data set key
            for (String key : field.getDataSet().keySet()) {
                // The first matching key wins, so duplicate labels submit the earliest key in the
                // map's iteration order.
                if (StringUtils.contentEquals(field.getDataSet().get(key), (String) spinner.getSelectedItem())) {
                    content.put(getFieldKey(), key);
                    break;
                }
            }
        }

        // The related field's values go into the same content.
        if (relatedField != null) {
            relatedField.putValues(content);
        }
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        AigSpinner spinner = (AigSpinner) this.view;
        // The prompt position is not saved, so restoring then reads 0; with any other adapter
        // every position is saved.
        if (!(spinner.getAdapter() instanceof PromptSpinnerAdapter) || spinner.getSelectedItemPosition() > 0) {
            outState.putInt(getFieldKey(), spinner.getSelectedItemPosition());
        }

        if (relatedField != null) {
            relatedField.saveState(outState);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // The asterisk hides once a real item is chosen and comes back on the prompt.
        if (field.getValidation().isRequired() && !readOnly) {
            mandatoryMarker.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
        }

        // Only list items are passed on; their value goes to the related field, which resets
        // itself and requests its own list.
        if (position > 0 && relatedField != null) {
            Object selectedObj = ((AigSpinner) this.view).getSelectedItem();
            if (selectedObj instanceof FormListItem) {
                FormListItem selectedItem = (FormListItem) selectedObj;
                relatedField.onValueChosen(selectedItem.getValue());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        mandatoryMarker.setVisibility(field.getValidation().isRequired() && !readOnly ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRequestComplete(BaseResponse baseModel) {

        baseModel.getEventType();

        // If preselection ran and the related field has its own API call, the form refresh is
        // skipped here; otherwise the form refreshes when updates are enabled.
        if (applyPreselection()) {
            boolean wait = relatedField != null && StringUtils.isNotNullOrEmpty(relatedField.field.getApiCall());
            if (wait) {
                return;
            }
        }

        if (form.updatesEnabled) {
            form.refresh();
        }
    }

    @Override
    public void onRequestError(BaseResponse baseModel) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching the spinner hides the keyboard; returning false lets the spinner still handle
        // the touch.
        KeyboardUtils.hideKeyboard(v);
        return false;
    }

    @Override
    public void onValueChosen(final Object value) {
        // This field and any chain below it are cleared before cities are requested for the chosen
        // value, which must be an Integer or the cast throws.
        resetSelection();
        GetAddressCitiesUseCase useCase = new GetAddressCitiesUseCase(new CitiesAndRegionRepository(new RegionsRemoteDataSource(), new CitiesRemoteDataSource()), this);
        useCase.getCities((Integer) value);
    }

    public void notifyParentChanged() {
        // Both the listener reference and its target are checked, so a cleared reference is
        // skipped.
        if (form.listener != null && form.listener.get() != null) {
            form.listener.get().onParentChanged();
        }
    }

    public void setItems(@NonNull ArrayList<FormListItem> items) {

        // An empty list disables the spinner with one blank item in place of the old entries.
        if (DataUtils.isCollectionEmpty(items)) {
            this.view.setEnabled(false);
            populateSpinner(Collections.singletonList(""));
            Logger2.logError("WARNING: FIELD WAS DISABLED BECAUSE THE RESPONSE IS EMPTY");
        } else {
            this.view.setEnabled(true);
            populateSpinner(items);
        }

        // Same wait rule as onRequestComplete; listeners hear onItemsLoaded only when this field
        // is not waiting on its related field.
        if (applyPreselection()) {
            boolean wait = relatedField != null && StringUtils.isNotNullOrEmpty(relatedField.field.getApiCall());
            if (wait) {
                return;
            }
        }

        if (form.listener != null && form.listener.get() != null) {
            form.listener.get().onItemsLoaded();
        }

        if (form.updatesEnabled) {
            form.refresh();
        }
    }

    /**
     * Returns true whenever none of the caught exceptions is thrown, even when the spinner is
     * disabled and nothing is selected; returns false only on a failed cast, a null, or a failed
     * number parse.
     */
    public boolean applyPreselection() {
        try {
            AigSpinner spinner = (AigSpinner) this.view;

            if (spinner.isEnabled()) {
                int count = spinner.getAdapter().getCount();

                // A pending position wins when it is a real item in range; e.g. count 5 (prompt
                // plus 4 items) accepts positions 1 to 4.
                if (count > selectedPosition && selectedPosition > 0) {
                    spinner.setSelection(selectedPosition);
                } else if (field.getFormType() == 1) {
                    int city = Integer.valueOf(field.getValue());
                    for (int i = 1; i < count; i++) {
                        FormListItem item = (FormListItem) spinner.getAdapter().getItem(i);
                        if (item.getValue() == city) {
                            spinner.setSelection(i);
                            break;
                        }
                    }
                } else if (field.getFormType() == 9) {
                    ArrayList<NewsletterOption> options = ((FormField) field).getNewsletterOptions();
                    if (DataUtils.isCollectionNotEmpty(options)) {
                        for (int i = 1; i < options.size(); i++) {
                            if (options.get(i).isDefault) {
                                spinner.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            } else {
                Logger2.logWarning("EMPTY SPINNER SO IGNORE SET SELECTION");
            }
            return true;

        } catch (ClassCastException | NullPointerException | NumberFormatException e) {
            Logger2.logError("WARNING: NO SET THE PRE SELECTED POSITION");
        }

        return false;
    }

    public void populateSpinner(List<?> items) {
        // Form type 9 uses the alternative item layout; every type shares one drop-down layout.
        int layoutId = field.getFormType() == 9 ? R.layout.form_alternative_spinner_item : R.layout.form_spinner_item;
        // The items are copied into a new list, so the adapter does not share the caller's list.
        ArrayAdapter<?> adapter = new ArrayAdapter<>(context, layoutId, new ArrayList<>(items));
        adapter.setDropDownViewResource(R.layout.form_spinner_dropdown_item);

        PromptSpinnerAdapter spinnerAdapter = new PromptSpinnerAdapter(adapter, context);
        // The prompt at position 0 is the label, or the placeholder when the label is empty.
        spinnerAdapter.prompt = StringUtils.isNotNullOrEmpty(field.getLabel()) ? field.getLabel() : field.getPlaceHolder();

        AigSpinner spinner = (AigSpinner) this.view;
        spinner.setAdapter(spinnerAdapter);
        // This field is the selection and touch listener for every adapter it installs.
        spinner.setOnItemSelectedListener(this);
        spinner.setOnTouchListener(this);
    }
}
