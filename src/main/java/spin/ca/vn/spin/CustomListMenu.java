/*
 * Adapts an array of menu items into list rows, each showing the item's name and an icon loaded
 * from its url_icon through a shared ImageLoader. getView inflates a row once and caches its views
 * in a ViewHolder tag, so recycled rows only get new text and image.
 */
package spin.ca.vn.spin;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import spin.ca.vn.spin.lib.ImageLoader;

public class CustomListMenu extends ArrayAdapter<ObjectListMenuItem>  {
	  private final Activity context;
	  private final ObjectListMenuItem[] ListMenuArray;
	  
	  /**
	   * One loader per adapter, created with the activity in the constructor, serves every row.
	   */
	  private ImageLoader mImageLoader;
	  
	  public CustomListMenu(Activity context, ObjectListMenuItem[] ListMenu) {		   
		    super(context, R.layout.single_item_ungdunghay, ListMenu);
		    
		    this.context = context;
		    this.ListMenuArray = ListMenu;
		    
		    mImageLoader = new ImageLoader(context);
	  }
	  
	  @Override
	  public View getView(int position, View view, ViewGroup parent) {
		  // Any exception, such as a position outside the array, makes getView return null rather
		  // than a row.
		  try{
			  String title = ListMenuArray[position].name;
			  
			  ViewHolder viewHolder;  
			    // reuse views
			    if (view == null) {
			    	view= context.getLayoutInflater().inflate(R.layout.single_item_ungdunghay, null, true);
			    	
			      viewHolder = new ViewHolder();
			      viewHolder.imageView = view.findViewById(R.id.icon_ungdunghay);
			      viewHolder.txtTitle = view.findViewById(R.id.text_ungdunghay);
			      viewHolder.position = position;
			      view.setTag(viewHolder);
			      
			    } else {
			      // A recycled row keeps the position it was created for; only imageURL is
			      // refreshed below.
			      viewHolder = (ViewHolder) view.getTag();
			    }          
			    
			    viewHolder.imageURL = ListMenuArray[position].url_icon;
			    
			    mImageLoader.DisplayImage(viewHolder.imageURL, viewHolder.imageView, 1);
			    
			    viewHolder.txtTitle.setText(title);		    
			  
			    return view;
		   }catch(Exception ex){
		   }
				  
		  return  null;
	  }
	  
	  private static class ViewHolder {
		    ImageView imageView;
		    TextView txtTitle;
		    String imageURL;
		    Bitmap bitmap = null;
		    int position;
	  }
}
