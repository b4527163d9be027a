/*
 * Creates MyListViewModel from a MyListUseCase that is fetched from a Provider only inside get(),
 * not when the factory is built, so the use case is resolved only when a view model is requested.
 */
package com.aldevel.animeson.screens.mylist;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyListViewModel_Factory implements Factory<MyListViewModel> {
  private final Provider<MyListUseCase> myListUseCaseProvider;

  public MyListViewModel_Factory(Provider<MyListUseCase> myListUseCaseProvider) {
    this.myListUseCaseProvider = myListUseCaseProvider;
  }

  @Override
  public MyListViewModel get() {
    return newInstance(myListUseCaseProvider.get());
  }

  public static MyListViewModel_Factory create(
      Provider<MyListUseCase> myListUseCaseProvider) {
    return new MyListViewModel_Factory(myListUseCaseProvider);
  }

  /**
   * Direct construction for callers that already hold a use case.
   */
  public static MyListViewModel newInstance(MyListUseCase myListUseCase) {
    return new MyListViewModel(myListUseCase);
  }
}
