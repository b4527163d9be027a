package com.aldevel.animeson.di

import javax.inject.Qualifier

/** Names the OkHttpClient that the Retrofit services of AppModule are built on. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PpOkHttpClient
