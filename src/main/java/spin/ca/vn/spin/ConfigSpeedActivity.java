/*
 * Lets the user view and change the stored spin speed in a small centered window. onCreate sizes
 * the window, loads the long stored under "SpeedSpin" in the default shared preferences into the
 * text field, and wires the OK button to parse and save the field and then close. A key listener
 * on the same field intercepts Enter and the 9 key and shows toasts instead.
 */
package spin.ca.vn.spin;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ConfigSpeedActivity extends Activity {
	private EditText edittext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_config_speed);
		// Called after setContentView because it looks up the edit text in the inflated layout.
		addKeyListener();
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		 
		// Window width is the screen width less 50 pixels, e.g. 1080 becomes 1030; height is a
		// fixed 350 pixels, not scaled by density.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.x = 0;
		params.y = 0;
		params.height = 350;
		params.width = width  - 50;
		this.getWindow().setAttributes(params);
		getWindow().setGravity(Gravity.CENTER);
		
		edittext = findViewById(R.id.editText);
		edittext.setGravity(Gravity.CENTER_HORIZONTAL);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    	// Falls back to 5 when no speed has been saved yet.
    	long Speed = prefs.getLong("SpeedSpin",5);
    	
    	try{
    		edittext.setText(String.valueOf(Speed), TextView.BufferType.EDITABLE);
    	}catch(Exception ex){
    		
    	}
		
    	Button buttonOK = findViewById(R.id.buttonOK);
    	buttonOK.setGravity(Gravity.CENTER_HORIZONTAL);
    	buttonOK.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View view) {
				try{
					// An empty field keeps the dialog open without saving. Text that parseLong
					// rejects, or that overflows a long, throws before any write and is shown in a toast.
					if (edittext.getText().toString().length() > 0){
						SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ConfigSpeedActivity.this).edit();			
				    	editor.putLong("SpeedSpin", Long.parseLong(edittext.getText().toString()));
				    	// commit writes synchronously, so the value is stored before finish closes
				    	// the window.
				    	editor.commit();	
				    	
						finish();
					}
				}
				catch(Exception ex){
					ex.printStackTrace();
					Toast.makeText(ConfigSpeedActivity.this, "Not a valid speed: " + edittext.getText(), Toast.LENGTH_LONG).show();
				}
			}
		});
    	
	}
	
	public void addKeyListener() {
		edittext = findViewById(R.id.editText);
		edittext.setOnKeyListener(new View.OnKeyListener() {
			// Each handled key-down is consumed by returning true, so Enter and 9 are not passed
			// on to the field's text; every other key returns false and is handled normally.
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
			
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
		                (keyCode == KeyEvent.KEYCODE_ENTER)) {
					// Perform action on key press
					Toast.makeText(ConfigSpeedActivity.this, edittext.getText(), Toast.LENGTH_LONG).show();
					return true;
				}
				
				// If the event is a key-down event on the "9" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
		                (keyCode == KeyEvent.KEYCODE_9)) {
					// Perform action on key press
					Toast.makeText(ConfigSpeedActivity.this, "Number 9 is pressed!",
							Toast.LENGTH_LONG).show();
					return true;
				} 
				
				return false;
			}
		});

	}
}
