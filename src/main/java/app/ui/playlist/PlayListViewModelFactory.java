/*
 * Builds a new PlayListFragmentViewModel on every get() call, taking the Repository from the
 * injected Provider at that moment rather than at construction.
 */
package app.ui.playlist;

import com.brataro.itv.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayListViewModelFactory implements Factory<PlayListFragmentViewModel> {

  public final Provider<Repository> repository;
  public PlayListViewModelFactory(Provider<Repository> repository) {

   this.repository = repository;
  }

  @Override
  public PlayListFragmentViewModel get() {
    return new PlayListFragmentViewModel((Repository) this.repository.get());
  }
}
