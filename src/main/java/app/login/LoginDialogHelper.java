package app.login;

import android.app.Activity;
import android.app.Dialog;

import util.DialogUtils;

public abstract class LoginDialogHelper {
    private Dialog progressDialog = null;
    public Activity activity;
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.createProgressDialog(activity);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }
}
