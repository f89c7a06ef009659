/*
 * DisplayImage first records which url the ImageView wants. It then answers from the memory cache
 * or queues a download on a pool of three threads. The download caches the decoded bitmap by url
 * and posts to the main thread, where the bitmap is set only if the view still wants that url.
 * Failed or undecodable loads return null and are not cached, so the next DisplayImage for that
 * url tries again.
 */
package spin.ca.vn.spin.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images by url off the main thread and keeps them in memory by url.
 */
public class ImageLoader {
	private final Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	// The url each ImageView was last bound to; rows are reused, so a late image may no longer fit.
	private final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService executorService = Executors.newFixedThreadPool(3);
	private final Handler handler;

	public ImageLoader(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	/**
	 * sampleSize is BitmapFactory's inSampleSize: 1 loads the image at full size, 2 at half its
	 * width and height.
	 */
	public void DisplayImage(final String url, final ImageView imageView, final int sampleSize) {
		imageViews.put(imageView, url);
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// Clears a reused view's old image while the new one loads.
		imageView.setImageDrawable(null);
		executorService.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = loadBitmap(url, sampleSize);
				if (loaded == null) {
					return;
				}
				// The cache key ignores sampleSize, so a url first loaded at one size is served at
				// that size for any later sampleSize.
				memoryCache.put(url, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(imageViews.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		});
	}

	private static Bitmap loadBitmap(String url, int sampleSize) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = sampleSize;
				return BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
