/*
 * Builds a new ViewModelFactory each time get() runs, reading the view model provider map only at
 * that moment. AppComponentImpl wraps this class in DoubleCheck, so there get() runs at most once.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements dagger.internal.Factory<ViewModelFactory> {

    public final javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> providerMap;

    public ViewModelFactoryProvider(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> providerMap) {
        this.providerMap = providerMap;
    }

    @Override
    public ViewModelFactory get() {
        return new ViewModelFactory(providerMap.get());
    }
}
