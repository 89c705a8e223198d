package com.mobile.tracking.dictionary

object DictionaryProvider {

    private var isGaltetia: Boolean? = null

    fun adjustDictionary(): AdjustDictionary {
        // Before initDictionaryProvider is called, isGaltetia is null, so ZandoAdjustDictionary is
        // returned.
        return if (this.isGaltetia == true) {
            GaltetiaAdjustDictionary
        } else ZandoAdjustDictionary
    }

    fun initDictionaryProvider(isGaltetia: Boolean) {
        this.isGaltetia = isGaltetia
    }

}
