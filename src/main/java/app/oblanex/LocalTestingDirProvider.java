/*
 * Returns the local_testing_dir string from this app's manifest meta-data. It returns null when
 * there is no meta-data, when the key is missing, or when the package lookup fails.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

import internal.Provider;

public final class LocalTestingDirProvider implements Provider
{
    public final Provider contextProvider;

    public LocalTestingDirProvider(ContextProvider contextProvider)
    {
        this.contextProvider = contextProvider;
    }

    @Nullable
    @Override
    public final Object get()
    {
        Context context = ((ContextProvider) contextProvider).getContext();
        try
        {
            // 128 is PackageManager.GET_META_DATA; without this flag, metaData is not filled in.
            BaseBundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            return metaData == null ? null : metaData.getString("local_testing_dir");
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return null;
        }
    }
}
