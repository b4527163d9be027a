/*
 * Provides the AnimesonDatabase binding: get takes the Application from its provider and passes it
 * as the context argument to DatabaseModule's getAppDb. The static create and getAppDb let callers
 * build the factory or call the module method directly.
 */
package com.aldevel.animeson.di;

import android.app.Application;

import com.aldevel.animeson.data.local.AnimesonDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetAppDbFactory implements Factory<AnimesonDatabase> {
  private final Provider<Application> contextProvider;

  public DatabaseModule_GetAppDbFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnimesonDatabase get() {
    // Every call runs getAppDb again; this class itself keeps no database instance.
    return getAppDb(contextProvider.get());
  }

  public static DatabaseModule_GetAppDbFactory create(Provider<Application> contextProvider) {
    return new DatabaseModule_GetAppDbFactory(contextProvider);
  }

  public static AnimesonDatabase getAppDb(Application context) {
    // A null database from the module makes checkNotNullFromProvides throw here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getAppDb(context));
  }
}
