/*
 * Callable for an executor: it first fetches the countries with policies and stores them in the
 * repository's session beside the current country code, then fetches the policy.
 */
package com.dorvedor.mon.presentation.workflow.authentication.termsofuse

import com.dorvedor.mon.data.model.PolicyType
import java.util.concurrent.Callable

/** Learns the countries that have policies, then loads the policy of [type]. */
class RepositoryFetchCallback(private val repository: TermsOfUseRepository, private val type: PolicyType) : Callable<String> {
    override fun call(): String {
        val session = repository.sessionController.value
        // If loadCountries throws, the session is left unchanged and the failure propagates out of
        // call.
        repository.sessionController.value = TermsOfUseRepository.PolicySession(session.countryCode(), repository.loadCountries())
        return repository.loadPolicy(type)
    }
}
