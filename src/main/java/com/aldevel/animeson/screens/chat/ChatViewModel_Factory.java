/*
 * Builds ChatViewModel from a CommonUseCase taken from its provider. get() resolves the use case
 * and passes it to newInstance, which calls the constructor, so each call yields a new view model.
 */
package com.aldevel.animeson.screens.chat;

import com.aldevel.animeson.screens.common.CommonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<CommonUseCase> commonUseCaseProvider;

  public ChatViewModel_Factory(Provider<CommonUseCase> commonUseCaseProvider) {
    this.commonUseCaseProvider = commonUseCaseProvider;
  }

  @Override
  public ChatViewModel get() {
    // The use case is fetched at each get(), so a new view model may or may not share it,
    // depending on the provider's scope.
    return newInstance(commonUseCaseProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<CommonUseCase> commonUseCaseProvider) {
    return new ChatViewModel_Factory(commonUseCaseProvider);
  }

  public static ChatViewModel newInstance(CommonUseCase commonUseCase) {
    // Direct construction path for callers that already hold a CommonUseCase.
    return new ChatViewModel(commonUseCase);
  }
}
