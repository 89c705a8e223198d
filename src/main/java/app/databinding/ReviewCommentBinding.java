/*
 * Binds a review comment card. The constructor maps the layout's views into a ten-slot array using
 * viewIds, passes seven of them to the superclass, clears the root card's tag and requests a first
 * binding pass. Each binding pass only clears the dirty flag, because no variable or observable
 * field feeds any view, so the views show whatever the layout or other code puts in them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.bars.RatingBar;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class ReviewCommentBinding extends ReviewItemBinding2 {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ReviewCommentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 is the slot count, indexes 0 to 9; slot 0 is the root card, which viewIds does not
        // list, and slots 1 to 9 come from the IDs in viewIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private ReviewCommentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives the views for comment, comment_date, comment_title,
        // comment_user_name, rb_seller_review, verified_purchase and verified_purchase_icon from
        // slots 5, 3, 4, 7, 2, 9 and 8; changing viewIds changes which view lands in each field.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[7], (RatingBar) bindings[2], (TextView) bindings[9],
                (AppCompatImageView) bindings[8]);
        RelativeLayout commentFinalSection = (RelativeLayout) bindings[6];
        RelativeLayout commentInitialSection = (RelativeLayout) bindings[1];
        CardView inlineToggleCard = (CardView) bindings[0];
        inlineToggleCard.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it triggers a pass that just clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is reported as handled, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIds.put(R.id.comment_initial_section, 1);
        viewIds.put(R.id.rb_seller_review, 2);
        viewIds.put(R.id.comment_date, 3);
        viewIds.put(R.id.comment_title, 4);
        viewIds.put(R.id.comment, 5);
        viewIds.put(R.id.comment_final_section, 6);
        viewIds.put(R.id.comment_user_name, 7);
        viewIds.put(R.id.verified_purchase_icon, 8);
        viewIds.put(R.id.verified_purchase, 9);
    }
}
