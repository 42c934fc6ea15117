/*
 * Typed AndroidInjector for SearchVideoFragment; both subcomponents implement its nested factory
 * for their search injectors.
 */
package app.di;

import com.brataro.itv.ui.youtube.search.SearchVideoFragment;

public interface SearchVideoFragmentInjector extends dagger.android.AndroidInjector<SearchVideoFragment>{

    interface SearchVideoFragmentInjectorFactory extends dagger.android.AndroidInjector.Factory<SearchVideoFragment>{

    }
}
