/*
 * Inflates one of three single-line row layouts into this frame and keeps references to its text,
 * icon and checkbox children for callers. Both constructors call applyAttributes, so the layout is
 * inflated while the view is constructed. applyAttributes reads styled attributes from
 * ProductMapper.layoutAttrs by index: 3 chooses the layout, 4 and 5 switch the divider and
 * background on, and 0 gives the background drawable. A child that the chosen layout lacks is left
 * null by findViewById, which is why the icon and checkbox getters are nullable.
 */
package com.mobile.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mobile.components.customfontviews.CheckBox;
import com.zando.android.app.R;

import productmapping.ProductMapper;

public class SingleLineComponent extends FrameLayout {

    /**
     * Indexed by the type attribute: 0 is the single icon row, 1 the two-icon row and 2 the
     * checkbox row. A type outside 0..2 throws ArrayIndexOutOfBoundsException when inflating.
     */
    public final int[] layoutIds = new int[]{
            R.layout.single_line_with_icon,
            R.layout.single_line_with_two_icons,
            R.layout.single_line_with_check
    };

    public TextView textView;
    public ImageView startImageView;
    public ImageView endImageView;
    public CheckBox checkBox;

    public SingleLineComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public SingleLineComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    public final void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, ProductMapper.layoutAttrs);
        // With no type attribute set, the default 0 selects the single icon layout.
        int type = typedArray.getInt(3, 0);
        boolean showDivider = typedArray.getBoolean(4, false);
        boolean showBackground = typedArray.getBoolean(5, false);
        // The default selector is applied only when showBackground is true.
        int backgroundId = typedArray.getResourceId(0, R.drawable.selector_myprofile_highlight);
        // Recycled before inflation because every needed value has already been copied into
        // locals.
        typedArray.recycle();

        // Passing this as root attaches the inflated children directly to this frame.
        View.inflate(context, layoutIds[type], this);

        if (showBackground) {
            setBackground(ContextCompat.getDrawable(getContext(), backgroundId));
        }

        startImageView = findViewById(R.id.icon_start);
        endImageView = findViewById(R.id.icon_end);
        textView = findViewById(R.id.tx_single_line_text);
        checkBox = findViewById(com.my.galtetia.R.id.checkbox);

        if (showDivider) {
            final View divider = findViewById(R.id.divider);
            // The divider is looked up only when requested, and a layout without one passes
            // silently.
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Nullable
    public ImageView getEndImageView() {
        return endImageView;
    }

    @Nullable
    public ImageView getStartImageView() {
        return startImageView;
    }

    @NonNull
    public TextView getTextView() {
        return textView;
    }
}
