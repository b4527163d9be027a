/*
 * Produces CommentsViewModel from a CommentUseCase provider. get() pulls one use case per call and
 * passes it to newInstance, so each view model built here gets the instance the provider returns
 * at that moment.
 */
package com.aldevel.animeson.screens.detail.comments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsViewModel_Factory implements Factory<CommentsViewModel> {
  private final Provider<CommentUseCase> commentUseCaseProvider;

  public CommentsViewModel_Factory(Provider<CommentUseCase> commentUseCaseProvider) {
    this.commentUseCaseProvider = commentUseCaseProvider;
  }

  @Override
  public CommentsViewModel get() {
    return newInstance(commentUseCaseProvider.get());
  }

  public static CommentsViewModel_Factory create(
      Provider<CommentUseCase> commentUseCaseProvider) {
    return new CommentsViewModel_Factory(commentUseCaseProvider);
  }

  /**
   * Constructs the view model without going through providers.
   */
  public static CommentsViewModel newInstance(CommentUseCase commentUseCase) {
    return new CommentsViewModel(commentUseCase);
  }
}
