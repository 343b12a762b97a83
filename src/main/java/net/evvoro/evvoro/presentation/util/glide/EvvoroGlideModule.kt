/*
 * Declares the app's Glide module with default settings, marked for Glide's annotation processing.
 */
package net.evvoro.evvoro.presentation.util.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class EvvoroGlideModule: AppGlideModule()
