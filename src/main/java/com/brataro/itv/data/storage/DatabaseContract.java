package com.brataro.itv.data.storage;

import d.h_2;

/**
 * Holds the Database Information.
 */
@h_2(d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0011\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0015", d2 = { "Lcom/brataro/itv/data/storage/DatabaseContract;", "", "()V", "DATABASE_NAME", "", "DELETE_ALL_SEARCH_RESULT", "DELETE_PLAYLIST", "DELETE_VIDEO", "GET_ALL_PLAYLISTS", "GET_ALL_SEARCH_RESULT", "GET_A_SPECIFIC_VIDEO", "GET_COUNT_SEARCH_VIDEO_RESULT", "GET_PLAYLIST_ID", "GET_PLAYLIST_NAME", "GET_VIDEOS_PLAYED", "SELECT_VIDEOS_OF_A_PLAYLIST", "TABLE_PLAYLIST", "TABLE_VIDEO", "UPDATE_THUMBNAIL_URL", "UPDATE_VIDEO_PLAYLIST", "UPDATE_VIDEO_TO_VIEWED", "app_release" }, mv = { 1, 1, 16 })
final public class DatabaseContract {

    final public static DatabaseContract INSTANCE;

    /**
     * The name of the database.
     */
    final public static String DATABASE_NAME = "minimizer.db";

    /**
     * The table names.
     */
    final public static String TABLE_PLAYLIST = "playlist";

    final public static String TABLE_VIDEO = "video";

    /**
     * All the queries to be run on the database.
     */
    final public static String GET_ALL_SEARCH_RESULT = "SELECT * FROM video ";

    final public static String SELECT_VIDEOS_OF_A_PLAYLIST = "SELECT * FROM video WHERE playlistId = \'%s\'";

    public final static String DELETE_PLAYLIST = "DELETE FROM playlist WHERE roomId = ";

    public final static String DELETE_VIDEO = "UPDATE video SET playlistId = \'\' where videoId = ";

    public final static String DELETE_ALL_SEARCH_RESULT = "DELETE FROM video WHERE searchKey = \'\'";

    public final static String GET_PLAYLIST_ID = "SELECT roomId FROM playlist WHERE title = ";

    public final static String GET_COUNT_SEARCH_VIDEO_RESULT = "SELECT COUNT(*) FROM video WHERE isSearchResultVideo = 1";

    public final static String UPDATE_VIDEO_PLAYLIST = "UPDATE video SET ";

    public final static String GET_ALL_PLAYLISTS = "SELECT * FROM playlist";

    public final static String GET_PLAYLIST_NAME = "SELECT title FROM playlist";

    public final static String UPDATE_THUMBNAIL_URL = "UPDATE playlist SET ";

    public final static String UPDATE_VIDEO_TO_VIEWED = "UPDATE video SET isViewed = 1 ";

    public final static String GET_VIDEOS_PLAYED = "SELECT * FROM video WHERE isViewed = 1 ORDER BY viewedTime DESC";

    public final static String GET_A_SPECIFIC_VIDEO = "SELECT * FROM video WHERE videoId = \'%s\'";

    private DatabaseContract() {
    }

    static {
        DatabaseContract instance = new DatabaseContract();
        INSTANCE = instance;
    }
}
