package unnamed

import android.graphics.Paint
import android.graphics.Shader

abstract class ShaderBrush : DrawStyle() {
    /**
     * Shader object backing this ShaderBrush.
     */
    var shader: Shader? = null

    /**
     * The size the shader was created for; the packed value with both dimensions NaN means unspecified.
     */
    var shaderSize: Long = 9205357640488583168L

    /**
     * Creates the shader for the given size.
     */
    abstract fun createShader(size: Long): Shader

    final override fun applyTo(alpha: Float, size: Long, drawScope: DrawScope) {
        var shader = shader
        // The shader is rebuilt only when absent or the size changed. Otherwise the cached one is
        // reused.
        if (shader == null || !Sizes.isSame(shaderSize, size)) {
            // An empty size drops the cache and applies no shader.
            shader = if (Sizes.isEmpty(size)) {
                this.shader = null
                shaderSize = 9205357640488583168L
                null
            } else {
                val s = this.createShader(size)
                this.shader = s
                shaderSize = size
                s
            }
        }

        val paintColor = ColorConversions.fromArgb((drawScope.nativePaint as Paint).color)
        val newColor = Color.Default
        // Each paint setter is called only when the value differs.
        if (!Color.areEqual(paintColor, newColor)) {
            drawScope.setColor(newColor)
        }

        if (drawScope.shader != shader) {
            drawScope.setShader(shader)
        }

        // Paint alpha is 0 to 255. For example, 128 gives about 0.502, so a requested 0.5 still
        // differs and is set.
        val currentAlpha = (drawScope.nativePaint as Paint).alpha / 255.0f
        if (currentAlpha != alpha) {
            drawScope.setAlpha(alpha)
        }
    }
}
