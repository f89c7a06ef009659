/*
 * launch tries to start the server on the default port; if the port is taken, it uses whatever
 * server already runs there, and it stops only a server it started itself. It waits up to ten
 * seconds for every row's icon and a banner child, then prints what it finds whether or not they
 * arrived, since await's answer is not checked. main runs this test through JUnitCore, prints each
 * failure's trace and exits with 0 on success or 1 otherwise.
 */
package spin.ca.vn.spin;

import adserver.AdServer;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.garvevo.adtechmobile.ADTAdsTest;
import com.garvevo.adtechmobile.ADTBannerView;
import java.io.FileOutputStream;
import java.net.BindException;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in ad server, launches MainActivity under Robolectric,
 * prints what the screen shows and writes it to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        AdServer server = null;
        try {
            // The shipped icon urls name the default port, so only a server there can serve the
            // icons.
            server = AdServer.startShipped(AdServer.DEFAULT_PORT);
        } catch (BindException e) {
            System.out.println("using the stand-in ad server already running on port " + AdServer.DEFAULT_PORT);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listUngDungHay);
        ADTBannerView banner = activity.findViewById(R.id.bannerView);
        // Reuses MainActivityTest's check that every row has its icon.
        ADTAdsTest.await(() -> MainActivityTest.iconsShown(list) && banner.getChildCount() > 0);

        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean iconSet = ((ImageView) row.findViewById(R.id.icon_ungdunghay)).getDrawable() != null;
            System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.text_ungdunghay)).getText() + ", icon " + (iconSet ? "set" : "not set"));
        }
        System.out.println("banner: " + (banner.getChildCount() > 0 ? "showing " + banner.getChildAt(0).getClass().getName() : "no ad"));

        View screen = activity.getWindow().getDecorView();
        // The decor view's size comes from Robolectric's display, and native graphics mode makes
        // draw() put real pixels into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Resolved against the working directory, so the target folder must already exist. PNG is
        // lossless, so the quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launch.png");
        if (server != null) {
            server.stop();
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
