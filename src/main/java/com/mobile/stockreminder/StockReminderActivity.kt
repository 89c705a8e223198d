/*
 * Hosts the stock reminder screen. On first creation it reads a StockReminderView parcelable from
 * the launching intent and passes it, under the same key, to a StockReminderFragment placed in
 * contentFrame. The toolbar shows a close icon as home, which finishes the activity. Warning
 * messages go to the layout's toast view.
 */
package com.mobile.stockreminder

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.AbstractWarningBinding

class StockReminderActivity : BaseActivityMVVM() {

	private lateinit var binding: AbstractWarningBinding

	public override fun onCreate(savedInstanceState: Bundle?) {
		binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_stock_reminder, null, false)
		setContentView(binding.root)
		super.onCreate(savedInstanceState)
		setSupportActionBar(binding.contentBinding.toolbar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setHomeAsUpIndicator(R.drawable.svg_ic_close_white)
			setHomeButtonEnabled(true)
			setDisplayShowTitleEnabled(true)
			setDisplayUseLogoEnabled(false)
			elevation = 0f
		}

		// On recreation the fragment manager restores the existing fragment, so a second one is
		// not added.
		if (savedInstanceState == null) {
			val extras: Bundle? = intent.extras
			var stockReminderView: StockReminderView? = null
			if (extras != null) {
				stockReminderView = extras.getParcelable("com.mobile.view.stockReminderView")
			}
			val fragmentManager = supportFragmentManager
			val fragmentTransaction = fragmentManager.beginTransaction()
			val bundle = Bundle()
			// A missing extra leaves stockReminderView null, and that null goes into the
			// fragment's bundle as it is.
			bundle.putParcelable("com.mobile.view.stockReminderView", stockReminderView)
			val fragment = StockReminderFragment()
			fragment.arguments = bundle

			// commitAllowingStateLoss lets the commit go ahead even after state was saved, though
			// the change may then be lost on restore.
			fragmentTransaction.replace(R.id.contentFrame, fragment, "StockReminderFragment")
				.commitAllowingStateLoss()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				finish()
			}
		}
		// Home still falls through to super after finish(), and the base result is returned for
		// every item.
		return super.onOptionsItemSelected(item)
	}

	override fun setWarningMessage(warningMessage: WarningMessage?) {
		binding.toastView.showMessage(warningMessage)
	}
}
