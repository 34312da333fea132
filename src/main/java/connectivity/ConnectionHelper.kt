/*
 * Gives the app's ConnectionHelper a short name in this package.
 */
package connectivity

typealias ConnectionHelper = com.dorvedor.mon.common.connection.ConnectionHelper
