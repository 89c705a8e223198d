/*
 * A flow layout that places children left to right and starts a new line when the next child would
 * not fit. Lines are aligned by an attribute: center, left or right. onMeasure must run before
 * onLayout, because it fills lineOffsets with each line's half of the spare width and sets
 * lineHeight, and onLayout reads both. Children added through addView(View) also become a
 * selection group: clicks toggle selection, and other children are cleared unless multi-select is
 * on.
 */
package com.mobile.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.analytics.DataUtils;

import java.util.ArrayList;
import java.util.List;

import com.zando.android.app.R;

/**
 * Simple wrapper layout which will wrap content
 */
public class WrapperLayout extends ViewGroup implements View.OnClickListener {

    // ------------------------> MEMBERS

    public final ArrayList lineOffsets = new ArrayList();
    /**
     * Read from attribute index 1 in pixels, default 10; verticalSpacing copies the same value.
     */
    public final float horizontalSpacing;
    public final float verticalSpacing;
    /**
     * 0 center, 1 left, 2 right; any other value acts as left.
     */
    public final int alignment;
    /**
     * Set by onMeasure to the tallest visible child's height plus verticalSpacing; every line uses
     * this one height.
     */
    public int lineHeight;

    /**
     * When false, selecting a child clears the selection on all other children.
     */
    public boolean multiSelectEnabled;

    // ------------------------> CONSTRUCTORS

    public WrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 is alignment and index 1 is spacing; the finally block recycles the
        // array even if a read throws.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WrapperLayout, 0, 0);
        try {
            horizontalSpacing = a.getDimension(1, 10f);
            verticalSpacing = horizontalSpacing;
            alignment = a.getInt(0, 0);
        } finally {
            a.recycle();
        }
    }

    // ------------------------> GETTERS/SETTERS

    public final int getLineStart(int index) {
        switch (alignment){
            case 0: return getPaddingStart() + (int) lineOffsets.get(index); // ALIGN_CENTER
            case 1: return getPaddingStart(); // ALIGN_LEFT
            case 2: return getPaddingStart() + (int) lineOffsets.get(index) * 2; // ALIGN_RIGHT
            default: return getPaddingStart();
        }
    }

    @Override
    public final void addView(View child) {
        super.addView(child);
        // A generated unique id lets onClick tell children apart by id. Children added through
        // other addView overloads get no id or listener here.
        int id = View.generateViewId();
        child.setId(id);
        child.setOnClickListener(this);
    }

    @Override
    public final boolean checkLayoutParams(LayoutParams p) {
        return p != null;
    }

    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Default params of 30 by 20 px, used when a child is added without its own params.
        return new LayoutParams(30, 20);
    }

    @Override
    public int getPaddingStart() {
        return super.getPaddingStart();
    }

    @Override
    public final void onClick(View view) {
        // Single-select example: tapping an unselected child clears every other child and then
        // turns itself on. Tapping a selected child only turns it off and leaves the others alone.
        if (!view.isSelected() && !multiSelectEnabled) {

            final int childCount = getChildCount();

            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (child.getId() != view.getId()) {
                    child.setSelected(false);
                }
            }
        }
        view.setSelected(!view.isSelected());
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {

        final int n = getChildCount();
        // Width in this view's own coordinates, used for the wrap limit and for RTL mirroring.
        final int width = r - l;
        int x = getLineStart(0);
        int y = getPaddingTop();

        int lineNo = 0;

        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childW = child.getMeasuredWidth();
            int childH = child.getMeasuredHeight();
            // Wraps when the child would cross the end padding. The new line starts at that line's
            // aligned start and moves down by lineHeight, which already includes the vertical
            // spacing.
            if (x + childW > width - getPaddingEnd()) {
                x = getLineStart(++lineNo);
                y += lineHeight;
            }

            // ViewCompat reports 0 for left-to-right, so any other value means right-to-left.
            boolean isLayoutRtl = ViewCompat.getLayoutDirection(this) != 0;
            if (isLayoutRtl) {
                // Mirrors x across the width: with width 300, x 20 and a child 100 wide, the child
                // spans 180 to 280.
                child.layout(width - (x + childW), y, width - x, y + childH);
            } else {
                child.layout(x, y, x + childW, y + childH);
            }
            x = (int) (childW + horizontalSpacing + x);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // ------------------------> CLEAR EXISTING OFFSETS
        lineOffsets.clear();
        // ------------------------> INSTANTIATE INTERMEDIATE VALUES

        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Content box size is the spec size minus padding; parentWidth is also the widest a child
        // may measure.
        final int parentHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int count = getChildCount();
        int x = getPaddingStart();
        int y = 0;
        final int paddingStart = getPaddingStart();

        int childHeightMeasureSpec;
        // Only an AT_MOST parent bounds child heights; EXACTLY and UNSPECIFIED both let children
        // choose their height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.AT_MOST);
        } else {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        // ------------------------> MEASURE EACH CHILD

        lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // GONE children take no space and cannot trigger a wrap; onLayout skips them in the
            // same way.
            if (child.getVisibility() == GONE){ continue; }

            child.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST), childHeightMeasureSpec);

            int childW = child.getMeasuredWidth();
            lineHeight = (int) Math.max(lineHeight, child.getMeasuredHeight() + verticalSpacing);
            if (x + childW > parentWidth + paddingStart) {
                // Stores half of the finished line's spare width. With width 300, spacing 10 and
                // three 100 px children, the third wraps at x 220, giving (300 - 220 + 10) / 2 =
                // 45.
                lineOffsets.add((int) (((parentWidth + getPaddingStart() - x + horizontalSpacing) / 2.0F)));
                x = getPaddingLeft();
                y += lineHeight;
            }
            x = (int) (childW + horizontalSpacing + x);
        }

        if (count > 0) {
            // The last line's offset is added after the loop. Continuing the example, x is 110,
            // giving (300 - 110 + 10) / 2 = 100. An empty layout gets a single 0 so
            // getLineStart(0) still works in onLayout.
            lineOffsets.add((parentWidth + getPaddingStart() - x + (int) horizontalSpacing) / 2);
        } else {
            lineOffsets.add(0);
        }

        int contentHeight = parentHeight;
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                // Total height is line count times lineHeight, so it includes one trailing
                // vertical spacing; for example, two lines of 50 give 100.
                contentHeight = y + lineHeight;
                break;

            case MeasureSpec.AT_MOST:
                contentHeight = y + lineHeight < parentHeight ? y + lineHeight : parentHeight;
                break;

            case MeasureSpec.EXACTLY:
                break;
        }
        // The measured width is always the full spec size, whatever the spec mode.
        setMeasuredDimension(parentWidth + getPaddingLeft() + getPaddingRight(),
                contentHeight + getPaddingTop() + getPaddingBottom());
    }

    @NonNull
    public ArrayList<Integer> getSelectedPositions(){
        ArrayList<Integer> ret = new ArrayList<>();
        // Positions are child indices, GONE children included, in child order.
        for (int i=0;i<getChildCount();i++){
            final View v = getChildAt(i);
            if (v.isSelected()){
                ret.add(i);
            }
        }
        return ret;
    }
    /**
     * Only turns selection on: it never clears other children, and it ignores the single-select
     * rule. Indices with no child, where getChildAt returns null, are skipped.
     */
    public void setSelectedPositions(@Nullable List<Integer> list){
        if (DataUtils.isCollectionNotEmpty(list)){
            for (int i : list){
                final View v = getChildAt(i);
                if (v != null){
                    v.setSelected(true);
                }
            }
        }
    }
}
