/*
 * Abstract data-binding base that exposes a countdown button and its text view; the zero passed to
 * super is the local field count, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.Button;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button countdownButton;

    @NonNull
    public final TextView countdownText;

    /**
     * The parameters button and title become countdownButton and countdownText, so subclasses must
     * pass them in that order.
     */
    public ButtonTextBaseBinding(Object _bindingComponent, View _root, Button button
        , TextView title) {
        super(_bindingComponent, _root, 0);
        this.countdownButton = button;
        this.countdownText = title;
    }
}
