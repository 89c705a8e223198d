package app.listeners

import sponsored.carousel.SponsoredCarouselListener

/** The sponsored carousel's callbacks under the name its holder takes. */
typealias SponsoredProductsListener = SponsoredCarouselListener
