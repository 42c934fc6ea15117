package com.brataro.itv.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.brataro.itv.MyApplication;
import com.brataro.itv.StandIn;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import stubs.youtube.YoutubeStandInServer;

/** Repository from the app's graph against the YouTube stand-in and the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
  private static final RepositoryContract.SearchMode PIANO_CHORDS =
      new RepositoryContract.SearchMode.NormalVideoSearch("piano chords", "");
  /** The catalogue's US videos whose title or description holds both words. */
  private static final Set<String> PIANO_CHORDS_US = new HashSet<>(Arrays.asList("pnChords002", "pnJazz00008"));

  @BeforeClass
  public static void server() {
    StandIn.server();
  }

  private static Repository repository() {
    return MyApplication.Companion.getInstance().appComponent.repositoryProvider.get();
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(done.getAsBoolean());
  }

  /** Observes the search's paged list until it holds the matching videos. */
  private static PagedList<Video> searchPianoChords(Repository repository) throws InterruptedException {
    LiveData<PagedList<Video>> data = repository.searchVideos(PIANO_CHORDS, true, "US").getData();
    AtomicReference<PagedList<Video>> list = new AtomicReference<>();
    data.observeForever(list::set);
    await(() -> list.get() != null && list.get().size() == PIANO_CHORDS_US.size());
    return list.get();
  }

  private static Video videoInfo(Repository repository, String videoId) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> repository.getVideoInfo(videoId, cont));
  }

  @Test
  public void searchSavesResultsServesThemPagedAndLooksVideosUpLocally() throws InterruptedException {
    Repository repository = repository();
    PagedList<Video> list = searchPianoChords(repository);
    Set<String> ids = new HashSet<>();
    for (Video video : list) {
      ids.add(video.getVideoId());
      assertEquals("piano chords", video.getSearchKey());
    }
    assertEquals(PIANO_CHORDS_US, ids);

    Video stored = videoInfo(repository, "pnJazz00008");
    assertNotNull(stored);
    assertEquals("Jazz piano chords lesson", stored.getTitle());
    assertNull(videoInfo(repository, "noSuchVideo"));
  }

  @Test
  public void refusedKeyBecomesRequestYoutubeFailedAndTheBackupKeyIsUsedNext() throws Exception {
    YoutubeStandInServer server = YoutubeStandInServer.start(0, YoutubeStandInServer.defaultCatalogue());
    server.spendKey("itv-primary-key");
    String shared = System.getProperty("itv.youtube.baseUrl");
    System.setProperty("itv.youtube.baseUrl", server.baseUrl());
    try {
      Repository repository = repository();
      DataLoadResult<LiveData<PagedList<Video>>> result = repository.searchVideos(PIANO_CHORDS, true, "US");
      AtomicReference<RepositoryContract.NetworkError> error = new AtomicReference<>();
      result.getNetworkErrors().observeForever(error::set);
      await(() -> error.get() != null && !repository.isRequestInProgress());
      Exception cause = ((RepositoryContract.NetworkError.RequestYoutubeFailed) error.get()).getException();
      assertEquals(403, ((HttpException) cause).code());

      assertEquals(PIANO_CHORDS_US.size(), searchPianoChords(repository).size());
    } finally {
      System.setProperty("itv.youtube.baseUrl", shared);
      server.stop();
    }
  }
}
