package kotlinx.android.synthetic.main.home_fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zando.android.app.R

/**
 * The views of the home_fragment layout, looked up in the fragment's view; null before the view
 * exists and after it is destroyed.
 */
val Fragment.homepage_content: RecyclerView? get() = view?.findViewById(R.id.homepage_content)
val Fragment.homepage_container: View? get() = view?.findViewById(R.id.homepage_container)
val Fragment.error_content: View? get() = view?.findViewById(R.id.error_content)
val Fragment.floating_refresh_button: View? get() = view?.findViewById(R.id.floating_refresh_button)
val Fragment.gamification_fab: View? get() = view?.findViewById(R.id.gamification_fab)
val Fragment.fabGoToTop: View? get() = view?.findViewById(R.id.fabGoToTop)
val Fragment.infinite_loading: View? get() = view?.findViewById(R.id.infinite_loading)
