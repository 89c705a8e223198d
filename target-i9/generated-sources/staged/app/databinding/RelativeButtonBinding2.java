package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for a relative layout with one button. The constructor stores both views without
 * lookups or null checks.
 */
public final class RelativeButtonBinding2 implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RelativeLayout root;

    public RelativeButtonBinding2(@NonNull RelativeLayout root2, @NonNull Button button2) {
        this.root = root2;
        this.button = button2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
