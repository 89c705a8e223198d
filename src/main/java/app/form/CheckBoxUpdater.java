/*
 * Runnable that sets a CheckBoxField's checkbox to a fixed checked state when run;
 * CheckBoxField.restoreState posts it with a delay.
 */
package app.form;

import com.mobile.components.customfontviews.CheckBox;

public final class CheckBoxUpdater implements Runnable {

    public final CheckBoxField host;
    public final boolean checked;

    public CheckBoxUpdater(CheckBoxField host, boolean checked) {
        this.host = host;
        this.checked = checked;
    }

    @Override
    public void run() {
        ((CheckBox) host.view).setChecked(checked);
    }
}
