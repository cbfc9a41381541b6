/*
 * Pushes the splash screen's current progress value to its progress bar. When the current congress
 * does not hide its branding and the progress is at the swap step, it also starts the logo's out
 * animation and attaches LogoAnimationListener, which brings in the other logo when that animation
 * ends.
 */
package pl.bramevex.myconf.activities;

import app.core.base.settings.store.ActualCongress;
import app.core.base.settings.store.PreferencesStore;

class SplashProgressRunnable implements Runnable {
    final SplashScreenView view;

    SplashProgressRunnable(SplashScreenView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.progressBar.setProgress(view.progress);
        // With no current congress stored, the logo is never swapped.
        ActualCongress actualCongress = PreferencesStore.getActualCongress(view.getApplicationContext());
        // the logo is swapped once the progress reaches 40
        if(actualCongress != null && !actualCongress.isBrandingHidden() && view.progress == 40) {
            view.logoView.startAnimation(view.logoOutAnimation);
            view.logoOutAnimation.setAnimationListener(new LogoAnimationListener(this));
        }

    }
}
