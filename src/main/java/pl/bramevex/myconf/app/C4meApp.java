package pl.bramevex.myconf.app;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.a_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import d.a.a.a.f_2;

import pl.bramevex.iias2019.R;

public class C4meApp extends Application {
	
	/**
	 * Runs once per process before any activity. super.onCreate() is called first, as the
	 * Application contract requires.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		f_2.a(this, new Crashlytics());
		a_2.a().a("android");
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.displayer(new SimpleBitmapDisplayer());
		builder.considerExifParams(true);
		builder.showImageOnLoading(R.drawable.unknown).showImageForEmptyUri(R.drawable.unknown).showImageOnFail(R.drawable.unknown);
		builder.cacheInMemory(true);
		builder.cacheOnDisk(true);
		DisplayImageOptions options = builder.build();
		ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
		configBuilder.defaultDisplayImageOptions(options);
		configBuilder.diskCacheFileCount(100);
		ImageLoaderConfiguration config = configBuilder.build();
		ImageLoader.getInstance().init(config);
	}
	
}
