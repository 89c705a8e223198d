/*
 * Configures Airship at app start. createAirshipConfigOptions builds the options from app string,
 * bool, drawable and colour resources. Once Airship is ready, onAirshipReady attaches an
 * AdsDataSource to the push manager and then registers the custom shopping button group.
 */
package com.mobile.tracking.urbanairship

import android.content.Context

import androidx.core.content.ContextCompat

import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.zando.android.app.R

import java.util.Arrays

import mr.AdsDataSource
import mr.AddressFormMode
import mr.CartWidgetUpdater

open class UrbanAirshipAutopilot : Autopilot() {
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val options = AirshipConfigOptions.Builder()
        options.developmentAppKey = context.getString(R.string.airship_dev_app_key)
        options.developmentAppSecret = context.getString(R.string.airship_dev_app_secret)
        options.productionAppKey = context.getString(R.string.airship_prod_app_key)
        options.productionAppSecret = context.getString(R.string.airship_prod_app_secret)
        // The inProduction flag read from resources decides which of the two key and secret pairs
        // set above Airship uses.
        options.inProduction = context.resources.getBoolean(R.bool.airship_is_prod)
        options.site = "EU"
        options.notificationIcon = R.drawable.ic_stat_notifications
        options.notificationAccentColor = ContextCompat.getColor(context, R.color.pkthemeMallPrimary500)
        options.x = true
        options.o = true

        // Allow every URL
        options.k = Arrays.asList("*")

        return options.build()
    }

    override fun onAirshipReady(airship: UAirship) {
        airship.pushManager.j = AdsDataSource(UAirship.getApplicationContext(), airship.e)
        setCustomButtons(airship)
    }

    /**
     * Builds two entries, cb_shop_now and cb_shop_later, each with a text id of 0 and
     * validateSelection enabled. It wraps them in one CartWidgetUpdater and puts that into the
     * push manager under the key custom_shopping_buttons.
     */
    fun setCustomButtons(airship: UAirship) {

        var newAction = mutableListOf<AddressFormMode>()
        var shoppingActionNow =  AddressFormMode.Create("cb_shop_now").setButtonTextTextId(0).setIdentifier("Shop Now").validateSelection(true).build()
        var shoppingActionLater =  AddressFormMode.Create("cb_shop_later").setButtonTextTextId(0).setIdentifier("Shop Later").validateSelection(true).build()

        // Insertion order fixes the order of the two entries in the list handed to
        // CartWidgetUpdater: Shop Now first, then Shop Later.
        newAction.add(shoppingActionNow)
        newAction.add(shoppingActionLater)

        var newActionUpdate = CartWidgetUpdater(newAction)

        airship.pushManager.k.put("custom_shopping_buttons", newActionUpdate)
    }
}
