/*
 * Checks ConfigSpeedActivity under Robolectric. The speed field starts at 5. OK with an empty
 * field stores nothing and keeps the screen open, while OK with a number stores it as a long under
 * SpeedSpin and finishes. Key presses show toasts without changing the text.
 */
package spin.ca.vn.spin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigSpeedActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity, driven to
     * resumed by setup().
     */
    private final ConfigSpeedActivity activity = Robolectric.buildActivity(ConfigSpeedActivity.class).setup().get();
    private final EditText editText = activity.findViewById(R.id.editText);

    @Test
    public void showsStoresAndKeepsTheSpeed() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("5", editText.getText().toString());

        editText.setText("");
        activity.findViewById(R.id.buttonOK).performClick();
        assertFalse(activity.isFinishing());
        // contains rather than getLong, since a stored 0 could not be told from the default.
        assertFalse(prefs.contains("SpeedSpin"));

        editText.setText("12");
        activity.findViewById(R.id.buttonOK).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(12, prefs.getLong("SpeedSpin", 0));
    }

    @Test
    public void enterAndNineShowToasts() {
        editText.setText("7");
        // Enter toasts the field's text; 9 toasts a fixed message and, as the last check shows, is
        // not typed into the field.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("7", ShadowToast.getTextOfLatestToast());
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
        assertEquals("Number 9 is pressed!", ShadowToast.getTextOfLatestToast());
        assertEquals("7", editText.getText().toString());
    }
}
