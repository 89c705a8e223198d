package seltaria.ui

/**
 * Receives the links that a home widget's items and header open.
 */
interface WidgetActionListener : UrlHandler
