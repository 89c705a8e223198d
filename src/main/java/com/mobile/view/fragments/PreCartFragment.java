/*
 * Shows an extra product or service offer after an item is added to the cart. onViewCreated reads
 * a PreCartStep from navigationData, fills in the product summary and the offer's headline, brand,
 * title and coverage rows. It then adds one radio row per plan. selectedPlanIndex tracks the
 * chosen plan; it is set from the default plan, from radio changes or from restored state, and it
 * drives both the button state and the add request. Missing data, a plan without a simple SKU, and
 * both a successful and a failed add all end in the shopping cart.
 */
package com.mobile.view.fragments;

import app.core.images.SvgLoader;
import app.core.menu.ToolbarItem;
import app.core.navigation.deeplinks.DeepLinkType;
import app.core.navigation.deeplinks.NavigationArgs;
import app.core.requests.BaseRequester;
import app.core.requests.cart.AddToCartRequest;
import app.core.utils.Analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.radio.SuperRadioGroup;
import com.mobile.newFramework.objects.cart.CrossSellEntityPlan;
import com.mobile.newFramework.objects.cart.PreCartCrossSellEntity;
import com.mobile.newFramework.objects.cart.PreCartStep;
import com.mobile.newFramework.pojo.BaseResponse;
import com.mobile.newFramework.utils.TextUtils;
import com.mobile.newFramework.utils.output.Print;
import com.mobile.tracking.TrackingPage;
import com.mobile.tracking.gtm.AppTracker;
import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

/**
 * {@link Fragment} that shows an additional product or service
 * that can be bought in combination with other items.
 */

@ExperimentalCoroutinesApi
public class PreCartFragment extends BaseFragmentRequester {

	/**
	 * Position of the chosen plan in crossSellEntity.getPlans(), or -1 when no plan is chosen. It
	 * is saved and restored under the same bundle key.
	 */
	public int selectedPlanIndex = -1;
	/**
	 * Set in onViewCreated. updateAddButton and the click handler both read its plan list.
	 */
	public PreCartCrossSellEntity crossSellEntity;
    public TextView crossSellButton;

	//============================================================================================================
    // CONSTRUCTOR
    //============================================================================================================
	public PreCartFragment() {
		super(EnumSet.of(ToolbarItem.UP_BUTTON_BACK),
                13,
                R.layout.pre_cart_fragment,
				R.string.recommendation_cart,
				0 );
	}

    //============================================================================================================
    // LIFE CYCLE
    //============================================================================================================

	@Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppTracker.Companion.getInstance().trackPage(TrackingPage.CROSS_SELL);
		Analytics.trackScreen("Shopping Cart", "Pre-Cart", "Pre-Cart");
    }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Print.i("ON CREATE");
        
        // The warning comes from the activity intent and is shown only on first creation, so
        // recreating the fragment does not repeat it.
        if(savedInstanceState == null){
        	// Get the display message from intent
           String message = getBaseActivity().getIntent().getStringExtra("successWarningMessage");
           
           showWarningMessage(message);
        }
	}

	
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

		// check if there is no pre cart object, then go to the shopping cart
		PreCartStep preCartStep = (PreCartStep) navigationData;
		// Without a step there is nothing to offer, so the layout is left unfilled and the user
		// goes straight to the cart.
		if(preCartStep == null){
			Print.w("WARNING: PRE CART OBJECT IS NULL");
			goToShoppingCart();
			return;
		}

		crossSellEntity = preCartStep.getCrossSellEntity();
		
        //Views on the top
        TextView preCartBrandName = (TextView) view.findViewById(R.id.pre_cart_brand_name);
        TextView preCartProductName = (TextView) view.findViewById(R.id.pre_cart_product_name);
        TextView preCartSpecialPriceAndPrice = (TextView) view.findViewById(R.id.pre_cart_price_text_special_and_price);
        TextView discountPercentage= (TextView) view.findViewById(R.id.pre_cart_price_text_discount);
        View imagePlaceholder=  view.findViewById(R.id.pre_cart_image);
        // The image and its progress view live inside the placeholder view. Both are handed to the
        // image request below.
        ImageView preCartImage =imagePlaceholder.findViewById(R.id.image_view);
        View preCartProgress = imagePlaceholder.findViewById(R.id.image_loading_progress);


        LayoutInflater layoutInflater = getLayoutInflater();
        ViewGroup crossSellItem;
        
        
        //<!-- Cross Sell Layout --> 
        TextView headlineTextView = (TextView) view.findViewById(R.id.cross_sell_entity_headline);
        ImageView brandImageView = (ImageView) view.findViewById(R.id.cross_sell_entity_brand_img);
        TextView brandNameTextView = (TextView) view.findViewById(R.id.cross_sell_entity_brand_name);
        TextView titleTextView = (TextView) view.findViewById(R.id.cross_sell_entity_title);
        ViewGroup coverageContainer = (ViewGroup) view.findViewById(R.id.cross_sell_coverage_container);
        SuperRadioGroup plansContainer = (SuperRadioGroup) view.findViewById(R.id.cross_sell_plan_container);        
        crossSellButton = (TextView) view.findViewById(R.id.cross_sell_button);

        // Then we populate the fields.
        preCartBrandName.setText(preCartStep.getBrandName());
        preCartProductName.setText(preCartStep.getName());
		Analytics.setPrice(preCartStep, preCartSpecialPriceAndPrice);
		Analytics.setDiscount(preCartStep.hasDiscount(), preCartStep.getMaxSavingPercentage(), discountPercentage);


		SvgLoader svgLoader = SvgLoader.getInstance();
		// Built with inner-class syntax on the loader singleton. The placeholder is set before
		// into() starts loading into preCartImage.
		SvgLoader.SvgRequest svgRequest = svgLoader.new SvgRequest(preCartStep.getImageUrl());
		svgRequest.placeholderRes = R.drawable.svg_placeholder;
		svgRequest.bindTo(this);
		svgRequest.into(preCartImage, preCartProgress);

        // Sets the headline.
        headlineTextView.setText(crossSellEntity.getHeadline());

    	// Sets brand info.
		Analytics.setBrand(crossSellEntity, brandNameTextView, brandImageView);

    	// Sets the cross sell title.
    	titleTextView.setText(crossSellEntity.getTitle());

    	// Sets the list of coverages.
    	ArrayList<String> coverageList = crossSellEntity.getCoverage();
		// A null coverage list simply adds no rows.
		if (coverageList != null) {
			for (String coverage : coverageList) {
				// Inflated against the container with attach set to false, so the container's
				// layout params apply and the row is then added explicitly.
				TextView coverageItem = (TextView) layoutInflater.inflate(R.layout.cross_sell_coverage_item, coverageContainer, false);
				coverageItem.setText(coverage);
				coverageContainer.addView(coverageItem);
			}
		}

		// Creates all the items for the radio buttons.
		int i = 0;
		// Counter i is both the plan's position in the list and its child position in
		// plansContainer. setCheckedItem and getPlans().get(selectedPlanIndex) rely on this.
		for(CrossSellEntityPlan plan : crossSellEntity.getPlans()){
			crossSellItem = (ViewGroup) layoutInflater.inflate(R.layout.cross_sell_plan_item, plansContainer, false);
			
			TextView planName = (TextView) crossSellItem.findViewById(R.id.plan_description_name);
			TextView planPrice = (TextView) crossSellItem.findViewById(R.id.plan_description_price);
			
			planName.setText(plan.getName());
			// A price is shown only for a plan with a SKU. For other plans the price view keeps
			// its inflated visibility.
			if(TextUtils.isNotEmpty(plan.getSku())){
				// We set the currency.
				planPrice.setCurrency(plan.getPrice());
				planPrice.setVisibility(View.VISIBLE);
			}
			
			// Then we add the child to the selections group.
			plansContainer.addView(crossSellItem);
			// A restored index wins over any default. With none restored and defaults at positions
			// 1 and 3, index 1 is chosen because the first match sets it.
			if(plan.isDefault()&&selectedPlanIndex== -1){
				selectedPlanIndex = i;
			}
			i++;
		}
		
		// May pass -1 when no plan is a default and nothing was restored.
		plansContainer.setCheckedItem(selectedPlanIndex);

		// Updates the add button.
		updateAddButton();

		// Updates the selected plan when the checked item changes
		plansContainer.setOnCheckedChangeListener(checkedId -> {
			// The group's checked id is used directly as the plan position.
			selectedPlanIndex = checkedId;
			// Updates the add button.
			updateAddButton();
		});

		// Sets the add button listener
		crossSellButton.setOnClickListener(this);
    }

	//============================================================================================================
	// UI
	//============================================================================================================

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// Same key and -1 default as restoreState, so a recreated screen keeps the chosen plan.
		outState.putInt("com.mobile.view.arg1", selectedPlanIndex);
	}

	@Override
	public void restoreState(@NonNull Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);
		selectedPlanIndex = savedInstanceState.getInt("com.mobile.view.arg1", -1);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if(view.getId()==R.id.cross_sell_button){
			// updateAddButton enables the button only when the index is not -1, so get() is
			// reached with a real position.
			String sku = crossSellEntity.getPlans().get(selectedPlanIndex).getSimpleSku();
			String code = crossSellEntity.getCode();

			// A plan with no simple SKU sends no request and just continues to the cart.
			if(sku != null){
				BaseRequester requester  = new AddToCartRequest();
				requester.addParam("sku", sku);
				requester.addParam("code", code);
				requester.listener = this;

				getBaseActivity().runOnUiThread(this::showFragmentLoading);
				requester.execute();
			} else {
				goToShoppingCart();
			}
		}
	}

	/**
	 * A failed add also moves on to the cart, so the loading view does not stay shown.
	 */
	@Override
	public void onErrorEvent(BaseResponse baseResponse) {
		goToShoppingCart();
	}

	@Override
	public void onSuccessEvent(BaseResponse baseResponse) {
		// A successful add ends in the cart, the same as a failed one.
		goToShoppingCart();
	}

	//============================================================================================================
	// UI HELPER METHODS
	//============================================================================================================

	/**
	 * Method that takes you to the Shopping Cart page
	 */
	public final void goToShoppingCart(){
		getBaseActivity().switchFragment(DeepLinkType.SHOPPING_CART, NavigationArgs.DEFAULT, false);
	}

	/**
	 * Method that updates the add button (disabled or not, and the text of the button).
	 */
	public final void updateAddButton() {
		// Index 1 whose plan has a SKU shows an enabled add-to-cart button. Index 0 whose plan's
		// SKU is null shows an enabled continue button. Index -1 shows a disabled continue button.
		if (selectedPlanIndex >= 0 && crossSellEntity.getPlans().get(selectedPlanIndex).getSku() != null){
			crossSellButton.setEnabled(true);
			crossSellButton.setText(R.string.add_to_shopping_cart);
		} else {
			crossSellButton.setEnabled(selectedPlanIndex != -1);
			crossSellButton.setText(R.string.continue_label);
		}
	}
}
