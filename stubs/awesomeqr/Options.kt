// Stand-in for AwesomeQRCode: the render options.
package com.github.sumimakito.awesomeqr.option

import com.github.sumimakito.awesomeqr.option.color.Color
import com.github.sumimakito.awesomeqr.option.logo.Logo

class RenderOption {
    var content = ""
    var size = 800
    var borderWidth = 20
    /** share of a module that its dot fills */
    var patternScale = 0.4f
    var color = Color()
    var logo: Logo? = null
}
