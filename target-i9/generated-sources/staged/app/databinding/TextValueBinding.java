package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Exposes one TextView and its bindable text. The subclass implements setText and schedules the
 * rebind.
 */
public abstract class TextValueBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @Bindable
    public String text;

    public TextValueBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);
}
