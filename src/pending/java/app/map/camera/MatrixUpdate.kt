/*
 * Carries one immutable set of camera change settings: a scale, a pan given either as Pan or as
 * ScaledPan, a zoom range and several flags. Callers pass a lambda to create, which runs it
 * against a fresh Builder and then builds, so any value left unset keeps its Builder default. Each
 * pan setter clears the other pan kind, so values built this way never trip the init check.
 */
package app.map.camera

import zoom.Logger
import zoom.Pan
import zoom.ScaledPan

/**
 * Private, so instances come only from Builder.build, normally reached through create.
 */
class MatrixUpdate private constructor(
    val scale: Float,
    val isAnimate: Boolean,
    val isSmooth: Boolean,
    val pan: Pan?,
    val scaledPan: ScaledPan?,
    val isInstant: Boolean,
    val isQuick: Boolean,
    val minZoom: Float?,
    val maxZoom: Float?,
    val isPadded: Boolean
) {

    /**
     * True when either kind of pan was set; init rules out both being set together.
     */
    val isPanConfigured: Boolean = pan != null || scaledPan != null

    init {
        if (pan != null && scaledPan != null) {
            throw IllegalStateException("Can only use either pan or scaledPan")
        }
    }

    /**
     * Builder starts scale at NaN, so NaN means no scale was requested; any real value, such as
     * 2f, makes this true.
     */
    val hasScale: Boolean
        get() = !scale.isNaN()


    class Builder {

        private var scale: Float = Float.NaN
        private var animate = false
        private var smooth = false
        private var pan: Pan? = null
        private var scaledPan: ScaledPan? = null
        private var instant = false
        private var quick = false
        private var minZoom: Float? = null
        private var maxZoom: Float? = null
        // The only field that defaults to true; the other flags start false and the pan and zoom
        // values start null.
        private var padded = true

        fun build(): MatrixUpdate {
            return MatrixUpdate(
                scale,
                animate,
                smooth,
                pan,
                scaledPan,
                instant,
                quick,
                minZoom,
                maxZoom,
                padded
            )
        }

        // setPan and setScaledPan set instant to true, while setPanTo and setScaledPanTo set it to
        // false; all four null out the other pan kind and overwrite quick.
        fun setPan(pan: Pan, quick: Boolean) {
            this.scaledPan = null
            this.pan = pan
            this.instant = true
            this.quick = quick
        }

        fun setScaledPan(scaledPan: ScaledPan, quick: Boolean) {
            this.scaledPan = scaledPan
            this.pan = null
            this.instant = true
            this.quick = quick
        }

        fun setPanTo(pan: Pan, quick: Boolean) {
            this.scaledPan = null
            this.pan = pan
            this.instant = false
            this.quick = quick
        }

        fun setScaledPanTo(scaledPan: ScaledPan, quick: Boolean) {
            this.scaledPan = scaledPan
            this.pan = null
            this.instant = false
            this.quick = quick
        }

        // Either bound may be null, and passing null here clears a bound set earlier.
        fun setZoomRange(minZoom: Float?, maxZoom: Float?) {
            this.minZoom = minZoom
            this.maxZoom = maxZoom
        }

        fun setAnimated(animated: Boolean) {
            this.padded = animated
        }

        fun setInstant(instant: Boolean) {
            this.quick = instant
        }

        fun setScale(scale: Float, animate: Boolean) {
            this.scale = scale
            this.animate = false
            this.smooth = animate
        }
    }

    companion object {
        private val TAG = MatrixUpdate::class.java.simpleName
        private val logger = Logger.create(TAG)

        /**
         * Creates a [MatrixUpdate] from the values set on a new [Builder].
         * @param builder  This apply method should set the needed values on the Builder.
         * @return The created [MatrixUpdate]
         */
        fun create(builder: Builder.() -> Unit): MatrixUpdate {
            val config = Builder()
            // The lambda runs with config as its receiver, so a later setter call overwrites an
            // earlier one before build reads the fields.
            builder(config)
            return config.build()
        }
    }

}
