/*
 * Binds a LinearLayout that must contain a TextInputEditText with the search_input_text id. bind
 * only checks that the field exists and keeps just the root, so the field is not exposed as a
 * member.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.zando.android.app.R;

public final class SearchInputBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public SearchInputBinding2(@NonNull LinearLayout root2) {
        this.root = root2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchInputBinding2 bind(@NonNull View rootView) {
        // If the lookup fails, the exception names search_input_text. On success the root must be
        // a LinearLayout, or the cast throws.
        if (((TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.search_input_text)) != null) {
            return new SearchInputBinding2((LinearLayout) rootView);
        }
        int id = R.id.search_input_text;
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
