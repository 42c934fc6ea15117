/*
 * Each test opens a fresh in-memory Room database and calls StorageDataSource on it. Paged queries
 * are read by creating their data source and loading a range directly. Ids are compared sorted,
 * except for the played list, whose order the query defines.
 */
package com.brataro.itv.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.paging.DataSource;
import androidx.room.Room;
import androidx.room.paging.LimitOffsetDataSource;

import com.brataro.itv.data.storage.AppDatabase;
import com.brataro.itv.data.storage.StorageDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DAO queries the jobs use, through StorageDataSource and AppDatabase_Impl on real SQLite. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
  private AppDatabase db;
  private StorageDataSource storage;

  @Before
  public void open() {
    // The database lives in memory, so nothing persists between tests; main-thread queries are
    // allowed because the test calls the DAO on its own thread.
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
        .allowMainThreadQueries().build();
    storage = new StorageDataSource(db);
  }

  @After
  public void close() {
    db.close();
  }

  private static Video video(String id, String title, String searchKey) {
    return new Video(id, title, "http://t/" + id, null, "about " + id, true, null, null, searchKey);
  }

  @SuppressWarnings("unchecked")
  private static <T> List<T> rows(DataSource.Factory<Integer, T> factory) {
    // Loads the first 100 rows synchronously; the tests store far fewer.
    return ((LimitOffsetDataSource<T>) factory.create()).loadRange(0, 100);
  }

  /** Ids in the order the query gives them (played videos) or sorted (unordered queries). */
  private static List<String> ids(List<Video> videos, boolean sorted) {
    List<String> ids = new ArrayList<>();
    for (Video v : videos) {
      ids.add(v.getVideoId());
    }
    if (sorted) {
      Collections.sort(ids);
    }
    return ids;
  }

  private static List<String> ids(List<Video> videos) {
    return ids(videos, true);
  }

  @Test
  public void videosAreStoredByKeyPlacedInPlaylistsAndMarkedViewed() {
    storage.insertVideoSearchResult(Arrays.asList(video("a", "A", "piano"), video("b", "B", "piano"),
        video("c", "C", "")));
    // Inserting id a again replaces its title with A2 and keeps it under piano.
    storage.insertVideoSearchResult(Arrays.asList(video("a", "A2", "piano")));
    assertEquals(Arrays.asList("a", "b"), ids(storage.getVideoSearchResult("piano")));
    assertEquals(Arrays.asList("a", "b"), ids(rows(storage.loadVideoSearchResult("piano"))));
    assertEquals("A2", storage.getVideo("a").getTitle());
    // An empty key is a key of its own and returns only c.
    assertEquals(Arrays.asList("c"), ids(storage.getVideoSearchResult("")));
    assertNull(storage.getVideo("zz"));

    assertTrue(storage.addVideoToPlaylist("a", 7));
    assertTrue(storage.addVideoToPlaylist("c", 7));
    assertTrue(storage.addVideoToPlaylist("b", 8));
    // Returns false for a video id that was never stored.
    assertFalse(storage.addVideoToPlaylist("zz", 7));
    assertEquals(Arrays.asList("a", "c"), ids(rows(storage.getPlaylistVideos(7))));
    // Deletes one playlist row: c leaves playlist 7, while its video row stays.
    assertEquals(1, storage.deleteVideo("c"));
    assertEquals(Arrays.asList("a"), ids(rows(storage.getPlaylistVideos(7))));
    assertEquals("C", storage.getVideo("c").getTitle());

    assertEquals(Integer.valueOf(1), storage.saveViewedVideo("b", new Date(1000)));
    assertEquals(Integer.valueOf(1), storage.saveViewedVideo("a", new Date(2000)));
    List<Video> played = rows(storage.getVideoPlayed());
    // Newest view first: a at 2000 ms comes before b at 1000 ms.
    assertEquals(Arrays.asList("a", "b"), ids(played, false));
    assertEquals(Boolean.TRUE, played.get(1).isViewed());
    // The stored time comes back unchanged.
    assertEquals(new Date(1000), played.get(1).getViewedTime());
  }

  @Test
  public void playlistsAreCreatedNamedFoundThumbnailedAndDeleted() {
    // Id 0 lets the database assign the key; the two returned row ids must differ.
    long rock = storage.createPlaylist(new PlayList(0, "Rock", null));
    long jazz = storage.createPlaylist(new PlayList(0, "Jazz", null));
    assertTrue(rock > 0 && jazz != rock);
    // Names come back in creation order.
    assertArrayEquals(new String[] {"Rock", "Jazz"}, storage.getPlayListNames());
    assertEquals(Integer.valueOf((int) jazz), storage.getPlaylistId("Jazz"));
    // An unknown name gives null, not 0.
    assertNull(storage.getPlaylistId("Pop"));

    assertEquals(Integer.valueOf(1), storage.updateThumbnailUrl((int) rock, "http://t/a"));
    List<PlayList> all = rows(storage.getAllPlayLists());
    // Equality compares all three fields, so both rock's new thumbnail and jazz's null thumbnail
    // are checked.
    assertEquals(Arrays.asList(new PlayList((int) rock, "Rock", "http://t/a"), new PlayList((int) jazz, "Jazz", null)), all);

    // Deleting rock leaves only jazz's name.
    assertEquals(Integer.valueOf(1), storage.deletePlayList((int) rock));
    assertArrayEquals(new String[] {"Jazz"}, storage.getPlayListNames());
  }
}
