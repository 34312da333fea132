/*
 * Lets analytics code name AnalyticsEvent.Param by the short name AnalyticsParam.
 */
package analytics

typealias AnalyticsParam = com.dorvedor.mon.data.model.AnalyticsEvent.Param
