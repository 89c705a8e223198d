package arrow.core.extensions.sequence.unalign

import arrow.core.extensions.SequenceKUnalign

object Sequence {
  /**
   * Every call returns the same shared instance, so nothing is allocated per call.
   */
  fun unalign(): SequenceKUnalign = unalign_singleton
}
