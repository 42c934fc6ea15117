/*
 * Maps any DataLoadResult to its networkErrors value as a stateless singleton androidx Function.
 */
package app.playvideo.tasks

import androidx.arch.core.util.Function
import com.brataro.itv.data.DataLoadResult

object NetworkErrorsExtractor : Function<DataLoadResult<*>, Any?> {
    override fun apply(input: DataLoadResult<*>): Any? {
        return input.networkErrors
    }
}
