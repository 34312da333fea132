/*
 * Short names in this package for ErrorMessage and the patient error mapper.
 */
package error

typealias ErrorMessage = com.dorvedor.mon.presentation.ui.base.ErrorMessage

typealias ErrorMapper = errors.PatientErrorMapper
