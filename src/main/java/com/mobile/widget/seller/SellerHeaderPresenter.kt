/*
 * Binds a seller header and its KPI block for one of three pages, using extension functions on the
 * generated view bindings, so callers must run them with the presenter in scope (for example
 * inside with(presenter)). bindSeller fills in name, score and follower count, then calls
 * renderFollowButton and, only on the product details page, bindKpi. PresenterPage decides what
 * shows: the global tag, the title arrow with its click listener, and the separator plus KPI
 * container. The followed field is the one piece of state kept between calls.
 */
package com.mobile.widget.seller

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.domain.model.seller.Seller
import com.mobile.domain.model.seller.SellerScore
import com.zando.android.app.R
import app.databinding.SellerHeaderBinding
import app.databinding.SellerKpiBinding
import app.seller.kpi.SellerKpiAdapter
import app.ui.listeners.ClickHandler
import app.obvevia.FollowClickListener
import app.obvevia.SellerActionListener
import app.obvevia.SellerClickListener

class SellerHeaderPresenter(
    private val page: PresenterPage,
    val listener: SellerActionListener?,
) {
    /**
     * Holds the isFollowed value last given to renderFollowButton; it stays false until the first
     * render.
     */
    var followed = false

    /**
     * Renders follow button
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun SellerHeaderBinding.renderFollowButton(
        isFollowed: Boolean,
    ) {
        val context = root.context
        followed = isFollowed
        // Followed gives a bordered button with 0dp elevation and primary text; not followed gives
        // a filled button with 4dp elevation and white text.
        if (isFollowed) {
            icVelraZo.followButton.background = context?.getDrawable(R.drawable.border_secondary_button)
            icVelraZo.followButton.text = context?.getString(R.string.followed_button)
            icVelraZo.followButton.elevation = root.context.resources.getDimension(R.dimen.dimen_0dp)
            icVelraZo.followButton.setTextColor(ContextCompat.getColor(context, R.color.pkthemeMallPrimary500))
        } else {
            icVelraZo.followButton.background = context?.getDrawable(R.drawable.add_to_cart_color)
            icVelraZo.followButton.text = context?.getString(R.string.not_followed_button)
            icVelraZo.followButton.elevation = root.context.resources.getDimension(R.dimen.dimen_4dp)
            icVelraZo.followButton.setTextColor(ContextCompat.getColor(context, R.color.pkthemeWhite))
        }

    }

    fun SellerKpiBinding.bindKpi(sellerScore: SellerScore?) {
        // Only SellerProfile shows sellerTitle; the other two pages hide it.
        val kpiContainer = when (page) {
            PresenterPage.CatalogPage, PresenterPage.ProductDetailsPage -> {
                false
            }

            PresenterPage.SellerProfile -> {
                true
            }
        }

        sellerTitle.isVisible = kpiContainer
        // The listener gets the presenter and the score even when the score is null.
        containerTitle.setOnClickListener(ClickHandler(1, this@SellerHeaderPresenter, sellerScore))

        // This is a plain let, not ?.let, so the block also runs when sellerScore or its kpis are
        // null; that case takes the else branch and sets emptyText to noKpisText, which may itself
        // be null.
        sellerScore?.kpis.let { kpis ->
            emptyText.isGone = !kpis.isNullOrEmpty()

            if (!kpis.isNullOrEmpty()) {
                recyclerView.isVisible = true
                recyclerView.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = SellerKpiAdapter(kpis)
            } else {
                emptyText.text = sellerScore?.noKpisText
            }
        }
    }

    fun SellerHeaderBinding.bindSeller(seller: Seller?) {
        sellerName.text = seller?.name

        val sellerScore = seller?.score
        val score = sellerScore?.score
        val scoreSeller = sellerScore?.scoreSeller
        // The value shows if either string is non-empty, and score wins over scoreSeller. Example:
        // score "" and scoreSeller "4.5" give the score label with "4.5"; both null give the
        // new-seller label and a hidden value.
        tvScoreValue.isVisible = score.isNullOrEmpty().not() || scoreSeller.isNullOrEmpty().not()
        if (score.isNullOrEmpty() && scoreSeller.isNullOrEmpty()) {
            scoreLabel.text = root.context.resources?.getString(R.string.new_seller)
        } else {
            scoreLabel.text = root.context.resources?.getString(R.string.seller_score_label)
            tvScoreValue.text = if (score.isNullOrEmpty().not()) sellerScore?.score else sellerScore?.scoreSeller
        }

        // A null seller or a null isDefault counts as default, so the follow row, follow button,
        // separator and KPI container are hidden and the method returns early.
        var isVisible = seller?.isDefault?.not() == true
        tvFollowLabel.isVisible = isVisible
        tvFollowValue.isVisible = isVisible
        icVelraZo.root.isVisible = isVisible
        vSellerSeparator2.isVisible = isVisible
        icKpiContainer.root.isVisible = isVisible

        if (!isVisible) return

        val followedSize = seller?.totalFollowers
        // The count shows only when it is above zero. Null or 0 gives the first-follower label
        // with the count hidden; 12 gives the followers label and "12".
        tvFollowValue.isVisible = followedSize?.let { it > 0L } == true

        if (followedSize == null || followedSize == 0L) {
            tvFollowLabel.text = root.context.resources?.getString(R.string.be_the_first_to_follow_label)
        } else {
            tvFollowLabel.text = root.context.resources?.getString(R.string.followers_label)
            tvFollowValue.text = followedSize.toString()
        }

        // A null isFollowed renders as not followed.
        renderFollowButton(seller?.isFollowed ?: false)
        icVelraZo.root.isVisible = true
        icVelraZo.root.setOnClickListener(
            FollowClickListener(
                seller,
                this@SellerHeaderPresenter,
                this@bindSeller
            )
        )

        // isVisible is reused for three page rules in turn: the global tag shows on Catalog and
        // SellerProfile, the arrow on Catalog and ProductDetails, and the separator and KPI block
        // on ProductDetails only.
        isVisible = when (page) {
            PresenterPage.CatalogPage, PresenterPage.SellerProfile -> {
                true
            }

            PresenterPage.ProductDetailsPage -> {
                false
            }
        }

        tvGlobalSeller.isVisible = isVisible && seller?.isGlobal == true
        isVisible = when (page) {
            PresenterPage.CatalogPage, PresenterPage.ProductDetailsPage -> {
                true
            }

            PresenterPage.SellerProfile -> {
                false
            }
        }
        ivSellerArrow.isVisible = isVisible

        if (isVisible) {
            // The title click listener is attached only where the arrow shows, and only for a
            // non-null seller.
            seller?.let { clTitleContainer.setOnClickListener(SellerClickListener(it, this@SellerHeaderPresenter)) }
        }


        isVisible = when (page) {
            PresenterPage.CatalogPage, PresenterPage.SellerProfile -> {
                false
            }

            PresenterPage.ProductDetailsPage -> {
                true
            }
        }

        vSellerSeparator2.isVisible = isVisible
        // bindKpi runs only on ProductDetailsPage, so its own page check always hides sellerTitle
        // here.
        icKpiContainer.root.isGone = isVisible.not()

        if (isVisible) {
            icKpiContainer.bindKpi(seller?.score)
        }
    }


    enum class PresenterPage {
        ProductDetailsPage,
        CatalogPage,
        SellerProfile
    }

}
