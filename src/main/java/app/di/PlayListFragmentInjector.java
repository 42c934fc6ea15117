package app.di;

import com.brataro.itv.ui.youtube.playlist.PlayListFragment;

/**
 * Both subcomponents register providers of its nested factory under PlayListFragment.class.
 */
public interface PlayListFragmentInjector extends i.b.a<PlayListFragment> {

    interface PlayListFragmentInjectorFactory extends i.b.a.a_2<PlayListFragment> {

    }
}
