/*
 * Small view helpers: one sets an ImageView's picture from a drawable resource looked up by name,
 * and the others set one visibility on several views at once.
 */
package app.checkout.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

@Deprecated
public final class ImageUtils {

	@SuppressLint("DiscouragedApi")
	public static void setImageByName(@NonNull ImageView imageView, String imageName) {
		final Context context = imageView.getContext();
		final int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
		// getIdentifier returns 0 when no drawable has that name, and then the view keeps its
		// current image.
		if (resId != 0) {
			imageView.setImageResource(resId);
		}
	}

	// SwitchingObserver and CityObserver call it under this name.
	public static void setVisibility(int visibility, View... views) { setVisibilityAll(visibility, views); }

	public static void setVisibilityAll(int visibility, View... views) {
		// Null entries are skipped, so callers may pass views that are not inflated.
		for (View view : views) if (view != null) {
			view.setVisibility(visibility);
		}
	}
}
