/*
 * Click listener for an expandable radio option. It shows or hides the option's content and footer
 * layouts according to the checkbox state, then asks the group to select the target layout's id.
 */
package app.livedata;

import android.view.View;
import android.widget.LinearLayout;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.utils.RadioGroupExpandable;

/**
 * Listener for radio button, which will expand or collapse the content layout and then
 * selects the target layout in the group.
 */
public final class ExpandClickListener implements View.OnClickListener {

    public final com.mobile.components.customfontviews.RadioButton checkBox;
    public final LinearLayout footerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout targetLayout;
    public final boolean keepContent;
    public final RadioGroupExpandable group;

    public ExpandClickListener(RadioGroupExpandable group, com.mobile.components.customfontviews.RadioButton checkBox, LinearLayout contentLayout, LinearLayout footerLayout,
                        boolean keepContent, LinearLayout targetLayout) {
        this.group = group;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.keepContent = keepContent;
        this.targetLayout = targetLayout;
    }

    @Override
    public void onClick(View clickedView) {

        try {
            // A checked box shows both layouts, while an unchecked box always hides the footer.
            if (checkBox.isChecked()) {
                contentLayout.setVisibility(View.VISIBLE);
                footerLayout.setVisibility(View.VISIBLE);
            } else {
                // With keepContent set, an unchecked box leaves the content layout as it was and
                // collapses only the footer.
                if (!keepContent) {
                    contentLayout.setVisibility(View.GONE);
                }
                footerLayout.setVisibility(View.GONE);
            }
        } catch (StackOverflowError e) {
            e.printStackTrace();
        }
        // Selection runs after whichever visibility path was taken, including when the stack
        // overflow was caught. The layout's view id is passed as the index argument, not a child
        // position.
        group.selectIndex(targetLayout.getId(), keepContent);
    }
}
