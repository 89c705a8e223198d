package countdown

/**
 * Unit suffixes that CountdownFormatter appends directly after each number, with no space.
 */
interface TimeLabelProvider {
    fun secondsLabel(): String
    fun minutesLabel(): String
    fun weeksLabel(): String
    fun daysLabel(): String
    fun hoursLabel(): String
}
