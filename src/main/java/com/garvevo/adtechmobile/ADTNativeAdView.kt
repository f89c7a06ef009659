/*
 * A FrameLayout that holds references to the child views for each native ad asset, plus the
 * ADTNativeAd they display. Callers set these nullable fields themselves, and nothing here binds
 * the ad's data to the views. Each constructor forwards to FrameLayout's matching one, so the view
 * can also be inflated from XML.
 */
package com.garvevo.adtechmobile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ADTNativeAdView : FrameLayout {

    var headlineView: View? = null
    var mediaView: View? = null
    var advertiserView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var imageView: View? = null
    var nativeAd: ADTNativeAd? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
}
