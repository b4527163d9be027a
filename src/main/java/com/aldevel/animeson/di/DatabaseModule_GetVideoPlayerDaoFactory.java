/*
 * Supplies a VideoPlayerDao to Dagger by taking an AnimesonDatabase from its provider and passing
 * it to DatabaseModule.INSTANCE.getVideoPlayerDao, in the same way as the recently-searched DAO
 * factory.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.data.dao.VideoPlayerDao;
import com.aldevel.animeson.data.local.AnimesonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetVideoPlayerDaoFactory implements Factory<VideoPlayerDao> {
  private final Provider<AnimesonDatabase> appDataBaseProvider;

  public DatabaseModule_GetVideoPlayerDaoFactory(Provider<AnimesonDatabase> appDataBaseProvider) {
    this.appDataBaseProvider = appDataBaseProvider;
  }

  @Override
  public VideoPlayerDao get() {
    // The database is resolved at each get() rather than captured at construction.
    return getVideoPlayerDao(appDataBaseProvider.get());
  }

  public static DatabaseModule_GetVideoPlayerDaoFactory create(
      Provider<AnimesonDatabase> appDataBaseProvider) {
    return new DatabaseModule_GetVideoPlayerDaoFactory(appDataBaseProvider);
  }

  public static VideoPlayerDao getVideoPlayerDao(AnimesonDatabase appDataBase) {
    // A null result from the module method causes an exception here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getVideoPlayerDao(appDataBase));
  }
}
