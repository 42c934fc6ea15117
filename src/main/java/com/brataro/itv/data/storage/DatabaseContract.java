/*
 * Groups the database file name, table names and SQL text as constants. Several queries are
 * templates for String.format or prefixes that the caller completes.
 */
package com.brataro.itv.data.storage;

/**
 * Holds the Database Information.
 */
final public class DatabaseContract {

    /**
     * Assigned in the static block; the private constructor makes it the only instance.
     */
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

    /**
     * Filled with String.format, and the value lands inside single quotes.
     */
    final public static String SELECT_VIDEOS_OF_A_PLAYLIST = "SELECT * FROM video WHERE playlistId = \'%s\'";

    /**
     * Ends at "roomId = ", so the caller appends the id.
     */
    public final static String DELETE_PLAYLIST = "DELETE FROM playlist WHERE roomId = ";

    /**
     * Despite its name this keeps the row and sets playlistId to an empty string; the caller
     * appends the videoId.
     */
    public final static String DELETE_VIDEO = "UPDATE video SET playlistId = \'\' where videoId = ";

    /**
     * Matches only an empty-string searchKey, not NULL.
     */
    public final static String DELETE_ALL_SEARCH_RESULT = "DELETE FROM video WHERE searchKey = \'\'";

    public final static String GET_PLAYLIST_ID = "SELECT roomId FROM playlist WHERE title = ";

    public final static String GET_COUNT_SEARCH_VIDEO_RESULT = "SELECT COUNT(*) FROM video WHERE isSearchResultVideo = 1";

    /**
     * Bare prefix; the caller supplies the SET columns and WHERE clause.
     */
    public final static String UPDATE_VIDEO_PLAYLIST = "UPDATE video SET ";

    public final static String GET_ALL_PLAYLISTS = "SELECT * FROM playlist";

    public final static String GET_PLAYLIST_NAME = "SELECT title FROM playlist";

    public final static String UPDATE_THUMBNAIL_URL = "UPDATE playlist SET ";

    /**
     * The caller appends the WHERE clause picking the video.
     */
    public final static String UPDATE_VIDEO_TO_VIEWED = "UPDATE video SET isViewed = 1 ";

    /**
     * Newest viewedTime first, so the most recently watched video leads.
     */
    public final static String GET_VIDEOS_PLAYED = "SELECT * FROM video WHERE isViewed = 1 ORDER BY viewedTime DESC";

    public final static String GET_A_SPECIFIC_VIDEO = "SELECT * FROM video WHERE videoId = \'%s\'";

    private DatabaseContract() {
    }

    static {
        DatabaseContract instance = new DatabaseContract();
        INSTANCE = instance;
    }
}
