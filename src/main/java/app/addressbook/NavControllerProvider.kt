package app.addressbook

/**
 * Methods that must be implemented in order to establish communication between fragments
 * in Address Book module.
 */
interface NavControllerProvider {
    /**
     * Get the [AddressBookNavigator] object that allows a communication between Address Book
     * related Fragments.
     *
     * @return the nav controller.
     */
    val navController: AddressBookNavigator
}
