/*
 * Lets ErrorMapper name PatientErrorMapper within this package.
 */
package errors

typealias ErrorMapper = PatientErrorMapper
