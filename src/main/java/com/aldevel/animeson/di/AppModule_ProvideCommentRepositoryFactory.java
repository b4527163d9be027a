/*
 * Adapts a CommentsRepositoryImpl into the CommentRepository type. get pulls an implementation
 * from the injected provider and passes it through AppModule.provideCommentRepository, and the
 * result is null-checked.
 */
package com.aldevel.animeson.di;

import com.aldevel.animeson.screens.detail.comments.CommentRepository;
import com.aldevel.animeson.screens.detail.comments.CommentsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideCommentRepositoryFactory implements Factory<CommentRepository> {
  // Queried on every get call. Whether it returns a shared or a fresh object depends on how the
  // provider is bound.
  private final Provider<CommentsRepositoryImpl> commentRepositoryProvider;

  public AppModule_ProvideCommentRepositoryFactory(
      Provider<CommentsRepositoryImpl> commentRepositoryProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
  }

  @Override
  public CommentRepository get() {
    return provideCommentRepository(commentRepositoryProvider.get());
  }

  public static AppModule_ProvideCommentRepositoryFactory create(
      Provider<CommentsRepositoryImpl> commentRepositoryProvider) {
    return new AppModule_ProvideCommentRepositoryFactory(commentRepositoryProvider);
  }

  public static CommentRepository provideCommentRepository(
      CommentsRepositoryImpl commentRepository) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCommentRepository(commentRepository));
  }
}
