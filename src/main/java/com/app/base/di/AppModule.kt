package com.app.base.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Dagger module that declares no bindings or providers.
 */
@Module
@InstallIn
class AppModule
