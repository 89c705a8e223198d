package pager;

import app.cookies.SourcePagerAdapter;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Wraps another adapter and, while infinite, reports an endless page count,
 * mapping every position back onto the wrapped adapter's pages.
 */
public final class InfinitePagerAdapter<E extends PagerAdapter> extends PagerAdapter {

    /**
     * Every call that takes a position goes through this adapter, while the rest of the adapter
     * state lives in the delegate.
     */
    public final E delegate;

    public boolean infinite = true;

    public float pageWidth = 0.5f;

    public InfinitePagerAdapter(SourcePagerAdapter adapter) {
        // The cast to E is unchecked because of erasure, so a mismatch only shows up where the
        // delegate is used as E.
        this.delegate = (E) adapter;
    }

    // Maps a virtual position onto the wrapped adapter's range.
    public int wrapPosition(int position) {
        if (infinite) {
            int count = delegate.getCount();
            if (!infinite && (count == 1 || count == 2)) {
                count = 1;
            }
            // Reduces the virtual position into the delegate's range, so 7 with three pages gives
            // 1. The pager asks for no position while the delegate has no pages (see getCount).
            position %= count;
        }
        return position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        position = wrapPosition(position);
        delegate.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        delegate.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // The pager only sees non-negative positions below this count, so the modulo above always
        // yields a valid page; a delegate without pages gives an empty pager, not an endless one.
        return infinite && delegate.getCount() > 0 ? Integer.MAX_VALUE : delegate.getCount();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return delegate.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        position = wrapPosition(position);
        return delegate.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        // Every page gets the same fraction of the pager's width, whatever its position. The
        // default 0.5 shows two pages side by side.
        return pageWidth;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        position = wrapPosition(position);
        return delegate.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public void notifyDataSetChanged() {
        delegate.notifyDataSetChanged();
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        // The observer is registered on the delegate, so changes the delegate reports reach it
        // without passing through this wrapper; the pager's own observer sits on this wrapper.
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader loader) {
        delegate.restoreState(parcelable, loader);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        position = wrapPosition(position);
        delegate.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
