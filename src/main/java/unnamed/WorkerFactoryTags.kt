/*
 * Holds one log tag made by Logger.tagWithPrefix.
 */
package unnamed

import androidx.work.Logger

internal object WorkerFactoryTags {
  val TAG = Logger.tagWithPrefix("WorkerFactory")
}
