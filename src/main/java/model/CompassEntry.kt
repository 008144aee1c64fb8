package model

/** One dial of the picker grid: an optional caption and the dial's drawable. */
data class CompassEntry(val name: String?, val src: Int)
