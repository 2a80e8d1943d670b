package com.cyralin.app.adapter.entities

import java.io.File

/**
 * The image file of one side of the card; id is its page (0 is the front).
 */
data class CardImage(val file: File?, val id: Int)
