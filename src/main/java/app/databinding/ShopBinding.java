/*
 * Abstract data binding base for a shop layout with a button, a title and a subtitle, plus two
 * bindable variables that subclasses set and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.shop.ShopViewModel;

import app.navigation.ShopNavigator;

/**
 * Subclasses implement the two setters and own the dirty-flag handling for mViewModel and
 * mShopNavigator.
 */
public abstract class ShopBinding extends ViewDataBinding {
    @Bindable
    public ShopViewModel mViewModel;
    @NonNull
    public final Button actionButton;

    @Bindable
    public ShopNavigator mShopNavigator;

    @NonNull
    public final TextView setTitle;

    @NonNull
    public final TextView subTitle;

    /**
     * The views arrive already found; this class does no lookup of its own.
     */
    public ShopBinding(Object _bindingComponent, View _root,
                       Button actionButton, TextView setTitle, TextView subTitle) {
        // The last argument is the number of observable local fields the base class tracks for
        // this layout, here one.
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.setTitle = setTitle;
        this.subTitle = subTitle;
    }

    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    public abstract void setShopNavigator(@Nullable ShopNavigator shopNavigator);

}
