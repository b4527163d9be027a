/*
 * Provides a DownloadDao by fetching an AnimesonDatabase from its provider and passing it to
 * DatabaseModule's downloadDao. So the DAO binding depends on the database binding, and create or
 * the static downloadDao can be used without an existing factory.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.dao.DownloadDao;
import com.aldevel.animeson.data.local.AnimesonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_DownloadDaoFactory implements Factory<DownloadDao> {
  private final Provider<AnimesonDatabase> appDataBaseProvider;

  public DatabaseModule_DownloadDaoFactory(Provider<AnimesonDatabase> appDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public DownloadDao get() {
    // The database provider is asked again on each call; whether the same database is returned
    // depends on that provider.
    return downloadDao(appDataBaseProvider.get());
  }

  public static DatabaseModule_DownloadDaoFactory create(
      Provider<AnimesonDatabase> appDataBaseProvider) {
    return new DatabaseModule_DownloadDaoFactory(appDataBaseProvider);
  }

  public static DownloadDao downloadDao(AnimesonDatabase appDataBase) {
    // checkNotNullFromProvides throws if the module returns no DAO, so a null never reaches
    // classes that inject it.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.downloadDao(appDataBase));
  }
}
