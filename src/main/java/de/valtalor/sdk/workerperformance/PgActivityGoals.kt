package de.valtalor.sdk.workerperformance

import de.valtalor.sdk.commands.IPgCommandData

/**
 * Represents performance goals for a worker's activity.
 *
 * Use this class to configure the target metrics that a worker should aim to achieve,
 * including total steps, total scans, and target average scan speed.
 *
 * @property totalStepsGoal The target number of steps the worker aims to walk.
 *                          Default value is 650.
 * @property totalScansGoal The target number of scans the worker aims to perform.
 *                          Default value is 10000.
 * @property avgScanSpeedGoal The target average scan speed the worker aims to achieve.
 *                            Default value is 1.5.
 */
data class PgActivityGoals(
    val totalStepsGoal: Int = 650,
    val totalScansGoal: Int = 10000,
    val avgScanSpeedGoal: Double = 1.5
) : IPgCommandData<PgActivityGoals>
