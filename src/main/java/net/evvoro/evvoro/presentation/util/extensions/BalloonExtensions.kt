/*
 * Styles skydoves Balloon tooltips. The builder extension applies the app's shared arrow, size,
 * spacing, background color and fade animation before the balloon is built. The Balloon extension
 * can then swap the title text of an existing tooltip at any time.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.PopoverTipBinding
import net.evvoro.evvoro.presentation.enums.TipElement

/**
 * 타이틀 텍스트뷰가 있으면 제목을 변경하는 함수
 */
fun Balloon.updateTitle(
    title: String,
) {
    // The safe call makes this a no-op when the content layout has no text_title view.
    getContentView().findViewById<TextView>(R.id.text_title)?.text = title
}

fun Balloon.Builder.setEvvoroStyle() {
    setArrowSizeResource(R.dimen.size_3x_small)
    setArrowPosition(0.5f)
    setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
    setWidth(300) // Balloon의 너비를 설정합니다.
    setHeight(BalloonSizeSpec.WRAP) // Balloon의 높이를 wrap_content로 설정합니다.
    setMarginHorizontalResource(R.dimen.spacing_x_large)
    setMarginVerticalResource(R.dimen.spacing_x_small)
    setPaddingLeftResource(R.dimen.spacing_2x_large)
    setPaddingVerticalResource(R.dimen.spacing_x_small)
    setCornerRadiusResource(R.dimen.radius_x_large)
    setBackgroundColorResource(R.color.text_body)
    setBalloonAnimation(BalloonAnimation.FADE)
}

/**
 * Builds the popover for [tipElement] on the popover_tip layout: its title (args fill the title's
 * placeholders), an action link when [action] is given, and a dismiss button that closes the tip
 * and marks it as seen, so it is not shown again.
 */
fun Activity.createPopoverTip(
    tipElement: TipElement,
    args: List<String> = listOf(),
    action: Pair<String, () -> Unit>? = null,
): Balloon {
    val binding = PopoverTipBinding.inflate(layoutInflater)
    val balloon = Balloon.Builder(this).apply {
        setEvvoroStyle()
        setLayout(binding)
        setDismissWhenTouchOutside(false)
        (this@createPopoverTip as? LifecycleOwner)?.let { setLifecycleOwner(it) }
    }.build()
    binding.textTitle.text = tipElement.title(this, args)
    binding.textMessage.isVisible = false
    binding.textAction.isVisible = action != null
    action?.let { binding.textAction.text = it.first }
    binding.textAction.setOnClickListener { view -> action?.let { onPopoverActionClick(it, view) } }
    binding.buttonDismiss.setOnClickListener {
        tipElement.setVisible(false)
        balloon.dismiss()
    }
    return balloon
}

/** Runs the action half of a popover's (label, action) pair. */
@Suppress("UNUSED_PARAMETER")
fun onPopoverActionClick(action: Pair<*, *>, view: View) {
    @Suppress("UNCHECKED_CAST")
    (action.second as? () -> Unit)?.invoke()
}
