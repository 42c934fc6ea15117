package app.ui.video;

import android.util.Log;

import androidx.fragment.app.Fragment;

import app.di.Marker;
import app.util.BaseView;

import com.brataro.itv.MyApplication;
import com.brataro.itv.data.RepositoryContract;

import d.y.c.i_2;

public abstract class BaseVideoFragment extends Fragment implements Marker, BaseView {

  public void logMessage(String message) {
    if (message == null) {
      i_2.a("message");
      throw null;
    }
    // The tag is the runtime subclass name, not this base class.
    Log.d(BaseVideoFragment.this.getClass().getSimpleName(), message);
  }

  public abstract void onFragmentReady();

  @Override
  public void c0() {
    // J is set before the hook so the subclass sees it already true.
    J = true;
    onFragmentReady();
  }

  public final void handleNetworkError(RepositoryContract.NetworkError networkError) {
    // Only YouTube request failures are forwarded; null and other errors are ignored.
    if (networkError != null && networkError instanceof RepositoryContract.NetworkError.RequestYoutubeFailed) {
      MyApplication.Companion.getActivityInjector()
          .handleRequestException(((RepositoryContract.NetworkError.RequestYoutubeFailed) networkError).getException());
    }
  }
}
