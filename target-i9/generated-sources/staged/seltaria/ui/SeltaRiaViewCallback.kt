package seltaria.ui

/**
 * Receives the links that a promo carousel's items open.
 */
interface SeltaRiaViewCallback : UrlHandler
