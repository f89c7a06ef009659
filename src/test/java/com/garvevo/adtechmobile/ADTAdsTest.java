/*
 * setUp initializes GarveVoMobile and starts a server on a free port with the shipped config.
 * restart swaps the server, points ADTHTTPRequest at it and drops the cached provider lists, so
 * the next request fetches again. The listener appends one word per callback to calls. await pumps
 * the main looper until a condition holds, so work posted there gets run. reported() turns the
 * server's recorded events into "ad_id event" strings. tearDown stops the server and resets
 * ADTRequestConfiguration, so test mode and test devices don't carry into the next test.
 */
package com.garvevo.adtechmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;
import com.garvevo.adtechmobile.internal.ADTAdProviders;
import com.garvevo.adtechmobile.internal.ADTHTTPRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's jobs as an app calls them, against the stand-in server and the ad network stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ADTAdsTest {
    /**
     * The Google unit IDs that the shipped config lists; events and native assets are matched
     * against them.
     */
    private static final String GOOGLE_BANNER = "ca-app-pub-3940256099942544/6300978111";
    private static final String GOOGLE_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static final String GOOGLE_NATIVE = "ca-app-pub-3940256099942544/2247696110";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * A failure adds the ADTAdError's name, and a native load adds "native" and the headline, so
     * one list shows both order and kind.
     */
    private final ADTAdListener listener = new ADTAdListener() {
        @Override public void onAdLoaded() { calls.add("loaded"); }
        @Override public void onAdFailedToLoad(ADTAdError errorCode) { calls.add(errorCode.name()); }
        @Override public void onAdOpened() { calls.add("opened"); }
        @Override public void onAdClosed() { calls.add("closed"); }
        @Override public void onAdClicked() { calls.add("clicked"); }
        @Override public void onAdLoaded(ADTNativeAd nativeAd) { calls.add("native " + nativeAd.getHeadline()); }
    };
    private AdServer server;

    /** Runs the main looper until done, for ten seconds at the most; says whether it is done. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 25 ms give the ten seconds. idle() runs everything already posted to the
        // paused main looper, and the sleep gives the background HTTP threads time to answer.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return done.getAsBoolean();
    }

    @Before
    public void setUp() throws Exception {
        // Must come before any request, since ADTIdentifier reads the context stored here.
        GarveVoMobile.initialize(context);
        restart(null);
    }

    @After
    public void tearDown() {
        server.stop();
        ADTRequestConfiguration.testMode = false;
        ADTRequestConfiguration.testDeviceIdentifiers.clear();
    }

    /** Starts the stand-in server with the given config (null: the shipped one), with no list cached. */
    private void restart(String config) throws Exception {
        if (server != null) {
            server.stop();
        }
        // Port 0 makes the server pick a free port, so these tests don't clash with a server
        // already running on the default port.
        server = config == null ? AdServer.startShipped(0) : new AdServer(0, new JSONObject(config), null);
        ADTHTTPRequest.setServerURL(server.url());
        // One fetch renews every cached list, so all three are dropped.
        ADTAdProviders.INSTANCE.setBannerAdProviderList(null);
        ADTAdProviders.INSTANCE.setInterstitialAdProviderList(null);
        ADTAdProviders.INSTANCE.setNativeAdProviderList(null);
    }

    private List<String> reported() {
        // The list is synchronized, but streaming over it still needs its lock held, because the
        // server's thread may add events meanwhile.
        synchronized (server.events) {
            return server.events.stream().map(e -> e.optString("ad_id") + " " + e.optString("event")).collect(Collectors.toList());
        }
    }

    private ADTBannerView requestBanner() {
        ADTBannerView banner = new ADTBannerView(context);
        banner.setAdListener(listener);
        banner.request();
        return banner;
    }

    @Test
    public void bannerFallsThroughToTheProviderThatFillsAndReportsItsEvents() throws Exception {
        // The shipped banner waterfall is tried in order: FB_PLACEMENT_ID_BANNER_1 is expected to
        // fail, then GOOGLE_BANNER fills. HEIGHT_250 must become MEDIUM_RECTANGLE, centred in the
        // banner.
        ADTBannerView banner = new ADTBannerView(context);
        banner.setAdSize(ADTAdSize.HEIGHT_250);
        banner.setAdListener(listener);
        banner.request();
        assertTrue(await(() -> calls.contains("loaded")));

        assertEquals(1, banner.getChildCount());
        AdView adView = (AdView) banner.getChildAt(0);
        assertEquals(AdSize.MEDIUM_RECTANGLE, adView.getAdSize());
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) adView.getLayoutParams()).getRules()[RelativeLayout.CENTER_IN_PARENT]);
        adView.performClick();
        // calls being exactly loaded then clicked shows that the first provider's failure never
        // reached the app's listener.
        assertEquals(List.of("loaded", "clicked"), calls);
        // Events reach the server on their own HTTP posts, so this waits for them and checks only
        // that they are there, not their order.
        assertTrue(await(() -> reported().containsAll(List.of("FB_PLACEMENT_ID_BANNER_1 request",
                "FB_PLACEMENT_ID_BANNER_1 fail_to_load", GOOGLE_BANNER + " request", GOOGLE_BANNER + " load",
                GOOGLE_BANNER + " click"))));
    }

    @Test
    public void noProviderThatFillsGivesNoFillForEachAdType() throws Exception {
        // Every provider listed here fails to fill. The native list tries 1234_5678 and then
        // GAD_NATIVE before giving up, yet it still adds a single NO_FILL, one per ad type rather
        // than one per provider.
        restart("{'refresh_limit': 300, 'banner': [{'ad_id': 'FB_PLACEMENT_ID_BANNER_1', 'sdk': 'fb'}],"
                + " 'interstitial': [{'ad_id': 'GAD_INTERSTITIAL', 'sdk': 'gad'}],"
                + " 'native': [{'ad_id': '1234_5678', 'sdk': 'fb'}, {'ad_id': 'GAD_NATIVE', 'sdk': 'gad'}]}");
        requestBanner();
        ADTInterstitial interstitial = new ADTInterstitial(context);
        interstitial.setAdListener(listener);
        interstitial.request();
        ADTNativeAd nativeAd = new ADTNativeAd(context);
        nativeAd.setAdListener(listener);
        nativeAd.request();

        // The three requests run at once; only the count is awaited, and since the three entries
        // are equal their order doesn't matter.
        assertTrue(await(() -> calls.size() == 3));
        assertEquals(List.of("NO_FILL_ERROR_CODE", "NO_FILL_ERROR_CODE", "NO_FILL_ERROR_CODE"), calls);
        assertFalse(interstitial.isReady());
    }

    @Test
    public void interstitialShowsOncePerLoad() throws Exception {
        ADTInterstitial interstitial = new ADTInterstitial(context);
        interstitial.setAdListener(listener);
        // show() before any load and again after the ad has closed must both give
        // SHOW_CALLED_BEFORE_LOAD_ERROR_CODE: one load allows one show.
        interstitial.show();
        interstitial.request();
        assertTrue(await(interstitial::isReady));
        interstitial.show();
        assertTrue(await(() -> calls.contains("closed")));
        interstitial.show();

        assertEquals(List.of("SHOW_CALLED_BEFORE_LOAD_ERROR_CODE", "loaded", "opened", "closed",
                "SHOW_CALLED_BEFORE_LOAD_ERROR_CODE"), calls);
        assertTrue(await(() -> reported().containsAll(List.of(GOOGLE_INTERSTITIAL + " load", GOOGLE_INTERSTITIAL + " show"))));
    }

    @Test
    public void nativeAdCarriesTheLoadedAdsAssets() throws Exception {
        ADTNativeAd nativeAd = new ADTNativeAd(context);
        nativeAd.setAdListener(listener);
        nativeAd.request();
        assertTrue(await(() -> !calls.isEmpty()));

        // One entry alone shows that a native load reaches onAdLoaded(ADTNativeAd) and not the
        // plain onAdLoaded as well.
        assertEquals(List.of("native Headline of " + GOOGLE_NATIVE), calls);
        assertEquals("Body of " + GOOGLE_NATIVE, nativeAd.getBody());
        assertEquals("Advertiser of " + GOOGLE_NATIVE, nativeAd.getAdvertiser());
        assertEquals("Store of " + GOOGLE_NATIVE, nativeAd.getStore());
        assertEquals(5.0, nativeAd.getStarRating(), 0);
        assertNotNull(nativeAd.getCallToAction());
        assertNotNull(nativeAd.getPrice());
        assertNotNull(nativeAd.getIcon());
        assertEquals(1, nativeAd.getImages().size());
    }

    @Test
    public void providerListsAreCachedUntilRefreshLimitAndAnErrorOrEmptyListGivesNone() throws Exception {
        ADTBannerView banner = requestBanner();
        assertTrue(await(() -> calls.size() == 1));
        // A second request within refresh_limit reuses the cached list, so the server still has
        // seen only one waterfall request.
        banner.request();
        assertTrue(await(() -> calls.size() == 2));
        assertEquals(1, server.waterfallRequests.size());

        // Backdating the last fetch by 300 000 ms (300 s) makes the cached list old enough that
        // the next request fetches again, giving the second waterfall request.
        ADTAdProviders.INSTANCE.setLastFetchDate(new Date(System.currentTimeMillis() - 300_000));
        banner.request();
        assertTrue(await(() -> calls.size() == 3));
        assertEquals(2, server.waterfallRequests.size());
        // The udid is made once and kept.
        assertEquals(server.waterfallRequests.get(0).getString("udid"), server.waterfallRequests.get(1).getString("udid"));

        // A config with no banner key makes the server answer an error, and an empty banner list
        // gives no provider. Both, like the stopped server below, must end in NO_FILL.
        restart("{'refresh_limit': 300}");
        banner.request();
        assertTrue(await(() -> calls.size() == 4));
        restart("{'refresh_limit': 300, 'banner': []}");
        banner.request();
        assertTrue(await(() -> calls.size() == 5));
        // With the server stopped the POST fails, and the banner must still answer, with NO_FILL.
        server.stop();
        banner.request();
        assertTrue(await(() -> calls.size() == 6));
        assertEquals(List.of("loaded", "loaded", "loaded", "NO_FILL_ERROR_CODE", "NO_FILL_ERROR_CODE", "NO_FILL_ERROR_CODE"), calls);
    }

    @Test
    public void testConfigurationReachesTheServerAndTheNetworks() throws Exception {
        // A banner waterfall with the single fb placement 1234_5678.
        restart("{'refresh_limit': 300, 'banner': [{'ad_id': '1234_5678', 'sdk': 'fb'}]}");
        // Set before the request, so both the waterfall body and the network's ad carry them.
        ADTRequestConfiguration.testMode = true;
        ADTRequestConfiguration.testDeviceIdentifiers.add("TEST-DEVICE-1");
        ADTBannerView banner = requestBanner();
        assertTrue(await(() -> calls.contains("loaded")));

        // Test mode reached the network: the placement ID arrives with a test prefix in front of
        // 1234_5678.
        assertEquals("IMG_16_9_APP_INSTALL#1234_5678", ((com.facebook.ads.AdView) banner.getChildAt(0)).getPlacementId());
        JSONObject body = server.waterfallRequests.get(0);
        assertTrue(body.getBoolean("testMode"));
        assertEquals("TEST-DEVICE-1", body.getJSONArray("testDevices").getString(0));
        assertTrue(await(() -> reported().contains("1234_5678 load")));
    }
}
