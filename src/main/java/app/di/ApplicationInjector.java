/*
 * Single-method contract for filling the application object's injected fields.
 */
package app.di;

import com.mobile.app.GaltetiaApplication;

public interface ApplicationInjector {
    void injectApplication(GaltetiaApplication application);
}
