/*
 * Launches MainActivity against a server on the default port and checks the list, its icons, the
 * banner and the speed button. setUp points ADTHTTPRequest at that server and drops the cached
 * banner list, so the banner fetches its waterfall anew; tearDown stops the server. iconsShown is
 * also used by Launch.
 */
package spin.ca.vn.spin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.garvevo.adtechmobile.ADTAdsTest;
import com.garvevo.adtechmobile.ADTBannerView;
import com.garvevo.adtechmobile.internal.ADTAdProviders;
import com.garvevo.adtechmobile.internal.ADTHTTPRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AdServer server;

    /** Whether the list shows every row, each with its icon set. */
    static boolean iconsShown(ListView list) {
        // Only rows that are laid out are children. Comparing the child count with the adapter's
        // count then requires every item to have a row, so a list longer than the screen would
        // never pass.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(R.id.icon_ungdunghay)).getDrawable() == null) {
                return false;
            }
        }
        return list.getChildCount() == list.getAdapter().getCount();
    }

    @Before
    public void setUp() throws Exception {
        // The shipped icon urls name the stand-in server's default port.
        server = AdServer.startShipped(AdServer.DEFAULT_PORT);
        ADTHTTPRequest.setServerURL(server.url());
        ADTAdProviders.INSTANCE.setBannerAdProviderList(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheGoodAppsWithTheirIconsAndOpensTheSpeedSetting() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listUngDungHay);
        ADTBannerView banner = activity.findViewById(R.id.bannerView);
        // Waits for the three icons, loaded off the main thread from the server, and for exactly
        // one ad view in the banner.
        assertTrue(ADTAdsTest.await(() -> iconsShown(list) && banner.getChildCount() == 1));
        assertEquals(3, list.getChildCount());
        assertEquals("Lucky Wheel", ((TextView) list.getChildAt(0).findViewById(R.id.text_ungdunghay)).getText().toString());
        assertEquals("Coin Flip", ((TextView) list.getChildAt(2).findViewById(R.id.text_ungdunghay)).getText().toString());

        activity.findViewById(R.id.buttonSpeedSpin).performClick();
        // Robolectric records started activities instead of launching them, so the click is
        // checked through the next started intent's class.
        assertEquals(ConfigSpeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
