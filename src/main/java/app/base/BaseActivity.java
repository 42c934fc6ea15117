/*
 * Base activity that fulfils MyLogger by writing debug log lines tagged with the runtime
 * subclass's simple name.
 */
package app.base;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.brataro.itv.utilities.MyLogger;

public abstract class BaseActivity extends AppCompatActivity implements MyLogger {

    public void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

}
