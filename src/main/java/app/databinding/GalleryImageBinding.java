/*
 * Concrete binding for the full-screen gallery page, which binds no variables. The constructor
 * maps the tagged views into an array, passes the photo view and progress bar to the base class,
 * and marks the binding dirty so that one rebind is scheduled. executeBindings only clears the
 * dirty flags, because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.zando.android.app.R;

/**
 * Implementation of the full-screen gallery page binding (pdv_gallery_item). The layout has no
 * variables; the gallery adapter loads the image itself.
 */
public final class GalleryImageBinding extends PhotoViewBinding {
  /**
   * Maps each view id to its slot in the bindings array: the image goes to slot 1 and the progress
   * bar to slot 2. Slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.gallery_image, 1);
    sViewsWithIds.put(R.id.gallery_loading_progress, 2);
  }

  /**
   * Starts with every bit dirty. invalidateAll in the constructor then narrows this to bit 0.
   */
  private long mDirtyFlags = -1L;

  public GalleryImageBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The 3 is the length of the array: the root plus two views. null means the layout has no
    // includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private GalleryImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (PhotoView) bindings[1], (ProgressBar) bindings[2]);
    ((View) bindings[0]).setTag(null);
    // The root's layout tag is cleared first, and then setRootTag stores this binding on the root.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only under this lock, by invalidateAll, hasPendingBindings
    // and executeBindings.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
