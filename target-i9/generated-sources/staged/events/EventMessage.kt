package events

/**
 * A message on the app's [eventbus.EventBus]; the code tells what happened (2: a customer signed in).
 */
class EventMessage(val code: Int)
