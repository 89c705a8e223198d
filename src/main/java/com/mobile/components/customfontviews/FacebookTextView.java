/*
 * A Facebook login button presented as a text view. The two-argument constructor falls back to the
 * platform text view style. After the base class configures the button, configureButton routes
 * clicks to the login click listener and places the Facebook icon at the start edge. setAllCaps
 * replaces the text transformation instead of using the platform all-caps behaviour.
 */
package com.mobile.components.customfontviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.facebook.login.widget.LoginButton;
import com.zando.android.app.R;

public class FacebookTextView extends LoginButton {

    public FacebookTextView(Context context, AttributeSet attrs) {
        // With no style attribute supplied, the button takes the theme's text view style rather
        // than a button style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FacebookTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressLint("NewApi")
    public final void configureButton(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.configureButton(context, attrs, defStyleAttr, defStyleRes);
        // This runs after the base setup, so the login click listener is the one left installed.
        setInternalOnClickListener(getNewLoginClickListener());
        final Drawable fbLogoDrawable =
                AppCompatResources.getDrawable(getContext(), R.drawable.svg_facebook_icon);
        // The relative variant puts the icon on the start side, which becomes the right side in
        // right-to-left layouts.
        setCompoundDrawablesRelativeWithIntrinsicBounds(fbLogoDrawable, null, null, null);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        // Passing false clears any transformation, so text shows as written.
        if (allCaps) {
            setTransformationMethod(new t8.a_2(getContext()));
        } else {
            setTransformationMethod(null);
        }
    }
}
