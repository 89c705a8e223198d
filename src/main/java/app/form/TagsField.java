/*
 * Shows a header question over selectable tags, one per data set entry; each tag displays the
 * entry's label and carries the entry's key as its view tag. The WrapperLayout holds the selection
 * and becomes the inherited view. Validation and submission read each child's selected flag. Saved
 * state is the container's list of selected positions. Submitted values are keyed by child
 * position, plus a count of the selected tags.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mobile.components.widget.WrapperLayout;
import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.Map;

import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

public final class TagsField extends BaseFormField implements FormFieldValidator {

    public TextView headerView;
    public WrapperLayout tagsContainer;

    public TagsField(@NonNull AddressForm form, Context context, @NonNull IFormField field) {
        super(form, context, field);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams layoutParams) {
        ViewGroup tagsField = (ViewGroup) View.inflate(context, R.layout.form_field_tags, null);

        headerView = tagsField.findViewById(R.id.tags_header);
        tagsContainer = tagsField.findViewById(R.id.tags_container);

        // The header starts on the first question; an empty question array leaves it blank.
        showQuestion(1);

        Map<String, String> items = field.getDataSet();
        boolean multiSelectAvailable = field.isMultipleChoice();

        for (Map.Entry<String, String> entry : items.entrySet()) {
            // Inflated against the container for its layout params but not attached, then added
            // explicitly, so tags follow the data set's iteration order.
            TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.form_field_tags_item, tagsContainer, false);
            tag.setText(entry.getValue());
            tag.setTag(entry.getKey());
            tagsContainer.addView(tag);
        }

        // Whether more than one tag may be selected is set on the container after the tags are
        // added.
        tagsContainer.multiSelectEnabled = multiSelectAvailable;

        view = tagsContainer;

        attachView(tagsField);
        container.addView(tagsField, layoutParams);
    }

    @Override
    public boolean isValid() {
        // A required field passes once any tag is selected; an optional field always passes.
        if (field.getValidation().isRequired()) {
            for (int i = 0; i < tagsContainer.getChildCount(); i++) {
                if (tagsContainer.getChildAt(i).isSelected()) {
                    return true;
                }
            }
        }
        return !field.getValidation().isRequired();
    }

    @Override
    public void restoreState(@NonNull Bundle savedInstanceState) {
        // getIntegerArrayList gives null for a missing key, and that is passed on unchanged.
        ArrayList<Integer> positions = savedInstanceState.getIntegerArrayList(getFieldKey());
        tagsContainer.setSelectedPositions(positions);
    }

    @Override
    public void putValues(@NonNull ContentValues content) {
        ContentValues tagValues = new ContentValues();

        // Keys use the child index, not a running count: with key "tags" and children 0 and 2
        // selected, this puts tags[0] and tags[2] with their data set keys, and total becomes 2.
        for (int i = 0, total = tagsContainer.getChildCount(); i < total; i++) {
            View child = tagsContainer.getChildAt(i);
            if (child.isSelected()) {
                tagValues.put(getFieldKey() + "[" + i + "]", String.valueOf(child.getTag()));
            }
        }

        // total is written under a fixed key, not prefixed by the field key.
        content.put("total", tagValues.size());
        content.putAll(tagValues);
    }

    @Override
    public void saveState(@NonNull Bundle outState) {
        outState.putIntegerArrayList(getFieldKey(), tagsContainer.getSelectedPositions());
    }

    public void showQuestion(int current) {
        String question = "";
        // current is 1-based; values outside the question array leave the header empty.
        if (current >= 1 && (current - 1) < field.getStarsQuestion().length) {
            question = field.getStarsQuestion()[current - 1].getQuestion();
        }
        headerView.setText(question);
    }
}
