/*
 * Lazily builds one loading dialog for the public activity field and shows it, reusing that dialog
 * and skipping show while it is visible.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;

import app.util.UiHelper;

public abstract class LoginDialogHelper {
    private Dialog progressDialog = null;
    public Activity activity;
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = UiHelper.createLoadingDialog(activity);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
