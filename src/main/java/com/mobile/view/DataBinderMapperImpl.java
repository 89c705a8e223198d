/*
 * Maps Android layout resources to the data binding classes that wrap their inflated views, for
 * the androidx data binding runtime. A static table turns each R.layout id into a small internal
 * number from 1 to 66; getDataBinder divides that number into a block of 50, picks the switch
 * case, checks the root view's tag string and builds the matching binding from the view and the
 * component. getLayoutId works the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a numeric binding property id into its name. collectDependencies
 * returns two more mappers for layouts and properties this class does not cover. All tables are
 * filled in static initializers when the class loads, and the methods here only read them.
 */
package com.mobile.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AccountActivityBinding;
import app.databinding.AccountFragmentBinding;
import app.databinding.AddAddressBinding;
import app.databinding.AddressBookBindingImpl;
import app.databinding.AddressItemBinding;
import app.databinding.AppBarLayoutBinding;
import app.databinding.AppBarLayoutBinding2;
import app.databinding.AvailableSellersBinding;
import app.databinding.CartItemBinding2;
import app.databinding.CartTotalsBinding;
import binding.CatalogFilterBinding;
import app.databinding.CatalogFragmentBinding;
import app.databinding.CheckoutDeliveryBindingImpl;
import app.databinding.CheckoutPaymentFragmentBindingImpl;
import app.databinding.CheckoutSummaryBindingImpl;
import app.databinding.CheckoutTotalBinding;
import app.databinding.ConfigRowBinding;
import app.databinding.CountdownViewBinding;
import app.databinding.CreateAddressBinding2;
import app.databinding.DeliveryOptionBinding2;
import app.databinding.DeliveryOptionPickupBindingImpl;
import app.databinding.EditAddressFragmentBinding;
import app.databinding.ErrorStateBinding4;
import app.databinding.ErrorStateItemBinding;
import app.databinding.ErrorStateRetryBinding;
import app.databinding.WarningMessageBinding;
import app.databinding.VelraZoBinding;
import app.databinding.ForgetPasswordFormBinding;
import app.databinding.FormFragmentBinding;
import app.databinding.FormLoginFragmentBinding;
import app.databinding.FulfillmentInfoBinding;
import app.databinding.GalleryBinding;
import app.databinding.GalleryImageBinding;
import app.databinding.HomeTeaserItemBinding;
import app.databinding.LoadingBinding;
import app.databinding.LoadingStateBinding;
import app.databinding.MyGaltetiaLoadingBinding;
import app.databinding.MaintenanceBinding;
import app.databinding.MaintenanceErrorBinding;
import app.databinding.NewsFeedBinding;
import app.databinding.PdvDetailsInfoBinding;
import app.databinding.RalreTixBinding;
import app.databinding.RalreTixInfoBindingImpl;
import app.databinding.PickupStationsBinding2;
import app.databinding.PriceRulesBindingImpl;
import app.databinding.ProductCommentBinding;
import app.databinding.ProductDetailBinding2;
import app.databinding.ProductSpecsBinding;
import app.databinding.ProductsActivityBinding;
import app.databinding.RecentlyViewedBindingImpl;
import app.databinding.ResourceStateBinding;
import app.databinding.ReviewCommentBinding;
import app.databinding.SellerInfoBinding;
import app.databinding.SellerKpiBindingImpl;
import app.databinding.SellerReviewBinding;
import binding.ServicesFragmentBinding;
import app.databinding.ShopActivityBinding;
import app.databinding.SingleTextBinding2;
import app.databinding.StateViewBinding;
import app.databinding.SwitchRowBinding;
import app.databinding.TextValueBindingImpl;
import app.databinding.ToolbarWarningBinding;
import app.databinding.WalletBinding;
import app.databinding.WebErrorBinding;
import app.databinding.WebPageBinding2;
import binding.WelcomeLoginBinding;

import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three things must stay in step for each layout: the put into INTERNAL_LAYOUT_ID_LOOKUP, the case
 * and tag string in getDataBinder, and the key in InnerLayoutIdLookup. If one is changed without
 * the others, inflation either returns null or throws because of a tag mismatch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 66 with no gaps. None may be 0, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "layout not
   * handled here". Each number must be unique, since it is used as a switch case label.
   */
  private static final int LAYOUT_ACCOUNTCONFIGROW = 1;

  private static final int LAYOUT_ACCOUNTFRAGMENT = 2;

  /**
   * This constant's name does not follow its layout's name. It is tied to account_bririmex_wallet
   * only by the put in the static block and by the case in getDataBinder, so search for the layout
   * name rather than the constant.
   */
  private static final int LAYOUT_ACCOUNTJUMIAPAYWALLET = 3;

  private static final int LAYOUT_ACTIVITYACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYCART = 5;

  private static final int LAYOUT_ACTIVITYFILTERS = 6;

  private static final int LAYOUT_ACTIVITYSHOP = 7;

  private static final int LAYOUT_ACTIVITYSTOCKREMINDER = 8;

  private static final int LAYOUT_ACTIVITYWEBPAGE = 9;

  private static final int LAYOUT_ADDRESSBOOKACTIVITY = 10;

  private static final int LAYOUT_CATALOGFILTER = 11;

  private static final int LAYOUT_CATALOGTEASERIMAGELOADABLE = 12;

  private static final int LAYOUT_CHECKOUTSUMMARYTOTAL = 13;

  private static final int LAYOUT_CHECKOUTTOTAL = 14;

  private static final int LAYOUT_CREATEADDRESSFRAGMENT = 15;

  private static final int LAYOUT_DEFAULTSTATEVIEW = 16;

  private static final int LAYOUT_DEFAULTSTATEVIEWCA = 17;

  private static final int LAYOUT_DEFAULTSTATEVIEWDEFAULTERROR = 18;

  private static final int LAYOUT_DEFAULTSTATEVIEWDEFAULTERRORCA = 19;

  private static final int LAYOUT_DEFAULTSTATEVIEWLOADING = 20;

  private static final int LAYOUT_DEFAULTSTATEVIEWLOADINGBLOCKINTERACTION = 21;

  private static final int LAYOUT_DEFAULTSTATEVIEWLOADINGOVERLAY = 22;

  private static final int LAYOUT_DEFAULTSTATEVIEWMAINTENANCEERROR = 23;

  private static final int LAYOUT_DEFAULTSTATEVIEWMAINTENANCEERRORCA = 24;

  private static final int LAYOUT_EDITADDRESSFRAGMENT = 25;

  private static final int LAYOUT_FOLLOWBUTTONLAYOUT = 26;

  private static final int LAYOUT_FRAGMENTADDRESSBOOK = 27;

  private static final int LAYOUT_FRAGMENTAVAILABLESELLERS = 28;

  private static final int LAYOUT_FRAGMENTCHECKOUTDELIVERY = 29;

  private static final int LAYOUT_FRAGMENTCHECKOUTPAYMENT = 30;

  private static final int LAYOUT_FRAGMENTCHECKOUTSUMMARY = 31;

  private static final int LAYOUT_FRAGMENTSERVICES = 32;

  private static final int LAYOUT_HOMEPAGECOUNTDOWNBAR = 33;

  private static final int LAYOUT_ITEMADDRESSDETAIL = 34;

  private static final int LAYOUT_ITEMCHECKOUTDELIVERYDETAIL = 35;

  private static final int LAYOUT_ITEMCHECKOUTDELIVERYDETAILPRODUCT = 36;

  private static final int LAYOUT_ITEMCHECKOUTDELIVERYOPTION = 37;

  private static final int LAYOUT_ITEMCHECKOUTDELIVERYOPTIONPICKUP = 38;

  private static final int LAYOUT_ITEMCHECKOUTTOTALPRICERULE = 39;

  private static final int LAYOUT_LOGINACTIVITY = 40;

  private static final int LAYOUT_LOGINFORGOTPASSWORD = 41;

  private static final int LAYOUT_LOGINSIGNINFRAGMENT = 42;

  private static final int LAYOUT_LOGINSIGNUPFRAGMENT = 43;

  private static final int LAYOUT_NEWSFEEDFRAGMENT = 44;

  private static final int LAYOUT_PDVDETAILSINFOSPECIFICATIONS = 45;

  private static final int LAYOUT_PDVDETAILSINFOSPECS = 46;

  private static final int LAYOUT_PDVFRAGMENT = 47;

  private static final int LAYOUT_PDVGALLERYITEM = 48;

  private static final int LAYOUT_PDVMAINCUSTOMERFEEDBACKITEM = 49;

  /**
   * 50 is the last number handled in block 0, because (50 - 1) / 50 = 0. The next constant falls
   * into block 1.
   */
  private static final int LAYOUT_PDVREVIEWITEM = 50;

  /**
   * 51 is the first number in block 1: (51 - 1) / 50 = 1. Its case therefore sits in the second
   * switch, not the first.
   */
  private static final int LAYOUT_PICKUPSTATIONACTIVITY = 51;

  private static final int LAYOUT_PICKUPSTATIONSELECTFRAGMENT = 52;

  private static final int LAYOUT_PICKUPSTATIONSELECTREGIONCITYFRAGMENT = 53;

  private static final int LAYOUT_PICKUPSTATIONLISTITEM = 54;

  private static final int LAYOUT_PRODSCATALOGFRAGMENT = 55;

  private static final int LAYOUT_PRODUCTGALLERYFULLACTIVITY = 56;

  private static final int LAYOUT_PRODUCTSACTIVITY = 57;

  private static final int LAYOUT_RECENTLYVIEWEDWIDGET = 58;

  private static final int LAYOUT_SELLERHEADERBLOCK = 59;

  private static final int LAYOUT_SELLERKPIBLOCK = 60;

  private static final int LAYOUT_SELLERREVIEWITEM = 61;

  private static final int LAYOUT_SPINNERDROPDOWNONEITEM = 62;

  private static final int LAYOUT_SPINNERLISTONEITEM = 63;

  private static final int LAYOUT_SUPPORTCONFIGPUSHSWITCHROW = 64;

  private static final int LAYOUT_WEBVIEWERRORFRAGMENT = 65;

  /**
   * 66 is the highest number, and it matches the sizes given to both lookup tables. A new layout
   * would take 67, which still lands in block 1 because (67 - 1) / 50 = 1. Block 1 can hold
   * numbers up to 100; number 101 would give block 2, which has no switch, so getDataBinder would
   * return null for it without any error.
   */
  private static final int LAYOUT_WELCOMELOGIN = 66;

  /**
   * Keys are R.layout resource ids and values are the internal numbers declared above. The
   * constructor argument is only the starting capacity, sized to the 66 entries. The field is
   * public, so any code that can see this class can read it directly.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Each put ties one resource id to its internal number. If the same resource id were put
    // twice, the later put would replace the earlier one, and the first number's case would never
    // be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_config_row, LAYOUT_ACCOUNTCONFIGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_fragment, LAYOUT_ACCOUNTFRAGMENT);
    // The resource name here and the tag string account_bririmex_wallet_0 in getDataBinder and
    // InnerLayoutIdLookup must be renamed together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_bririmex_wallet, LAYOUT_ACCOUNTJUMIAPAYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cart, LAYOUT_ACTIVITYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filters, LAYOUT_ACTIVITYFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stock_reminder, LAYOUT_ACTIVITYSTOCKREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webpage, LAYOUT_ACTIVITYWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.address_book_activity, LAYOUT_ADDRESSBOOKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_filter, LAYOUT_CATALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_teaser_image_loadable, LAYOUT_CATALOGTEASERIMAGELOADABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_summary_total, LAYOUT_CHECKOUTSUMMARYTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkout_total, LAYOUT_CHECKOUTTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_address_fragment, LAYOUT_CREATEADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view, LAYOUT_DEFAULTSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_ca, LAYOUT_DEFAULTSTATEVIEWCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_default_error, LAYOUT_DEFAULTSTATEVIEWDEFAULTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_default_error_ca, LAYOUT_DEFAULTSTATEVIEWDEFAULTERRORCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_loading, LAYOUT_DEFAULTSTATEVIEWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_loading_block_interaction, LAYOUT_DEFAULTSTATEVIEWLOADINGBLOCKINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_loading_overlay, LAYOUT_DEFAULTSTATEVIEWLOADINGOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_maintenance_error, LAYOUT_DEFAULTSTATEVIEWMAINTENANCEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_state_view_maintenance_error_ca, LAYOUT_DEFAULTSTATEVIEWMAINTENANCEERRORCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_address_fragment, LAYOUT_EDITADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_button_layout, LAYOUT_FOLLOWBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_book, LAYOUT_FRAGMENTADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_available_sellers, LAYOUT_FRAGMENTAVAILABLESELLERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_delivery, LAYOUT_FRAGMENTCHECKOUTDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_payment, LAYOUT_FRAGMENTCHECKOUTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout_summary, LAYOUT_FRAGMENTCHECKOUTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_services, LAYOUT_FRAGMENTSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.homepage_countdown_bar, LAYOUT_HOMEPAGECOUNTDOWNBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_detail, LAYOUT_ITEMADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_delivery_detail, LAYOUT_ITEMCHECKOUTDELIVERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_delivery_detail_product, LAYOUT_ITEMCHECKOUTDELIVERYDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_delivery_option, LAYOUT_ITEMCHECKOUTDELIVERYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_delivery_option_pickup, LAYOUT_ITEMCHECKOUTDELIVERYOPTIONPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_checkout_total_price_rule, LAYOUT_ITEMCHECKOUTTOTALPRICERULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_forgot_password, LAYOUT_LOGINFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sign_in_fragment, LAYOUT_LOGINSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_sign_up_fragment, LAYOUT_LOGINSIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.newsfeed_fragment, LAYOUT_NEWSFEEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdv_details_info_specifications, LAYOUT_PDVDETAILSINFOSPECIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdv_details_info_specs, LAYOUT_PDVDETAILSINFOSPECS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdv_fragment, LAYOUT_PDVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdv_gallery_item, LAYOUT_PDVGALLERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdv_main_customer_feedback_item, LAYOUT_PDVMAINCUSTOMERFEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdv_review_item, LAYOUT_PDVREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_up_station_activity, LAYOUT_PICKUPSTATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_up_station_select_fragment, LAYOUT_PICKUPSTATIONSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_up_station_select_region_city_fragment, LAYOUT_PICKUPSTATIONSELECTREGIONCITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pickup_station_list_item, LAYOUT_PICKUPSTATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.prods_catalog_fragment, LAYOUT_PRODSCATALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_gallery_full_activity, LAYOUT_PRODUCTGALLERYFULLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products_activity, LAYOUT_PRODUCTSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recently_viewed_widget, LAYOUT_RECENTLYVIEWEDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_header_block, LAYOUT_SELLERHEADERBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_kpi_block, LAYOUT_SELLERKPIBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_review_item, LAYOUT_SELLERREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_dropdown_one_item, LAYOUT_SPINNERDROPDOWNONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_list_one_item, LAYOUT_SPINNERLISTONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_config_push_switch_row, LAYOUT_SUPPORTCONFIGPUSHSWITCHROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_error_fragment, LAYOUT_WEBVIEWERRORFRAGMENT);
    // This is the last put and it maps to 66, so the table holds exactly the 66 numbers from 1 to
    // 66, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_login, LAYOUT_WELCOMELOGIN);
  }

  /**
   * Returns the binding for one inflated root view, or null when layoutId is not in this mapper's
   * table. The result is found by a table lookup, then a block choice, then a switch case. Each
   * case checks that the view's tag equals the expected "layout/<name>_0" string before calling
   * that binding class's constructor with the view and the component.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0 here, which skips all the checks below and reaches the final
    // return null. A null result tells the data binding caller that this mapper has no binding for
    // the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here. A view from a layout
      // that is not in the table is never checked for a tag.
      final Object tag = view.getTag();
      // A missing tag throws an unchecked RuntimeException for any handled layout. A tag that is
      // present but different leads instead to the IllegalArgumentException in that layout's case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // Block 0 handles numbers 1 through 50. The switch has no default, so a number in this range
      // without a case would fall out of the switch and return null.
      if(block == 0) {
        switch(localizedLayoutId) {
          // Calling equals on the string literal returns false for any tag that is not a String
          // with this exact text. Such a tag goes to the throw below, and the message shows the
          // tag through its toString.
          case  LAYOUT_ACCOUNTCONFIGROW: {
            if ("layout/account_config_row_0".equals(tag)) {
              return new ConfigRowBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for account_config_row is invalid. Received: " + tag);
          }
          // Binding class names in these cases do not follow the layout names. For example,
          // activity_cart builds AppBarLayoutBinding and activity_filters builds
          // WarningMessageBinding. To find the binding that a layout gets, use the case for its
          // constant rather than guessing from names.
          case  LAYOUT_ACCOUNTFRAGMENT: {
            if ("layout/account_fragment_0".equals(tag)) {
              return new AccountFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for account_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_ACCOUNTJUMIAPAYWALLET: {
            if ("layout/account_bririmex_wallet_0".equals(tag)) {
              return new WalletBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for account_bririmex_wallet is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYACCOUNT: {
            if ("layout/activity_account_0".equals(tag)) {
              return new AccountActivityBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCART: {
            if ("layout/activity_cart_0".equals(tag)) {
              return new AppBarLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_cart is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFILTERS: {
            if ("layout/activity_filters_0".equals(tag)) {
              return new WarningMessageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_filters is invalid. Received: " + tag);
          }
          // Every case has the same shape: return on an exact tag match, otherwise throw. No case
          // falls through to the next one, because each branch ends in a return or a throw.
          case  LAYOUT_ACTIVITYSHOP: {
            if ("layout/activity_shop_0".equals(tag)) {
              return new ShopActivityBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSTOCKREMINDER: {
            if ("layout/activity_stock_reminder_0".equals(tag)) {
              return new AppBarLayoutBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_stock_reminder is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBPAGE: {
            if ("layout/activity_webpage_0".equals(tag)) {
              return new WebPageBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for activity_webpage is invalid. Received: " + tag);
          }
          case  LAYOUT_ADDRESSBOOKACTIVITY: {
            if ("layout/address_book_activity_0".equals(tag)) {
              return new AddAddressBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for address_book_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_CATALOGFILTER: {
            if ("layout/catalog_filter_0".equals(tag)) {
              return new CatalogFilterBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for catalog_filter is invalid. Received: " + tag);
          }
          case  LAYOUT_CATALOGTEASERIMAGELOADABLE: {
            if ("layout/catalog_teaser_image_loadable_0".equals(tag)) {
              return new HomeTeaserItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for catalog_teaser_image_loadable is invalid. Received: " + tag);
          }
          case  LAYOUT_CHECKOUTSUMMARYTOTAL: {
            if ("layout/checkout_summary_total_0".equals(tag)) {
              return new CartTotalsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for checkout_summary_total is invalid. Received: " + tag);
          }
          case  LAYOUT_CHECKOUTTOTAL: {
            if ("layout/checkout_total_0".equals(tag)) {
              return new CheckoutTotalBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for checkout_total is invalid. Received: " + tag);
          }
          case  LAYOUT_CREATEADDRESSFRAGMENT: {
            if ("layout/create_address_fragment_0".equals(tag)) {
              return new CreateAddressBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for create_address_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEW: {
            if ("layout/default_state_view_0".equals(tag)) {
              return new StateViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view is invalid. Received: " + tag);
          }
          // The "_ca" variants of the state view layouts have their own constants and tags and
          // build a different binding class than the base layout does. Changing the base layout's
          // case does not change its variant.
          case  LAYOUT_DEFAULTSTATEVIEWCA: {
            if ("layout/default_state_view_ca_0".equals(tag)) {
              return new ErrorStateBinding4(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_ca is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEWDEFAULTERROR: {
            if ("layout/default_state_view_default_error_0".equals(tag)) {
              return new ErrorStateItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_default_error is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEWDEFAULTERRORCA: {
            if ("layout/default_state_view_default_error_ca_0".equals(tag)) {
              return new ErrorStateRetryBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_default_error_ca is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEWLOADING: {
            if ("layout/default_state_view_loading_0".equals(tag)) {
              return new LoadingStateBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEWLOADINGBLOCKINTERACTION: {
            if ("layout/default_state_view_loading_block_interaction_0".equals(tag)) {
              return new ResourceStateBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_loading_block_interaction is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEWLOADINGOVERLAY: {
            if ("layout/default_state_view_loading_overlay_0".equals(tag)) {
              return new LoadingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_loading_overlay is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEWMAINTENANCEERROR: {
            if ("layout/default_state_view_maintenance_error_0".equals(tag)) {
              return new MaintenanceErrorBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_maintenance_error is invalid. Received: " + tag);
          }
          case  LAYOUT_DEFAULTSTATEVIEWMAINTENANCEERRORCA: {
            if ("layout/default_state_view_maintenance_error_ca_0".equals(tag)) {
              return new MaintenanceBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for default_state_view_maintenance_error_ca is invalid. Received: " + tag);
          }
          case  LAYOUT_EDITADDRESSFRAGMENT: {
            if ("layout/edit_address_fragment_0".equals(tag)) {
              return new EditAddressFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for edit_address_fragment is invalid. Received: " + tag);
          }
          // VelraZoBinding is used exactly as imported. Only this case creates it, for
          // follow_button_layout.
          case  LAYOUT_FOLLOWBUTTONLAYOUT: {
            if ("layout/follow_button_layout_0".equals(tag)) {
              return new VelraZoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for follow_button_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADDRESSBOOK: {
            if ("layout/fragment_address_book_0".equals(tag)) {
              return new AddressBookBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_address_book is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAVAILABLESELLERS: {
            if ("layout/fragment_available_sellers_0".equals(tag)) {
              return new AvailableSellersBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_available_sellers is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHECKOUTDELIVERY: {
            if ("layout/fragment_checkout_delivery_0".equals(tag)) {
              return new CheckoutDeliveryBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_checkout_delivery is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHECKOUTPAYMENT: {
            if ("layout/fragment_checkout_payment_0".equals(tag)) {
              return new CheckoutPaymentFragmentBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_checkout_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHECKOUTSUMMARY: {
            if ("layout/fragment_checkout_summary_0".equals(tag)) {
              return new CheckoutSummaryBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_checkout_summary is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSERVICES: {
            if ("layout/fragment_services_0".equals(tag)) {
              return new ServicesFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for fragment_services is invalid. Received: " + tag);
          }
          case  LAYOUT_HOMEPAGECOUNTDOWNBAR: {
            if ("layout/homepage_countdown_bar_0".equals(tag)) {
              return new CountdownViewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for homepage_countdown_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMADDRESSDETAIL: {
            if ("layout/item_address_detail_0".equals(tag)) {
              return new AddressItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_address_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKOUTDELIVERYDETAIL: {
            if ("layout/item_checkout_delivery_detail_0".equals(tag)) {
              return new FulfillmentInfoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for item_checkout_delivery_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKOUTDELIVERYDETAILPRODUCT: {
            if ("layout/item_checkout_delivery_detail_product_0".equals(tag)) {
              return new CartItemBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_checkout_delivery_detail_product is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKOUTDELIVERYOPTION: {
            if ("layout/item_checkout_delivery_option_0".equals(tag)) {
              return new DeliveryOptionBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for item_checkout_delivery_option is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKOUTDELIVERYOPTIONPICKUP: {
            if ("layout/item_checkout_delivery_option_pickup_0".equals(tag)) {
              return new DeliveryOptionPickupBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_checkout_delivery_option_pickup is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCHECKOUTTOTALPRICERULE: {
            if ("layout/item_checkout_total_price_rule_0".equals(tag)) {
              return new PriceRulesBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for item_checkout_total_price_rule is invalid. Received: " + tag);
          }
          // login_activity builds MyGaltetiaLoadingBinding. The layout name and the class name are
          // linked only by this case.
          case  LAYOUT_LOGINACTIVITY: {
            if ("layout/login_activity_0".equals(tag)) {
              return new MyGaltetiaLoadingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINFORGOTPASSWORD: {
            if ("layout/login_forgot_password_0".equals(tag)) {
              return new ForgetPasswordFormBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for login_forgot_password is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINSIGNINFRAGMENT: {
            if ("layout/login_sign_in_fragment_0".equals(tag)) {
              return new FormLoginFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for login_sign_in_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINSIGNUPFRAGMENT: {
            if ("layout/login_sign_up_fragment_0".equals(tag)) {
              return new FormFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for login_sign_up_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_NEWSFEEDFRAGMENT: {
            if ("layout/newsfeed_fragment_0".equals(tag)) {
              return new NewsFeedBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for newsfeed_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PDVDETAILSINFOSPECIFICATIONS: {
            if ("layout/pdv_details_info_specifications_0".equals(tag)) {
              return new PdvDetailsInfoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for pdv_details_info_specifications is invalid. Received: " + tag);
          }
          case  LAYOUT_PDVDETAILSINFOSPECS: {
            if ("layout/pdv_details_info_specs_0".equals(tag)) {
              return new ProductSpecsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for pdv_details_info_specs is invalid. Received: " + tag);
          }
          case  LAYOUT_PDVFRAGMENT: {
            if ("layout/pdv_fragment_0".equals(tag)) {
              return new ProductDetailBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for pdv_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PDVGALLERYITEM: {
            if ("layout/pdv_gallery_item_0".equals(tag)) {
              return new GalleryImageBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for pdv_gallery_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PDVMAINCUSTOMERFEEDBACKITEM: {
            if ("layout/pdv_main_customer_feedback_item_0".equals(tag)) {
              return new ProductCommentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for pdv_main_customer_feedback_item is invalid. Received: " + tag);
          }
          // This is the last case of block 0, for number 50. If a constant were added before it,
          // every later number would shift, and the case that moves from 50 to 51 would have to
          // move into the block 1 switch.
          case  LAYOUT_PDVREVIEWITEM: {
            if ("layout/pdv_review_item_0".equals(tag)) {
              return new ReviewCommentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for pdv_review_item is invalid. Received: " + tag);
          }
        }
      }
      // Block 1 handles numbers 51 through 100, of which 51 to 66 are in use. Checking the block
      // first means only the switch for this range is searched.
      if(block == 1) {
        switch(localizedLayoutId) {
          // Number 51: (51 - 1) / 50 = 1, so this case has to be here and not in the first switch.
          // If it were placed in the first switch, it would never be reached.
          case  LAYOUT_PICKUPSTATIONACTIVITY: {
            if ("layout/pick_up_station_activity_0".equals(tag)) {
              return new ToolbarWarningBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for pick_up_station_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PICKUPSTATIONSELECTFRAGMENT: {
            if ("layout/pick_up_station_select_fragment_0".equals(tag)) {
              return new PickupStationsBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for pick_up_station_select_fragment is invalid. Received: " + tag);
          }
          // Both pick-up station region and list item layouts build RalreTix binding classes, used
          // as imported. The plain class is used for the region/city fragment and the Impl class
          // for pickup_station_list_item.
          case  LAYOUT_PICKUPSTATIONSELECTREGIONCITYFRAGMENT: {
            if ("layout/pick_up_station_select_region_city_fragment_0".equals(tag)) {
              return new RalreTixBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for pick_up_station_select_region_city_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PICKUPSTATIONLISTITEM: {
            if ("layout/pickup_station_list_item_0".equals(tag)) {
              return new RalreTixInfoBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for pickup_station_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODSCATALOGFRAGMENT: {
            if ("layout/prods_catalog_fragment_0".equals(tag)) {
              return new CatalogFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for prods_catalog_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTGALLERYFULLACTIVITY: {
            if ("layout/product_gallery_full_activity_0".equals(tag)) {
              return new GalleryBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for product_gallery_full_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_PRODUCTSACTIVITY: {
            if ("layout/products_activity_0".equals(tag)) {
              return new ProductsActivityBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for products_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_RECENTLYVIEWEDWIDGET: {
            if ("layout/recently_viewed_widget_0".equals(tag)) {
              return new RecentlyViewedBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for recently_viewed_widget is invalid. Received: " + tag);
          }
          case  LAYOUT_SELLERHEADERBLOCK: {
            if ("layout/seller_header_block_0".equals(tag)) {
              return new SellerInfoBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for seller_header_block is invalid. Received: " + tag);
          }
          case  LAYOUT_SELLERKPIBLOCK: {
            if ("layout/seller_kpi_block_0".equals(tag)) {
              return new SellerKpiBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for seller_kpi_block is invalid. Received: " + tag);
          }
          case  LAYOUT_SELLERREVIEWITEM: {
            if ("layout/seller_review_item_0".equals(tag)) {
              return new SellerReviewBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for seller_review_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SPINNERDROPDOWNONEITEM: {
            if ("layout/spinner_dropdown_one_item_0".equals(tag)) {
              return new TextValueBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for spinner_dropdown_one_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SPINNERLISTONEITEM: {
            if ("layout/spinner_list_one_item_0".equals(tag)) {
              return new SingleTextBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for spinner_list_one_item is invalid. Received: " + tag);
          }
          case  LAYOUT_SUPPORTCONFIGPUSHSWITCHROW: {
            if ("layout/support_config_push_switch_row_0".equals(tag)) {
              return new SwitchRowBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for support_config_push_switch_row is invalid. Received: " + tag);
          }
          case  LAYOUT_WEBVIEWERRORFRAGMENT: {
            if ("layout/webview_error_fragment_0".equals(tag)) {
              return new WebErrorBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for webview_error_fragment is invalid. Received: " + tag);
          }
          // Number 66 is the last case. A tag mismatch throws here too, so a non-null return from
          // this method always means the tag matched.
          case  LAYOUT_WELCOMELOGIN: {
            if ("layout/welcome_login_0".equals(tag)) {
              return new WelcomeLoginBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for welcome_login is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when the lookup gave 0, or for a number whose block has no matching case. Both
    // lead to null, not an exception.
    return null;
  }

  /**
   * This version is for a layout whose root gives several views. Null or empty input returns null.
   * For a known layout, the only check is that the first view has a tag, which throws if it is
   * missing. Every input that passes the checks reaches the return null at the end, so no binding
   * is built here for any layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking for null or empty first keeps views[0] below from throwing on an empty array. It
    // also means an empty array never causes the tag exception, even for a known layout.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same SparseIntArray lookup as the single-view method, so an unknown layoutId gives
    // 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The tags of the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag such as "layout/checkout_total_0" back into R.layout.checkout_total by using
   * InnerLayoutIdLookup. A null tag, or a tag that is not in the map, gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, so the result is kept as an Integer and checked
    // before unboxing. Returning tmpVal directly for a missing key would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding property id in InnerBrLookup. For example, 0 gives "_all" and
   * 58 gives "viewModel". SparseArray.get returns null for ids not in the table, such as 62 or any
   * negative value, so callers must handle a null name.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list with two new mapper objects on each call: the base adapters mapper and the
   * framework module mapper. The list capacity of 2 matches the two adds. Layouts and property ids
   * this class does not know can be found through these.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mobile.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps property ids 0 through 61 to their names, 62 entries with no gaps. After "_all", the
   * names are in alphabetical order, so the ids follow that order. Adding a property in the middle
   * shifts every later id.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(62);

    static {
      // Id 0 is "_all", so 0 is a valid key in this table, unlike the layout table, where 0 means
      // "not found".
      sKeys.put(0, "_all");
      sKeys.put(1, "accountViewModel");
      sKeys.put(2, "actionbarButtonEnabled");
      sKeys.put(3, "activity");
      sKeys.put(4, "adapter");
      sKeys.put(5, "adapterCities");
      sKeys.put(6, "adapterRegions");
      sKeys.put(7, "address");
      sKeys.put(8, "addressCallbacks");
      sKeys.put(9, "addressesAdapter");
      sKeys.put(10, "callback");
      sKeys.put(11, "callbacks");
      sKeys.put(12, "cartChangeCallback");
      sKeys.put(13, "cartEntity");
      sKeys.put(14, "cartItem");
      sKeys.put(15, "city");
      sKeys.put(16, "contentResource");
      sKeys.put(17, "currencyFormatter");
      sKeys.put(18, "customsFee");
      sKeys.put(19, "decorator");
      sKeys.put(20, "deliveryCallbacks");
      sKeys.put(21, "deliveryModel");
      sKeys.put(22, "deliveryOption");
      sKeys.put(23, "deliveryOptionSelected");
      sKeys.put(24, "dynamicFormContainer");
      sKeys.put(25, "errorCallback");
      sKeys.put(26, "errorCallbacks");
      sKeys.put(27, "errorState");
      sKeys.put(28, "eventResource");
      sKeys.put(29, "forgotPasswordClicksCallBack");
      sKeys.put(30, "formResource");
      sKeys.put(31, "fragment");
      sKeys.put(32, "fulfillment");
      sKeys.put(33, "isFacebookVisible");
      sKeys.put(34, "isFormValid");
      sKeys.put(35, "isLoading");
      sKeys.put(36, "leadTime");
      sKeys.put(37, "lifecycleOwnerParam");
      sKeys.put(38, "loadingAdapter");
      sKeys.put(39, "navigation");
      sKeys.put(40, "onClick");
      sKeys.put(41, "packageNumberItem");
      sKeys.put(42, "packageNumberTotal");
      sKeys.put(43, "passwordResource");
      sKeys.put(44, "paymentCallbacks");
      sKeys.put(45, "paymentsModel");
      // The property name "ralretix" is used as it stands. Lookups compare the exact string, so
      // its spelling and case must match the name that the layouts bind to.
      sKeys.put(46, "ralretix");
      sKeys.put(47, "position");
      sKeys.put(48, "priceRules");
      sKeys.put(49, "region");
      sKeys.put(50, "resource");
      sKeys.put(51, "sendResource");
      sKeys.put(52, "signInClickCallBacks");
      sKeys.put(53, "signInResource");
      sKeys.put(54, "signUpClickCallBacks");
      sKeys.put(55, "signUpResource");
      sKeys.put(56, "text");
      sKeys.put(57, "viewCallbacks");
      sKeys.put(58, "viewModel");
      // "vm" and "viewModel" are separate entries with ids 59 and 58. A lookup for one never
      // returns the other.
      sKeys.put(59, "vm");
      sKeys.put(60, "warningMessage");
      sKeys.put(61, "webPageViewModel");
    }
  }

  /**
   * Maps each root tag string to its R.layout id, which is the reverse of the tag checks in
   * getDataBinder. It has 66 entries, the same layouts as INTERNAL_LAYOUT_ID_LOOKUP. A HashMap is
   * used because the keys are strings, and the starting capacity of 66 holds every entry without
   * resizing.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Every key has the form "layout/<resource name>_0" and must match, letter for letter, the
      // string that the same layout's case in getDataBinder compares with. If the two differ, a
      // view passes one check and fails the other.
      sKeys.put("layout/account_config_row_0", R.layout.account_config_row);
      sKeys.put("layout/account_fragment_0", R.layout.account_fragment);
      sKeys.put("layout/account_bririmex_wallet_0", R.layout.account_bririmex_wallet);
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_cart_0", R.layout.activity_cart);
      sKeys.put("layout/activity_filters_0", R.layout.activity_filters);
      sKeys.put("layout/activity_shop_0", R.layout.activity_shop);
      sKeys.put("layout/activity_stock_reminder_0", R.layout.activity_stock_reminder);
      sKeys.put("layout/activity_webpage_0", R.layout.activity_webpage);
      sKeys.put("layout/address_book_activity_0", R.layout.address_book_activity);
      sKeys.put("layout/catalog_filter_0", R.layout.catalog_filter);
      sKeys.put("layout/catalog_teaser_image_loadable_0", R.layout.catalog_teaser_image_loadable);
      sKeys.put("layout/checkout_summary_total_0", R.layout.checkout_summary_total);
      sKeys.put("layout/checkout_total_0", R.layout.checkout_total);
      sKeys.put("layout/create_address_fragment_0", R.layout.create_address_fragment);
      sKeys.put("layout/default_state_view_0", R.layout.default_state_view);
      sKeys.put("layout/default_state_view_ca_0", R.layout.default_state_view_ca);
      sKeys.put("layout/default_state_view_default_error_0", R.layout.default_state_view_default_error);
      sKeys.put("layout/default_state_view_default_error_ca_0", R.layout.default_state_view_default_error_ca);
      sKeys.put("layout/default_state_view_loading_0", R.layout.default_state_view_loading);
      sKeys.put("layout/default_state_view_loading_block_interaction_0", R.layout.default_state_view_loading_block_interaction);
      sKeys.put("layout/default_state_view_loading_overlay_0", R.layout.default_state_view_loading_overlay);
      sKeys.put("layout/default_state_view_maintenance_error_0", R.layout.default_state_view_maintenance_error);
      sKeys.put("layout/default_state_view_maintenance_error_ca_0", R.layout.default_state_view_maintenance_error_ca);
      sKeys.put("layout/edit_address_fragment_0", R.layout.edit_address_fragment);
      sKeys.put("layout/follow_button_layout_0", R.layout.follow_button_layout);
      sKeys.put("layout/fragment_address_book_0", R.layout.fragment_address_book);
      sKeys.put("layout/fragment_available_sellers_0", R.layout.fragment_available_sellers);
      sKeys.put("layout/fragment_checkout_delivery_0", R.layout.fragment_checkout_delivery);
      sKeys.put("layout/fragment_checkout_payment_0", R.layout.fragment_checkout_payment);
      sKeys.put("layout/fragment_checkout_summary_0", R.layout.fragment_checkout_summary);
      sKeys.put("layout/fragment_services_0", R.layout.fragment_services);
      sKeys.put("layout/homepage_countdown_bar_0", R.layout.homepage_countdown_bar);
      sKeys.put("layout/item_address_detail_0", R.layout.item_address_detail);
      sKeys.put("layout/item_checkout_delivery_detail_0", R.layout.item_checkout_delivery_detail);
      sKeys.put("layout/item_checkout_delivery_detail_product_0", R.layout.item_checkout_delivery_detail_product);
      sKeys.put("layout/item_checkout_delivery_option_0", R.layout.item_checkout_delivery_option);
      sKeys.put("layout/item_checkout_delivery_option_pickup_0", R.layout.item_checkout_delivery_option_pickup);
      sKeys.put("layout/item_checkout_total_price_rule_0", R.layout.item_checkout_total_price_rule);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_forgot_password_0", R.layout.login_forgot_password);
      sKeys.put("layout/login_sign_in_fragment_0", R.layout.login_sign_in_fragment);
      sKeys.put("layout/login_sign_up_fragment_0", R.layout.login_sign_up_fragment);
      sKeys.put("layout/newsfeed_fragment_0", R.layout.newsfeed_fragment);
      sKeys.put("layout/pdv_details_info_specifications_0", R.layout.pdv_details_info_specifications);
      sKeys.put("layout/pdv_details_info_specs_0", R.layout.pdv_details_info_specs);
      sKeys.put("layout/pdv_fragment_0", R.layout.pdv_fragment);
      sKeys.put("layout/pdv_gallery_item_0", R.layout.pdv_gallery_item);
      sKeys.put("layout/pdv_main_customer_feedback_item_0", R.layout.pdv_main_customer_feedback_item);
      sKeys.put("layout/pdv_review_item_0", R.layout.pdv_review_item);
      sKeys.put("layout/pick_up_station_activity_0", R.layout.pick_up_station_activity);
      sKeys.put("layout/pick_up_station_select_fragment_0", R.layout.pick_up_station_select_fragment);
      sKeys.put("layout/pick_up_station_select_region_city_fragment_0", R.layout.pick_up_station_select_region_city_fragment);
      sKeys.put("layout/pickup_station_list_item_0", R.layout.pickup_station_list_item);
      sKeys.put("layout/prods_catalog_fragment_0", R.layout.prods_catalog_fragment);
      sKeys.put("layout/product_gallery_full_activity_0", R.layout.product_gallery_full_activity);
      sKeys.put("layout/products_activity_0", R.layout.products_activity);
      sKeys.put("layout/recently_viewed_widget_0", R.layout.recently_viewed_widget);
      sKeys.put("layout/seller_header_block_0", R.layout.seller_header_block);
      sKeys.put("layout/seller_kpi_block_0", R.layout.seller_kpi_block);
      sKeys.put("layout/seller_review_item_0", R.layout.seller_review_item);
      sKeys.put("layout/spinner_dropdown_one_item_0", R.layout.spinner_dropdown_one_item);
      sKeys.put("layout/spinner_list_one_item_0", R.layout.spinner_list_one_item);
      sKeys.put("layout/support_config_push_switch_row_0", R.layout.support_config_push_switch_row);
      sKeys.put("layout/webview_error_fragment_0", R.layout.webview_error_fragment);
      // The last key. Tags here are unique, so a repeated put would replace an earlier layout id
      // and getLayoutId would return the later one.
      sKeys.put("layout/welcome_login_0", R.layout.welcome_login);
    }
  }
}
