/*
 * Builds MyListUseCase from a MyListRepository and a MyListMapper, each obtained from its own
 * Provider. The constructor only stores the two providers. Every get() resolves both, repository
 * first and then mapper, and hands them to newInstance in that order.
 */
package com.aldevel.animeson.screens.mylist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListUseCase_Factory implements Factory<MyListUseCase> {
  private final Provider<MyListRepository> myListRepositoryProvider;

  private final Provider<MyListMapper> myListMapperProvider;

  public MyListUseCase_Factory(Provider<MyListRepository> myListRepositoryProvider,
      Provider<MyListMapper> myListMapperProvider) {
    this.myListRepositoryProvider = myListRepositoryProvider;
    this.myListMapperProvider = myListMapperProvider;
  }

  @Override
  public MyListUseCase get() {
    return newInstance(myListRepositoryProvider.get(), myListMapperProvider.get());
  }

  public static MyListUseCase_Factory create(
      Provider<MyListRepository> myListRepositoryProvider,
      Provider<MyListMapper> myListMapperProvider) {
    return new MyListUseCase_Factory(myListRepositoryProvider, myListMapperProvider);
  }

  /**
   * Argument order must match the MyListUseCase constructor, repository then mapper, because get()
   * and outside callers both rely on it.
   */
  public static MyListUseCase newInstance(MyListRepository myListRepository,
      MyListMapper myListMapper) {
    return new MyListUseCase(myListRepository, myListMapper);
  }
}
