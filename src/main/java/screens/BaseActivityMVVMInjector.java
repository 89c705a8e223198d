package screens;

import com.mobile.view.fragments.BaseActivityMVVM;

/**
 * Fills the injected fields of the shell activities' base (tracker, domain change manager).
 */
public interface BaseActivityMVVMInjector {
    void injectBaseActivityMVVM(BaseActivityMVVM activity);
}
