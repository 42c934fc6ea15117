/*
 * Shared stateless function mapping a DataLoadResult to its LiveData of paged videos, which
 * switchMap then follows.
 */
package app.ui.results;

import androidx.lifecycle.LiveData;

import com.brataro.itv.data.DataLoadResult;

public final class VideoDataMapper<I, O> implements androidx.arch.core.util.Function {
    public static final VideoDataMapper INSTANCE;
    
    static {
        INSTANCE = new VideoDataMapper();
    }
    
    @Override
    public final Object apply(final Object input) {
        return (LiveData)((DataLoadResult) input).getData();
    }
}
