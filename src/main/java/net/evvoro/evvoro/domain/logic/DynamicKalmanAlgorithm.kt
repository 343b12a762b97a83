/*
 * Smooths a stream of Location fixes with a Kalman filter over a six-value state (latitude,
 * longitude and altitude, each with a rate), using EJML SimpleMatrix. The constructor seeds the
 * state from a first fix. Each processState call rebuilds the transition matrix A and process
 * noise Qt from the seconds elapsed since the previous fix. It then hands the lat/lon/alt
 * measurement to kalmanFilter, which predicts, corrects and stores the result in xk1 and Pk1 for
 * the next call. kalmanLocation turns that stored state into a new Location, so calls must arrive
 * in timestamp order on one instance. resetKalman re-seeds the state.
 */
package net.evvoro.evvoro.domain.logic

import android.location.Location
import android.util.Log
import java.time.Duration
import java.time.Instant
import kotlin.math.pow
import net.evvoro.evvoro.common.extensions.TAG
import org.ejml.simple.SimpleMatrix

class DynamicKalmanAlgorithm(initialLocation: Location) {

    private val stateMDimension = 6  // lat, dLat, lon, dLon, alt, dAlt
    /**
     * A single column, so the state and the measurement are column vectors.
     */
    private val stateNDimension = 1

    private var xk1: SimpleMatrix = SimpleMatrix(stateMDimension, stateNDimension)
    /**
     * Error covariance starts as an all-zero 6x6 matrix, so the first update fully trusts the
     * seeded state.
     */
    private var Pk1: SimpleMatrix = SimpleMatrix(stateMDimension, stateMDimension)
    private var A: SimpleMatrix = SimpleMatrix(stateMDimension, stateMDimension)
    /**
     * Stays all-zero until the first processState with a positive time step replaces it.
     */
    private var Qt: SimpleMatrix // Process noise covariance matrix: 6x6

    // Measurement matrix H (3x6: lat, lon, alt)
    private val H = SimpleMatrix(
        arrayOf(
            doubleArrayOf(1.0, 0.0, 0.0, 0.0, 0.0, 0.0), // Measures latitude (x0)
            doubleArrayOf(0.0, 0.0, 1.0, 0.0, 0.0, 0.0), // Measures longitude (x2)
            doubleArrayOf(0.0, 0.0, 0.0, 0.0, 1.0, 0.0)  // Measures altitude (x4)
        )
    )

    private var previousMeasureTime: Instant = Instant.now()

    /**
     * Evaluates to 0.0625 and is used as q for all three axes in processState.
     */
    private val sigma = 0.25 * 0.25 // acceleration variance

    /**
     * Used when a fix lacks vertical accuracy: squared (225) for the altitude measurement
     * variance, and copied as-is into the output's verticalAccuracyMeters.
     */
    var defaultAltitudeStdDev: Double = 15.0 // Store as std deviation
    /**
     * Public and settable; kalmanFilter floors it to MIN_VARIANCE before use, and the same value
     * is used for both latitude and longitude.
     */
    var horizontalVarianceDegreesSq: Double = 1e-9 // Horizontal measurement variance in degrees squared

    init {
        Qt = SimpleMatrix(stateMDimension, stateMDimension) // Initialize Qt appropriately
        initKalman(initialLocation)
    }

    private fun initKalman(location: Location) {
        // Later time steps are measured from this fix's epoch-millisecond time, not from the wall
        // clock.
        previousMeasureTime = Instant.ofEpochMilli(location.time)

        val lat = location.latitude
        val lon = location.longitude
        val alt = location.altitude
        // Rates start at zero, so the first prediction keeps the seeded position.
        xk1 = SimpleMatrix(
            arrayOf(
                doubleArrayOf(lat),  // x0: Latitude
                doubleArrayOf(0.0),      // x1: Latitude rate
                doubleArrayOf(lon),  // x2: Longitude
                doubleArrayOf(0.0),      // x3: Longitude rate
                doubleArrayOf(alt),  // x4: Altitude
                doubleArrayOf(0.0)      // x5: Altitude rate
            )
        )

        Pk1 = SimpleMatrix(stateMDimension, stateMDimension)
        // Identity until processState builds a time-dependent matrix.
        A = SimpleMatrix.identity(stateMDimension)
    }

    private fun kalmanFilter(location: Location, Zk: SimpleMatrix): Location {
        try {
            // Prediction
            var xk = A.mult(xk1)
            // Uses the A and Qt that processState set for this step, so kalmanFilter must only run
            // after them.
            var Pk = A.mult(Pk1).mult(A.transpose()).plus(Qt)

            // Measurement noise covariance matrix R
            val altitudeVariance = if (location.hasVerticalAccuracy() && location.verticalAccuracyMeters > 0) {
                           location.verticalAccuracyMeters.pow(2).toDouble()
                                         } else {
                           defaultAltitudeStdDev.pow(2)
                                         }
            val currentAltVar = maxOf(altitudeVariance, MIN_VARIANCE) // Ensure it's not too small

        // Use the settable horizontalVarianceDegreesSq, ensure it's not too small
            val currentHorizVar = maxOf(horizontalVarianceDegreesSq, MIN_VARIANCE)


            // Diagonal, so the three measurements are treated as uncorrelated.
            val R = SimpleMatrix(arrayOf(
                                   doubleArrayOf(currentHorizVar, 0.0, 0.0), // lat_var
                                   doubleArrayOf(0.0, currentHorizVar, 0.0), // lon_var
                                   doubleArrayOf(0.0, 0.0, currentAltVar)    // alt_var
                                   ))


            // Innovation
            val Yk = Zk.minus(H.mult(xk))
            val S = H.mult(Pk).mult(H.transpose()).plus(R)

        // Kalman gain
                    val K = Pk.mult(H.transpose()).mult(S.invert())

        // Update state estimate
                    xk = xk.plus(K.mult(Yk))

        // Update error covariance
                    Pk = SimpleMatrix.identity(stateMDimension).minus(K.mult(H)).mult(Pk)

                    // State is stored only after every step succeeds. On an exception xk1 and Pk1
                    // keep their previous values, and the catch returns a location built from
                    // them.
                    xk1 = xk
                    Pk1 = Pk

                    return kalmanLocation(location)
        } catch (e: Exception) {
                  Log.e(TAG, "Error in Kalman Filter: ${e.message}. Returning previous kalman location.", e)
                  return kalmanLocation(location)
                }
    }

    /**
     * Public, so callers can read the current estimate without feeding a new fix.
     */
    fun kalmanLocation(currentLocation: Location): Location {

        val kLocation = Location(currentLocation.provider)

        kLocation.latitude = xk1.get(0)
        kLocation.longitude = xk1.get(2)
        kLocation.altitude = xk1.get(4)
        // Time and all accuracy, speed and bearing fields come from currentLocation; the filter
        // only contributes position and altitude.
        kLocation.time = currentLocation.time
        // Copy accuracies from the current location
        kLocation.accuracy = currentLocation.accuracy
        if (currentLocation.hasVerticalAccuracy()) {
            kLocation.verticalAccuracyMeters = currentLocation.verticalAccuracyMeters
        } else {
            kLocation.verticalAccuracyMeters = defaultAltitudeStdDev.toFloat()
        }
        if (currentLocation.hasSpeed()) {
            kLocation.speed = currentLocation.speed
        } // Speed not part of state
        if (currentLocation.hasBearing()) {
            kLocation.bearing = currentLocation.bearing
        } // Bearing not part of state
        // Copy other available fields:
        if (currentLocation.hasSpeedAccuracy()) kLocation.speedAccuracyMetersPerSecond = currentLocation.speedAccuracyMetersPerSecond
        if (currentLocation.hasBearingAccuracy()) kLocation.bearingAccuracyDegrees = currentLocation.bearingAccuracyDegrees


        return kLocation
    }

    /**
     * Process next location
     */
    fun processState(currentLocation: Location): Location {
        val nowMeasureTime = Instant.ofEpochMilli(currentLocation.time)
        // Millisecond difference divided by 1000.0, for example fixes 1500 ms apart give 1.5 s.
        val timeDiffSeconds = Duration.between(previousMeasureTime, nowMeasureTime).toMillis() / 1000.0

        // If time difference is zero (or invalid), just return the current state without prediction
        if (timeDiffSeconds <= 0.0) {
            return kalmanLocation(currentLocation) // Return current state directly
        }

        // Update State Matrix A based on time difference
        val phi = timeDiffSeconds
        // Constant-rate model: each position row adds phi times its rate, and each rate row keeps
        // the rate unchanged.
        A = SimpleMatrix(
            arrayOf(
                doubleArrayOf( 1.0, phi, 0.0, 0.0, 0.0,   0.0),
                doubleArrayOf( 0.0, 1.0, 0.0, 0.0, 0.0,   0.0),
                doubleArrayOf( 0.0, 0.0, 1.0, phi, 0.0,   0.0),
                doubleArrayOf( 0.0, 0.0, 0.0, 1.0, 0.0,   0.0),
                doubleArrayOf( 0.0, 0.0, 0.0, 0.0, 1.0,     phi),
                doubleArrayOf( 0.0, 0.0, 0.0, 0.0, 0.0,   1.0)
            )
        )

        val q = sigma
        val t = timeDiffSeconds
        // For t = 2 s: q11 = 16/4·0.0625 = 0.25, q12 = 8/2·0.0625 = 0.25 and q22 = 4·0.0625 =
        // 0.25. Larger gaps let the state move further from the prediction.
        val q11 = (t.pow(4) / 4.0) * q
        val q12 = (t.pow(3) / 2.0) * q
        val q22 = (t.pow(2)) * q
        val lon_lat_alt_cov = arrayOf(
                        doubleArrayOf(q11, q12, 0.0, 0.0, 0.0, 0.0),
                        doubleArrayOf(q12, q22, 0.0, 0.0, 0.0, 0.0),
                        doubleArrayOf(0.0, 0.0, q11, q12, 0.0, 0.0),
                        doubleArrayOf(0.0, 0.0, q12, q22, 0.0, 0.0),
                        doubleArrayOf(0.0, 0.0, 0.0, 0.0, q11, q12),
                        doubleArrayOf(0.0, 0.0, 0.0, 0.0, q12, q22)
                        )

        // Replaced on every step and never accumulated; the same block repeats for all three axes.
        Qt = SimpleMatrix(lon_lat_alt_cov)

        // Row order lat, lon, alt matches the rows of H.
        val sensorReading = SimpleMatrix(
            arrayOf(
                doubleArrayOf( currentLocation.latitude),
                doubleArrayOf( currentLocation.longitude),
                doubleArrayOf( currentLocation.altitude)
            )
        )

        // Advanced before the filter runs, so even if kalmanFilter fails the next step is timed
        // from this fix.
        previousMeasureTime = nowMeasureTime

        return kalmanFilter(currentLocation, sensorReading)
    }

    /**
     * Re-seeds the state, covariance, A and time; Qt keeps its old value until the next
     * processState replaces it.
     */
    fun resetKalman(newStartLocation: Location) {
        initKalman(newStartLocation)
    }

    companion object {
        /**
         * Floor for both measurement variances.
         */
        private const val MIN_VARIANCE = 1e-9 // Minimum sensible variance to avoid zero
    }

}
