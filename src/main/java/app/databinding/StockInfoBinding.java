package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.stock.StockInfoView;

/**
 * Holds the stock info layout's views, all supplied non-null and already found by the caller. The
 * constraint layout is the root. button is a platform Button, while the text views use the custom
 * font TextView.
 */
public final class StockInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final Space spacer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final StockInfoView stockInfoView;

    /**
     * The three TextView parameters share a type, so swapping title, subtitle or price still
     * compiles. Pass them in exactly this order.
     */
    public StockInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button, @NonNull Space spacer, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText, @NonNull StockInfoView stockInfoView) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.stockInfoView = stockInfoView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
