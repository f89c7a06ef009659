/*
 * Builds the launcher screen in a fixed order: it initializes the ad SDK first, fills the list
 * from two parallel string arrays, wires the speed button and then starts the banner request.
 */
package spin.ca.vn.spin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.garvevo.adtechmobile.ADTBannerView;
import com.garvevo.adtechmobile.GarveVoMobile;

/**
 * The launcher: the good apps, a button to the speed setting, and a banner.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before any SDK call, since ADTIdentifier reads the context stored here.
		GarveVoMobile.initialize(getApplicationContext());
		setContentView(R.layout.activity_main);

		String[] names = getResources().getStringArray(R.array.ungdunghay_names);
		String[] icons = getResources().getStringArray(R.array.ungdunghay_icons);
		ObjectListMenuItem[] items = new ObjectListMenuItem[names.length];
		// icons needs at least as many entries as names, or icons[i] throws
		// ArrayIndexOutOfBoundsException; extra icons are ignored.
		for (int i = 0; i < names.length; i++) {
			items[i] = new ObjectListMenuItem(names[i], icons[i]);
		}
		ListView listUngDungHay = findViewById(R.id.listUngDungHay);
		listUngDungHay.setAdapter(new CustomListMenu(this, items));

		Button buttonSpeedSpin = findViewById(R.id.buttonSpeedSpin);
		buttonSpeedSpin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(MainActivity.this, ConfigSpeedActivity.class));
			}
		});

		ADTBannerView bannerView = findViewById(R.id.bannerView);
		bannerView.request();
	}
}
