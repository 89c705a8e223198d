/*
 * Shows a star rating bar with a header and info text, and an optional related field that sits
 * hidden inside the same layout. createView stores the RatingBar in view, and the state,
 * validation and value methods read the rating from it. When a positive rating comes in,
 * onRatingChanged shows the label for that star count. If the related field is a TagsField, it
 * also reveals that field and passes it the whole-star count. The related field's state, validity
 * and values are handled along with the rating.
 */
package app.form;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.inbox.listeners.AddressForm;
import app.inbox.listeners.BaseFormField;
import app.inbox.listeners.FormFieldValidator;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.IFormField;
import com.zando.android.app.R;

/**
 * A {@link IFormField} used to display a rating and rating related field
 */
public final class RatingField extends BaseFormField implements
        FormFieldValidator, OnRatingBarChangeListener {

    /**
     * Null when the model has no related field; every use checks for that.
     */
    public BaseFormField relatedFieldView;
    public ViewGroup starsGroup;
    public TextView header, info;

    /**
     * Loaded once in the constructor; getStarLabel picks from it by star count.
     */
    public final String[] starLabels;

    public RatingField(AddressForm form, Context context, IFormField model) {
        super(form, context, model);
        this.starLabels = context.getResources().getStringArray(R.array.star_labels);
    }

    @Override
    public void createView(@NonNull RelativeLayout.LayoutParams param) {
        // inflate the stars layout
        final ViewGroup view = (ViewGroup) View.inflate(context, R.layout.form_field_stars, null);
        starsGroup = view.findViewById(R.id.stars_group);

        header = view.findViewById(R.id.stars_header);
        info = view.findViewById(R.id.stars_info);

        RatingBar starsBar = view.findViewById(R.id.stars_bar);
        // The bar's star count comes from the model's maximum, for example 5.
        starsBar.setNumStars(field.getStars().getMax());
        starsBar.setOnRatingBarChangeListener(this);

        // The state, validation and value methods cast view back to RatingBar.
        this.view = starsBar;

        // add data fields
        addDataFields(starsGroup);

        // add related field
        IFormField relatedField = field.getRelatedField();
        if (relatedField != null) {
            relatedFieldView = create(form, context, relatedField);
        } else {
            relatedFieldView = null;
        }

        if (relatedFieldView != null) {
            // Rating bars with a related field are tagged with R.id.animate.
            starsBar.setTag(R.id.animate, true);
            view.addView(relatedFieldView.container);
            // Kept hidden until onRatingChanged reveals it, which only happens for a TagsField.
            relatedFieldView.container.setVisibility(View.GONE);
        }
        container.addView(view, param);
    }

    @Override
    public void saveState(@NonNull Bundle data) {
        RatingBar view = (RatingBar) this.view;
        data.putFloat(getFieldKey(), view.getRating());
        if (relatedFieldView != null) {
            relatedFieldView.saveState(data);
        }
    }

    @Override
    public void restoreState(@NonNull Bundle data) {
        float rating = data.getFloat(getFieldKey());
        // Bundle.getFloat returns 0 when the key is missing, so a zero rating counts as nothing to
        // restore. The related field is then not restored either.
        if (rating == 0) {
            return;
        }
        RatingBar ratingBar = (RatingBar) view;
        ratingBar.setRating(rating);
        if (relatedFieldView != null) {
            relatedFieldView.restoreState(data);
        }
    }

    @Override
    public boolean isValid() {
        RatingBar view = (RatingBar) this.view;
        boolean isValid = true;
        if (field.getValidation().isRequired()) {
            // A required rating must be above zero; an unrequired rating of zero still passes.
            isValid = (view.getRating() > 0);
        }

        if (isValid && relatedFieldView != null) {
            isValid = relatedFieldView.isFilled();
        }
        return isValid;
    }

    @Override
    public void putValues(@NonNull ContentValues data) {
        RatingBar widget = (RatingBar) this.view;
        float rating = widget.getRating();
        data.put(getFieldKey(), rating);
        // The same rating is written twice, under the field key and under "rating".
        data.put("rating", rating);
        if (relatedFieldView != null) {
            relatedFieldView.putValues(data);
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating > 0) {
            // The float rating is cut down to whole stars, so 3.5 shows the label for 3.
            header.setText(getStarLabel((int) rating));
            header.setAllCaps(false);
            info.setText(R.string.tap_to_choose_different_rating);

            // Only a TagsField related field gets the grey background, is made visible and is told
            // which question to show.
            if (relatedFieldView instanceof TagsField) {
                starsGroup.setBackgroundResource(R.color.pkthemeGray050);
                View tagsGroup = relatedFieldView.container;
                if (tagsGroup != null) {
                    tagsGroup.setVisibility(View.VISIBLE);
                }
                ((TagsField) relatedFieldView).showQuestion((int) rating);
            }
        }
    }

    /**
     * Maps a star count to a label by zero-based index. With five labels, 3 gives starLabels[2],
     * while 0 and 6 both fall back to starLabels[0].
     */
    private String getStarLabel(int starValue) {
        int modulePosition = (starValue - 1);
        String label = starLabels[0]; //Default value

        if (modulePosition >= 0) {
            if (modulePosition < starLabels.length) {
                label = starLabels[modulePosition % starLabels.length];
                return label;
            }
        }

        return label;
    }
}
