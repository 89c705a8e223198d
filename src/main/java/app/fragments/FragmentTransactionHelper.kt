package app.fragments

import androidx.fragment.app.FragmentTransaction

/**
 * Finishes the fragment transactions of the app's navigators: the replaced screen goes on the
 * back stack under its name, so Back returns to it. A first screen replaces nothing and is not
 * put on the back stack, so Back on it leaves its activity.
 */
object FragmentTransactionHelper {

    /**
     * [animate] fades the new screen in. Returns the transaction for the caller to commit.
     */
    @JvmStatic
    fun addToBackStack(transaction: FragmentTransaction, animate: Boolean, tag: String?): FragmentTransaction {
        if (animate) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        }
        return if (tag == null) transaction else transaction.addToBackStack(tag)
    }
}

/** [FragmentTransactionHelper.addToBackStack] on this transaction. */
fun FragmentTransaction.addToBackStack(animate: Boolean, tag: String?): FragmentTransaction =
    FragmentTransactionHelper.addToBackStack(this, animate, tag)
