/*
 * Drives the news-feed screen's data binding. The constructor maps nine view slots, binds the
 * loading screen and the included error screen, and schedules a first rebind. The fragment,
 * page-model and view-model setters each store a value, set a dirty bit and request a rebind.
 * executeBindings then reads the page model's news-feed LiveData, maps its current value to an
 * error-state item using the fragment's context, and pushes the results into the included error
 * screen. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to that
 * included binding.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.mobile.authenticator.AuthenticatorView;
import com.mobile.error.ErrorStateItem;
import com.mobile.jdomain.common.Resource;
import com.zando.android.app.R;
import app.ui.state.DataState;
import com.mobile.error.ErrorStateMapper;
import app.newsfeed.NewsFeedContract;

public final class NewsFeedBinding extends AuthenticatorTabsBinding {
  /**
   * Marks slot 2 as filled by the included default-state layout, which sits under the root at slot
   * 0.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final FrameLayout mboundView0;

  // Dirty flags: 0x1 default state view, 0x2 news feed items, 0x4 fragment, 0x8 page model,
  // 0x10 view model, 0x20 everything.
  public long mDirtyFlags = -1L;

  public NewsFeedBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings fills an array of nine slots at the indexes given by sIncludes and
    // sViewsWithIds, with index 0 being the root FrameLayout.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private NewsFeedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, (AuthenticatorView) bindings[8], (ConstraintLayout) bindings[3],
        (ErrorStateBinding3) bindings[2], bindLoadingScreen(bindings[1]), (TabLayout) bindings[4],
        (View) bindings[7], (View) bindings[6], (ViewPager2) bindings[5]);
    mboundView0 = (FrameLayout) bindings[0];
    mboundView0.setTag(null);
    // Registering the included binding makes it a child of this one, so it is rebound together
    // with this binding.
    setContainedBinding(newsFeedErrorScreen);
    setRootTag(root);
    invalidateAll();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"default_state_view_ca"}, new int[]{2}, new int[]{R.layout.default_state_view_ca});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.newsfeed_loading_screen, 1);
    sViewsWithIds.put(R.id.ll_news_feed_tabs_content, 3);
    sViewsWithIds.put(R.id.tl_news_feed, 4);
    sViewsWithIds.put(R.id.vp_news_feed, 5);
    sViewsWithIds.put(R.id.v_start_side, 6);
    sViewsWithIds.put(R.id.v_end_side, 7);
    sViewsWithIds.put(R.id.authenticator_view_content, 8);
  }

  // Binds the optional loading screen, failing if one of its required children is missing.
  @Nullable
  private static SeparatedLayoutBinding bindLoadingScreen(@Nullable Object view) {
    // The loading-screen slot may be empty; in that case no nested binding is created and null
    // goes to the superclass.
    if (view == null) {
      return null;
    }
    View loadingView = (View) view;
    int id;
    missingId: {
      id = R.id.shimmer_1;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(loadingView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.text_1;
      View text1 = ViewBindings.findChildViewById(loadingView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      View text2 = ViewBindings.findChildViewById(loadingView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      View text3 = ViewBindings.findChildViewById(loadingView, id);
      if (text3 == null) {
        break missingId;
      }

      return new SeparatedLayoutBinding((ConstraintLayout) loadingView, text1, text2, text3);
    }
    String missingId = loadingView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Setting 0x20 alone is enough because every mask tested in executeBindings includes it,
        // so the next pass recomputes everything.
        mDirtyFlags = 32L;
    }
    newsFeedErrorScreen.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    // Reports pending work while the included error screen still has bindings to run, even if this
    // binding itself is clean.
    if (newsFeedErrorScreen.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than these three returns false, so the caller knows the variable does not
    // belong to this layout.
    if (31 == variableId) {
      setFragment((Fragment) variable);
    }
    else if (59 == variableId) {
      setPageModel((NewsFeedContract) variable);
    }
    else if (26 == variableId) {
      setViewModel((DataState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData bound inside the error screen is observed with the same owner.
    newsFeedErrorScreen.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes (fieldId 0) set a bit. Local field 1 is the news-feed LiveData
    // registered in executeBindings and sets 0x2, and local field 0 sets 0x1. Anything else is
    // ignored and returns false.
    switch (localFieldId) {
      case 0 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void setFragment(@Nullable Fragment Fragment) {
    this.hostFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final void setPageModel(@Nullable NewsFeedContract PageModel) {
    this.pageModel = PageModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public final void setViewModel(@Nullable DataState ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    Fragment hostFragment = this.hostFragment;
    NewsFeedContract pageModel = this.pageModel;
    DataState viewModel = this.viewModel;
    Resource pageModelNewsFeedItemsValue = null;
    ErrorStateItem errorStateItem = null;

    // The mask 0x2e covers a fragment, page-model or news-feed change. For example, after only
    // setFragment (0x4), the context and error item are recomputed, but 0x4 & 0x2a is zero, so the
    // resource stays null and setResource is skipped.
    if ((dirtyFlags & 0x2eL) != 0L) {
        Context hostFragmentGetContext = hostFragment != null ? hostFragment.getContext() : null;
        LiveData pageModelNewsFeedItems = null;
        if (pageModel != null) {
            pageModelNewsFeedItems = pageModel.getNewsFeedItems();
        }
        // Re-registers local field 1 on the current LiveData, or clears it when the page model is
        // null, so later updates come back through onFieldChange.
        updateLiveDataRegistration(1, pageModelNewsFeedItems);
        Resource value = null;
        if (pageModelNewsFeedItems != null) {
            value = (Resource) pageModelNewsFeedItems.getValue();
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            pageModelNewsFeedItemsValue = value;
        }
        // Mapped from the same value every time this block runs, with a null context when no
        // fragment is set.
        errorStateItem = ErrorStateMapper.map(hostFragmentGetContext, value);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
        this.newsFeedErrorScreen.setErrorActions(viewModel);
    }
    if ((dirtyFlags & 0x2eL) != 0L) {
        this.newsFeedErrorScreen.setErrorState(errorStateItem);
    }
    if ((dirtyFlags & 0x24L) != 0L) {
        this.newsFeedErrorScreen.setOwner(hostFragment);
    }
    if ((dirtyFlags & 0x2aL) != 0L) {
        this.newsFeedErrorScreen.setResource(pageModelNewsFeedItemsValue);
    }
    // Runs the included binding's own executeBindings now, so the values set above are applied in
    // the same pass.
    ViewDataBinding.executeBindingsOn(this.newsFeedErrorScreen);
  }
}
