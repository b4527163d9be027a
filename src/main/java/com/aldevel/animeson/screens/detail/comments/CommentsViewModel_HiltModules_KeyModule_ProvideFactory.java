/*
 * Supplies the CommentsViewModel key string from CommentsViewModel_HiltModules.KeyModule to the
 * dependency graph.
 */
package com.aldevel.animeson.screens.detail.comments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the CommentsViewModel key string, so one shared instance serves every caller.
 */
public final class CommentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers of get never see
    // null.
    return Preconditions.checkNotNullFromProvides(CommentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on first use of create, so the single instance is built lazily and
     * only once.
     */
    private static final CommentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
