/*
 * Success callback for an app update info request. It logs the reported availability and then
 * drives the in-app update. When an update is available and the immediate type is allowed, it
 * starts the immediate flow through the activity's AppUpdateManager with the activity's request
 * code. When the install status is downloaded, it completes the update. The two checks are
 * independent and run in that order.
 */
package app.ui.main;

import android.content.IntentSender;

import app.base.BaseActivity;

import com.brataro.itv.ui.mainActivity.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class UpdateListener<ResultT> implements OnSuccessListener {
    public final MainActivity activity;

    @Override
    public void onSuccess(Object result) {
        // The result is cast unchecked, so this listener must only be attached to a task that
        // yields AppUpdateInfo.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        BaseActivity baseActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append("Update availability ");
        sb.append(appUpdateInfo.updateAvailability());
        sb.append(" - Update Info: ");
        sb.append(appUpdateInfo);
        baseActivity.log(sb.toString());
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            AppUpdateManager updateManager = MainActivity.access$getAppUpdateManager$p(activity);
            MainActivity currentActivity = activity;
            int requestCode = MainActivity.access$getRequestCodeUpdate$p(currentActivity);
            try {
                updateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, currentActivity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                // onSuccess cannot declare the checked exception, so it is rethrown unchecked and
                // propagates out of the callback.
                throw new RuntimeException(e);
            }
        }
        // Checked even when the first branch ran, so an already downloaded update is installed on
        // this pass.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateManager updateManager = MainActivity.access$getAppUpdateManager$p(activity);
            updateManager.completeUpdate();
        }
    }

    public UpdateListener(MainActivity activity) {
        this.activity = activity;
    }
}
