/*
 * Sets an API key that the StandIn server is told to refuse, runs a search, and checks that the
 * reported network error carries Retrofit's HTTP 403.
 */
package com.brataro.itv.data;

import static org.junit.Assert.assertEquals;

import com.brataro.itv.MyApplication;
import com.brataro.itv.StandIn;
import com.brataro.itv.ui.Ui;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** What no screen shows of the Repository: the error that a refused request reports. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
  @Test
  public void refusedRequestIsReportedAsRequestYoutubeFailedWithItsHttpError() {
    // Set before the repository is fetched and cleared in finally, so the key applies to this test
    // only.
    System.setProperty("itv.youtube.apiKey", "itv-spent-key");
    StandIn.server().spendKey("itv-spent-key");
    try {
      Repository repository = MyApplication.Companion.getInstance().appComponent.repositoryProvider.get();
      AtomicReference<RepositoryContract.NetworkError> error = new AtomicReference<>();
      // observeForever needs no lifecycle, and the observer is never removed.
      repository.searchVideos(new RepositoryContract.SearchMode.NormalVideoSearch("piano", "US"), true, "US")
          .getNetworkErrors().observeForever(error::set);
      Ui.waitUntil(() -> error.get() != null);
      // Any other kind of error fails here with ClassCastException.
      Exception cause = ((RepositoryContract.NetworkError.RequestYoutubeFailed) error.get()).getException();
      assertEquals(403, ((HttpException) cause).code());
    } finally {
      // Cleared even when an assertion fails.
      System.clearProperty("itv.youtube.apiKey");
    }
  }
}
