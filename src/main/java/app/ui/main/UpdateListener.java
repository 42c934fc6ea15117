package app.ui.main;

import app.base.BaseActivity;

import com.brataro.itv.ui.mainActivity.MainActivity;

import b.e.b.c.a.a.k_2;

public final class UpdateListener<ResultT> implements b.e.b.c.a.e.a {
    public final MainActivity activity;

    @Override
    public void a(Object result) {
        b.e.b.c.a.a.a appUpdateInfo = (b.e.b.c.a.a.a) result;
        BaseActivity baseActivity = activity;
        StringBuilder sb = new StringBuilder();
        sb.append("Update availability ");
        k_2 updateInfo = (k_2) appUpdateInfo;
        sb.append(updateInfo.c);
        sb.append(" - Update Info: ");
        sb.append(appUpdateInfo);
        baseActivity.log(sb.toString());
        // Both checks run on every result, so one result can trigger both.
        if (updateInfo.c == 2 && appUpdateInfo.a(1)) {
            b.e.b.c.a.a.c updateManager = (b.e.b.c.a.a.c) MainActivity.getAppUpdateManager(activity);
            MainActivity currentActivity = activity;
            // The request code comes from the activity so that the update flow's result is
            // delivered back to it.
            int requestCode = MainActivity.getRequestCodeUpdate(currentActivity);
            updateManager.a(appUpdateInfo, 1, currentActivity, requestCode);
        }
        // Independent of the branch above.
        if (appUpdateInfo.a() == 11) {
            b.e.b.c.a.a.c updateManager = (b.e.b.c.a.a.c) MainActivity.getAppUpdateManager(activity);
            updateManager.a_4.b(updateManager.b_5.getPackageName());
        }
    }

    public UpdateListener(MainActivity activity) {
        this.activity = activity;
    }
}
