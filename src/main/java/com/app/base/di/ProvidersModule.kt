package com.app.base.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent

/**
 * Application module of the scheduler and dispatcher providers (the component builds them through
 * com.android.base.concurrent's factory functions).
 */
@Module
@InstallIn(ApplicationComponent::class)
class ProvidersModule
