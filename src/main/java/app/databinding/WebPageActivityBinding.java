/*
 * Declares the view references and three bindable values of a layout with a toolbar, a
 * SuperWebView, a content LinearLayout and included state bindings. The setters are abstract, so a
 * subclass supplies the actual binding logic. The constructor passes the binding component and
 * root to ViewDataBinding with a local field count of 3 and stores the given views and included
 * bindings unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.state.LoadingState;
import com.mobile.components.webview.SuperWebView;
import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.mobile.webpages.WebPageViewModel;

public abstract class WebPageActivityBinding extends ViewDataBinding {
  @Bindable
  public AppCompatActivity mActivity;

  @Bindable
  public LoadingState mViewModel;

  @Bindable
  public WebPageViewModel mWebPage;

  @NonNull
  public final DefaultStateViewBinding defaultStateBinding;

  @NonNull
  public final IncludedContentBinding includedBinding;

  @NonNull
  public final LinearLayout featuredBoxesContainer;

  @NonNull
  public final ResourceBinding includedToolbarBinding;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomToastLikeView popupWarningView;

  @NonNull
  public final SuperWebView webView;

  public WebPageActivityBinding(Object _bindingComponent, View _root,
      DefaultStateViewBinding defaultStateBinding, IncludedContentBinding includedBinding,
      LinearLayout contentLayout, ResourceBinding includedToolbarBinding,
      CoordinatorLayout coordinatorLayout, Toolbar toolbar, CustomToastLikeView popupWarningView,
      SuperWebView webView) {
    // The 3 is the local field count that ViewDataBinding uses to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, 3);
    this.defaultStateBinding = defaultStateBinding;
    this.includedBinding = includedBinding;
    // The contentLayout argument is stored in featuredBoxesContainer.
    this.featuredBoxesContainer = contentLayout;
    this.includedToolbarBinding = includedToolbarBinding;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.popupWarningView = popupWarningView;
    this.webView = webView;
  }

  public abstract void setActivity(@Nullable AppCompatActivity activity);

  public abstract void setViewModel(@Nullable LoadingState viewModel);

  public abstract void setWebPage(@Nullable WebPageViewModel webPage);
}
