/*
 * Binds seller cards in a RecyclerView list whose items pair a seller presentation with a section
 * type. getItemViewType reads the type code from each pair, and onCreateViewHolder turns code 2
 * into a SellerPresentationViewHolder over CalnoLorBinding and code 1 into a
 * SellerFollowViewHolder over SellerFollowBinding. onBindViewHolder then fills whichever holder it
 * receives: the seller header, up to three product slots and an optional see-all image. Images
 * load through a lazily created, shared MiroImageLoader, and taps go to listener objects that
 * receive the holder. New lists arrive through ListAdapter's list submission and are diffed by
 * CalnoLorDiffCallback.
 */
package calnolor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalnoLorBinding
import app.binding.SellerFollowBinding
import com.mobile.domain.model.calnoLor.SellerPresentationResponse
import com.mobile.miro.MiroImageLoader
import com.zando.android.app.R
import calnolor.adapter.MultiActionClickListener
import calnolor.adapter.ProductRegularButtonClickListener
import calnolor.adapter.ProductRegularCardClickListener
import calnolor.adapter.ProductRegularImageClickListener
import calnolor.adapter.ProductRegularItemClickListener
import calnolor.adapter.ProductRegularTitleClickListener
import calnolor.adapter.SellerFollowClickListener
import calnolor.adapter.SellerFollowViewHolder
import calnolor.adapter.SellerPresentationClickListener
import calnolor.adapter.SellerPresentationViewHolder
import calnolor.adapter.SellerUnfollowClickListener
import calnolor.adapter.SellerWebsiteClickListener
import calnolor.adapter.SellerWebsiteLinkClickListener

/**
 * The listener is passed into every view holder this adapter creates. Apart from ListAdapter's
 * current list, the adapter keeps no other state.
 */
class CalnoLorAdapter2(
    val listener: CalnoLorListener,
) : ListAdapter<Pair<SellerPresentationResponse, SectionViewType>, RecyclerView.ViewHolder>(CalnoLorDiffCallback()) {

    /**
     * Dispatches on the holder's runtime class, not on getItemViewType, so what gets written
     * depends only on which holder onCreateViewHolder built. A holder of any other class is left
     * untouched. Every header field is rewritten on each bind because holders are recycled between
     * positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SellerPresentationViewHolder) {
            val item = getItem(position)
            // The section-type half of the pair is ignored here; only the presentation feeds the
            // views.
            item?.let { (presentation, _) ->
                holder.binding.apply {
                    tvSellerStoreName.text = presentation.seller.name
                    tvSellerScore.text = presentation.seller.score?.scoreSeller
                    tvSellerScoreLabel.text = root.context.getString(R.string.seller_score_label)
                    tvSellerFollower.text = presentation.seller.totalFollowers.toString()
                    tvSellerFollowerLabel.text = root.context.getString(R.string.followers_label)
                    // The score label is shown only for a non-null, non-empty scoreSeller, while
                    // the score text above is assigned even when it is null.
                    tvSellerScoreLabel.isVisible =
                        presentation.seller.score?.scoreSeller.isNullOrEmpty().not()
                    // Tapping the store-name area hands both the presentation and this holder to
                    // the listener object.
                    clStoreName.setOnClickListener(
                        SellerPresentationClickListener(
                            presentation,
                            holder
                        )
                    )

                    // Slots use INVISIBLE rather than GONE, so hidden slots keep their space and
                    // the visible ones do not shift. The !! is reached only after isNotEmpty()
                    // returned true, so the list is non-null there and size >= 1 always holds.
                    // Slot 1 therefore follows emptiness alone. Example: 2 products makes slots 1
                    // and 2 visible.
                    clVelraZo1.visibility =
                        if (presentation.seller.sellerProducts?.isNotEmpty() == true && presentation.seller.sellerProducts?.size!! >= 1) View.VISIBLE else View.INVISIBLE
                    clVelraZo2.visibility =
                        if (presentation.seller.sellerProducts?.isNotEmpty() == true && presentation.seller.sellerProducts?.size!! >= 2) View.VISIBLE else View.INVISIBLE
                    // Slot 3 is shown for a non-null list of exactly 3, or for any non-null list
                    // when seeAll is null or empty. The see-all branch below then forces it
                    // visible, so slot 3 ends up hidden only when sellerProducts is null and
                    // seeAll is null or empty. Example: 1 product with empty seeAll shows slot 3;
                    // a null list with empty seeAll hides it.
                    clVelraZo3.visibility =
                        if (presentation.seller.sellerProducts != null &&
                            (presentation.seller.sellerProducts?.size == 3 || presentation.seller.seeAll.isNullOrEmpty())
                        ) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }

                    // GONE, unlike INVISIBLE, removes the see-all text's space entirely. Otherwise
                    // the text gets the translated call to action and a
                    // SellerWebsiteClickListener.
                    if (presentation.seller.seeAll.isNullOrEmpty()) {
                        tvVelraZoSeeAll.isGone = true
                    } else {
                        tvVelraZoSeeAll.text =
                            presentation.calnoLorTranslations?.seeAllCTA
                        tvVelraZoSeeAll.isVisible = true
                        // Overrides the visibility computed above whenever seeAll is present,
                        // regardless of how many products there are.
                        clVelraZo3.isVisible = true
                        tvVelraZoSeeAll.setOnClickListener(
                            SellerWebsiteClickListener(
                                presentation,
                                holder
                            )
                        )
                        // Creates the shared loader lazily: a check, a lock on the MiroImageLoader
                        // class, then a second check. The inner check stops a caller that waited
                        // on the lock from creating another instance. The same block repeats
                        // before every image load in this method.
                        if (MiroImageLoader.instance == null) {
                            synchronized(MiroImageLoader::class.java) {
                                if (MiroImageLoader.instance == null) {
                                    MiroImageLoader.instance = MiroImageLoader()
                                }
                            }
                        }
                        if (MiroImageLoader.instance != null) {
                            // seeAll is used here as the image URL and is loaded into
                            // ivVelraZo3Composed, the same view the third product's image also
                            // targets.
                            val request = MiroImageLoader.ImageLoadRequest(
                                presentation.seller.seeAll
                            )
                            request.bindView(ivVelraZo3Composed)
                            // placeholderColor is reached through the class name, so it is shared
                            // by all requests rather than belonging to this one. It is set after
                            // bindView and before load, and it receives a drawable resource id.
                            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                            request.load(ivVelraZo3Composed)
                        }
                    }

                    // Only indices 0, 1 and 2 are handled by the when, so products past the third
                    // are skipped. A null list skips the loop entirely.
                    presentation.seller.sellerProducts?.forEachIndexed { index, product ->
                        when (index) {
                            0 -> {
                                if (MiroImageLoader.instance == null) {
                                    synchronized(MiroImageLoader::class.java) {
                                        if (MiroImageLoader.instance == null) {
                                            MiroImageLoader.instance = MiroImageLoader()
                                        }
                                    }
                                }
                                if (MiroImageLoader.instance != null) {
                                    // The URL is read again from the list by index rather than
                                    // from product; for index 0 both refer to the same entry.
                                    val request = MiroImageLoader.ImageLoadRequest(
                                        presentation.seller.sellerProducts?.get(0)?.imageUrl
                                    )
                                    request.bindView(ivVelraZo1)
                                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                                    request.load(ivVelraZo1)
                                }
                                // A null name leaves the text view's current text in place.
                                product.name?.let { tvVelraZoName1.text = it }
                                // The first slot passes the price through toString(), while the
                                // other two slots pass product.price as it is.
                                tvVelraZoPrice1.setCurrency(product.price.toString())
                                // Each slot gets a different listener class, and all of them
                                // receive this holder and the product.
                                clVelraZo1.setOnClickListener(
                                    ProductRegularItemClickListener(holder, product)
                                )
                            }

                            1 -> {
                                if (MiroImageLoader.instance == null) {
                                    synchronized(MiroImageLoader::class.java) {
                                        if (MiroImageLoader.instance == null) {
                                            MiroImageLoader.instance = MiroImageLoader()
                                        }
                                    }
                                }
                                if (MiroImageLoader.instance != null) {
                                    val request = MiroImageLoader.ImageLoadRequest(
                                        presentation.seller.sellerProducts?.get(1)?.imageUrl
                                    )
                                    request.bindView(ivVelraZo2)
                                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                                    request.load(ivVelraZo2)
                                }
                                product.name?.let { tvVelraZoName2.text = it }
                                tvVelraZoPrice2.setCurrency(product.price)
                                // The 0 is passed unchanged as MultiActionClickListener's first
                                // argument; how it is used is decided inside that class.
                                clVelraZo2.setOnClickListener(
                                    MultiActionClickListener(
                                        0,
                                        holder,
                                        product
                                    )
                                )
                            }

                            2 -> {
                                if (MiroImageLoader.instance == null) {
                                    synchronized(MiroImageLoader::class.java) {
                                        if (MiroImageLoader.instance == null) {
                                            MiroImageLoader.instance = MiroImageLoader()
                                        }
                                    }
                                }
                                if (MiroImageLoader.instance != null) {
                                    val request = MiroImageLoader.ImageLoadRequest(
                                        presentation.seller.sellerProducts?.get(2)?.imageUrl
                                    )
                                    // With three products and a seeAll URL, this is the second
                                    // load requested for ivVelraZo3Composed in the same bind,
                                    // issued after the see-all request.
                                    request.bindView(ivVelraZo3Composed)
                                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                                    request.load(ivVelraZo3Composed)
                                }
                                product.name?.let {
                                    tvVelraZoName3.text = it
                                }
                                tvVelraZoPrice3.setCurrency(product.price)
                                clVelraZo3.setOnClickListener(
                                    ProductRegularButtonClickListener(holder, product)
                                )
                            }
                        }
                    }
                }
            }
        } else if (holder is SellerFollowViewHolder) {
            // Writes the same header fields as the presentation branch, then adds visibility for
            // the follower label and the suggested-seller title, plus follow and unfollow
            // listeners.
            val item = getItem(position)
            item?.let { (presentation, _) ->
                holder.binding.apply {
                    tvSellerStoreName.text = presentation.seller.name
                    tvSellerScore.text = presentation.seller.score?.scoreSeller
                    tvSellerScoreLabel.text = root.context.getString(R.string.seller_score_label)
                    tvSellerFollower.text = presentation.seller.totalFollowers.toString()
                    tvSellerFollowerLabel.text = root.context.getString(R.string.followers_label)
                    // The follower label is hidden only when the string form of totalFollowers is
                    // empty.
                    tvSellerFollowerLabel.isVisible =
                        presentation.seller.totalFollowers.toString().isNotEmpty()
                    tvSellerScoreLabel.isVisible =
                        presentation.seller.score?.scoreSeller.isNullOrEmpty().not()
                    // The title is shown for a non-empty suggestedSellersTitle, and its text is
                    // assigned either way.
                    tvSuggestedSeller.isVisible =
                        presentation.calnoLorTranslations?.suggestedSellersTitle.isNullOrEmpty()
                            .not()
                    tvSuggestedSeller.text =
                        presentation.calnoLorTranslations?.suggestedSellersTitle
                    // The follow icon and the store-name area get separate listener objects, each
                    // given the presentation and the holder.
                    icVelraZo.setOnClickListener(
                        SellerFollowClickListener(
                            presentation,
                            holder
                        )
                    )
                    clStoreName.setOnClickListener(
                        SellerUnfollowClickListener(
                            presentation,
                            holder
                        )
                    )
                    // This shows ivVelraZo3Composed when there is a seller image. If there
                    // are any products, the visibility step further down overrides it.
                    if (presentation.seller.seeAll.isNullOrEmpty().not()) {
                        tvVelraZoSeeAll.text =
                            presentation.calnoLorTranslations?.seeAllCTA
                        tvVelraZoSeeAll.isVisible = true
                        ivVelraZo3Composed.isVisible = true
                        // This layout wires SellerWebsiteLinkClickListener, whereas the
                        // presentation layout uses SellerWebsiteClickListener.
                        tvVelraZoSeeAll.setOnClickListener(
                            SellerWebsiteLinkClickListener(
                                presentation,
                                holder
                            )
                        )
                        if (MiroImageLoader.instance == null) {
                            synchronized(MiroImageLoader::class.java) {
                                if (MiroImageLoader.instance == null) {
                                    MiroImageLoader.instance = MiroImageLoader()
                                }
                            }
                        }
                        if (MiroImageLoader.instance != null) {
                            val request = MiroImageLoader.ImageLoadRequest(
                                presentation.seller.seeAll
                            )
                            request.bindView(ivVelraZo3Composed)
                            MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                            request.load(ivVelraZo3Composed)
                        }
                    }
                    // For a null or empty list, the no-products message is shown and the product
                    // images and their click listeners are cleared.
                    if (false == presentation.seller.sellerProducts.isNullOrEmpty()) {
                        // This branch runs for a non-null list with at least one product. In this
                        // layout, visibility and clicks sit on the image views themselves rather
                        // than on containers, and no names or prices are written.
                        tvVelraZoNoProducts.visibility = View.GONE
                        // Example: 2 products shows images 1 and 2 and leaves image 3 to the next
                        // statement, which hides it.
                        ivVelraZo1.visibility =
                            if (presentation.seller.sellerProducts?.isNotEmpty() == true && presentation.seller.sellerProducts?.size!! >= 1) View.VISIBLE else View.INVISIBLE
                        ivVelraZo2.visibility =
                            if (presentation.seller.sellerProducts?.isNotEmpty() == true && presentation.seller.sellerProducts?.size!! >= 2) View.VISIBLE else View.INVISIBLE
                        // Image 3 shows only for exactly 3 products. A list of 4 hides it, even
                        // though index 2 is still bound to it in the loop below.
                        ivVelraZo3Composed.visibility =
                            if (presentation.seller.sellerProducts?.size == 3) View.VISIBLE else View.INVISIBLE

                        // As in the presentation branch, only indices 0 to 2 are bound, and each
                        // gets its own listener class.
                        presentation.seller.sellerProducts?.forEachIndexed { index, product ->
                            when (index) {
                                0 -> {
                                    if (MiroImageLoader.instance == null) {
                                        synchronized(MiroImageLoader::class.java) {
                                            if (MiroImageLoader.instance == null) {
                                                MiroImageLoader.instance = MiroImageLoader()
                                            }
                                        }
                                    }
                                    if (MiroImageLoader.instance != null) {
                                        val request = MiroImageLoader.ImageLoadRequest(
                                            presentation.seller.sellerProducts?.get(0)?.imageUrl
                                        )
                                        request.bindView(ivVelraZo1)
                                        MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                                        request.load(ivVelraZo1)
                                    }
                                    ivVelraZo1.setOnClickListener(
                                        ProductRegularCardClickListener(
                                            holder,
                                            product
                                        )
                                    )
                                }

                                1 -> {
                                    if (MiroImageLoader.instance == null) {
                                        synchronized(MiroImageLoader::class.java) {
                                            if (MiroImageLoader.instance == null) {
                                                MiroImageLoader.instance = MiroImageLoader()
                                            }
                                        }
                                    }
                                    if (MiroImageLoader.instance != null) {
                                        val request = MiroImageLoader.ImageLoadRequest(
                                            presentation.seller.sellerProducts?.get(1)?.imageUrl
                                        )
                                        request.bindView(ivVelraZo2)
                                        MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                                        request.load(ivVelraZo2)
                                    }
                                    ivVelraZo2.setOnClickListener(
                                        ProductRegularImageClickListener(
                                            holder,
                                            product
                                        )
                                    )
                                }

                                2 -> {
                                    if (MiroImageLoader.instance == null) {
                                        synchronized(MiroImageLoader::class.java) {
                                            if (MiroImageLoader.instance == null) {
                                                MiroImageLoader.instance = MiroImageLoader()
                                            }
                                        }
                                    }
                                    if (MiroImageLoader.instance != null) {
                                        val request = MiroImageLoader.ImageLoadRequest(
                                            presentation.seller.sellerProducts?.get(2)?.imageUrl
                                        )
                                        request.bindView(ivVelraZo3Composed)
                                        MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.svg_placeholder
                                        request.load(ivVelraZo3Composed)
                                    }
                                    // Replacing the image's previous listener leaves the see-all
                                    // tap alone, because that tap is attached to tvVelraZoSeeAll.
                                    ivVelraZo3Composed.setOnClickListener(
                                        ProductRegularTitleClickListener(
                                            holder,
                                            product
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        tvVelraZoNoProducts.visibility = View.VISIBLE
                        ivVelraZo1.visibility = View.INVISIBLE
                        ivVelraZo2.visibility = View.INVISIBLE
                        // When a seeAll URL exists, image 3 keeps the visibility set by the
                        // see-all branch, so the see-all image stays on screen even with no
                        // products.
                        if (presentation.seller.seeAll.isNullOrEmpty()) ivVelraZo3Composed.visibility = View.INVISIBLE
                        ivVelraZo1.setOnClickListener(null)
                        ivVelraZo2.setOnClickListener(null)
                        // Clearing this listener does not remove the see-all tap, which lives on
                        // tvVelraZoSeeAll.
                        ivVelraZo3Composed.setOnClickListener(null)
                    }
                }
            }
        }
    }


    /**
     * Returns the code carried by the pair's SectionViewType. onCreateViewHolder must recognise
     * that code, and only codes 1 and 2 lead to a holder there.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).second.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the raw code back to a SectionViewType. Code 0 and any code other than 1 or 2
        // become types that reach the throwing else below.
        val itemViewType = when (viewType) {
            0 -> SectionViewType.EmptyItemViewType
            1 -> SectionViewType.ContentItemViewType
            2 -> SectionViewType.SkeletonItemViewType
            else -> SectionViewType.UnknownItemViewType
        }
        return when (itemViewType) {
            is SectionViewType.SkeletonItemViewType -> {
                // Code 2 builds the presentation layout. Inflating with attachToParent false
                // leaves attaching the view to RecyclerView.
                val binding: CalnoLorBinding =
                    CalnoLorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SellerPresentationViewHolder(binding, listener)
            }

            is SectionViewType.ContentItemViewType -> {
                // Code 1 builds the follow layout, and its holder gets the same adapter-level
                // listener.
                val binding: SellerFollowBinding =
                    SellerFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SellerFollowViewHolder(binding, listener)
            }

            else -> {
                // An item whose type code is 0, or anything other than 1 or 2, throws here when
                // its holder is first created.
                throw IllegalArgumentException("Unknown ViewType")
            }
        }
    }
}
