/*
 * Typed AndroidInjector for PlayListFragment; both subcomponents implement its nested factory to
 * build fragment injectors.
 */
package app.di;

import com.brataro.itv.ui.youtube.playlist.PlayListFragment;

public interface PlayListFragmentInjector extends dagger.android.AndroidInjector<PlayListFragment> {

    interface PlayListFragmentInjectorFactory extends dagger.android.AndroidInjector.Factory<PlayListFragment> {

    }
}
