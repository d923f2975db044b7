// Stands in for media3-effect's ScaleAndRotateTransformation (androidx.media3:media3-effect), which
// no registry here serves. Only the members the app calls; it records the scale it is given.
package androidx.media3.effect

import androidx.media3.common.Effect

class ScaleAndRotateTransformation private constructor(val scaleX: Float, val scaleY: Float) : Effect {
    class Builder {
        private var scaleX = 1f
        private var scaleY = 1f

        fun setScale(scaleX: Float, scaleY: Float): Builder {
            this.scaleX = scaleX
            this.scaleY = scaleY
            return this
        }

        fun build(): ScaleAndRotateTransformation = ScaleAndRotateTransformation(scaleX, scaleY)
    }
}
