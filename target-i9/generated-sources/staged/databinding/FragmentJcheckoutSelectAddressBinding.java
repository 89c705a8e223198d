package databinding;

import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_jcheckout_select_address. SelectAddressFragment looks each child up itself and
 * builds this binding.
 */
public final class FragmentJcheckoutSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSelectAddress;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final AppCompatImageView ivAddIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycledViewAddress;

  @NonNull
  public final RecyclerView recycledViewSkeleton;

  public FragmentJcheckoutSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSelectAddress, @NonNull ConstraintLayout clSelect,
      @NonNull AppCompatImageView ivAddIcon, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycledViewAddress, @NonNull RecyclerView recycledViewSkeleton) {
    this.rootView = rootView;
    this.buttonSelectAddress = buttonSelectAddress;
    this.clSelect = clSelect;
    this.ivAddIcon = ivAddIcon;
    this.progressBar = progressBar;
    this.recycledViewAddress = recycledViewAddress;
    this.recycledViewSkeleton = recycledViewSkeleton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
