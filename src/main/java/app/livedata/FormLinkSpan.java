/*
 * Clickable text span for a form field link. On a click it tags the clicked view with either the
 * field's link target or its HTML link, plus its label, then passes the view to the listener held
 * in the group's reference.
 */
package app.livedata;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.analytics.StringUtils;
import com.mobile.newFramework.forms.IFormField;
import com.mobile.utils.RadioGroupExpandable;
import com.zando.android.app.R;

/**
 * This is used to delegate all the clicks to an outer listener.
 */
public final class FormLinkSpan extends ClickableSpan {

    public final IFormField field;
    public final RadioGroupExpandable group;

    public FormLinkSpan(RadioGroupExpandable group, IFormField field) {
        super();
        this.group = group;
        this.field = field;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Nothing happens if the group has no listener reference or the reference no longer yields
        // a listener.
        if (group.clickListenerRef != null) {
            View.OnClickListener onClickListener = (View.OnClickListener) group.clickListenerRef.get();
            if (onClickListener != null) {
                // A non-empty link target takes precedence; otherwise whatever getLinkHtml returns
                // is tagged under the HTML link key.
                if (StringUtils.isNotNullOrEmpty(field.getLinkTarget())) {
                    widget.setTag(R.id.target_link, field.getLinkTarget());
                    widget.setTag(R.id.target_title, field.getLabel());
                    onClickListener.onClick(widget);
                } else {
                    widget.setTag(R.id.html_link, field.getLinkHtml());
                    widget.setTag(R.id.target_title, field.getLabel());
                    onClickListener.onClick(widget);
                }
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // Keeps the default link color set by the superclass but removes the underline.
        ds.setUnderlineText(false);

    }
}
