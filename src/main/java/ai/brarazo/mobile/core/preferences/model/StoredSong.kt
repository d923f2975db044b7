/*
 * Holds a song's id, name, audio URL and duration, with empty and zero defaults for the last two.
 */
package ai.brarazo.mobile.core.preferences.model

import unnamed.JsonClassAnnotation

@JsonClassAnnotation(
    generateAdapter = true,
)
data class StoredSong(
  val id: String,
  val name: String,
  val audioUrl: String = "",
  val duration: Int = 0,
)
