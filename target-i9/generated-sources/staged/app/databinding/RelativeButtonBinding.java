package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a relative layout root and its button, both supplied already found by the caller. The root
 * is what getRoot returns.
 */
public final class RelativeButtonBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button button;

    public RelativeButtonBinding(@NonNull RelativeLayout rootLayout, @NonNull Button button) {
        this.rootLayout = rootLayout;
        this.button = button;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
