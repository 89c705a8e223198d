package app.base

abstract class SingletonBase {

    /**
     * Declared as an object, so exactly one instance of it exists.
     */
    object Singleton : SingletonBase()
}
