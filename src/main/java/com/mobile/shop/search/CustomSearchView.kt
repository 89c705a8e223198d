/*
 * Provides a search bar that swaps one container between three scenes, animated with ChangeBounds:
 * a hidden bar, a collapsed bar and an expanded input with back and close buttons.
 * transitionToState maps each SearchState to a scene, and tapping the input in the hidden or
 * collapsed bars moves to Success, which is the expanded scene. The expanded input reports typed
 * and submitted queries through SearchListener. The end of each transition tells
 * NavigationListener whether search started or finished. Scenes are built in onViewAdded, which
 * init triggers by adding the root view.
 */
package com.mobile.shop.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.zando.android.app.R
import app.databinding.RelativeSplitBinding
import app.databinding.SearchInputBinding
import app.databinding.SearchInputBinding2
import app.databinding.TextInputBinding

/**
 *  Custom SearchView with transition animation between search wrapper and search results layout
 */
class CustomSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
	Transition.TransitionListener, TextWatcher, TextView.OnEditorActionListener {

	companion object {

		/**
		 * Transition duration used when skipAnimation is true, so the scene change shows no
		 * animation.
		 */
		private const val DEFAULT_VALUE = 0
		/**
		 * Duration in milliseconds of a normal transition.
		 */
		private const val TRANSITION_DURATION_SHORT = 150L
	}

	/**
	 * All four bindings are created in init. rootBinding supplies secondaryLayout, the container
	 * every scene is drawn into.
	 */
	private lateinit var rootBinding: RelativeSplitBinding
	private lateinit var hideBinding: SearchInputBinding2
	private lateinit var collapsedBinding: TextInputBinding
	private lateinit var expandedBinding: SearchInputBinding

	/** The input of the expanded search bar (the query typed by the user). */
	@get:JvmName("expandedSearchInputView")
	val expandedSearchInput get() = expandedBinding.searchInputText

	/**
	 * Built in onViewAdded, and rebuilt each time a child is added.
	 */
	private lateinit var hideScene: Scene
	private lateinit var collapsedScene: Scene
	private lateinit var extendedScene: Scene

	/**
	 * Hide bar found inside the root layout itself, separate from hideBinding.root, which is
	 * inflated on its own for hideScene. Both bars get the open-search click.
	 */
	private lateinit var includedHideScene: View
	/**
	 * True between onTransitionStart and onTransitionEnd. While it is set, transitionToState skips
	 * the scene change unless waitForEnd is true.
	 */
	private var isTransitioning = false
	/**
	 * Written at the start of transitionToState and read when a transition ends to choose the
	 * navigation callback.
	 */
	internal var currentState: SearchState = SearchState.Idle
	private var navigationListener: NavigationListener? = null
	private var searchListener: SearchListener? = null


	interface NavigationListener {
		fun onStartSearch(searchState: SearchState)
		fun onFinishSearch()
	}

	interface SearchListener {
		fun onQueryChanged(query: String)
		fun onClearSearchQuery()
		fun onSubmitQuery(query: String)
	}

	init {
		LayoutInflater.from(context).run {
			// Inflated without attaching, so the root joins this view only through addView at the
			// end of init.
			val root = inflate(R.layout.view_custom_search, this@CustomSearchView, false) as RelativeLayout
			// Each required child is looked up by id, and a missing one fails construction with a
			// NullPointerException naming that id.
			includedHideScene = ViewBindings.findChildViewById<View>(root, R.id.view_custom_search_hide_scene)
				?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.view_custom_search_hide_scene))
			SearchInputBinding2.bind(includedHideScene)
			rootBinding = RelativeSplitBinding(root, root)
			hideBinding = SearchInputBinding2.bind(inflate(R.layout.view_custom_search_hide_scene, this@CustomSearchView, false))

			val collapsedView = inflate(R.layout.view_custom_search_collapsed_scene, this@CustomSearchView, false)
			val collapsedInput = ViewBindings.findChildViewById<TextInputEditText>(collapsedView, R.id.search_input_text)
				?: throw NullPointerException("Missing required view with ID: " + collapsedView.resources.getResourceName(R.id.search_input_text))
			collapsedBinding = TextInputBinding(collapsedView as LinearLayout, collapsedInput)

			// The expanded scene needs both buttons as well as the input, while the collapsed
			// scene above has only an input.
			val expandedView = inflate(R.layout.view_custom_search_expanded_scene, this@CustomSearchView, false)
			val backSearchButton = ViewBindings.findChildViewById<AppCompatImageView>(expandedView, R.id.back_search_button)
				?: throw NullPointerException("Missing required view with ID: " + expandedView.resources.getResourceName(R.id.back_search_button))
			val closeSearchButton = ViewBindings.findChildViewById<AppCompatImageView>(expandedView, R.id.close_search_button)
				?: throw NullPointerException("Missing required view with ID: " + expandedView.resources.getResourceName(R.id.close_search_button))
			val expandedInput = ViewBindings.findChildViewById<TextInputEditText>(expandedView, R.id.search_input_text)
				?: throw NullPointerException("Missing required view with ID: " + expandedView.resources.getResourceName(R.id.search_input_text))
			expandedBinding = SearchInputBinding(expandedView as LinearLayout, backSearchButton, closeSearchButton, expandedInput)
		}
		// The expanded input reports its text and search key here; the bars of the other scenes open the search.
		expandedBinding.searchInputText.addTextChangedListener(this)
		expandedBinding.searchInputText.setOnEditorActionListener(this)
		// Setting empty text fires afterTextChanged first, which hides this button and reports an
		// empty query. onClearSearchQuery follows after that.
		expandedBinding.closeSearchButton.setOnClickListener { expandedBinding.searchInputText.setText(""); searchListener?.onClearSearchQuery() }
		// Delegates to the hosting activity's back handling, and does nothing if the context is
		// not an Activity.
		expandedBinding.backSearchButton.setOnClickListener { (context as? android.app.Activity)?.onBackPressed() }
		// waitForEnd is true, so a tap opens the search even in the middle of another transition.
		listOf(includedHideScene, hideBinding.root, collapsedBinding.root).forEach { bar ->
			bar.findViewById<View>(R.id.search_input_text).setOnClickListener { transitionToState(SearchState.Success, true, false) }
		}
		// Adding the root calls onViewAdded, which creates the scenes.
		addView(rootBinding.root)
	}


	override fun onViewAdded(child: View?) {
		super.onViewAdded(child)

		// All scenes share secondaryLayout, so each TransitionManager.go replaces that container's
		// content.
		hideScene = Scene(rootBinding.secondaryLayout, hideBinding.root)

		collapsedScene = Scene(rootBinding.secondaryLayout, collapsedBinding.root)
		// Entering the collapsed scene hides the expanded input's close button.
		collapsedScene.setEnterAction { expandedBinding.closeSearchButton.visibility = View.GONE }

		extendedScene = Scene(rootBinding.secondaryLayout, expandedBinding.root)
		// Focuses the query input each time the expanded scene is entered.
		extendedScene.setEnterAction {  expandedBinding.searchInputText.requestFocus() }

	}

	override fun onViewRemoved(child: View?) {
		// Both listeners are dropped when any child is removed, so they must be set again before
		// callbacks resume.
		navigationListener = null
		searchListener = null
		super.onViewRemoved(child)
	}

	fun setupNavigationListener(listener: NavigationListener?) {
		this.navigationListener = listener
	}

	fun setupSearchListener(listener: SearchListener?) {
		this.searchListener = listener
	}

	fun getExpandedSearchInput() = expandedBinding.searchInputText

	/**
	 * Toggle mechanism
	 *
	 * @param newState - new destination State
	 * @param waitForEnd - run the transition even while another transition is in progress
	 * @param skipAnimation - skip transition animation
	 */
	fun transitionToState(newState: SearchState, waitForEnd: Boolean, skipAnimation: Boolean) {
		// Updated even when the scene change below is skipped, so a transition already running
		// reports this new state when it ends.
		currentState = newState
		// Each call builds a new ChangeBounds with this view as its listener, and that listener
		// keeps isTransitioning current.
		val transition = ChangeBounds().apply {
			addListener(this@CustomSearchView)
			duration = when (skipAnimation) {
				true -> DEFAULT_VALUE.toLong()
				else -> TRANSITION_DURATION_SHORT
			}
		}
		// Loading and Success share the expanded scene. Failure shows the collapsed bar, and Idle
		// shows the hidden bar.
		val destinationScene: Scene = when (newState) {
			SearchState.Idle    -> hideScene
			SearchState.Loading -> extendedScene
			SearchState.Success -> extendedScene
			SearchState.Failure -> collapsedScene
		}
		// Suppose a transition is running. transitionToState(Idle, false, false) then only updates
		// currentState, while transitionToState(Idle, true, false) starts the hide transition at
		// once.
		if (!isTransitioning || waitForEnd) TransitionManager.go(destinationScene, transition)
	}

	// a single character is not reported as a query
	private fun handleQueryChange(editable: Editable?) = editable?.let {
		// Lengths 0 and 2 or more pass. A cleared field reports an empty query, "a" is not
		// reported and "ab" is.
		if (editable.isEmpty() || editable.length >= 2) {
			searchListener?.onQueryChanged(editable.toString())
		}
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

	override fun afterTextChanged(editable: Editable?) {
		// The close button is shown only while the input holds text.
		expandedBinding.closeSearchButton.visibility = when (editable.isNullOrEmpty()) {
			true -> View.GONE
			else -> View.VISIBLE
		}
		handleQueryChange(editable)
	}

	override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?) : Boolean {
		// Only GO and SEARCH submit the query and consume the event. Other actions return false
		// and are left to the system.
		if (actionId == EditorInfo.IME_ACTION_GO ||
			actionId == EditorInfo.IME_ACTION_SEARCH) {
			searchListener?.onSubmitQuery(v?.text.toString())
			return true
		}
		return false
	}

	override fun onTransitionEnd(transition: Transition) {
		(currentState as? SearchState)?.let {
			// Idle and Failure end the search, while Loading and Success report the state that
			// started it.
			when (it) {
				is SearchState.Idle, is SearchState.Failure -> navigationListener?.onFinishSearch()
				is SearchState.Loading, is SearchState.Success -> navigationListener?.onStartSearch(it)
			}
		}
		isTransitioning = false
	}

	//region transition callbacks

	override fun onTransitionCancel(transitionX: Transition) = Unit
	override fun onTransitionPause(transitionX: Transition) = Unit
	override fun onTransitionResume(transitionX: Transition) = Unit
	override fun onTransitionStart(transition: Transition) {
		// Set for every transition this view listens to, including the zero-length ones.
		isTransitioning = true
	}

	//endregion
}
