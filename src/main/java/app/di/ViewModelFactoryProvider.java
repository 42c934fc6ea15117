package app.di;

import h.p.o0;

import java.util.Map;

/**
 * Each get() reads the current provider map and builds a new ViewModelFactory from it.
 */
public final class ViewModelFactoryProvider implements i.c.c {

    public final k.a.a<Map<Class<? extends o0>, k.a.a<o0>>> providerMap;

    public ViewModelFactoryProvider(k.a.a<Map<Class<? extends o0>, k.a.a<o0>>> providerMap) {
        this.providerMap = providerMap;
    }

    @Override
    public Object get() {
        return new ViewModelFactory(providerMap.get());
    }
}
