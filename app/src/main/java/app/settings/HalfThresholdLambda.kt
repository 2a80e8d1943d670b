/*
 * Supplies a threshold of half the swipe distance for every dismiss direction, since the lambda
 * ignores its argument.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.settings

import androidx.compose.material.DismissDirection
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

private val halfThresholdLambda: (DismissDirection) -> ThresholdConfig = { FractionalThreshold(0.5f) }
