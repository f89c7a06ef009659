// Stand-in for Facebook Audience Network (an ad service, not served here): only what the project calls.
package com.facebook.ads;

public interface Ad {
}
