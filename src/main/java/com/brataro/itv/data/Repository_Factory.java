/*
 * Builds a Repository on each get() and asks both providers only at that point, so the network and
 * storage sources are resolved when a repository is requested, not when the factory is made.
 * Whether two repositories share those sources depends on how the providers are scoped; create()
 * only wraps the constructor.
 */
package com.brataro.itv.data;

import com.brataro.itv.data.network.NetworkDataSource;
import com.brataro.itv.data.storage.StorageDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<NetworkDataSource> networkDataSourceProvider;
  private final Provider<StorageDataSource> storageDataSourceProvider;

  public Repository_Factory(Provider<NetworkDataSource> networkDataSourceProvider,
      Provider<StorageDataSource> storageDataSourceProvider) {
    this.networkDataSourceProvider = networkDataSourceProvider;
    this.storageDataSourceProvider = storageDataSourceProvider;
  }

  @Override
  public Repository get() {
    return new Repository(networkDataSourceProvider.get(), storageDataSourceProvider.get());
  }

  public static Repository_Factory create(Provider<NetworkDataSource> networkDataSourceProvider,
      Provider<StorageDataSource> storageDataSourceProvider) {
    return new Repository_Factory(networkDataSourceProvider, storageDataSourceProvider);
  }
}
