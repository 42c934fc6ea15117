/*
 * Builds a StorageDataSource from whatever AppDatabase its provider supplies when get() runs. The
 * result is not kept here, and create() only wraps the constructor.
 */
package com.brataro.itv.data.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageDataSource_Factory implements Factory<StorageDataSource> {
  private final Provider<AppDatabase> mDatabaseProvider;

  public StorageDataSource_Factory(Provider<AppDatabase> mDatabaseProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
  }

  @Override
  public StorageDataSource get() {
    return new StorageDataSource(mDatabaseProvider.get());
  }

  public static StorageDataSource_Factory create(Provider<AppDatabase> mDatabaseProvider) {
    return new StorageDataSource_Factory(mDatabaseProvider);
  }
}
