/*
 * Creates CommentUseCase from a CommentRepository and a CommentMapper, each obtained from its
 * Provider when get() runs. The repository provider is typed to the CommentRepository interface,
 * so the concrete class is whatever the binding for that interface supplies. Each call builds a
 * new use case.
 */
package com.aldevel.animeson.screens.detail.comments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentUseCase_Factory implements Factory<CommentUseCase> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<CommentMapper> commentMapperProvider;

  public CommentUseCase_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<CommentMapper> commentMapperProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.commentMapperProvider = commentMapperProvider;
  }

  @Override
  public CommentUseCase get() {
    return newInstance(commentRepositoryProvider.get(), commentMapperProvider.get());
  }

  public static CommentUseCase_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<CommentMapper> commentMapperProvider) {
    return new CommentUseCase_Factory(commentRepositoryProvider, commentMapperProvider);
  }

  /**
   * Static path that builds the use case from a repository and a mapper the caller already holds,
   * in that order.
   */
  public static CommentUseCase newInstance(CommentRepository commentRepository,
      CommentMapper commentMapper) {
    return new CommentUseCase(commentRepository, commentMapper);
  }
}
