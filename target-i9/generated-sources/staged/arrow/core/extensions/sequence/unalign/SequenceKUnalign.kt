package arrow.core.extensions.sequence.unalign

import arrow.Kind
import arrow.core.ForSequenceK
import arrow.core.Ior
import arrow.core.SequenceK
import arrow.core.Tuple2
import arrow.core.extensions.SequenceKUnalign

/**
 * PublishedApi lets public inline code reference this internal value.
 */
@PublishedApi
internal val unalign_singleton: SequenceKUnalign = object : SequenceKUnalign {}

/**
 * Generic arguments are erased, so at runtime the cast checks only that the result is a Tuple2.
 */
@JvmName("unalign")
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun <A, B> kotlin.sequences.Sequence<Ior<A, B>>.unalign(): Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>> =
  Sequence.unalign().unalign(SequenceK(this)) as Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>>

@JvmName("unalignWith")
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun <A, B, C> kotlin.sequences.Sequence<C>.unalignWith(fa: (C) -> Ior<A, B>): Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>> =
  Sequence.unalign().unalignWith(SequenceK(this), fa) as Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>>
