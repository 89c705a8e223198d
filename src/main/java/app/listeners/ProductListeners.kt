package app.listeners

import app.listeners4.VariationSelectionListener
import app.offers.ProductCompleteCallback
import app.product.ads.AdEventListener
import app.product.details.ProductActionListener
import app.product.report.ProductReportListener
import app.product.slider.SliderPositionListener
import app.products.delivery.DeliveryOverlayListener
import app.inbox.events.EventCallback
import app.productbundle.listener.ProductActionListener as BundleProductActionListener
import product.list.ProductClickListener
import product.listing.RegularProductListener
import promotions.PromotionClickListener
import recentlyviewed.RecentlyViewedListener
import reviews.ProductReviewsCallback
import sponsored.carousel.SponsoredCarouselListener
import pdv.simples.PdvSimplesCallbacks

/**
 * Gathers every product-screen callback into one type so a single object can be passed around.
 * Three different ProductActionListener interfaces are inherited: imported, fully qualified and
 * aliased, since their simple names clash (an app.product.rating one named here never existed in
 * this tree and was dropped; PdvFragment keeps its members as plain functions). Members with identical signatures across parents need
 * only one override.
 */
interface ProductListeners :
    ProductClickListener,
    SliderPositionListener,
    ProductActionListener,
    productlist.ProductActionListener,
    PdvSimplesCallbacks,
    VariationSelectionListener,
    DeliveryOverlayListener,
    ProductCompleteCallback,
    RegularProductListener,
    ProductReviewsCallback,
    SponsoredCarouselListener,
    RecentlyViewedListener,
    AdEventListener,
    PromotionClickListener,
    EventCallback,
    BundleProductActionListener,
    ProductReportListener
