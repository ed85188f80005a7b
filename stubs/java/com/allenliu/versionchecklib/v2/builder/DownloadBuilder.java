// Stand-in for the version checker's DownloadBuilder (not served here): shows the update prompt;
// downloading and installing the APK is the host's and doesn't happen here.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;

public class DownloadBuilder {
    private final UIData versionBundle;
    private boolean forceRedownload;

    public DownloadBuilder(UIData versionBundle) {
        this.versionBundle = versionBundle;
    }

    public UIData getVersionBundle() {
        return versionBundle;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public void executeMission(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(versionBundle.getTitle())
                .setMessage(versionBundle.getContent())
                .setPositiveButton("确定", null)
                .show();
    }
}
