/*
 * Lets plain Kotlin sequences call unzip and unzipWith directly by wrapping the receiver in
 * SequenceK and delegating to one shared SequenceKUnzip instance.
 */
package arrow.core.extensions.sequence.unzip

import arrow.Kind
import arrow.core.ForSequenceK
import arrow.core.SequenceK
import arrow.core.Tuple2
import arrow.core.extensions.SequenceKUnzip

/**
 * Stateless anonymous instance returned by Sequence.unzip(); PublishedApi lets public inline code
 * reference it.
 */
@PublishedApi
internal val unzip_singleton: SequenceKUnzip = object : SequenceKUnzip {}

@JvmName("unzip")
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun <A, B> kotlin.sequences.Sequence<Tuple2<A, B>>.unzip(): Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>> =
  Sequence.unzip().unzip(SequenceK(this)) as Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>>

/**
 * fa is handed on unchanged together with the wrapped receiver, and the cast restates the declared
 * return type.
 */
@JvmName("unzipWith")
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
fun <A, B, C> kotlin.sequences.Sequence<C>.unzipWith(fa: (C) -> Tuple2<A, B>): Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>> =
  Sequence.unzip().unzipWith(SequenceK(this), fa) as Tuple2<Kind<ForSequenceK, A>, Kind<ForSequenceK, B>>
