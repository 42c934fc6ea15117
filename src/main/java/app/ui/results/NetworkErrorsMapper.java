/*
 * Shared stateless function that picks the network-error LiveData out of a DataLoadResult for
 * switchMap.
 */
package app.ui.results;

import com.brataro.itv.data.DataLoadResult;

public final class NetworkErrorsMapper<I, O> implements androidx.arch.core.util.Function {
    public static final NetworkErrorsMapper INSTANCE;
    
    static {
        INSTANCE = new NetworkErrorsMapper();
    }
    
    @Override
    public final Object apply(final Object input) {
        return ((DataLoadResult) input).getNetworkErrors();
    }
}
