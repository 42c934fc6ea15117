package app.di;

import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

/**
 * Both subcomponents register providers of its nested factory under SearchVideoFragment.class.
 */
public interface SearchVideoFragmentInjector extends i.b.a<SearchVideoFragment>{

    interface SearchVideoFragmentInjectorFactory extends i.b.a.a_2<SearchVideoFragment>{

    }
}
