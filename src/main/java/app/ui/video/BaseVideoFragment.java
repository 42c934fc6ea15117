/*
 * Base for video fragments. It logs debug messages tagged with the concrete subclass name and
 * calls a hook on every onStart. Failed YouTube requests are reported to the application.
 * Subclasses override onFragmentReady to run work each time the fragment starts.
 */
package app.ui.video;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.di.Injectable;
import com.brataro.itv.utilities.MyLogger;

import com.brataro.itv.MyApplication;
import com.brataro.itv.data.RepositoryContract;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseVideoFragment extends Fragment implements Injectable, MyLogger {

  public void logMessage(String message) {
    if (message == null) {
      Intrinsics.checkNotNullParameter(message, "message");
      throw null;
    }
    // getClass returns the runtime subclass, so each fragment logs under its own tag.
    Log.d(BaseVideoFragment.this.getClass().getSimpleName(), message);
  }

  public void onFragmentReady() {
  }

  @Override
  public void onStart() {
    super.onStart();
    onFragmentReady();
  }

  public final void handleNetworkError(RepositoryContract.NetworkError networkError) {
    // Only the YouTube request failure case is reported; null and every other error type are
    // ignored.
    if (networkError != null && networkError instanceof RepositoryContract.NetworkError.RequestYoutubeFailed) {
      MyApplication.Companion.getInstance()
          .reportException$app_release(((RepositoryContract.NetworkError.RequestYoutubeFailed) networkError).getException());
    }
  }
}
