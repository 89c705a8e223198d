package app.callback;

import android.view.View;

/**
 * The click listener of the recent searches header: hands the click on to the binding, which
 * knows the model that the click acts on.
 */
public final class RecentSearchClickListener implements View.OnClickListener {
    public final ClickListener listener;

    public RecentSearchClickListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onTitleClick(view);
    }

    public interface ClickListener {
        void onTitleClick(View view);
    }
}
