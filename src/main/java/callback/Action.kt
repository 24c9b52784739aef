/*
 * A Kotlin fun interface, so a lambda can stand for it.
 */
package callback

/**
 * A piece of work handed to a scheduler, which runs it once when its time comes.
 */
fun interface Action {
    operator fun invoke()
}
