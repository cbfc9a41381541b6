package pl.bramevex.myconf.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import pl.bramevex.iias2019.R;

/**
 * The launcher: shows the logo while its progress advances in steps of ten, then opens the agenda.
 */
public class SplashScreenView extends Activity {
    ProgressBar progressBar;
    int progress;
    ImageView logoView;
    Animation logoOutAnimation;
    Animation logoInAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        progressBar = (ProgressBar) findViewById(R.id.splash_progress);
        logoView = (ImageView) findViewById(R.id.splash_logo);
        logoOutAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_out);
        logoInAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_in);
        final SplashProgressRunnable progressTask = new SplashProgressRunnable(this);
        Handler handler = new Handler(Looper.getMainLooper());
        for (int step = 1; step <= 10; step++) {
            final int value = step * 10;
            handler.postDelayed(() -> {
                progress = value;
                progressTask.run();
                if (progress == progressBar.getMax()) {
                    startActivity(new Intent(this, AgendaSherlockFragmentActivity.class));
                    finish();
                }
            }, step * 250L);
        }
    }
}
