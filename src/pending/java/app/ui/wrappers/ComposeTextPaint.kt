/*
 * Extends TextPaint with cached copies of the last brush, color, draw style, shadow and text
 * decoration, and most setters return early when given null or the cached value. Color and shader
 * brush exclude each other: a new color clears brush, size and shader, and a shader brush clears
 * the cached color. Stroke settings and the mode go through one helper made by getPaintDelegate.
 */
package app.ui.wrappers

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.coroutines3.b0_2
import result.e0_2
import y1.f_2
import y1.h0_2
import y1.k0_2
import y1.m_2
import y1.n_2
import y1.q_2
import y1.w_2

class ComposeTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField var paintDelegate: f_2? = null
    @JvmField var textDecoration: n3.l? = null
    @JvmField var paintMode: Int = 0
    @JvmField var shadow: h0_2? = null
    @JvmField var color: q_2? = null
    @JvmField var brush: m_2? = null
    @JvmField var shaderState: b0_2? = null
    @JvmField var size: x1.e_2? = null
    @JvmField var drawStyle: a2.e_2? = null

    fun getPaintDelegate(): f_2 {
        // Made on the first call and then reused, so every setter works through the same delegate
        // bound to this paint.
        return paintDelegate ?: f_2(this).also { paintDelegate = it }
    }

    fun setPaintMode(mode: Int) {
        // paintMode starts at 0, so a first call with 0 does nothing.
        if (mode == paintMode) {
            return
        }
        getPaintDelegate().d(mode)
        paintMode = mode
    }

    fun applyBrush(brush: m_2?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            this.size = null
            setShader(null)
            return
        }
        if (brush is k0_2) {
            setColorValue(e0_2.F(brush.a, alpha))
            return
        }
        if (brush !is n_2) {
            throw NoWhenBranchMatchedException()
        }
        val currentSize = this.size
        // True only when the same brush comes with an equal size, so the cached shader state is
        // kept.
        val unchanged = this.brush == brush && currentSize != null && x1.e_2.a(currentSize.a, size)
        // 9205357640488583168L is the unspecified size.
        if (!unchanged && size != 9205357640488583168L) {
            this.brush = brush
            this.size = x1.e_2(size)
            shaderState = androidx.compose.runtime.d_2.b(SwitchFunction0(brush, size))
        }

        val delegate = getPaintDelegate()
        // With an unspecified size the earlier shader state, possibly null, stays in use.
        val shader = shaderState?.value as Shader?
        delegate.c = shader
        delegate.a.setShader(shader)
        // Clearing color makes the next setColorValue apply even the previous color value.
        color = null
        k3.l.b(this, alpha)
    }

    fun setColorValue(value: Long) {
        val current = color
        // 16L is the unspecified color.
        if ((current == null || current.a != value) && value != 16L) {
            color = q_2(value)
            setColor(w_2.u(value))
            shaderState = null
            brush = null
            size = null
            setShader(null)
        }
    }

    fun setDrawStyle(style: a2.e_2?) {
        if (style == null || drawStyle == style) {
            return
        }
        drawStyle = style
        if (style == a2.h_2.b) {
            setStyle(Paint.Style.FILL)
            return
        }
        if (style !is a2.i_2) {
            throw NoWhenBranchMatchedException()
        }
        getPaintDelegate().i(1)
        getPaintDelegate().a.setStrokeWidth(style.b)
        getPaintDelegate().a.setStrokeMiter(style.c)
        getPaintDelegate().h(style.e)
        getPaintDelegate().g(style.d)
        getPaintDelegate().a.pathEffect = null
    }

    fun setShadowValue(shadowValue: h0_2?) {
        if (shadowValue == null || shadow == shadowValue) {
            return
        }
        shadow = shadowValue
        if (shadowValue == h0_2.d) {
            clearShadowLayer()
            return
        }
        // A zero radius becomes Float.MIN_VALUE, since Android removes the shadow layer when the
        // radius is 0.
        val radius = shadowValue.c
        // The offset packs x in the high 32 bits and y in the low 32 bits.
        setShadowLayer(
            if (radius == 0.0f) Float.MIN_VALUE else radius,
            Float.fromBits((shadowValue.b shr 32).toInt()),
            Float.fromBits((shadowValue.b and 0xffffffffL).toInt()),
            w_2.u(shadowValue.a)
        )
    }

    fun setTextDecoration(decoration: n3.l?) {
        if (decoration == null || textDecoration == decoration) {
            return
        }
        textDecoration = decoration
        // Bit 1 is underline, bit 2 is line-through.
        val mask = decoration.a
        // Mask 3 turns on both flags; mask 2 turns on only strike-through.
        isUnderlineText = (mask or 1) == mask
        isStrikeThruText = (mask or 2) == mask
    }
}
