/*
 * Supplies a RecentlySearchedDao to Dagger by taking an AnimesonDatabase from its provider and
 * passing it to DatabaseModule.INSTANCE.getRecentlySearchedDao. Both the instance get() and the
 * static helper end in the same call, so the null check covers both.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.dao.RecentlySearchedDao;
import com.aldevel.animeson.data.local.AnimesonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetRecentlySearchedDaoFactory implements Factory<RecentlySearchedDao> {
  private final Provider<AnimesonDatabase> appDataBaseProvider;

  public DatabaseModule_GetRecentlySearchedDaoFactory(
      Provider<AnimesonDatabase> appDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public RecentlySearchedDao get() {
    // The database is requested from the provider at each get(), not in the constructor, so it is
    // resolved lazily.
    return getRecentlySearchedDao(appDataBaseProvider.get());
  }

  public static DatabaseModule_GetRecentlySearchedDaoFactory create(
      Provider<AnimesonDatabase> appDataBaseProvider) {
    return new DatabaseModule_GetRecentlySearchedDaoFactory(appDataBaseProvider);
  }

  public static RecentlySearchedDao getRecentlySearchedDao(AnimesonDatabase appDataBase) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getRecentlySearchedDao(appDataBase));
  }
}
