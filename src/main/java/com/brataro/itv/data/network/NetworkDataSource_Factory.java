/*
 * Builds a NetworkDataSource on each get() around whatever YouTube service its provider yields at
 * that moment. Nothing is cached here, and the static create() only wraps the constructor.
 */
package com.brataro.itv.data.network;

import com.brataro.itv.data.network.networkController.apiAccessController.YoutubeAPIDataAccessService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkDataSource_Factory implements Factory<NetworkDataSource> {
  private final Provider<YoutubeAPIDataAccessService> serviceProvider;

  public NetworkDataSource_Factory(Provider<YoutubeAPIDataAccessService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NetworkDataSource get() {
    return new NetworkDataSource(serviceProvider.get());
  }

  public static NetworkDataSource_Factory create(Provider<YoutubeAPIDataAccessService> serviceProvider) {
    return new NetworkDataSource_Factory(serviceProvider);
  }
}
