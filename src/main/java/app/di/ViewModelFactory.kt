/*
 * Creates view models from an injected map of class-to-provider entries, so one factory serves
 * every registered view model type: an exact class match is tried first, then the first key that
 * is a subtype of the requested class, and that provider supplies the instance.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject
internal constructor(private val creators: MutableMap<Class<out ViewModel>,
        Provider<ViewModel>>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // find the matching key from creators, then use it from the return list 'creators'
        var creator = creators[modelClass]
        if (creator == null) {
            for ((key, value) in creators) {
                // When a base class is requested and several registered subclasses match, the
                // map's iteration order decides which one is used.
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }

        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass")
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }
}
