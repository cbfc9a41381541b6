/*
 * Waits for the end of the splash logo's out animation, then swaps the logo to another drawable
 * and starts the screen's in animation on it. It reaches the screen's views through the progress
 * runnable's view field, and it ignores start and repeat events.
 */
package pl.bramevex.myconf.activities;

import android.view.View;
import android.view.animation.Animation;

import pl.bramevex.iias2019.R;

class LogoAnimationListener implements Animation.AnimationListener{

    final SplashProgressRunnable progressTask;

    LogoAnimationListener(SplashProgressRunnable progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is hidden while its image changes and is made visible again only after the in
        // animation has been started.
        progressTask.view.logoView.setVisibility(View.GONE);
        progressTask.view.logoView.setImageResource(R.drawable.pcss_new_white_logo);
        progressTask.view.logoView.startAnimation(progressTask.view.logoInAnimation);
        progressTask.view.logoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
