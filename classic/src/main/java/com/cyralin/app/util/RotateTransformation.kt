package com.cyralin.app.util

import com.bumptech.glide.load.resource.bitmap.Rotate

/**
 * Rotates a loaded image by the given degrees.
 */
class RotateTransformation(degrees: Float) : Rotate(degrees.toInt())
