/*
 * Sets up process-wide services when the application starts, before any activity: crash reporting
 * through Fabric, a subscription to the "android" messaging topic, and the global Universal Image
 * Loader defaults. The image options show one placeholder drawable while loading, for an empty URI
 * and on failure, honor EXIF orientation, and cache in memory and on disk.
 */
package pl.bramevex.myconf.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import io.fabric.sdk.android.Fabric;

import pl.bramevex.iias2019.R;

public class C4meApp extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		Fabric.with(this, new Crashlytics());
		FirebaseMessaging.getInstance().subscribeToTopic("android");
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.displayer(new SimpleBitmapDisplayer());
		builder.considerExifParams(true);
		builder.showImageOnLoading(R.drawable.unknown).showImageForEmptyUri(R.drawable.unknown).showImageOnFail(R.drawable.unknown);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		DisplayImageOptions options = builder.build();
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
		configBuilder.defaultDisplayImageOptions(options);
		// Caps the disk cache at 100 files.
		configBuilder.diskCacheFileCount(100);
		ImageLoaderConfiguration config = configBuilder.build();
		// ImageLoader must be initialized before any image is displayed, and running here in
		// onCreate ensures that.
		ImageLoader.getInstance().init(config);
	}
	
}
