/*
 * Hilt module installed in the application-wide SingletonComponent, declaring no bindings.
 */
package com.app.base.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AppModule
