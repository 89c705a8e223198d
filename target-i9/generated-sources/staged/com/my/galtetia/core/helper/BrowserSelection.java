package com.my.galtetia.core.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.my.galtetia.activities.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;

public final class BrowserSelection {
    private static final int LOADER_ID = 101;
    private Context mContext;
    private ArrayList<BrowserInfo> mBrowsers;
    private static IBrowserLoaderCallbacks mBrowserLoaderCallbacks;

    public BrowserSelection(@NonNull Activity activity, IBrowserLoaderCallbacks callbacks) {
        mContext = activity;
        initializeItemList();
        mBrowserLoaderCallbacks = callbacks;

        LoaderManager.getInstance((LoginActivity) activity).initLoader(LOADER_ID, null, new LoaderManager.LoaderCallbacks<List<BrowserInfo>>() {
            @Override
            public Loader<List<BrowserInfo>> onCreateLoader(int id, Bundle args) {
                return new BrowserLoader(mContext);
            }

            @Override
            public void onLoadFinished(@NonNull Loader<List<BrowserInfo>> loader, List<BrowserInfo> data) {
                initializeItemList();
                mBrowsers.addAll(data);
                LoaderManager.getInstance((LoginActivity) activity).destroyLoader(LOADER_ID);
            }

            @Override
            public void onLoaderReset(@NonNull Loader<List<BrowserInfo>> loader) {
                initializeItemList();
            }
        });
    }

    private void initializeItemList() {
        mBrowsers = new ArrayList<>();
        mBrowsers.add(null);
    }

    public BrowserInfo getItem(int position) {
        return mBrowsers.get(position);
    }


    public static class BrowserLoader extends AsyncTaskLoader<List<BrowserInfo>> {
        private List<BrowserInfo> mResult;

        public BrowserLoader(Context context) {
            super(context);
        }

        @Override
        public void onReset() {
            mResult = null;
        }

        @Override
        public void onStartLoading() {
            if (mResult != null) {
                deliverResult(mResult);
                mBrowserLoaderCallbacks.browserInfoList(mResult);
            }

            forceLoad();
        }

        @Override
        public void deliverResult(List<BrowserInfo> data) {
            if (isReset()) {
                mResult = null;
                return;
            }
            mResult = data;
            mBrowserLoaderCallbacks.browserInfoList(mResult);
            super.deliverResult(mResult);
        }

        @Override
        public List<BrowserInfo> loadInBackground() {
            List<BrowserDescriptor> allBrowsers = BrowserSelector.getAllBrowsers(getContext());
            ArrayList<BrowserInfo> result = new ArrayList<>(allBrowsers.size());
            PackageManager pm = getContext().getPackageManager();

            for (BrowserDescriptor descriptor : allBrowsers) {
                try {
                    CharSequence label = pm.getApplicationLabel(pm.getApplicationInfo(
                            descriptor.packageName, 0));
                    Drawable icon = pm.getApplicationIcon(descriptor.packageName);
                    result.add(new BrowserInfo(descriptor, label, icon));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    result.add(new BrowserInfo(descriptor, descriptor.packageName, null));
                }
            }
            return result;
        }

        @Override
        public void onCanceled(List<BrowserInfo> data) {
            mResult = null;
            super.onCanceled(data);
        }

    }

    public static final class BrowserInfo {
        public final BrowserDescriptor mDescriptor;
        public final CharSequence mLabel;
        public final Drawable mIcon;

        public BrowserInfo(BrowserDescriptor mDescriptor, CharSequence label, Drawable icon) {
            this.mDescriptor = mDescriptor;
            this.mLabel = label;
            this.mIcon = icon;
        }

    }
}
