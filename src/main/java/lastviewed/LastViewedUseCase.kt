package lastviewed

/**
 * The use cases that read the recently viewed products (FetchLastViewedUseCase); a marker type, as
 * no caller reaches them through it.
 */
interface LastViewedUseCase
