/*
 * Creates DetailUseCase from a DetailAnimeMapper and a DetailRepository. The argument order here
 * is mapper first, then repository, unlike the common and comment use cases, which take the
 * repository first. newInstance passes them in this order to the DetailUseCase constructor, so
 * keep them aligned when editing.
 */
package com.aldevel.animeson.screens.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailUseCase_Factory implements Factory<DetailUseCase> {
  private final Provider<DetailAnimeMapper> detailAnimeMapperProvider;

  private final Provider<DetailRepository> detailRepositoryProvider;

  public DetailUseCase_Factory(Provider<DetailAnimeMapper> detailAnimeMapperProvider,
      Provider<DetailRepository> detailRepositoryProvider) {
    this.detailAnimeMapperProvider = detailAnimeMapperProvider;
    this.detailRepositoryProvider = detailRepositoryProvider;
  }

  @Override
  public DetailUseCase get() {
    // Both providers are resolved on each call, and nothing is cached.
    return newInstance(detailAnimeMapperProvider.get(), detailRepositoryProvider.get());
  }

  public static DetailUseCase_Factory create(
      Provider<DetailAnimeMapper> detailAnimeMapperProvider,
      Provider<DetailRepository> detailRepositoryProvider) {
    return new DetailUseCase_Factory(detailAnimeMapperProvider, detailRepositoryProvider);
  }

  public static DetailUseCase newInstance(DetailAnimeMapper detailAnimeMapper,
      DetailRepository detailRepository) {
    return new DetailUseCase(detailAnimeMapper, detailRepository);
  }
}
