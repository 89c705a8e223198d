package calnolor

/**
 * CalnoLorAdapter.onCreateViewHolder maps these numbers back to types, so keep both in step.
 */
sealed class SectionViewType(val viewType: Int) {
    object EmptyItemViewType : SectionViewType(viewType = 0)

    object ContentItemViewType : SectionViewType(viewType = 1)

    object SkeletonItemViewType: SectionViewType(viewType = 2)

    object UnknownItemViewType : SectionViewType(viewType = -1)
}
