/*
 * Exposes the shared unzip instance for plain sequences through one accessor object.
 */
package arrow.core.extensions.sequence.unzip

import arrow.core.extensions.SequenceKUnzip

object Sequence {
  fun unzip(): SequenceKUnzip = unzip_singleton
}
