package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mobile.components.customfontviews.TextView;

public final class TextValueBindingImpl extends TextValueBinding {

    public long mDirtyFlags = -1L;

    public TextValueBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        // One slot and no id map: the root itself is the TextView at slot 0.
        super(bindingComponent, rootView, (TextView) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]
        );
        textView.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * Rebinds all the expressions.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read after the flags are cleared. A setText racing this pass is applied now or on the
        // next pass.
        final String text = this.text;

        // setText sets 0x1 and invalidateAll sets 0x2; either one rebinds. Example: setText right
        // after construction gives 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1, so only the full-invalidation bit stays pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 56 must match the id checked in setVariable.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            setText((String) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
