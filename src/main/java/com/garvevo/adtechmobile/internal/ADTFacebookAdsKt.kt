package com.garvevo.adtechmobile.internal

/**
 * The "sdk" value in the provider configuration that sends a banner request to Audience Network.
 */
const val PROVIDER_SDK_ID_FACEBOOK = "fb"
