/*
 * Declares an interface with no members, implemented by PlayListAdapter.
 */
package app.ui.playlist;

public interface PlaylistClickListener { }
