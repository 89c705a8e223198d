/*
 * Shows a static page made of featured-box product rows and HTML. showPage adds one horizontal row
 * per featured box, loads the HTML into the SuperWebView, and restores the scroll position saved
 * in onPause. Links tapped in the web view never load inside it. PageWebViewClient first offers
 * each link to LinkResolver, and only links the resolver does not handle, and that are valid URLs,
 * are opened through DeepLinkHelper. onClick opens product details when the clicked view carries a
 * ProductRegular tag. pageId comes from the arguments and only labels the tracked page.
 */
package com.mobile.view.fragments;

import app.cookies.DeepLinkHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import app.analytics.Logger2;
import app.analytics.StringUtils;

import app.tracking.PageTracker;

import adapters.RecyclerAdapter;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;
import com.mobile.components.recycler.EdgeSpacingItemDecoration;
import com.mobile.components.scrollview.NoNestedScrollView;
import com.mobile.components.webview.SuperWebView;
import com.mobile.controllers.fragments.FragmentType;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;
import com.mobile.newFramework.objects.statics.StaticFeaturedBox;
import com.mobile.newFramework.objects.statics.StaticPage;
import com.mobile.products.details.ProductPreview;
import com.mobile.utils.MyMenuItem;
import com.mobile.view.BaseActivity;
import com.my.galtetia.R;

import links.LinkResolver;

import util.LayoutDirectionUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.EnumSet;
import java.util.Locale;

public class WebPageFragment extends WebBaseFragment {

    public WebPageFragment() {
        super(EnumSet.of(MyMenuItem.UP_BUTTON_BACK, MyMenuItem.SEARCH_VIEW, MyMenuItem.BASKET));
    }

    /**
     * One client per fragment; initViews attaches it to the web view.
     */
    public final PageWebViewClient pageClient = new PageWebViewClient();

    public String pageId;

    public SuperWebView mWebView;

    public ViewGroup featuredContainer;

    public NoNestedScrollView scrollView;

    /**
     * Kept only in memory: onPause stores it and showPage reapplies it on this same instance.
     */
    public int scrollPosition = 0;

    public class PageWebViewClient extends WebViewClient {

        /**
         * A new resolver is built for each link, carrying the fragment's title and parentId; the
         * return value tells the caller whether to fall back to opening the URL externally.
         */
        private boolean handleLink(String url) {
            BaseActivity activity = WebPageFragment.this.getBaseActivity();
            LinkResolver resolver = new LinkResolver(new WeakReference<>(activity), url);
            // A null title is passed on as an empty string.
            resolver.title = title != null ? title : "";
            resolver.parentId = parentId;
            resolver.goToStore = false;
            return resolver.resolve();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger2.logWarning("SHOULD OVERRIDE URL LOADING: " + url);

            try {
                // Plus signs are escaped to %2B first so decoding keeps them as literal '+'
                // instead of turning them into spaces, e.g. "a+b%20c" becomes "a+b c". If decoding
                // fails, the URL is used as it was received.
                url = URLDecoder.decode(url.replace("+", "%2B"), "utf-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                Logger2.logException("WARNING ON DECODE URL", e);
            }

            if (!handleLink(url)) {
                if (URLUtil.isValidUrl(url)) {
                    DeepLinkHelper.openUrl(getBaseActivity(), url);
                }
            }
            // Returning true in every case stops the WebView from loading the link itself, so a
            // link that is unresolved and not a valid URL is simply dropped.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Uri.decode does not turn '+' into a space, so this overload needs no escaping step.
            String finalURL = Uri.decode(request.getUrl().toString());

            if (!handleLink(finalURL)) {
                if (URLUtil.isValidUrl(finalURL)) {
                    DeepLinkHelper.openUrl(getBaseActivity(), finalURL);
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            Logger2.logWarning("ON PAGE STARTED: " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Logger2.logWarning("ON PAGE FINISHED: " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            Logger2.logWarning("ON PAGE RECEIVED ERROR: " + failingUrl);

            // Any load error swaps the page for the error view.
            showErrorView();
        }
    }

    @Override
    public final void initViews(View view) {
        Logger2.logWarning("ON WEB VIEW CREATED");

        mWebView = (SuperWebView) view.findViewById(com.zando.android.app.R.id.static_page_web_view);
        scrollView = (NoNestedScrollView) view.findViewById(com.zando.android.app.R.id.static_page_web_scroll);

        featuredContainer = (ViewGroup) view.findViewById(com.zando.android.app.R.id.static_page_main_container);
        mWebView.setWebViewClient(pageClient);
        mWebView.enableJavaScript();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger2.logWarning("ON VIEW CREATED");
    }

    @Override
    public final void showPage(StaticPage mPage) {
        // The title is always the app name in upper case under the default locale, whatever the
        // page is.
        title = getString(R.string.app_name).toUpperCase(Locale.getDefault());
        getBaseActivity().setActionBarTitle(title);

        // A page with neither HTML nor featured boxes shows the error view and touches neither the
        // web view nor the container.
        if (!mPage.hasHtml() && !mPage.hasFeaturedBoxes()) {
            showErrorView();
            return;
        }

        if (mPage.hasFeaturedBoxes()) {
            View rowView;
            LayoutInflater inflater = LayoutInflater.from(featuredContainer.getContext());
            for (StaticFeaturedBox featuredBox : mPage.getFeaturedBoxes()) {
                rowView = inflater.inflate(com.zando.android.app.R.layout.shop_fragment_featured_box, featuredContainer, false);
                ((TextView) rowView.findViewById(com.zando.android.app.R.id.shop_featured_box_title)).setText(featuredBox.getTitle());

                HorizontalListView recyclerView = (HorizontalListView) rowView.findViewById(com.zando.android.app.R.id.shop_featured_box_horizontal_list);
                recyclerView.setHasFixedSize(true);
                recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(requireContext()));

                // Rows are reversed only for an RTL layout direction; a null context keeps
                // left-to-right.
                boolean reverse = false;
                Context context = getContext();
                if (context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL) {
                    reverse = true;
                }
                recyclerView.setLocaleDirection(reverse);
                RecyclerAdapter adapter = new RecyclerAdapter(featuredBox.getData(), this);
                recyclerView.setAdapter(adapter);
                featuredContainer.addView(rowView);
            }
        }

        if (mPage.hasHtml()) {
            // The HTML goes through StringUtils.fromHtmlText twice before loading. With a null
            // base URL, relative links in the page have no base to resolve against.
            mWebView.loadDataWithBaseURL(null, StringUtils.fromHtmlText(StringUtils.fromHtmlText(mPage.getHtml()).toString()).toString(), "text/html", "utf-8", null);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        } else {
            // Featured boxes without HTML hide the web view, so only the rows show.
            mWebView.setVisibility(View.GONE);
        }

        // The 400 ms delay lets the new content lay out before scrolling, since scrolling a view
        // that is still short would be clamped below the saved position.
        scrollView.postDelayed(() -> scrollView.setScrollY(scrollPosition), 400);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger2.logWarning("ON CREATE");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only arg_id is read here, and it is used solely for page tracking.
            pageId = bundle.getString("arg_id");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Logger2.logWarning("ON RESUME");

        // Falls back to "N/A" when pageId is null or empty.
        PageTracker.trackPage("Static", "Static", StringUtils.isNotNullOrEmpty(pageId) ? pageId : "N/A");
    }

    @Override
    public final void onClick(View v) {
        Logger2.logWarning("ON CLICK");

        // The product is read from the tag keyed by product_preview; views without that tag fall
        // through to super.onClick.
        ProductRegular product = (ProductRegular) v.getTag(com.zando.android.app.R.id.product_preview);
        if (product != null) {
            Bundle productBundle = new Bundle();
            productBundle.putParcelable("productPreview", ProductPreview.Factory.fromProductRegular(product));
            getBaseActivity().startFragment(FragmentType.PRODUCT_DETAILS, productBundle, Boolean.TRUE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        Logger2.logWarning("ON PAUSE");

        // If scrollView is null, because the fragment paused before initViews ran, 0 is stored and
        // a later showPage scrolls to the top.
        scrollPosition = scrollView != null ? scrollView.getScrollY() : 0;
    }
}
