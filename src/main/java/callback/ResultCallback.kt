/*
 * The type of a callback that receives a success-or-failure outcome carrying no value.
 */
package callback

typealias ResultCallback = (Result<Unit>) -> Unit
