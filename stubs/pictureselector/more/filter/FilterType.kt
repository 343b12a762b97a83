// Stand-in for InsGallery (PictureSelector v2 Instagram style): the photo filters; this gallery offers only the unfiltered one.
package com.luck.picture.lib.instagram.filter

enum class FilterType { I_NORMAL }
