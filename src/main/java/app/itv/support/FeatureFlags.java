/*
 * Plain static fields shared by the whole process. The boxed Boolean type lets null mean not yet
 * cached, which is distinct from false.
 */
package app.itv.support;

/**
 * Remote-config switches, cached by MyApplication.cacheRemoteKeys. Each stays null until the first
 * caching; readers treat null as off.
 */
public final class FeatureFlags {
    public static Boolean addVideoToPlaylist;
    public static Boolean addNewPlaylist;
    public static Boolean deletePlaylist;
    public static Boolean deleteVideo;
    public static Boolean enableAdvertising;
    public static Boolean enableSetTimeToTurnOffScreen;
    public static Boolean enableLoadMore;
}
