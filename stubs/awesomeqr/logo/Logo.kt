// Stand-in for AwesomeQRCode: the logo drawn at the middle of a QR code.
package com.github.sumimakito.awesomeqr.option.logo

import android.graphics.Bitmap

class Logo {
    var bitmap: Bitmap? = null
    /** logo side / code side */
    var scale = 0.2f
}
