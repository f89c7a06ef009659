/*
 * Holds a banner ad inside the app's layout. The app picks a size and a listener, then request()
 * hands this view and its context to the view's own ADTBannerViewModel. Engines such as
 * ADTGoogleAds read getAdSize() and adListener back from this view when they build a request.
 */
package com.garvevo.adtechmobile

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.garvevo.adtechmobile.internal.ADTBannerViewModel

/**
 * The banner's ad is added as a child, centred; its size is HEIGHT_50 until the app chooses another.
 */
class ADTBannerView : RelativeLayout {

    var adListener : ADTAdListener? = null

    /**
     * The size is read when a request is built, so a change made after request() applies only from
     * the next request.
     */
    private var adSize = ADTAdSize.HEIGHT_50

    private val bannerViewModel = ADTBannerViewModel()

    constructor(context: Context) : super(context)

    /**
     * Standard View constructors so the class can be inflated from XML layouts.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun getAdSize(): ADTAdSize = adSize

    fun setAdSize(adSize: ADTAdSize) {
        this.adSize = adSize
    }

    fun request() {
        bannerViewModel.requestBannerAds(context, this)
    }
}
