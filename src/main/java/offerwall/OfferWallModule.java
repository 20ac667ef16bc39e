/*
 * Wraps an OfferwallController that is given this module's Activity. Each open method and
 * showOfferwall end in the same showOfferwallIfAvailable call.
 */
package offerwall;

import android.app.Activity;

import app.login.LoginDialogHelper;

public class OfferWallModule extends LoginDialogHelper {

    private OfferwallController offerwall;

    public OfferWallModule(Activity activity) {
        this.activity = activity;
        offerwall = new OfferwallController();
        // The controller needs the activity set before showOfferwall runs, because its inherited
        // progress dialog uses that field.
        offerwall.activity = activity;
    }

    public void openIronsource() {
        showOfferwall();
    }

    public void openFyber() {
        showOfferwall();
    }

    public void openTapjoy() {
        showOfferwall();
    }

    public void showOfferwall() {
        offerwall.showOfferwallIfAvailable();
    }

    public void onStop() {
    }

    public void onStart() {
    }
}
