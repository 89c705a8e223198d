/*
 * Binds the inflated help tab: inflate builds the support_fragment layout, and bind finds ten
 * children by id, wraps the included rows in their own bindings and keeps them all with the root.
 * Four rows use ConfigRowBinding2, the push row uses a data binding and the cache row uses
 * SupportCacheRowBinding, so each included layout must match what its binding expects. A missing
 * child ends bind with a NullPointerException that names it.
 */
package com.mobile.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

import app.databinding.ConfigRowBinding2;
import app.databinding.SwitchLayoutBinding;

/**
 * The help tab (support_fragment): the rows for services, country, language, app version and push
 * messages, the HTTP cache, the CMS pages card and the live chat buttons.
 */
public final class SupportFragmentBinding implements ViewBinding {
  /**
   * This is kept as a plain View, so any root type of support_fragment works; unlike the row
   * bindings, bind does not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout cardAboutGaltetia;

  /**
   * This is a ConstraintLayout Group, which sets the visibility of the views it references
   * together rather than holding them as children.
   */
  @NonNull
  public final Group groupAbout;

  @NonNull
  public final View startChatButtonBottom;

  @NonNull
  public final View startChatButtonTop;

  @NonNull
  public final ConfigRowBinding2 supportAppVersionContainer;

  @NonNull
  public final ConfigRowBinding2 supportCountryContainer;

  @NonNull
  public final ConfigRowBinding2 supportGaltetiaServicesContainer;

  @NonNull
  public final ConfigRowBinding2 supportLanguageContainer;

  @NonNull
  public final SwitchLayoutBinding supportPushNotificationContainer;

  @NonNull
  public final SupportCacheRowBinding supportCacheContainer;

  private SupportFragmentBinding(@NonNull View rootView, @NonNull LinearLayout cardAboutGaltetia,
      @NonNull Group groupAbout, @NonNull View startChatButtonBottom,
      @NonNull View startChatButtonTop, @NonNull ConfigRowBinding2 supportAppVersionContainer,
      @NonNull ConfigRowBinding2 supportCountryContainer,
      @NonNull ConfigRowBinding2 supportGaltetiaServicesContainer,
      @NonNull ConfigRowBinding2 supportLanguageContainer,
      @NonNull SwitchLayoutBinding supportPushNotificationContainer,
      @NonNull SupportCacheRowBinding supportCacheContainer) {
    this.rootView = rootView;
    this.cardAboutGaltetia = cardAboutGaltetia;
    this.groupAbout = groupAbout;
    this.startChatButtonBottom = startChatButtonBottom;
    this.startChatButtonTop = startChatButtonTop;
    this.supportAppVersionContainer = supportAppVersionContainer;
    this.supportCountryContainer = supportCountryContainer;
    this.supportGaltetiaServicesContainer = supportGaltetiaServicesContainer;
    this.supportLanguageContainer = supportLanguageContainer;
    this.supportPushNotificationContainer = supportPushNotificationContainer;
    this.supportCacheContainer = supportCacheContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies the layout params,
    // and the view is added by hand below only when asked. bind then runs the same way on an
    // attached or a detached root.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so on a break it holds the id of the first missing view. The
    // lookups run in a fixed order, from the card first to the cache row last.
    int id;
    missingId: {
      id = R.id.card_about_galtetia;
      LinearLayout cardAboutGaltetia = ViewBindings.findChildViewById(rootView, id);
      if (cardAboutGaltetia == null) {
        break missingId;
      }
      id = R.id.group_about;
      Group groupAbout = ViewBindings.findChildViewById(rootView, id);
      if (groupAbout == null) {
        break missingId;
      }
      id = R.id.start_chat_button_bottom;
      View startChatButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (startChatButtonBottom == null) {
        break missingId;
      }
      id = R.id.start_chat_button_top;
      View startChatButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (startChatButtonTop == null) {
        break missingId;
      }
      id = R.id.support_app_version_container;
      // The included rows are first found as plain Views. They are wrapped only after all ten
      // lookups succeed, so no nested binding runs on a layout that then fails.
      View appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }
      id = R.id.support_country_container;
      View country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }
      id = R.id.support_galtetia_services_container;
      View services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }
      id = R.id.support_language_container;
      View language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }
      id = R.id.support_push_notification_container;
      View push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      id = R.id.support_cache_container;
      View cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }
      // The push row is a data-bound include, so its binding comes from the data binding mapper.
      SwitchLayoutBinding pushBinding = DataBindingUtil.bind(push);
      // SupportCacheRowBinding.bind looks up its own two children inside the cache row. If the row
      // lacks cache_button or cache_value, the exception comes from there and names that child
      // rather than the outer container.
      return new SupportFragmentBinding(rootView, cardAboutGaltetia, groupAbout,
          startChatButtonBottom, startChatButtonTop, ConfigRowBinding2.bind(appVersion),
          ConfigRowBinding2.bind(country), ConfigRowBinding2.bind(services),
          ConfigRowBinding2.bind(language), pushBinding, SupportCacheRowBinding.bind(cache));
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
