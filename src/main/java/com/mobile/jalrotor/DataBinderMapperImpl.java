/*
 * Maps two layout resources to their binding classes for the data-binding framework. getDataBinder
 * turns a framework layout id into a local key (1 or 2) through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the exact expected string and builds ReturnPolicyBinding or
 * RecentSearchFragmentBinding. getLayoutId runs the other way, from that same tag string back to
 * the resource id. convertBrIdToString reads a two-entry name table, and no dependency mappers are
 * reported.
 */
package com.mobile.jalrotor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zando.android.app.jalrotor.R;

import app.binding.RecentSearchFragmentBinding;
import app.binding.ReturnPolicyBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for unmapped ids, and the > 0 test
   * below treats 0 as "not handled".
   */
  private static final int LAYOUT_ACTIVITYWEBORDERRETURNPOLICY = 1;

  private static final int LAYOUT_RECENTSEARCHESFRAGMENT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // Both entries are registered once, when the class loads; capacity 2 matches this count.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_order_return_policy, LAYOUT_ACTIVITYWEBORDERRETURNPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_searches_fragment, LAYOUT_RECENTSEARCHESFRAGMENT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.recent_searches_fragment maps to 2 and takes the second case, while
    // any unregistered id maps to 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBORDERRETURNPOLICY: {
          // equals is called on the literal, so a tag of another type simply fails the comparison
          // and leads to the IllegalArgumentException.
          if ("layout/activity_web_order_return_policy_0".equals(tag)) {
            return new ReturnPolicyBinding(view, component);
          }
          // A mapped layout whose root carries any other tag throws rather than returning null, so
          // a layout/tag mismatch surfaces at bind time.
          throw new IllegalArgumentException("The tag for activity_web_order_return_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTSEARCHESFRAGMENT: {
          if ("layout/recent_searches_fragment_0".equals(tag)) {
            return new RecentSearchFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for recent_searches_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This overload builds no binding for either layout: a registered layout only has the first
    // view's tag null-checked, then null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings getDataBinder accepts, so
    // getLayoutId("layout/recent_searches_fragment_0") returns R.layout.recent_searches_fragment;
    // unknown or null tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Only ids 0 and 8192000 are present; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // An empty list means no further mappers are consulted through this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(8192000, "viewModel");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string rather than the resource
      // id.
      sKeys.put("layout/activity_web_order_return_policy_0", R.layout.activity_web_order_return_policy);
      sKeys.put("layout/recent_searches_fragment_0", R.layout.recent_searches_fragment);
    }
  }
}
