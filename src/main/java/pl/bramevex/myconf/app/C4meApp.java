package pl.bramevex.myconf.app;

import android.app.Application;

import b.b.a.b.c.b_2;
import b.b.a.b.d_2;
import b.b.a.b.e_2;
import b.b.a.b.g_2;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.messaging.a_2;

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
		d_2.a_2 builder = new d_2.a_2();
		builder.a(new b_2());
		builder.d(true);
		builder.c(R.drawable.unknown);
		builder.a(true);
		builder.b(true);
		d_2 options = builder.a();
		g_2.a_2 builder2 = new g_2.a_2(getApplicationContext());
		builder2.a(options);
		builder2.a(100);
		g_2 config = builder2.a();
		e_2.a().a(config);
	}
	
}
