package com.mobile.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zando.android.app.R;

/**
 * Base of the account services screen (fragment_services): the list the screen fills with one row
 * per service. binding.ServicesFragmentBinding is the implementation the mapper creates.
 */
public abstract class FragmentServicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat linearContainer;

  public FragmentServicesBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat linearContainer) {
    super(_bindingComponent, _root, 0);
    this.linearContainer = linearContainer;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_services, root, attachToRoot);
  }
}
