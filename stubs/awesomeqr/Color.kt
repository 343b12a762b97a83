// Stand-in for AwesomeQRCode: the colors and the logo of a QR code.
package com.github.sumimakito.awesomeqr.option.color

class Color(var background: Int = 0xFFFFFFFF.toInt(), var light: Int = 0xFFFFFFFF.toInt(), var dark: Int = 0xFF000000.toInt())
