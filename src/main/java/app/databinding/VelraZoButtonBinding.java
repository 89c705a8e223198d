/*
 * View binding of a follow button. The bind method finds the progress bar and the label under a
 * ConstraintLayout root and builds the binding through the private constructor, which is the only
 * way to get one. There is no inflate method, so the button's layout must already be inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

/**
 * Binding of the follow-seller button of a news feed post (velra_zo_button): its label and the
 * progress shown while the follow request runs.
 */
public final class VelraZoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbVelraZo;

  @NonNull
  public final TextView tvVelraZo;

  private VelraZoButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbVelraZo,
      @NonNull TextView tvVelraZo) {
    this.rootView = rootView;
    this.pbVelraZo = pbVelraZo;
    this.tvVelraZo = tvVelraZo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelraZoButtonBinding bind(@NonNull View rootView) {
    // The progress bar is looked up before the label, and id is updated before each lookup. So
    // when both views are missing, the error names pb_velra_zo.
    int id = R.id.pb_velra_zo;
    ProgressBar pbVelraZo = ViewBindings.findChildViewById(rootView, id);
    if (pbVelraZo != null) {
      id = R.id.tv_velra_zo;
      TextView tvVelraZo = ViewBindings.findChildViewById(rootView, id);
      if (tvVelraZo != null) {
        return new VelraZoButtonBinding((ConstraintLayout) rootView, pbVelraZo, tvVelraZo);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
